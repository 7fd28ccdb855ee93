/*
 * Binds the recommend screen's five views by looking up each id in source and casting the result
 * to the field's type, then returns an unbinder for the same target. findRequiredView fails on a
 * missing id and puts the field name in the message, so a layout that lacks any one of these ids
 * cannot bind.
 */
package com.ixsavel.tv.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixsavel.tv.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RecommendActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mGVRecommend = finder.castView(finder.findRequiredView(source, R.id.recommend_gv_recommend, "field 'mGVRecommend'"), R.id.recommend_gv_recommend, "field 'mGVRecommend'");
    target.mRLPlayAndName = finder.castView(finder.findRequiredView(source, R.id.recommend_rl_play_and_name, "field 'mRLPlayAndName'"), R.id.recommend_rl_play_and_name, "field 'mRLPlayAndName'");
    target.mTVPage = finder.castView(finder.findRequiredView(source, R.id.recommend_title_page, "field 'mTVPage'"), R.id.recommend_title_page, "field 'mTVPage'");
    target.mTVSumPage = finder.castView(finder.findRequiredView(source, R.id.recommend_title_sum_page, "field 'mTVSumPage'"), R.id.recommend_title_sum_page, "field 'mTVSumPage'");
    target.mTVTitle = finder.castView(finder.findRequiredView(source, R.id.recommend_title_title, "field 'mTVTitle'"), R.id.recommend_title_title, "field 'mTVTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected RecommendActivityUnbinder<T> createUnbinder(T target) {
    return new RecommendActivityUnbinder<T>(target);
  }
}
