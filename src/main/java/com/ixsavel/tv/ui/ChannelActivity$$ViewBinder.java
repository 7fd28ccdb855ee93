/*
 * Looks up the five required views of a ChannelActivity by resource id and casts each into its
 * package-private field. It then returns an unbinder for that target.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;

public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder.
    ChannelActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast carries a field description, so a missing view or wrong type is
    // reported by field name.
    view = finder.findRequiredView(source, R.id.list_channel, "field 'mGVChannel'");
    target.mGVChannel = finder.castView(view, R.id.list_channel, "field 'mGVChannel'");
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    view = finder.findRequiredView(source, R.id.tv_channel_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_channel_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_channel_sum_page, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_channel_sum_page, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_channel_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_channel_title, "field 'mTVTitle'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder type.
   */
  protected ChannelActivityUnbinder<T> createUnbinder(T target) {
    return new ChannelActivityUnbinder<T>(target);
  }
}
