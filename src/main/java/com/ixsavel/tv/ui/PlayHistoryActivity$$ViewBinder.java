package com.ixsavel.tv.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the ten annotated views by id. The order of the lookups does not matter because each one
 * is independent. findRequiredView throws if an id is absent from the layout, so every field is
 * non-null after bind returns.
 */
public class PlayHistoryActivity$$ViewBinder<T extends PlayHistoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PlayHistoryActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558495, "field 'mGVPlayHistory'");
    target.mGVPlayHistory = finder.castView(view, 2131558495, "field 'mGVPlayHistory'");
    view = finder.findRequiredView(source, 2131558547, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, 2131558547, "field 'mTVPage'");
    view = finder.findRequiredView(source, 2131558548, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, 2131558548, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, 2131558557, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, 2131558557, "field 'mTVTitle'");
    view = finder.findRequiredView(source, 2131558496, "field 'mTVNoCollect'");
    target.mTVNoCollect = finder.castView(view, 2131558496, "field 'mTVNoCollect'");
    view = finder.findRequiredView(source, 2131558494, "field 'mTVClearData'");
    target.mTVClearData = finder.castView(view, 2131558494, "field 'mTVClearData'");
    view = finder.findRequiredView(source, 2131558549, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, 2131558549, "field 'mRLPlayAndName'");
    view = finder.findRequiredView(source, 2131558545, "field 'mRLPage'");
    target.mRLPage = finder.castView(view, 2131558545, "field 'mRLPage'");
    view = finder.findRequiredView(source, 2131558492, "field 'mRLClearData'");
    target.mRLClearData = finder.castView(view, 2131558492, "field 'mRLClearData'");
    view = finder.findRequiredView(source, 2131558493, "field 'mIVClearData'");
    target.mIVClearData = finder.castView(view, 2131558493, "field 'mIVClearData'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected PlayHistoryActivityUnbinder<T> createUnbinder(T target) {
    return new PlayHistoryActivityUnbinder<T>(target);
  }
}
