/*
 * Retry button handler that reruns the activity's initData on each click.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class FMCityRefreshClickListener
  implements View.OnClickListener
{
  final FMCityActivity activity;

  FMCityRefreshClickListener(FMCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.initData();
  }
}
