/*
 * Fills grid cells for music genres with a themed icon looked up by genre name, and hides the
 * caption and its container. The cell at selectIndex gets a pressed background, a zoom animation
 * and visible edge markers, while all other cells are reset.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ThemeResources;
import com.ixsavel.tv.entity.GenreEntity;

public class MusicAdapter extends CommonAdapter<GenreEntity> {

	public MusicAdapter(Context context) {
		super(context, R.layout.item_grid);
	}

	@Override
	public void bindView(ViewHolder holder, GenreEntity entity) {
		ImageView top = holder.findView(R.id.sign_top);
		ImageView bottom = holder.findView(R.id.sign_bottom);
		ImageView album_pic = holder.findView(R.id.album_pic);
		ImageView right = holder.findView(R.id.sign_right);
		TextView album_name = holder.findView(R.id.album_name);
		FrameLayout container = holder.findView(R.id.album_container);
		int position = holder.getPosition();

		album_name.setText(entity.getName());
		// The name text is set even though the caption is hidden right away, so on screen only the
		// icon identifies the genre.
		album_name.setVisibility(View.GONE);
		container.setVisibility(View.GONE);

		// Style icons are keyed by genre name, and a missing key gives null, so the default icon
		// is used instead.
		Integer resId = ThemeResources.getInstance().getStyleIcons().get(entity.getName());
		if(resId != null){
			album_pic.setImageResource(resId);
		} else {
			album_pic.setImageResource(R.drawable.default_icon);
		}
		final Animation animation = AnimationUtils.loadAnimation(context,R.anim.album_zoom);

		// Each branch writes every styled property, so recycled cells carry no leftover highlight
		// or running zoom.
		if (selectIndex == position) {
			holder.getRootView().setBackgroundResource(R.drawable.album_bg_pressed);
			holder.getRootView().startAnimation(animation);
			top.setVisibility(View.VISIBLE);
			right.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
		} else {
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);
			holder.getRootView().clearAnimation();
			top.setVisibility(View.INVISIBLE);
			right.setVisibility(View.INVISIBLE);
			bottom.setVisibility(View.INVISIBLE);
		}

	}

}
