/*
 * Loads the albums of one channel. load passes the channel id unchanged to a ChannelAlbumListModel
 * together with a new ChannelAlbumCallback, whose events reach the listener given at construction.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.model.ChannelAlbumListModel;

import java.util.List;

public class ChannelAlbumPresenter extends BasePresenter<Integer, List<ChannelAlbumEntity>> {

    public ChannelAlbumPresenter(ResultListener<List<ChannelAlbumEntity>> listener) {
        super(listener);
    }

    @Override
    public void load(Integer channelId) {
        model.load(channelId, new ChannelAlbumCallback(this));
    }

    @Override
    public DataModel<Integer> createModel() {
        return new ChannelAlbumListModel();
    }
}
