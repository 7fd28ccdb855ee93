/*
 * Only constructs the task: each call returns a new HttpTask, which does no network work until it
 * is run, so one task object is never shared between requests.
 */
package com.ixsavel.tv.net;

import com.ixsavel.tv.callback.NetCallback;

import java.util.Map;

/**
 * Builds the task for one request; TaskExecutor runs it.
 */
public class HttpTaskManager {

    private static final HttpTaskManager instance = new HttpTaskManager();

    public static HttpTaskManager getInstance() {
        return instance;
    }

    public HttpTask request(String url, Map<String, String> params, NetCallback callback) {
        return new HttpTask(url, params, callback);
    }
}
