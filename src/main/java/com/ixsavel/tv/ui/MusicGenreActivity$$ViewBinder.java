/*
 * Binds the five views of MusicGenreActivity from its layout: bind looks each one up by id in the
 * source, casts it to the field's type and stores it in the target, then returns an unbinder built
 * for that target.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;

public class MusicGenreActivity$$ViewBinder<T extends MusicGenreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MusicGenreActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so a layout lacking
    // any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.gv_music_genre, "field 'mGVMusicGenre'");
    target.mGVMusicGenre = finder.castView(view, R.id.gv_music_genre, "field 'mGVMusicGenre'");
    view = finder.findRequiredView(source, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    target.mRLPlayAndName = finder.castView(view, R.id.rl_play_and_name, "field 'mRLPlayAndName'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTVPage'");
    target.mTVPage = finder.castView(view, R.id.tv_page, "field 'mTVPage'");
    view = finder.findRequiredView(source, R.id.tv_sumPage, "field 'mTVSumPage'");
    target.mTVSumPage = finder.castView(view, R.id.tv_sumPage, "field 'mTVSumPage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTVTitle'");
    target.mTVTitle = finder.castView(view, R.id.tv_title, "field 'mTVTitle'");
    return unbinder;
  }

  protected MusicGenreActivityUnbinder<T> createUnbinder(T target) {
    return new MusicGenreActivityUnbinder<T>(target);
  }
}
