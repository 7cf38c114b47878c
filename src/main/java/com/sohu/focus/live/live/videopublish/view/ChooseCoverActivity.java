/*
 * Lets the user pick a cover frame from a video and returns that frame's file path to the caller.
 * onCreate binds the views, registers this activity as the picker's listener and loads the video
 * named by the "video_path" extra. A nonzero result from loadVideo shows an error toast and closes
 * the screen. Each frame reported to onSelected is stored and previewed, and confirm returns the
 * stored path with RESULT_OK.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverPicker;
import com.sohu.focus.live.uiframework.StandardTitle;

import java.io.File;

public class ChooseCoverActivity extends FocusBaseFragmentActivity implements VideoCoverPicker.OnRangeCoverListener {

    String videoPath;

    @BindView(R.id.cover_picker)
    VideoCoverPicker coverPicker;

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.title)
    StandardTitle title;

    /**
     * Result extra key under which the chosen cover file path is handed back to the starting
     * activity.
     */
    public static final String EXTRA_COVER = "cover";

    String coverPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cover);

        ButterKnife.bind(this);

        title.applyDefaultStyle();
        coverPicker.setOnRangeCoverListener(this);

        videoPath = getIntent().getStringExtra("video_path");
        int pre = coverPicker.loadVideo(videoPath);
        if(pre != 0){
            ToastUtil.show(getString(R.string.video_get_frame_error));
            finish();
        }
    }

    @Override
    public void onSelected(String coverPath) {
        // Only the latest selection is kept, and confirm reads this field, so a later pick
        // replaces an earlier one.
        this.coverPath = coverPath;
        Glide.with(this).load(new File(coverPath)).fitCenter().into(cover);
    }

    @OnClick(R.id.confirm)
    void cover(View view) {
        switch (view.getId()) {
            case R.id.confirm: {
                // Rejects a confirm made before any frame was picked (null or empty path) or after
                // the picked file vanished from disk; the screen stays open so the user can pick
                // again.
                if(StringUtils.isEmpty(coverPath) || !new File(coverPath).exists()){
                    ToastUtil.show("封面地址出错，请重新选择");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_COVER, coverPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips release when the picker field was never bound.
        if (coverPicker != null) coverPicker.release();
    }
}
