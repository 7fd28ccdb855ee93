/*
 * NetCallback base that turns every "recommend_list" entry into a RecommendEntity, keeping album
 * and fm recommendations in one list.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RecommendListParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
	
		return parseRecommendList(response);
	}
	
	public List<RecommendEntity> parseRecommendList(String response){
		
		List<RecommendEntity> list = new ArrayList<RecommendEntity>();
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("recommend_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				RecommendEntity entity = new RecommendEntity();
				JSONObject object = (JSONObject)jsonArray.get(i);
				String recType = object.optString("type");
				// Only the type "fm" sets fm_id; every other type, including an empty one, is
				// treated as an album and sets album_id instead.
				if("fm".equals(recType)){
					entity.setFmId(object.optInt("fm_id"));
				}else {
					entity.setAlbumId(object.optInt("album_id"));
				}
				entity.setType(recType);
				entity.setName(object.optString("name"));
				entity.setCoverBaseUrl(object.optString("cover_base_url"));
				
				list.add(entity);
				
			}
		} catch (JSONException e) {
			// A parse error ends the loop and returns the entries built so far.
			e.printStackTrace();
		}
		
		return list;
		
	}

}
