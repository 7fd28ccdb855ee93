/*
 * Loads whatever endpoint it is given, wrapping it in a CommonApiRequest instead of a
 * SignedRequest, then builds and executes the task the way the other models do.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.CommonApiRequest;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.TaskExecutor;

public class UrlModel implements DataModel<String> {

    @Override
    public void load(String url, NetCallback callback) {
        // The argument is the full endpoint; ChannelOperation passes its record URLs here.
        CommonApiRequest request = new CommonApiRequest(url);

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
