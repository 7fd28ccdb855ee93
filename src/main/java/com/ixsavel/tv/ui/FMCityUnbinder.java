/*
 * Releases the city activity's bound views by setting each field to null. unbind works once: the
 * target is dropped after clearing, so a second call throws IllegalStateException. Subclasses can
 * extend clearViews to clear more fields.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class FMCityUnbinder<T extends FMCityActivity>
  implements Unbinder
{
  private T target;
  
  protected FMCityUnbinder(T target)
  {
    this.target = target;
  }
  
  protected void clearViews(T activity)
  {
    activity.mGVArea = null;
    activity.mTVPage = null;
    activity.mTVSumPage = null;
    activity.mTVTitle = null;
    activity.mRLPlayAndName = null;
  }
  
  @Override
  public final void unbind()
  {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    clearViews(this.target);
    this.target = null;
  }
}
