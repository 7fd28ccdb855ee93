/*
 * Shows a short toast centred on screen. The platform toast view is restyled with a background,
 * padding and a centred white text view.
 */
package com.ixsavel.tv.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsavel.tv.R;

public class ToastUtils {
	private static Toast toast;
	private static LinearLayout layout;
	private static TextView textView;

	public static void show(Context context, String message){
		// Resetting toast first sends every call down the first branch, so each message gets a new
		// Toast, layout and TextView.
		toast = null;
		if(toast == null){
			toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
			// Relies on the default toast view being a LinearLayout; if it is not, the cast fails.
			layout = (LinearLayout)toast.getView();  
			layout.setBackgroundResource(R.drawable.logo_city_toast_bgs);
			layout.setPadding(80, 30, 80, 30);
			layout.setOrientation(LinearLayout.HORIZONTAL);  
			layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);  
			textView = new TextView(context);
			LayoutParams params = new LayoutParams(  
			        LayoutParams.MATCH_PARENT,  
			        LayoutParams.WRAP_CONTENT);  
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);  
			textView.setTextColor(Color.parseColor("#ffffff"));
			// The size is taken in pixels straight from the dimension resource, so no further
			// scaling is applied.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.tab_textsize));
			refreshText(message);
		}else{
			refreshText(message);
		}
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}
	
	private static void refreshText(String message){
		textView.setText(message);
		// Removes the toast's default message view so only the styled TextView is shown.
		layout.removeAllViews();
	    layout.addView(textView);  
	}
}
