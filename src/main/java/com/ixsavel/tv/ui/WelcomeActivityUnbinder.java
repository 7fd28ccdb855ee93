/*
 * Clears the single bound view, ivStart, of a WelcomeActivity; once target is null, a second
 * unbind throws IllegalStateException.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;

public class WelcomeActivityUnbinder<T extends WelcomeActivity> implements Unbinder {
  private T target;

  protected WelcomeActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.ivStart = null;
  }
}
