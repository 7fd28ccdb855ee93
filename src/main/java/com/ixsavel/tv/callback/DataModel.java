/*
 * Loader contract: fetch data for the given arguments and report through the callback.
 */
package com.ixsavel.tv.callback;

public interface DataModel<T> {
    void load(T args, NetCallback callback);
}
