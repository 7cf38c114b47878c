/*
 * Shows a join notice: a round avatar beside the user's name followed by a fixed "entered the
 * room" suffix, inflated from view_person_join. Every constructor inflates and caches the two
 * child views through initViews before anything binds, so setData and updateData work on any
 * instance. The constructors used from code bind immediately, putting the default_nick_name string
 * in place of an empty name. The XML constructors leave the views unbound until a caller supplies
 * data.
 */
package com.sohu.focus.live.chat.widget.dumuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：// 进入房间弹幕
 */

public class PersonJoinView extends RelativeLayout {

    private TextView joinText;
    private CircleImageView avatarPic;
    private Context context;



    public PersonJoinView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_join, this);
        initViews();
        // Binds the default nickname with no image path, so the view already has text when it is
        // built from code without user data.
        setData("", this.context.getResources().getString(R.string.default_nick_name));

    }

    public PersonJoinView(Context context, String imagePath, String name) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_join, this);
        initViews();
        setData(imagePath, StringUtils.isEmpty(name) ? this.context.getResources().getString(R.string.default_nick_name) : name);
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

    public void setData(String imagePath, String name) {
        bindViews(imagePath, name);
    }

    private void initViews() {
        avatarPic = (CircleImageView) findViewById(R.id.join_avatar_pic);
        joinText = (TextView) findViewById(R.id.join_text);
    }

    /**
     * Does the same bind as setData and then invalidates; PopDanmukuLayout calls it on its
     * inflated instance each time a new join is shown.
     */
    public void updateData(String imagePath, String name) {
        bindViews(imagePath, name);
        invalidate();
    }

    private void bindViews(String imagePath, String name) {
        ImageLoader.with(context)
                .load(imagePath)
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .dontAnimate()
                .into(avatarPic)
                .display();
        // Empty names are replaced only in the three-argument constructor; here the name is used
        // as passed, so a null name becomes the text "null" through string concatenation.
        joinText.setText(name + "进入了房间");
    }
}
