/*
 * Builds a SignedRequest labelled "city_fm_list", adds the area id, gets a task tied to the
 * callback from the shared HttpTaskManager and hands it to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class AreaFmListModel implements DataModel<Integer> {

    @Override
    public void load(Integer id, NetCallback callback) {
        SignedRequest request = new SignedRequest("city_fm_list",
                "http://api1.ixsavel.com/letv/get_area_fm_list");

        // String.valueOf on the Integer turns 12 into "12", and a null id into the text "null"
        // instead of throwing.
        request.addParam("area_id", String.valueOf(id));

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
