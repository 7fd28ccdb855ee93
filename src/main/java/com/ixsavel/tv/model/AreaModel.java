/*
 * Requests the area list: a SignedRequest labelled "area" with no added parameters, turned into a
 * callback-bound task by the shared HttpTaskManager and given to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class AreaModel implements DataModel<Void> {

    /**
     * The argument is unused, so every call sends the same request.
     */
    @Override
    public void load(Void v, NetCallback callback) {
        SignedRequest request = new SignedRequest("area",
                "http://api1.ixsavel.com/letv/get_fm_area");

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
