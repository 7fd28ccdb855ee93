/*
 * Binds ten views of PlayHistoryActivity: the history grid, the page counters, the title, the
 * empty-history text, and the play bar, page row and clear-data controls. bind does a required
 * lookup and cast for each field in turn, so the first absent id stops the rest from being
 * assigned, then hands back an unbinder made by createUnbinder.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;

public class PlayHistoryActivity$$ViewBinder<T extends PlayHistoryActivity> implements ViewBinder<T> {
  /**
   * The finder abstracts over whatever source holds the views, which is why target and source are
   * passed separately.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PlayHistoryActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_play_history, "field 'mGVPlayHistory'");
    target.mGVPlayHistory = finder.castView(view, R.id.gv_play_history, "field 'mGVPlayHistory'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_sumPage, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_sumPage, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_title, "field 'mTVTitle'");
    // The empty-history label is bound unconditionally too, so the layout must hold it even when
    // records exist.
    view = finder.findRequiredView(source, R.id.tv_no_collect, "field 'mTVNoCollect'");
    target.mTVNoCollect = finder.castView(view, R.id.tv_no_collect, "field 'mTVNoCollect'");
    view = finder.findRequiredView(source, R.id.tv_clear_data, "field 'mTVClearData'");
    target.mTVClearData = finder.castView(view, R.id.tv_clear_data, "field 'mTVClearData'");
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    view = finder.findRequiredView(source, R.id.rl_page, "field 'mRLPage'");
    target.mRLPage = finder.castView(view, R.id.rl_page, "field 'mRLPage'");
    view = finder.findRequiredView(source, R.id.rl_clear_data, "field 'mRLClearData'");
    target.mRLClearData = finder.castView(view, R.id.rl_clear_data, "field 'mRLClearData'");
    view = finder.findRequiredView(source, R.id.iv_clear_data, "field 'mIVClearData'");
    target.mIVClearData = finder.castView(view, R.id.iv_clear_data, "field 'mIVClearData'");
    return unbinder;
  }

  /**
   * Protected so a binder subclass can return its own unbinder; bind calls it before any view is
   * looked up.
   */
  protected PlayHistoryActivityUnbinder<T> createUnbinder(T target) {
    return new PlayHistoryActivityUnbinder<T>(target);
  }
}
