/*
 * Shows one followed list, chosen by an int type passed in the launching intent, under a title
 * that FollowedHelper derives from that type. navi2FollowedActivity starts the screen with the
 * type extra. onCreate binds the title and drops any fragment restored under the
 * "FollowedFragment" tag; initView then builds a fresh fragment for the type and puts it in the
 * container. Other code can change the title later through updateTitle.
 */
package com.sohu.focus.live.me.followed.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.me.followed.helper.FollowedHelper;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * Description: 我的关注界面
 */
public class MyFollowedActivity extends FocusBaseFragmentActivity {

    public static final String EXTRA_FOLLOWED_TYPE = "followed_type";

    @BindView(R.id.title)
    StandardTitle title;

    public static void navi2FollowedActivity(Context context, int followedType) {
        Intent intent = new Intent(context, MyFollowedActivity.class);
        intent.putExtra(EXTRA_FOLLOWED_TYPE, followedType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followed);
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        // After recreation the fragment manager restores the previous fragment; removing it leaves
        // only the one that initView creates.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("FollowedFragment");
            if (fragment != null && !fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        initView();
    }

    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        // Falls back to 10 when the launching intent has no type extra.
        int type = intent.getIntExtra(EXTRA_FOLLOWED_TYPE, 10);
        title.setTitleText(FollowedHelper.getTitle(this, type));
        fragmentTransaction.replace(R.id.followed_container, FollowedHelper.createFragment(type), "FollowedFragment");
        // Commits even if state has already been saved, at the cost of this transaction not being
        // kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void updateTitle(String title) {
        this.title.setTitleText(title);
    }

}
