/*
 * Fills the five package-visible view fields of ChannelAlbumActivity from the inflated layout.
 * Each view is looked up by its resource id and cast to the type of its field. bind creates the
 * unbinder before it sets any field and returns it once all five are set. Each lookup passes a
 * field description, which the binding library reports when a required view is missing or has the
 * wrong type.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.ixsavel.tv.ui.view.CustomTextView;

public class ChannelAlbumActivity$$ViewBinder<T extends ChannelAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChannelAlbumActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mGVChannel = finder.castView(finder.findRequiredView(source, R.id.gv_channel, "field 'mGVChannel'"), R.id.gv_channel, "field 'mGVChannel'");
    target.mRLPlayAndName = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_panel, "field 'mRLPlayAndName'"), R.id.rl_bottom_panel, "field 'mRLPlayAndName'");
    target.mTVPage = finder.castView(finder.findRequiredView(source, R.id.tv_cpage, "field 'mTVPage'"), R.id.tv_cpage, "field 'mTVPage'");
    target.mTVSumPage = finder.castView(finder.findRequiredView(source, R.id.tv_tpage, "field 'mTVSumPage'"), R.id.tv_tpage, "field 'mTVSumPage'");
    target.mTVTitle = finder.castView(finder.findRequiredView(source, R.id.tv_lpad_top_title, "field 'mTVTitle'"), R.id.tv_lpad_top_title, "field 'mTVTitle'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return a different unbinder; bind returns whatever this
   * gives.
   */
  protected ChannelAlbumActivityUnbinder<T> createUnbinder(T target) {
    return new ChannelAlbumActivityUnbinder<T>(target);
  }
}
