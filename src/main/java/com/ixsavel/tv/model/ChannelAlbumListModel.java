/*
 * Builds a SignedRequest labelled "channel_album_list", adds the channel id, and passes the
 * resulting callback-bound task from the shared HttpTaskManager to TaskExecutor.
 */
package com.ixsavel.tv.model;

import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.net.SignedRequest;
import com.ixsavel.tv.net.TaskExecutor;

public class ChannelAlbumListModel implements DataModel<Integer> {

    @Override
    public void load(Integer id, NetCallback callback) {
        SignedRequest request = new SignedRequest("channel_album_list", "http://api1.ixsavel.com/letv/get_channel_album_list");
        // An id of 7 is sent as "7"; a null Integer is sent as the text "null" rather than failing
        // here.
        request.addParam("channel_id", String.valueOf(id));
        ThemeResources resources = ThemeResources.getInstance();
        HttpTask task = resources.getHttpTaskManager().request(request.getUrl(), request.buildParams(), callback);
        TaskExecutor.getInstance().execute(task);
    }
}
