/*
 * NetCallback base that builds a PlayAlbumEntity from a response holding an "album_info" object
 * and a "vod_list" array. Album details, including its speakers, go into a PlayAlbumInfo, and each
 * list element becomes a PlayVodInfo with id, name, duration and play URLs. The two parts are
 * attached to the entity only after both have parsed.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.PlayAlbumEntity;
import com.ixsavel.tv.entity.PlayAlbumInfo;
import com.ixsavel.tv.entity.PlayVodInfo;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayAlbumParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parsePlayAlbum(response);
	}
	
	
	public PlayAlbumEntity parsePlayAlbum(String response){
		PlayAlbumEntity entity = new PlayAlbumEntity();
		try {
			JSONObject json = new JSONObject(response);
			
			//解析专辑信息字段
			String album_info = json.optString("album_info");
			// A missing "album_info" gives an empty string here, which fails to parse and sends
			// control straight to the catch.
			JSONObject object_info = new JSONObject(album_info);
			PlayAlbumInfo album = new PlayAlbumInfo();
			album.setAlbum_id(object_info.optInt("album_id"));
			album.setName(object_info.optString("name"));
			album.setSpeaker_status_name(object_info.optString("speaker_status_name"));
			album.setContent_class_name(object_info.optString("content_class_name"));
			album.setCover_base_url(object_info.optString("cover_base_url"));
			album.setIntro(object_info.optString("intro"));
			
			List<String> speakers = new ArrayList<String>();
			JSONArray array = object_info.optJSONArray("speakers_list");
			// speakers_list is optional: when it is absent the album gets an empty list rather
			// than null.
			if (array != null) {
				for(int i = 0; i < array.length(); i++) {
					speakers.add(array.getString(i));
				}
			}
			album.setSpeakers_list(speakers);
			
			
			//解析专辑音频列表字段
			JSONArray jsonArray = json.getJSONArray("vod_list");
			
			List<PlayVodInfo> list = new ArrayList<PlayVodInfo>();			
			for (int i = 0; i < jsonArray.length(); i++) {
				PlayVodInfo vod = new PlayVodInfo();
				
				JSONObject object_vod = (JSONObject)jsonArray.get(i);
				vod.setVod_id(object_vod.optInt("vod_id"));
				vod.setName(object_vod.optString("name"));
				vod.setDuration(object_vod.optInt("duration"));
				vod.setDuration_fmt(object_vod.optString("duration_fmt"));
				vod.setPlay_url(object_vod.optString("play_url"));
				vod.setPlay_hls(object_vod.optString("play_hls"));				
				list.add(vod);
				
			}
			
			// Set last, so any JSONException, including a missing "vod_list", leaves the returned
			// entity with neither album info nor vod list instead of only one of them.
			entity.setAlbum_info(album);
			entity.setVod_list(list);
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return entity;
		
	}

}
