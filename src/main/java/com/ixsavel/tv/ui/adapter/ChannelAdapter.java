/*
 * Fills grid cells for channels with a themed icon looked up by channel name and hides the caption
 * and its container. The cell at selectIndex gets a pressed background, a zoom animation and three
 * visible edge markers, and every other cell has these reset. The reset matters because ViewHolder
 * hands back recycled views.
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
import com.ixsavel.tv.entity.ChannelEntity;

public class ChannelAdapter extends CommonAdapter<ChannelEntity> {

	public ChannelAdapter(Context context) {
		super(context, R.layout.item_grid);
	}

	@Override
	public void bindView(ViewHolder holder, ChannelEntity entity) {
		ImageView top = holder.findView(R.id.sign_top);
		ImageView bottom = holder.findView(R.id.sign_bottom);
		ImageView album_pic = holder.findView(R.id.album_pic);
		ImageView right = holder.findView(R.id.sign_right);
		TextView album_name = holder.findView(R.id.album_name);
		FrameLayout container = holder.findView(R.id.album_container);
		int position = holder.getPosition();
		album_name.setText(entity.getChannel_name());
		album_name.setVisibility(View.GONE);
		container.setVisibility(View.GONE);

		// The icon map is keyed by channel name, and a name with no entry gives null, which falls
		// back to the default icon.
		Integer resId = ThemeResources.getInstance().getCategoryIcons().get(entity.getChannel_name());
		if(resId != null){
			album_pic.setImageResource(resId);
		} else {
			album_pic.setImageResource(R.drawable.default_icon);
		}

		final Animation animation = AnimationUtils.loadAnimation(context,R.anim.album_zoom);

		// Both branches set every styled property, so a recycled cell that was selected earlier
		// loses its background and markers, and clearAnimation stops a zoom still running on it.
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
