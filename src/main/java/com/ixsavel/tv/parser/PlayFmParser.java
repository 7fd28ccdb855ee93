/*
 * NetCallback base that builds a PlayFMEntity from an "fm_info" object and an "fm_programme_list"
 * array. Station details, including a live URL, fill an FmInfoEntity, and each schedule element
 * becomes an FmProgrammeListEntity with id, type, name and start and end times kept as strings.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.FmInfoEntity;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.entity.PlayFMEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayFmParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parsePlayFm(response);
	}
	
	
	public PlayFMEntity parsePlayFm(String response) {
		PlayFMEntity entity = new PlayFMEntity();
		try {
			JSONObject json = new JSONObject(response);
			
			//解析电台信息字段
			String fm_info = json.optString("fm_info");
			// An absent "fm_info" yields an empty string, which is not valid JSON, so parsing
			// stops in the catch.
			JSONObject object_info = new JSONObject(fm_info);
			FmInfoEntity fm = new FmInfoEntity();
			fm.setFm_id(object_info.optInt("fm_id"));
			fm.setName(object_info.optString("name"));
			fm.setArea_name(object_info.optString("area_name"));
			fm.setContent_class_name(object_info.optString("content_class_name"));
			fm.setGenre_name(object_info.optString("genre_name"));
			fm.setCover_base_url(object_info.optString("cover_base_url"));
			fm.setIntro(object_info.optString("intro"));
			fm.setKt_live_url(object_info.optString("kt_live_url"));
			
			//解析节目时间字段
			JSONArray jsonArray = json.getJSONArray("fm_programme_list");
			
			List<FmProgrammeListEntity> list = new ArrayList<FmProgrammeListEntity>();
			for (int i = 0; i < jsonArray.length(); i++) {
				FmProgrammeListEntity prog = new FmProgrammeListEntity();
				
				JSONObject object_prog = (JSONObject)jsonArray.get(i);
				prog.setProgram_id(object_prog.optInt("program_id"));
				prog.setType(object_prog.optString("type"));
				prog.setProgram_name(object_prog.optString("program_name"));
				prog.setStart_time(object_prog.optString("start_time"));
				prog.setEnd_time(object_prog.optString("end_time"));
				list.add(prog);
			}
			
			// getJSONArray throws when the schedule is missing, and both parts are attached only
			// after the whole loop succeeds, so on any JSONException the caller gets an empty
			// PlayFMEntity rather than null.
			entity.setFm_info(fm);
			entity.setFm_programme_list(list);
				
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return entity;
	}
}
