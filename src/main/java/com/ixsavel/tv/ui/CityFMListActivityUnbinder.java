/*
 * Releases a CityFMListActivity's bound views by nulling its five view fields, and allows this
 * once per instance.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class CityFMListActivityUnbinder<T extends CityFMListActivity> implements Unbinder {
  private T target;

  protected CityFMListActivityUnbinder(T target) {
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
    target.mGVFMList = null;
    target.mTVPage = null;
    target.mTVSumPage = null;
    target.mTVCityName = null;
    target.mRLPlayAndName = null;
  }
}
