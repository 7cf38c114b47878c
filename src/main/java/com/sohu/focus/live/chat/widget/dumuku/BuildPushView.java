/*
 * Inflates the view_push_build layout into a relative layout and fills it with an image, a pusher
 * name, an info-type label and a building name. Views are looked up on every bind rather than
 * once, so the view fields stay null until something binds. The five-argument constructor binds
 * right after inflating, while the XML constructors only inflate and wait for update. update
 * rebinds and invalidates, so one instance can be reused for each new push.
 */
package com.sohu.focus.live.chat.widget.dumuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;

public class BuildPushView extends RelativeLayout {
    TextView infoType;
    /**
     * Kept only for ImageLoader.with in bindViews.
     */
    private Context context;
    private ImageView buildImg;
    private TextView pusherName;
    private TextView pushBuildName;

    public BuildPushView(Context context, String imagePath, String name, String infoType, String buildName) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_push_build, this);
        bindData(imagePath, name, infoType, buildName);
    }

    public BuildPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_push_build, this);
    }

    public BuildPushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_push_build, this);
    }

    private void bindData(String imagePath, String name, String infoType, String buildName) {
        bindViews(imagePath, name, infoType, buildName);
    }

    public void update(String imagePath, String name, String infoType, String buildName) {
        bindViews(imagePath, name, infoType, buildName);
        invalidate();
    }

    private void bindViews(String imagePath, String name, String infoType, String buildName) {
        buildImg = (ImageView) findViewById(R.id.build_img);
        pusherName = (TextView) findViewById(R.id.pusher_name);
        pushBuildName = (TextView) findViewById(R.id.push_build_name);
        this.infoType = (TextView) findViewById(R.id.info_type);
        // The same default thumbnail serves as the placeholder while loading and as the image on
        // failure, so a bad image path still leaves a picture in place.
        ImageLoader.with(context)
                .load(imagePath)
                .placeholder(R.drawable.logo_default_thumbnail)
                .error(R.drawable.logo_default_thumbnail)
                .into(buildImg)
                .display();
        pusherName.setText(name);
        pushBuildName.setText(buildName);
        // The infoType field is shadowed by the parameter of the same name, so the view must be
        // reached through this.
        this.infoType.setText(infoType);
    }
}
