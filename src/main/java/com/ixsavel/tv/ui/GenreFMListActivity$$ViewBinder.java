/*
 * Looks up five required views in the given source by resource id, casts each to the declared type
 * of its matching field and stores it on the target activity, then returns the unbinder made for
 * that target.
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

public class GenreFMListActivity$$ViewBinder<T extends GenreFMListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    GenreFMListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field's description so that a missing required view can be reported
    // by field name, and each lookup is followed by a castView into the field's declared type.
    view = finder.findRequiredView(source, R.id.gv_play_history, "field 'mGVFMList'");
    target.mGVFMList = finder.castView(view, R.id.gv_play_history, "field 'mGVFMList'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_sumPage, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_sumPage, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVCityName'");
    target.mTVCityName = finder.castView(view, R.id.tv_title, "field 'mTVCityName'");
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply a different unbinder; bind calls it before assigning any
   * view.
   */
  protected GenreFMListActivityUnbinder<T> createUnbinder(T target) {
    return new GenreFMListActivityUnbinder<T>(target);
  }
}
