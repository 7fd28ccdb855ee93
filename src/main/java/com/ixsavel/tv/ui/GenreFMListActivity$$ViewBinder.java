package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;

public class GenreFMListActivity$$ViewBinder<T extends GenreFMListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    GenreFMListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558495, "field 'mGVFMList'");
    target.mGVFMList = finder.castView(view, 2131558495, "field 'mGVFMList'");
    view = finder.findRequiredView(source, 2131558547, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, 2131558547, "field 'mTVPage'");
    view = finder.findRequiredView(source, 2131558548, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, 2131558548, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, 2131558557, "field 'mTVCityName'");
    target.mTVCityName = finder.castView(view, 2131558557, "field 'mTVCityName'");
    view = finder.findRequiredView(source, 2131558549, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, 2131558549, "field 'mRLPlayAndName'");
    return unbinder;
  }

  protected GenreFMListActivityUnbinder<T> createUnbinder(T target) {
    return new GenreFMListActivityUnbinder<T>(target);
  }
}
