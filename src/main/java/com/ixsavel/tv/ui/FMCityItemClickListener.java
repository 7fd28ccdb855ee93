/*
 * Opens the city's FM list for the clicked grid cell and passes the adapter's AreaEntity at that
 * position as the "AreaEntity" extra. Putting it in the Intent requires the entity to be
 * Serializable or Parcelable.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.AreaEntity;

class FMCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FMCityActivity activity;

  FMCityItemClickListener(FMCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    AreaEntity area = (AreaEntity)this.activity.adapter.getItem(position);
    Intent intent = new Intent(this.activity, CityFMListActivity.class);
    intent.putExtra("AreaEntity", area);
    this.activity.startActivity(intent);
  }
}
