/*
 * NetCallback base that pulls the "img_url" string out of a JSON object response.
 */
package com.ixsavel.tv.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixsavel.tv.callback.NetCallback;

public abstract class ImageUrlParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseImageUrl(response);
	}

	public String parseImageUrl(String response){
		try {
			JSONObject json = new JSONObject(response);
			// An absent key gives an empty string; only unparseable JSON gives null.
			return json.optString("img_url");
			
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
