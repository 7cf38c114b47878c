/*
 * Opens the detail screen for one house. showSecondHouseDetail puts the id into an Intent extra
 * and starts this activity. onCreate makes the status bar transparent, with dark icons, and lets
 * the layout draw under it. It then places a SecondHouseDetailFragment in the container, with the
 * Intent's extras as its arguments.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

/**
 * 二手房、租房房源详情 (route /main/esf_detail): hosts SecondHouseDetailFragment with the house id
 * under "second_house_id".
 */
public class SecondHouseDetailActivity extends FocusBaseFragmentActivity {

    public static void showSecondHouseDetail(Context context, int houseId) {
        Intent intent = new Intent(context, SecondHouseDetailActivity.class);
        intent.putExtra("second_house_id", houseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only takes effect with this flag set. LAYOUT_FULLSCREEN lets the page
        // extend under the bar, and LIGHT_STATUS_BAR keeps the icons readable over light content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_second_house_detail);
        // The extras go on as they came, from showSecondHouseDetail or from the route.
        Fragment detailFragment = new SecondHouseDetailFragment();
        // With no extras the fragment gets an empty Bundle, so its arguments are never null.
        detailFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment restored into the container by super.onCreate, so the two
        // are not stacked.
        transaction.replace(R.id.second_house_detail_fragment_container, detailFragment);
        transaction.commit();
    }
}
