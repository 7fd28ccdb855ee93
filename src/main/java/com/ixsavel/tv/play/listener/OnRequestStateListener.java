/*
 * Callback pair signalling that a request has started or been cancelled.
 */
package com.ixsavel.tv.play.listener;

public interface OnRequestStateListener {

    public void requestStart();

    public void requestCancel();
}
