/*
 * Forwards recommendation-list request events to RecommendPresenter's listener. onSuccess casts
 * the response to a List of RecommendEntity and delivers it, and start, finish and failure pass
 * through unchanged. Each forward re-reads presenter.callback and skips the call when it is null,
 * so requests that finish after release reach no listener.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.RecommendListParser;
import com.ixsavel.tv.entity.RecommendEntity;

import java.util.List;

class RecommendCallback extends RecommendListParser {

    final RecommendPresenter presenter;

    RecommendCallback(final RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverRecommends((List<RecommendEntity>)response);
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

    public void deliverRecommends(final List<RecommendEntity> recommends) {
        if (presenter.callback != null) {
            presenter.callback.deliver(recommends);
        }
    }
}
