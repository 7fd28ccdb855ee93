/*
 * Fills grid cells for channel albums with the album name and a cover image fetched from its URL.
 * The cell whose position equals selectIndex gets a pressed background, a zoom animation and
 * visible edge markers.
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
import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChannelAlbumAdapter extends CommonAdapter<ChannelAlbumEntity> {

	public ChannelAlbumAdapter(Context context) {
		super(context, R.layout.item_grid);
	}

	@Override
	public void bindView(ViewHolder holder, ChannelAlbumEntity entity) {
		ImageView top = holder.findView(R.id.sign_top);
		ImageView bottom = holder.findView(R.id.sign_bottom);
		ImageView album_pic = holder.findView(R.id.album_pic);
		ImageView right = holder.findView(R.id.sign_right);
		TextView album_name = holder.findView(R.id.album_name);
		int position = holder.getPosition();
		album_name.setText(entity.getName());

		// A fresh animation is loaded on every bind, but only the selected branch starts it; the
		// other branch clears any animation left on a recycled view.
		final Animation animation = AnimationUtils.loadAnimation(context,R.anim.album_zoom);

		if (selectIndex == position) {
			holder.getRootView().setBackgroundResource(R.drawable.album_bg_pressed);
			holder.getRootView().startAnimation(animation);
			top.setVisibility(View.VISIBLE);
			right.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.VISIBLE);
			Log.i("info", "Channel----selectIndex------>>>>>" + selectIndex);
		} else {
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);
			holder.getRootView().clearAnimation();
			top.setVisibility(View.INVISIBLE);
			right.setVisibility(View.INVISIBLE);
			bottom.setVisibility(View.INVISIBLE);
		}
		// The image loader fills the view asynchronously from the cover URL, so the picture may
		// appear after the row has already been returned to the list.
		ImageLoader.getInstance().displayImage(entity.getCover_base_url(), album_pic);
	}

}
