/*
 * Forwards area-list request events to the owning presenter's listener, and onSuccess casts the
 * response to a list of AreaEntity before delivering it. The listener is looked up and
 * null-checked on every event, so once the presenter is released each event is dropped.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.AreaListParser;
import com.ixsavel.tv.entity.AreaEntity;

import java.util.List;

class AreaCallback extends AreaListParser {

    final AreaPresenter presenter;

    AreaCallback(final AreaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverAreas((List<AreaEntity>)response);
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

    public void deliverAreas(final List<AreaEntity> areas) {
        if (presenter.callback != null) {
            presenter.callback.deliver(areas);
        }
    }
}
