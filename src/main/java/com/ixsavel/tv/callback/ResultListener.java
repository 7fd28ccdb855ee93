/*
 * Receiver for a load's start, delivered value, failure message and finish.
 */
package com.ixsavel.tv.callback;

public interface ResultListener<T> {
    void finished();

    void deliver(T t);

    void fail(String error);

    void started();
}
