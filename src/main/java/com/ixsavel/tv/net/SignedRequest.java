package com.ixsavel.tv.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A content request: the common parameters, the api name and the parameters added before
 * buildParams.
 */
public class SignedRequest extends CommonApiRequest {

    private final String apiName;

    private final Map<String, String> params = new LinkedHashMap<>();

    public SignedRequest(String apiName, String url) {
        super(url);
        this.apiName = apiName;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> all = super.buildParams();
        all.put("api", apiName);
        all.putAll(params);
        return all;
    }
}
