/*
 * Requests the recommendation list through a SignedRequest labelled "recommend" with no added
 * parameters, passing the callback-bound task to the shared TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class RecommendListModel implements DataModel<Void> {

    /**
     * The Void argument is ignored; repeat calls send identical requests.
     */
    @Override
    public void load(Void v, NetCallback callback) {
        SignedRequest request = new SignedRequest("recommend",
                "http://api1.ixsavel.com/letv/get_recommend_list");

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
