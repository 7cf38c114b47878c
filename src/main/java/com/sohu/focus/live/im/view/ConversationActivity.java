/*
 * Opens the conversation screen. The static helpers pack an isLive flag and an optional anchor
 * account into an Intent, and onCreate reads them back to build a ConversationFragment in the
 * container. On recreation, the restored fragment tagged "conversation" is removed first, so only
 * the freshly built one remains.
 */
package com.sohu.focus.live.im.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.base.view.BaseSupFloatingActivity;
import com.sohu.focus.live.im.R;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * Description: 会话页
 */

public class ConversationActivity extends BaseSupFloatingActivity {

    @BindView(R.id.title)
    StandardTitle title;

    /**
     * Starts the screen outside a live room, with isLive false and no anchor.
     */
    public static void jumpToConversation(Context context) {
        jumpToConversation(context, false, null);
    }

    public static void jumpToConversation(Context context, boolean isLive, RoomModel.Account account) {
        Intent intent = new Intent(context, ConversationActivity.class);
        // The keys "isLive" and "anchor" must match the ones read back in onCreate.
        intent.putExtra("isLive", isLive);
        intent.putExtra("anchor", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sohu.focus.live.R.layout.activity_conversation);
        // Binding must follow setContentView so the title view exists in the inflated layout.
        ButterKnife.bind(this);
        title.resetToDefault();
        // The system restores the old fragment on recreation, so removing it here leaves the
        // replace below as the only source of the conversation fragment.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("conversation");
            if (fragment != null && !fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }

        // These defaults apply when launched without extras: no anchor and not live.
        RoomModel.Account account = null;
        boolean isLive = false;
        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().getSerializableExtra("anchor") != null) {
                account = (RoomModel.Account) getIntent().getSerializableExtra("anchor");
            }
            isLive = getIntent().getBooleanExtra("isLive", false);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ConversationFragment.newInstance(isLive, account), "conversation")
                .commit();
    }
}
