/*
 * Builds a SignedRequest labelled "play_fm" carrying the station id and hands the callback-bound
 * task from the shared HttpTaskManager to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class PlayFmModel implements DataModel<Integer> {

    @Override
    public void load(Integer id, NetCallback callback) {
        SignedRequest request = new SignedRequest("play_fm",
                "http://api1.ixsavel.com/letv/play_fm");

        // String.valueOf turns 5 into "5" and a null id into the text "null" without an exception.
        request.addParam("fm_id", String.valueOf(id));

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
