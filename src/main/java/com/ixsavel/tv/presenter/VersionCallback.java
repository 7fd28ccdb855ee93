/*
 * Relays the version-check result for VersionPresenter. The response is cast to VersionEntity and
 * delivered, and failures are passed on, both only while the presenter still holds a listener.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.VersionParser;
import com.ixsavel.tv.entity.VersionEntity;

class VersionCallback extends VersionParser {
    final VersionPresenter presenter;

    VersionCallback(final VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverVersion((VersionEntity) response);
    }

    /**
     * Start and finish are ignored, so only the result or the failure reaches the listener.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFail(final String error) {
        if (presenter.callback != null) {
            presenter.callback.fail(error);
        }
    }

    public void deliverVersion(final VersionEntity entity) {
        if (presenter.callback != null) {
            presenter.callback.deliver(entity);
        }
    }
}
