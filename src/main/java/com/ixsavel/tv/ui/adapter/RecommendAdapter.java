/*
 * Fills grid cells for recommended entries with the entry name and a cover loaded from its URL.
 * The cell at selectIndex gets visible edge markers, a pressed background and a zoom animation,
 * and the selection is logged.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendAdapter extends CommonAdapter<RecommendEntity> {

	public RecommendAdapter(Context context,CustomGridView mGridView) {
		// The item layout is the shared grid cell also used by the channel, album and music
		// adapters.
		super(context, R.layout.item_grid);
	}

	@Override
	public void bindView(ViewHolder holder, RecommendEntity entity) {
		ImageView top = holder.findView(R.id.sign_top);
		ImageView bottom = holder.findView(R.id.sign_bottom);
		ImageView album_pic = holder.findView(R.id.album_pic);
		ImageView right = holder.findView(R.id.sign_right);
		TextView album_name = holder.findView(R.id.album_name);
		int position = holder.getPosition();

		album_name.setText(entity.getName());
		final Animation animation = AnimationUtils.loadAnimation(context,R.anim.album_zoom);
		// Both branches set the markers, background and animation, so a recycled cell loses an
		// earlier highlight and any running zoom.
		if (selectIndex == position) {
			top.setVisibility(View.VISIBLE);
			right.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
			holder.getRootView().setBackgroundResource(R.drawable.album_bg_pressed);
			holder.getRootView().startAnimation(animation);
			Log.i("info", "SelectIndex------>"+ selectIndex);

		} else {
			top.setVisibility(View.INVISIBLE);
			right.setVisibility(View.INVISIBLE);
			bottom.setVisibility(View.INVISIBLE);
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);
			holder.getRootView().clearAnimation();
		}

		// Loading is asynchronous, so the cover may appear after the cell has been returned.
		ImageLoader.getInstance().displayImage(entity.getCoverBaseUrl(),
				album_pic);

	}
}
