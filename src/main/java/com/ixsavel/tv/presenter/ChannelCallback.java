/*
 * Relays channel-list request events to ChannelPresenter's listener. The successful response is
 * cast to a List of ChannelEntity and delivered, and start, finish and failure are forwarded.
 * Every forward checks presenter.callback at that moment, so nothing reaches a listener after
 * release has cleared it.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.ChannelListParser;
import com.ixsavel.tv.entity.ChannelEntity;

import java.util.List;

class ChannelCallback extends ChannelListParser {

    final ChannelPresenter presenter;

    ChannelCallback(final ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverChannels((List<ChannelEntity>)response);
    }

    @Override
    public void onStart() {
        if (presenter.callback != null) {
            presenter.callback.started();
        }
    }

    @Override
    public void onFinish() {
        if (presenter.callback != null) {
            presenter.callback.finished();
        }
    }

    @Override
    public void onFail(final String error) {
        if (presenter.callback != null) {
            presenter.callback.fail(error);
        }
    }

    public void deliverChannels(final List<ChannelEntity> channels) {
        if (presenter.callback != null) {
            presenter.callback.deliver(channels);
        }
    }
}
