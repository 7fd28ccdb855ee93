/*
 * NetCallback base that parses the "fm_list" array into FMEntity objects, copying the station id
 * and name plus a program id and name.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FmListParser implements NetCallback {

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseFmList(response);
	}

	public List<FMEntity> parseFmList(String response){
		List<FMEntity> list = new ArrayList<FMEntity>();
		// Any JSONException, including a missing "fm_list", is printed and the list built so far
		// is returned; absent fields default to 0 or an empty string.
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("fm_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				FMEntity entity = new FMEntity();
				
				JSONObject object = (JSONObject)jsonArray.get(i);
				entity.setFm_id(object.optInt("fm_id"));
				entity.setName(object.optString("name"));
				entity.setProgram_id(object.optInt("program_id"));
				entity.setProgram_name(object.optString("program_name"));
				
				list.add(entity);
				
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return list;
		
	}
	
	
}
