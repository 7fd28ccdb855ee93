package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.ui.view.HomeFMItemContainer;
import com.ixsavel.tv.ui.view.HomeItemContainer;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    MainActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558532, "field 'mRLRecommend'");
    target.mRLRecommend = finder.castView(view, 2131558532, "field 'mRLRecommend'");
    view = finder.findRequiredView(source, 2131558534, "field 'mRLChannel'");
    target.mRLChannel = finder.castView(view, 2131558534, "field 'mRLChannel'");
    view = finder.findRequiredView(source, 2131558537, "field 'mRLCollection'");
    target.mRLCollection = finder.castView(view, 2131558537, "field 'mRLCollection'");
    view = finder.findRequiredView(source, 2131558533, "field 'mRLFM'");
    target.mRLFM = finder.castView(view, 2131558533, "field 'mRLFM'");
    view = finder.findRequiredView(source, 2131558536, "field 'mRLMusic'");
    target.mRLMusic = finder.castView(view, 2131558536, "field 'mRLMusic'");
    view = finder.findRequiredView(source, 2131558535, "field 'mRLPlayHistory'");
    target.mRLPlayHistory = finder.castView(view, 2131558535, "field 'mRLPlayHistory'");
    view = finder.findRequiredView(source, 2131558549, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, 2131558549, "field 'mRLPlayAndName'");
    return unbinder;
  }

  protected MainActivityUnbinder<T> createUnbinder(T target) {
    return new MainActivityUnbinder<T>(target);
  }
}
