/*
 * Builds a SignedRequest labelled "genre_fm_list", adds the genre id, and has the shared
 * HttpTaskManager create a task tied to the callback, which goes to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class GenreFmListModel implements DataModel<Integer> {

    @Override
    public void load(Integer id, NetCallback callback) {
        SignedRequest request = new SignedRequest("genre_fm_list",
                "http://api1.ixsavel.com/letv/get_music_fm_list");

        // String.valueOf turns an id of 3 into "3"; a null id becomes the text "null", so the
        // request is still sent.
        request.addParam("genre_id", String.valueOf(id));

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
