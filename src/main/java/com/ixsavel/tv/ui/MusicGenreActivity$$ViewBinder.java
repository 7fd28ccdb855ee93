package com.ixsavel.tv.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the five annotated views by id. findRequiredView throws if an id is absent from the
 * layout, so every field is non-null after bind returns.
 */
public class MusicGenreActivity$$ViewBinder<T extends MusicGenreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MusicGenreActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558497, "field 'mGVMusicGenre'");
    target.mGVMusicGenre = finder.castView(view, 2131558497, "field 'mGVMusicGenre'");
    view = finder.findRequiredView(source, 2131558549, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, 2131558549, "field 'mRLPlayAndName'");
    view = finder.findRequiredView(source, 2131558547, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, 2131558547, "field 'mTVPage'");
    view = finder.findRequiredView(source, 2131558548, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, 2131558548, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, 2131558557, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, 2131558557, "field 'mTVTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected MusicGenreActivityUnbinder<T> createUnbinder(T target) {
    return new MusicGenreActivityUnbinder<T>(target);
  }
}
