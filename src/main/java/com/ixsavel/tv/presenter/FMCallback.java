/*
 * Relays an area's FM station request to FMPresenter's listener. onSuccess casts the data to a
 * List of FMEntity and delivers it, and start, finish and failure pass through. Each call
 * null-checks presenter.callback first, so events after release are ignored.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.FmListParser;
import com.ixsavel.tv.entity.FMEntity;

import java.util.List;

class FMCallback extends FmListParser {
    final FMPresenter presenter;

    FMCallback(final FMPresenter fmPresenter) {
        this.presenter = fmPresenter;
    }

    @Override
    public void onSuccess(Object data) {
        deliverFMs((List<FMEntity>) data);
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

    public void deliverFMs(List<FMEntity> fmEntityList){
        if (presenter.callback != null) {
            presenter.callback.deliver(fmEntityList);
        }
    }
}
