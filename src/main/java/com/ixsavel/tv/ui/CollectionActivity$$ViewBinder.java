/*
 * Binds the ten views of the collection screen's layout into the matching fields of a
 * CollectionActivity. bind looks each one up by id in source, casts it to the field's type and
 * stores it on the target, then returns the unbinder that createUnbinder built first.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;

/**
 * Each view is found with findRequiredView, so a layout that lacks any of these ids fails at bind
 * time with the quoted field name in the error, not later with a null field.
 */
public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder gets it
    // for the same target that is then filled in.
    CollectionUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument is only the description used in the error text; the id is what selects
    // the view.
    view = finder.findRequiredView(source, R.id.gv_collect, "field 'mGVCollect'");
    target.mGVCollect = finder.castView(view, R.id.gv_collect, "field 'mGVCollect'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_sum_page, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_sum_page, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_title, "field 'mTVTitle'");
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
    // All ten fields are set by now, so the activity can use them in initViews and initData.
    return unbinder;
  }

  /**
   * Overridable hook that returns the unbinder which bind passes back.
   */
  protected CollectionUnbinder<T> createUnbinder(T target) {
    return new CollectionUnbinder<T>(target);
  }
}
