package com.ixsavel.tv.net;

import com.ixsavel.tv.channel.PlaybackState;
import com.ixsavel.tv.util.PlatformConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request with the parameters every call carries: the client's platform id and its
 * distribution channel.
 */
public class CommonApiRequest {

    private final String url;

    public CommonApiRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("platform", PlatformConstants.PLATFORM_ID);
        params.put("channel", String.valueOf(PlaybackState.getInstance().getChannelId()));
        return params;
    }
}
