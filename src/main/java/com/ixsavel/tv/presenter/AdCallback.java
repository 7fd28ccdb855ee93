/*
 * Adapts the advertisement request's parser callbacks to the presenter's listener. A successful
 * response is cast to a String URL and delivered, and start, finish and failure are forwarded,
 * with an info log on start and finish. Each forward reads presenter.callback at call time, so
 * events that arrive after release are dropped.
 */
package com.ixsavel.tv.presenter;

import android.util.Log;

import com.ixsavel.tv.parser.ImageUrlParser;

/**
 * 广告回调
 */
class AdCallback extends ImageUrlParser {

    final AdPresenter presenter;

    AdCallback(final AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        deliverAdUrl((String)response);
    }

    @Override
    public void onStart() {
        Log.i("info", "广告请求发出");
        if (presenter.callback != null) {
            presenter.callback.started();
        }
    }

    @Override
    public void onFinish() {
        Log.i("info", "广告请求结束");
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


    public void deliverAdUrl(final String url) {
        if (presenter.callback != null) {
            presenter.callback.deliver(url);
        }
    }

}
