/*
 * Shows a titled page through data binding and sends the user to the system settings page for this
 * app when a bound view is clicked. onCreate passes the activity to the layout as ac, so the
 * layout's click handlers can reach onClick.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.databinding.ActivityMeSettingPermissionBinding;
import com.sohu.focus.live.util.SystemSettingUtil;

public class MyPermissionActivity extends FocusBaseFragmentActivity {
    private ActivityMeSettingPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_me_setting_permission);
        binding.setAc(this);

        this.binding.title.resetToDefault ();
        binding.title.getBg().setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Every view wired to this handler does the same thing, whichever view was tapped.
     */
    public void onClick(View view) {
        toPermissionActivity();
    }

    void toPermissionActivity(){
        SystemSettingUtil.openAppSettings(this);
    }
}
