/*
 * Hooks for one request: start, parse raw response text, success, failure, finish.
 */
package com.ixsavel.tv.callback;

public interface NetCallback<T> {
    void onStart();

    T parseNetworkResponse(String response);

    void onSuccess(T result);

    void onFail(String error);

    void onFinish();
}
