/*
 * Builds a SignedRequest labelled "play_album", adds the album id, and runs the callback-bound
 * task from the shared HttpTaskManager on TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class PlayAlbumModel implements DataModel<Integer> {

    @Override
    public void load(Integer id, NetCallback callback) {
        SignedRequest request = new SignedRequest("play_album",
                "http://api1.ixsavel.com/letv/play_album");

        // An album id of 42 goes out as "42"; a null Integer goes out as the text "null".
        request.addParam("album_id", String.valueOf(id));

        ThemeResources resources = ThemeResources.getInstance();

        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(),
                request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
