/*
 * NetCallback base that reads the "channel_list" array of a response into ChannelEntity objects
 * that hold only an id and a name.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelListParser implements NetCallback{

	@Override
	public Object parseNetworkResponse(String response) {
		
		return parseChannelList(response);
	}

	public List<ChannelEntity> parseChannelList(String response){
		List<ChannelEntity> list = new ArrayList<ChannelEntity>();
		// Parse errors are printed and swallowed, so callers get an empty or partial list instead
		// of a JSONException.
		try {
			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("channel_list");
			
			for (int i = 0; i < jsonArray.length(); i++) {
				ChannelEntity entity = new ChannelEntity();
				
				JSONObject object = (JSONObject)jsonArray.get(i);
				// optInt and optString fill absent fields with 0 and an empty string rather than
				// failing.
				entity.setChannel_id(object.optInt("channel_id"));
				entity.setChannel_name(object.optString("channel_name"));
				
				list.add(entity);
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
		
	}
}
