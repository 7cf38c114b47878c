/*
 * Shows the result screen after a video upload, filled from intent extras: cover image, title,
 * duration, related building, upload count and a link to the featured-video list. onCreate binds
 * the views. On a notched device, when the status bar tint call returns 512, it pushes the
 * related-building label down by the status bar height. init then fills the views. Buttons let the
 * user upload another video from the album, go to the main screen, preview the uploaded file, or
 * open the mini video list.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videoedit.view.MiniVideoListActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.media.VideoPreviewer;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

public class PublishSuccessActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.upload_success_relate_build)
    TextView mRelateBuild;//关联的楼盘

    @BindView(R.id.upload_success_title)
    TextView mVideoTitle;//视频标题

    @BindView(R.id.uploading_success_img)
    ImageView mCoverImag;//视频封面

    @BindView(R.id.upload_success_tip)
    TextView mTip;

    @BindView(R.id.upload_success_cover_time)
    TextView mDuration;

    @BindView(R.id.upload_success_jingxuan)
    TextView jingxuan;

    /**
     * Stored from the intent in init so the preview button can play the same file later.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);
        // Both conditions must hold; otherwise the label keeps its layout margin.
        if(NotchHelper.getNotchType(this) != -1 && new StatusBarTinter(this).setStatusBarColor(R.color.white) == 512){
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelateBuild.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            mRelateBuild.setLayoutParams(layoutParams);
        }
        init();
    }

    private void init() {
        String videoCoverPath = getIntent().getStringExtra("video_cover_path");//封面路径
        String videoTitle = getIntent().getStringExtra("video_upload_title");
        String videoRelateBuild = getIntent().getStringExtra("video_upload_relate_build");
        String videoDuration = getIntent().getStringExtra("video_duration");
        String videoTotalCount = getIntent().getStringExtra("video_upload_total_count");
        videoPath = getIntent().getStringExtra("video_path"); //视频文件路径

        // INVISIBLE rather than GONE keeps the label's space, so the surrounding layout does not
        // shift when no building is linked.
        if (StringUtils.isEmpty(videoRelateBuild)) {
            mRelateBuild.setVisibility(View.INVISIBLE);
        } else {
            mRelateBuild.setText(videoRelateBuild);
        }
        mVideoTitle.setText("标题：" + videoTitle);
        mDuration.setText(videoDuration);
        // The upload count is embedded in an HTML snippet so Html.fromHtml draws only the number
        // in its own colour.
        String tip = "您已上传<font color='#ff4d4d'>" + videoTotalCount + "</font>个视频，再接再厉!";
        mTip.setText(Html.fromHtml(tip));
        String jingxuanTip = "添加成为<font color ='#ff8c00'>精选视频</font>，享受更多楼盘详情页展示位";
        jingxuan.setText(Html.fromHtml(jingxuanTip));
        // The same placeholder drawable is shown while the cover loads and when its path fails to
        // load.
        Glide.with(this).load(videoCoverPath).placeholder(R.drawable.icon_placeholder_373_373).error(R.drawable.icon_placeholder_373_373).into(mCoverImag);

        jingxuan.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(PublishSuccessActivity.this, MiniVideoListActivity.class);
            startActivity(intent);
            // Finishing here takes the success screen off the back stack, so going back from the
            // list does not return to it.
            finish();
          }
        });
    }

    //继续上传
    @OnClick(R.id.upload_success_continue)
    void continueUpload() {
        AlbumHelper.openAlbum(this, 2, 400);
    }

    //返回首页
    @OnClick(R.id.upload_success_return_home)
    void backToHome() {
        MainActivity.naviToMain(mContext, null);
    }

    //预览
    @OnClick(R.id.upload_success_preview)
    void onClickPreview() {
        VideoPreviewer.getInstance().preview(this, videoPath);
    }
}
