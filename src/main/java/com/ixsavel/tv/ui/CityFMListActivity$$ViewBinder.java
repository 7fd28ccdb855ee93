/*
 * Fills the five package-visible view fields of CityFMListActivity from the inflated layout. Each
 * view is looked up by its resource id and cast to the type of its field; the grid comes from
 * gv_fms and the city title from tv_lpad_top_title. The unbinder is created first and returned
 * after all fields are set. A missing view, or one of the wrong type, fails with the field
 * description given.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;

public class CityFMListActivity$$ViewBinder<T extends CityFMListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CityFMListActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mGVFMList = finder.castView(finder.findRequiredView(source, R.id.gv_fms, "field 'mGVFMList'"), R.id.gv_fms, "field 'mGVFMList'");
    target.mTVPage = finder.castView(finder.findRequiredView(source, R.id.tv_cpage, "field 'mTVPage'"), R.id.tv_cpage, "field 'mTVPage'");
    target.mTVSumPage = finder.castView(finder.findRequiredView(source, R.id.tv_tpage, "field 'mTVSumPage'"), R.id.tv_tpage, "field 'mTVSumPage'");
    target.mTVCityName = finder.castView(finder.findRequiredView(source, R.id.tv_lpad_top_title, "field 'mTVCityName'"), R.id.tv_lpad_top_title, "field 'mTVCityName'");
    target.mRLPlayAndName = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_panel, "field 'mRLPlayAndName'"), R.id.rl_bottom_panel, "field 'mRLPlayAndName'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder that bind returns.
   */
  protected CityFMListActivityUnbinder<T> createUnbinder(T target) {
    return new CityFMListActivityUnbinder<T>(target);
  }
}
