/*
 * Checks for an update through a SignedRequest labelled "version" and hands the callback-bound
 * task from the shared HttpTaskManager to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class VersionModel implements DataModel<String> {

    /**
     * The String argument is never read; no parameter is added to the request here.
     */
    @Override
    public void load(String v, NetCallback callback) {
        SignedRequest request = new SignedRequest("version",
                "http://api1.ixsavel.com/letv/check_update");

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
