/*
 * Loads the channel list without a request argument through a ChannelListModel. Each load passes a
 * new ChannelCallback, so events return to the listener supplied at construction.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.model.ChannelListModel;

import java.util.List;

public class ChannelPresenter extends BasePresenter<Void, List<ChannelEntity>> {

    public ChannelPresenter(ResultListener<List<ChannelEntity>> listener) {
        super(listener);
    }

    @Override
    public void load(Void aVoid) {
        model.load(aVoid, new ChannelCallback(this));
    }

    @Override
    public DataModel<Void> createModel() {
        return new ChannelListModel();
    }
}
