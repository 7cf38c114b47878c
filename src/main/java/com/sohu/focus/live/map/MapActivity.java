/*
 * Hosts the map screen. It inflates activity_map, binds and resets the title, and then adds a new
 * FocusMapFragment to the container under the tag "map".
 */
package com.sohu.focus.live.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MapActivity extends FocusBaseFragmentActivity {

  @BindView(R.id.title) StandardTitle title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map);
    // Must follow setContentView, because binding looks the title up in the inflated layout.
    ButterKnife.bind(this);

    title.resetToDefault();

    // When the activity is re-created, the fragment manager restores the previous map fragment
    // under the same tag. It is removed here so that only the fresh instance added below fills the
    // container.
    if (savedInstanceState != null) {
      Fragment old = getSupportFragmentManager().findFragmentByTag("map");
      if (old != null && !old.isDetached()) {
        getSupportFragmentManager().beginTransaction().remove(old).commit();
      }
    }
    FocusMapFragment fragment = FocusMapFragment.newInstance();
    getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "map").commit();
  }


}
