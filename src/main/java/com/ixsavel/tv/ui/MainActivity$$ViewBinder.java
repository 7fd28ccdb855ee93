/*
 * Looks up seven required views in the given source, six home tiles and the play/name bar, casts
 * each to the declared type of its field and assigns it to the target activity. It returns the
 * unbinder made for that target. Each view is found by resource id and must exist in the source.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.view.HomeFMItemContainer;
import com.ixsavel.tv.ui.view.HomeItemContainer;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    MainActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so a failed lookup or cast can report which
    // field could not be bound.
    view = finder.findRequiredView(source, R.id.recommend_music_layout, "field 'mRLRecommend'");
    target.mRLRecommend = finder.castView(view, R.id.recommend_music_layout, "field 'mRLRecommend'");
    view = finder.findRequiredView(source, R.id.channel_music_layout, "field 'mRLChannel'");
    target.mRLChannel = finder.castView(view, R.id.channel_music_layout, "field 'mRLChannel'");
    view = finder.findRequiredView(source, R.id.home_collection_layout, "field 'mRLCollection'");
    target.mRLCollection = finder.castView(view, R.id.home_collection_layout, "field 'mRLCollection'");
    view = finder.findRequiredView(source, R.id.fm_music_layout, "field 'mRLFM'");
    target.mRLFM = finder.castView(view, R.id.fm_music_layout, "field 'mRLFM'");
    view = finder.findRequiredView(source, R.id.music_classification_layout, "field 'mRLMusic'");
    target.mRLMusic = finder.castView(view, R.id.music_classification_layout, "field 'mRLMusic'");
    view = finder.findRequiredView(source, R.id.play_history_layout, "field 'mRLPlayHistory'");
    target.mRLPlayHistory = finder.castView(view, R.id.play_history_layout, "field 'mRLPlayHistory'");
    // Bound as a plain RelativeLayout, unlike the six tiles above, which use the custom home
    // container types.
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder; bind calls it before any field is set.
   */
  protected MainActivityUnbinder<T> createUnbinder(T target) {
    return new MainActivityUnbinder<T>(target);
  }
}
