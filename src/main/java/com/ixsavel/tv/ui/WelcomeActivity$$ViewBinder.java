/*
 * Binds the splash image view to ivStart from id start_screen, failing if that id is missing from
 * source, and returns a WelcomeActivityUnbinder for the target.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    WelcomeActivityUnbinder<T> unbinder = createUnbinder(target);
    target.ivStart = finder.castView(finder.findRequiredView(source, R.id.start_screen, "field 'ivStart'"), R.id.start_screen, "field 'ivStart'");
    return unbinder;
  }

  protected WelcomeActivityUnbinder<T> createUnbinder(T target) {
    return new WelcomeActivityUnbinder<T>(target);
  }
}
