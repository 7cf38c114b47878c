/*
 * Hosts the wallet screen. It sets up the title bar, whose extra text opens WalletRecordActivity,
 * and fills the fragment container with AnchorWalletFragment for a host account or
 * MyHouseTicketFragment for anyone else.
 */
package com.sohu.focus.live.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;

//钱包界面
public class WalletActivity extends FocusBaseFragmentActivity {

    /**
     * Starts the screen with a plain Intent carrying no extras.
     */
    public static void naviToAnchorWalletActivity(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white unless getNotchType returns -1.
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.activity_wallet);
        StandardTitle title = findViewById(R.id.title);
        title.setMoreTextContext(getString(R.string.wallet_detail));
        title.setMoreTextColor(ContextCompat.getColor(this, R.color.standard_text_light_black));
        title.setMoreShowOrNot(true);
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, WalletRecordActivity.class);
                startActivity(intent);
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        // Host status is read when the activity is created, so a later change does not swap the
        // fragment. Each onCreate, including after recreation, replaces whatever the container
        // holds.
        if (AccountManager.INSTANCE.getUserData().isHost()) {
            fragment = new AnchorWalletFragment();
        } else {
            fragment = new MyHouseTicketFragment();
        }
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

}
