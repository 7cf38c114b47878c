/*
 * Shows a circular avatar and a nickname for a user-join entry, inflated from view_person_join
 * into this RelativeLayout. Each constructor inflates before initViews, because the child lookups
 * need the inflated views. Only the code-only constructor also binds an empty avatar URL with the
 * default nickname; the XML constructors leave the children as the layout defines them. showUser
 * and refreshUser both bind through loadAndBind, and refreshUser also calls invalidate.
 */
package com.sohu.focus.live.live.chat.widget.dumuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户加入弹幕
 */

public class PersonJoinView extends RelativeLayout {

    private Context context;
    private CircleImageView avatarView;
    private TextView textView;

    public PersonJoinView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_join, this);
        initViews();
        this.showUser("", this.context.getResources().getString(R.string.default_nick_name));
    }

    public PersonJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_join, this);
        initViews();
    }

    public PersonJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_join, this);
        initViews();
    }

    public void showUser(String avatarUrl, String nickName) {
        loadAndBind(avatarUrl, nickName);
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.join_avatar_pic);
        textView = (TextView) findViewById(R.id.join_text);
    }

    public void refreshUser(String avatarUrl, String nickName) {
        loadAndBind(avatarUrl, nickName);
        invalidate();
    }

    private void loadAndBind(String avatarUrl, String nickName) {
        // The no-avatar drawable serves as both placeholder and error image, so it shows while the
        // avatar loads and stays if the load fails.
        Glide.with(context).load(avatarUrl).error(R.drawable.icon_user_no_avatar).placeholder(R.drawable.icon_user_no_avatar).into(avatarView);

        // Concatenating with an empty string turns a null nickname into the text null instead of
        // throwing.
        textView.setText(nickName + "");
    }
}
