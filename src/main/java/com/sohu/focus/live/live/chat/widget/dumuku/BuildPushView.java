/*
 * Custom RelativeLayout that inflates view_push_build into itself and fills one image and three
 * text fields. The five-argument constructor inflates and binds at once. The two layout
 * constructors only inflate, so the view fields stay null until updateData runs; updateData
 * rebinds the views and requests a redraw.
 */
package com.sohu.focus.live.live.chat.widget.dumuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;

/**
 * 楼盘信息view
 */

public class BuildPushView extends RelativeLayout {

    private ImageView buildImg;
    private TextView pusherNameTv;
    private TextView pushBuildNameTv;
    /**
     * Package-private, unlike the other view fields, so code in the same package can reach it once
     * binding has run.
     */
    TextView infoTypeTv;

    /**
     * Kept because the image loader needs a context on every bind.
     */
    private Context context;

    public BuildPushView(Context context, String buildImgUrl,
                         String pusherNameValue, String infoTypeValue, String pushBuildNameValue) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the inflated children to this view, which lets
        // findViewById in bindViews find them.
        LayoutInflater.from(context).inflate(R.layout.view_push_build, this);
        bindData(buildImgUrl, pusherNameValue, infoTypeValue, pushBuildNameValue);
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

    private void bindData(String buildImgUrl, String pusherNameValue, String infoTypeValue,
                          String pushBuildNameValue) {
        bindViews(buildImgUrl, pusherNameValue, infoTypeValue, pushBuildNameValue);
    }

    public void updateData(String buildImgUrl, String pusherNameValue, String infoTypeValue,
                           String pushBuildNameValue) {
        bindViews(buildImgUrl, pusherNameValue, infoTypeValue, pushBuildNameValue);
        // A redraw is requested after the texts and the image request have been updated.
        invalidate();
    }

    private void bindViews(String buildImgUrl, String pusherNameValue, String infoTypeValue,
                           String pushBuildNameValue) {
        // Child views are looked up again on every bind, and the fields are reassigned each time.
        buildImg = (ImageView) findViewById(R.id.build_img);
        pusherNameTv = (TextView) findViewById(R.id.pusher_name);
        pushBuildNameTv = (TextView) findViewById(R.id.push_build_name);
        infoTypeTv = (TextView) findViewById(R.id.info_type);
        // The same placeholder drawable shows while the image loads and also when loading fails.
        ImageLoader.with(context)
                .load(buildImgUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(buildImg).display();
        pusherNameTv.setText(pusherNameValue);
        pushBuildNameTv.setText(pushBuildNameValue);
        infoTypeTv.setText(infoTypeValue);
    }

}
