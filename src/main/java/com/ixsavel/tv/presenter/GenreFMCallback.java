/*
 * Passes a genre's FM list request events to GenreFMPresenter's listener. onSuccess casts the data
 * to a List of GenreFMEntity and delivers it, while start, finish and failure are forwarded as
 * they come. Every forward checks presenter.callback at call time, so a released presenter
 * receives nothing.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.GenreFmListParser;
import com.ixsavel.tv.entity.GenreFMEntity;

import java.util.List;

class GenreFMCallback extends GenreFmListParser {
    final GenreFMPresenter presenter;

    GenreFMCallback(final GenreFMPresenter fmPresenter) {
        this.presenter = fmPresenter;
    }

    @Override
    public void onSuccess(Object data) {
        deliverGenreFMs((List<GenreFMEntity>) data);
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
    public void onFail(String error) {
        if (presenter.callback != null) {
            presenter.callback.fail(error);
        }
    }

    public void deliverGenreFMs(List<GenreFMEntity> genreFmEntityList){
        if (presenter.callback != null) {
            presenter.callback.deliver(genreFmEntityList);
        }
    }
}
