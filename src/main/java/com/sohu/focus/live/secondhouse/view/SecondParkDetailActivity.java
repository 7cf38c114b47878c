/*
 * Hosts the park detail screen. It makes the status bar see-through, then places a
 * SecondParkDetailFragment holding the park id into the container. showSecondParkDetail starts it
 * with that id in the intent, and onCreate copies the id into the fragment's arguments under the
 * same key.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

/**
 * 二手房小区详情
 */
public class SecondParkDetailActivity extends FocusBaseFragmentActivity {

    public static void showSecondParkDetail(Context context, int parkId) {
        Intent intent = new Intent(context, SecondParkDetailActivity.class);
        intent.putExtra("second_park_id", parkId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the window draws the system bar background itself and uses a
        // transparent colour. Older versions use the translucent status bar flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Lays content out behind the status bar and asks for dark status icons through the
        // light-status-bar flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_second_house_detail);
        // A missing extra gives 0, which is passed on unchanged.
        int parkId = getIntent().getIntExtra("second_park_id", 0);

        Bundle bundle = new Bundle();
        Fragment detailFragment = new SecondParkDetailFragment();
        bundle.putInt("second_park_id", parkId);
        detailFragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace runs on every onCreate, so a recreated activity puts a fresh fragment in the
        // container.
        transaction.replace(R.id.second_house_detail_fragment_container, detailFragment);
        transaction.commit();
    }
}
