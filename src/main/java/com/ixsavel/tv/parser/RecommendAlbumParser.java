/*
 * NetCallback base that filters a "recommend_list" response down to album entries and returns them
 * as ChannelAlbumEntity objects.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RecommendAlbumParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
	
		return parseRecommendAlbumList(response);
	}
	
	public List<ChannelAlbumEntity> parseRecommendAlbumList(String response){
		
		List<ChannelAlbumEntity> list = new ArrayList<ChannelAlbumEntity>();
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("recommend_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				ChannelAlbumEntity entity = new ChannelAlbumEntity();
				JSONObject object = (JSONObject)jsonArray.get(i);
				String recType = object.optString("type");
				
				// Entries whose type is anything but "album", including a missing type read as an
				// empty string, are skipped; for example types fm, album, fm give a one-element
				// list.
				if("album".equals(recType)){
					entity.setType(recType);
					entity.setAlbum_id(object.optInt("album_id"));
					entity.setName(object.optString("name"));
					entity.setCover_base_url(object.optString("cover_base_url"));
					
					list.add(entity);
				}
			}
			
		} catch (JSONException e) {
			// The list gathered before a parse error is returned as it is.
			e.printStackTrace();
		}
		
		return list;
		
	}

}
