/*
 * Hosts the list of houses on rent for one park. The fragment is declared in the activity's
 * layout, and onCreate finds it after setContentView, passes it the park id and name from the
 * Intent, then triggers the first load through refresh.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

public class OnRentHousesActivity extends FocusBaseFragmentActivity {

    /**
     * These start as empty strings but are overwritten by getStringExtra, which gives null if an
     * extra is absent.
     */
    private String parkId = "";
    private String parkName = "";


    private OnRentHousesFragment fragment;

    /**
     * The keys must match the ones onCreate reads.
     */
    public static void nav2OnRentHousesActivity(Context context, String parkId, String parkName) {
        Intent intent = new Intent(context, OnRentHousesActivity.class);
        intent.putExtra("second_park_id", parkId);
        intent.putExtra("second_park_name", parkName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onrent_houses);
        fragment = (OnRentHousesFragment) getSupportFragmentManager().findFragmentById(R.id.onrent_house_fragment);
        // If the layout has no fragment with this id, the extras are not read and nothing is
        // loaded.
        if (fragment != null) {
            parkId = getIntent().getStringExtra("second_park_id");
            parkName = getIntent().getStringExtra("second_park_name");
            // The park id is set before refresh so that the first load is made for this park.
            fragment.setParkId(parkId);
            fragment.setTitle(parkName);
            fragment.refresh();
        }
    }

}
