/*
 * NetCallback base that converts the "liupai" array of a response into GenreEntity objects
 * carrying an id and a name.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenreListParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseGenreList(response);
	}

	public List<GenreEntity> parseGenreList(String response){
		List<GenreEntity> list = new ArrayList<GenreEntity>();
		// Malformed JSON or a missing "liupai" array ends parsing in the catch, leaving an empty
		// or partly filled list as the result.
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("liupai");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				GenreEntity entity = new GenreEntity();
				JSONObject object = (JSONObject)jsonArray.get(i);
				entity.setId(object.optInt("id"));
				entity.setName(object.optString("name"));
				list.add(entity);
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return list; 
	}
}
