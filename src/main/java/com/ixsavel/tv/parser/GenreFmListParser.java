/*
 * NetCallback base that reads the same "fm_list" key as FmListParser but keeps only id and name,
 * producing GenreFMEntity objects.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenreFmListParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseGenreFmList(response);
	}

	public List<GenreFMEntity> parseGenreFmList(String response){
		
		List<GenreFMEntity> list = new ArrayList<GenreFMEntity>();
		
		// On any JSONException the stack trace is printed and whatever entries were added before
		// it are returned, possibly none.
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("fm_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				GenreFMEntity entity = new GenreFMEntity();
				
				JSONObject genreFm = (JSONObject)jsonArray.get(i);
				// A missing fm_id reads as 0.
				entity.setFm_id(genreFm.optInt("fm_id"));
				entity.setName(genreFm.optString("name"));
				
				list.add(entity);
			}
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return list;
	}
}
