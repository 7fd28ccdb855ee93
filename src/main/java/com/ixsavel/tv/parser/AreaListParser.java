/*
 * NetCallback base that turns a JSON response into a list of AreaEntity objects, with each element
 * of "area_list" mapped through JsonUtils.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AreaListParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseAreaList(response);
	}

	public List<AreaEntity> parseAreaList(String response){
		List<AreaEntity> list = new ArrayList<AreaEntity>();
		// A malformed response or a missing "area_list" is logged and yields an empty list; a
		// failure mid-array returns the items parsed before it.
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("area_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				AreaEntity area = JsonUtils.fromJson(((JSONObject)jsonArray.get(i)).toString(), AreaEntity.class);
				list.add(area);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
		
	}
}
