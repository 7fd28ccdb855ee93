/*
 * Releases a ChannelActivity's bound views by nulling its five view fields, and allows this once
 * per instance.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class ChannelActivityUnbinder<T extends ChannelActivity> implements Unbinder {
  private T target;

  protected ChannelActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    // Clearing target makes a second unbind throw instead of touching the activity again.
    target = null;
  }

  protected void releaseViews(T target) {
    target.mGVChannel = null;
    target.mRLPlayAndName = null;
    target.mTVPage = null;
    target.mTVSumPage = null;
    target.mTVTitle = null;
  }
}
