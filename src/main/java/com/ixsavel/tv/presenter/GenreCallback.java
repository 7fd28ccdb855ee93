/*
 * Passes genre-list request events on to GenrePresenter's listener. The response is cast to a List
 * of GenreEntity and delivered, and start, finish and failure are forwarded unchanged. Each
 * forward re-reads presenter.callback and does nothing when it is null, as it is after release.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.GenreListParser;
import com.ixsavel.tv.entity.GenreEntity;

import java.util.List;

class GenreCallback extends GenreListParser {

    final GenrePresenter presenter;

    GenreCallback(final GenrePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverGenres((List<GenreEntity>)response);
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

    public void deliverGenres(final List<GenreEntity> genres) {
        if (presenter.callback != null) {
            presenter.callback.deliver(genres);
        }
    }
}
