/*
 * Typed NetCallback base that reads the "succ" field of a JSON response into a new
 * SuccessResponse.
 */
package com.ixsavel.tv.parser;

import com.ixsavel.tv.entity.SuccessResponse;
import com.ixsavel.tv.callback.NetCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SuccessParser implements NetCallback<SuccessResponse>{

	@Override
	public SuccessResponse parseNetworkResponse(String response) {
		SuccessResponse result = null;
		try {
			JSONObject json = new JSONObject(response);
			result = new SuccessResponse();
			result.data.succ = json.optString("succ");
		} catch (JSONException e) {
			e.printStackTrace();
			// Unparseable JSON gives null, while a missing "succ" key gives an empty string.
			result = null;
		}
		
		return result;
	}

	
}
