/*
 * Builds a SignedRequest labelled "advertisement" for a fixed endpoint with no added parameters,
 * gets a task from the shared ThemeResources HttpTaskManager bound to the caller's callback, and
 * passes it to the shared TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class AdvertisementModel implements DataModel<Void> {

    /**
     * The Void argument is never read, so null is the usual value.
     */
    @Override
    public void load(Void v, NetCallback callback) {
        SignedRequest request = new SignedRequest("advertisement",
                "http://api1.ixsavel.com/letv/start");

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
