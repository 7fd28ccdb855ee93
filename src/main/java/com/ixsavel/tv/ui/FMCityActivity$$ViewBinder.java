/*
 * Binds the five views of the regional FM screen's layout into the fields of an FMCityActivity.
 * bind looks up each required view by id, casts it into the field and returns the unbinder created
 * first.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.view.CustomMultiTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;

/**
 * A missing id in the layout fails at bind time, naming the quoted field.
 */
public class FMCityActivity$$ViewBinder<T extends FMCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FMCityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The area grid is bound first, though order does not matter since each lookup is independent.
    view = finder.findRequiredView(source, R.id.gv_area, "field 'mGVArea'");
    target.mGVArea = finder.castView(view, R.id.gv_area, "field 'mGVArea'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_sum_page, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_sum_page, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder returned by bind.
   */
  protected FMCityUnbinder<T> createUnbinder(T target) {
    return new FMCityUnbinder<T>(target);
  }
}
