/*
 * Forwards a channel-album request's events to ChannelAlbumPresenter's listener. onSuccess casts
 * the response to a List of ChannelAlbumEntity and delivers it, and start, finish and failure pass
 * straight through. Each forward re-reads presenter.callback and skips the call when it is null,
 * which is how release silences pending requests.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.RecommendAlbumParser;
import com.ixsavel.tv.entity.ChannelAlbumEntity;

import java.util.List;

class ChannelAlbumCallback extends RecommendAlbumParser {

    final ChannelAlbumPresenter presenter;

    ChannelAlbumCallback(final ChannelAlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverChannelAlbums((List<ChannelAlbumEntity>)response);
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

    public void deliverChannelAlbums(final List<ChannelAlbumEntity> recommends) {
        if (presenter.callback != null) {
            presenter.callback.deliver(recommends);
        }
    }
}
