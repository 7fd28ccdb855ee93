/*
 * NetCallback base that reads the nested "new_versions" object into a VersionEntity with its
 * force, intro, url and v fields.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.VersionEntity;
import com.ixsavel.tv.callback.NetCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VersionParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseVersion(response);
	}

	public VersionEntity parseVersion(String response){
		
		VersionEntity entity = null;
		try {
			JSONObject json = new JSONObject(response);
			String version = json.optString("new_versions");
			JSONObject object = new JSONObject(version);
			
			// Created only after the nested object parses, so a missing or malformed
			// "new_versions" returns null rather than an empty entity.
			entity = new VersionEntity();
			entity.setForce(object.optInt("force"));
			entity.setIntro(object.optString("intro"));
			entity.setUrl(object.optString("url"));
			entity.setV(object.optString("v"));
			
		} catch (JSONException e) {

			e.printStackTrace();
			entity = null;
		}
		
		return entity;
	}
}
