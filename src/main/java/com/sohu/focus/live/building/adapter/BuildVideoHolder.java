/*
 * Binds one video item to a list row: host avatar and name, cover, title, first tag, duration,
 * creation date, like count and share button, and starts inline playback through a VodPlayerHelper
 * passed in by the creator. To play, the row either hands its container to the helper to build a
 * player or re-adds the helper's existing player view. The helper then reports progress through
 * the VideoPlayerCallback methods here, which switch the overlay views and the window's screen-on
 * flags. Like state lives in isLikeVideo and likeCount, changes after a like request or a player
 * report, and is written back to the bound bean so a rebind shows the same values. setData must
 * run before any callback, because the callbacks read videoBean.
 */
package com.sohu.focus.live.building.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.view.VodVideoPlayer;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.player.helper.VodPlayerHelper;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videoedit.request.VideoLikeRequest;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildVideoHolder extends BaseViewHolder<MiniVideoModel.DataBean.MiniVideoBean> implements
        VodVideoPlayer.VideoPlayerCallback {

    private FrameLayout videoViewContainer;
    private FrameLayout loadingLayout;

    private CircleImageView avatar;
    private TextView name;
    private ImageView cover;
    private ImageView playBtn;
    private TextView title;
    private TextView label;
    private TextView createTime;
    private RelativeLayout panelLayout;
    private TextView durationTxt;

    /**
     * URL of the bound item, compared with the helper's playingUrl to decide whether the helper's
     * current player must be released before this row plays.
     */
    private String videoUrl = "";

    /**
     * Last bound item; like callbacks compare against it to tell whether the row was rebound while
     * a request was in flight.
     */
    private MiniVideoModel.DataBean.MiniVideoBean videoBean;

    /**
     * Its playingUrl and videoPlayer can belong to another row, which is why every play path
     * compares URLs and checks the player state first.
     */
    private VodPlayerHelper vodPlayerHelper;

    private String durationString;

    //点赞
    private ImageView share;
    private TextView like;
    /**
     * Like state currently shown on the button; it picks the request action and the next toggle
     * direction.
     */
    private boolean isLikeVideo = false;
    private boolean isRequestLike = false; //喜欢按钮重复请求开关
    private int likeCount = 0; //喜欢数量
    /**
     * One request object, reused across binds: setData sets the video id and each click sets the
     * action.
     */
    private VideoLikeRequest api;

    /**
     * Looks up every view once and creates the reused like request; all later binds only change
     * the views' contents.
     */
    public BuildVideoHolder(ViewGroup itemView, VodPlayerHelper vodPlayerHelper) {
        super(itemView, R.layout.holder_build_video);
        this.vodPlayerHelper = vodPlayerHelper;

        videoViewContainer = $(R.id.video_view_container);
        loadingLayout = $(R.id.loading_layout);

        avatar = $(R.id.video_anchor_avatar);
        name = $(R.id.video_anchor_name);
        like = $(R.id.video_like);
        share = $(R.id.video_share);

        playBtn = $(R.id.video_btn);
        cover = $(R.id.video_cover);
        title = $(R.id.video_title);
        label = $(R.id.video_label);
        createTime = $(R.id.video_create_time);
        panelLayout = $(R.id.holder_panel);
        durationTxt = $(R.id.video_duration);
        api = new VideoLikeRequest();
    }

    @Override
    public void setData(final MiniVideoModel.DataBean.MiniVideoBean bean) {
        videoBean = bean;
        // Without a host the avatar falls back to the placeholder and both click listeners are
        // removed, so a recycled row cannot open the previous item's host profile.
        if (bean.getHost() != null) {
            Glide.with(getContext())
                    .load(bean.getHost().getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(avatar);
            name.setText(bean.getHost().getNickName());

            // Builds a profile Account from the host's id, avatar and nickname; the name listener
            // below does the same, so both views lead to one profile.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomModel.Account account = new RoomModel.Account();
                    account.setId(bean.getHost().getId());
                    account.setAvatar(bean.getHost().getAvatar());
                    account.setNickName(bean.getHost().getNickName());
                    UserProfileActivity.naviToProfileActivity(getContext(), account);
                    MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_touxiang_click");
                }
            });

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomModel.Account account = new RoomModel.Account();
                    account.setId(bean.getHost().getId());
                    account.setAvatar(bean.getHost().getAvatar());
                    account.setNickName(bean.getHost().getNickName());
                    UserProfileActivity.naviToProfileActivity(getContext(), account);
                    MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_touxiang_click");
                }
            });
        } else {
            Glide.with(getContext()).load(R.drawable.icon_user_no_avatar).into(avatar);
            name.setText("");
            avatar.setOnClickListener(null);
            name.setOnClickListener(null);
        }

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLikeBtn();
            }
        });

        // Points the reused request at this item before any like click can send it.
        api.setVideoId(bean.getId());

        // Screen type "2" gets a centre-cropped cover and no panel background; any other value,
        // including a different string, gets a fit-centred cover over the build-video background
        // drawable.
        if (bean.getScreenType().equals("2")) {
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext())
                    .load(bean.getImgUrl())
                    .placeholder(R.drawable.icon_placeholder_480_270)
                    .error(R.drawable.icon_placeholder_480_270)
                    .into(cover);
            panelLayout.setBackground(null);
        } else {
            cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getContext())
                    .load(bean.getImgUrl())
                    .placeholder(R.drawable.icon_placeholder_480_270)
                    .error(R.drawable.icon_placeholder_480_270)
                    .fitCenter()
                    .into(cover);
            panelLayout.setBackground(getContext().getResources().getDrawable(R.drawable.icon_build_video_bg));
        }
        //喜欢
        likeCount = bean.getLikeCount(); //喜欢数量
        // Rebinding unlocks the button; a response for the earlier bean is ignored by the
        // reference check in clickLikeBtn, so it would never unlock it.
        isRequestLike = false;
        // A zero count shows empty text instead of "0": a count of 3 shows "3", a count of 0 shows
        // "".
        like.setText(likeCount > 0 ? likeCount + "" : "");
        isLikeVideo = bean.getIsLike() == 1; //是否喜欢视频
        if (bean.getIsLike() == 1) {
            like.setTextColor(getContext().getResources().getColor(R.color.standard_text_light_black));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_like), null, null, null);
        } else {
            like.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_unlike), null, null, null);
        }

        title.setText(bean.getTitle());
        // Only the first tag's name is shown; the label is hidden when the list is empty.
        if (StringUtils.isNotEmpty(bean.getTags())) {
            label.setText(bean.getTags().get(0).getName());
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
        videoUrl = bean.getPlayUrl();

        durationString = TimeUtils.formatDuration(bean.getDuration());
        durationTxt.setText(durationString);

        // The date shown is the live room creation time in the yyyy.MM.dd pattern, not the video
        // duration.
        createTime.setText(TimeUtils.format(videoBean.getLiveroomCreateTime(), "yyyy.MM.dd"));

        // Any other URL in the helper is paused and released before this row plays, so only one
        // video plays at a time.
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotBlank(vodPlayerHelper.playingUrl)) {
                    if (!vodPlayerHelper.playingUrl.equals(videoUrl)) {
                        vodPlayerHelper.pausePlaying();
                        vodPlayerHelper.releasePlayer();
                    }
                }
                // With no player, or a player in status 5, a new player is built in this row's
                // container; any other status reuses the existing player.
                if (vodPlayerHelper.videoPlayer == null ||
                        vodPlayerHelper.videoPlayer.videoStatus == 5) {
                    loadVideoPlayer(bean);
                } else {
                    // In status 3 the existing player view is re-added only when the container is
                    // empty; exceptions from addView are swallowed, and resumeWhenAttached still
                    // runs.
                    if (vodPlayerHelper.videoPlayer.videoStatus == 3) {
                        if (videoViewContainer.getChildCount() == 0) {
                            try {
                                videoViewContainer.addView(vodPlayerHelper.videoPlayer);
                            } catch (Exception ignore) {

                            }
                        }
                    }
                    vodPlayerHelper.videoPlayer.resumeWhenAttached();
                }
            }
        });

        // Share data comes from the bound bean at click time: the title falls back to "精选视频" when
        // empty, and the description is the host nickname, or the default nick name string,
        // followed by "发布了视频".
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareInfoModel.ShareInfoData shareInfoData = new ShareInfoModel.ShareInfoData();
                shareInfoData.setImgUrl(StringUtils.formatUrl(videoBean.getImgUrl()));
                shareInfoData.setUrl(videoBean.getPlayUrl());
                shareInfoData.setTitle(StringUtils.defaultIfEmpty(videoBean.getTitle(), "精选视频"));
                shareInfoData.setDesc((videoBean.getHost() != null ? videoBean.getHost().getNickName() : getContext().getString(R.string.default_nick_name))
                        + "发布了视频");
                shareInfoData.setCircleTitle(StringUtils.defaultIfEmpty(videoBean.getTitle(), "精选视频"));
                onShare(shareInfoData);
            }
        });

        // Autoplay acts only for adapter position 0 and only once; the flag is cleared afterwards,
        // so later binds of row 0 do not restart playback. It follows the same steps as the play
        // button.
        if (vodPlayerHelper.autoPlay && getAdapterPosition() == 0) {
            if (StringUtils.isNotBlank(vodPlayerHelper.playingUrl)) {
                if (!vodPlayerHelper.playingUrl.equals(videoUrl)) {
                    vodPlayerHelper.pausePlaying();
                    vodPlayerHelper.releasePlayer();
                }
            }

            if (vodPlayerHelper.videoPlayer == null || vodPlayerHelper.videoPlayer.videoStatus == 5) {
                loadVideoPlayer(bean);
            } else {
                if (vodPlayerHelper.videoPlayer.videoStatus == 3) {
                    if (videoViewContainer.getChildCount() == 0) {
                        try {
                            videoViewContainer.addView(vodPlayerHelper.videoPlayer);
                        } catch (Exception ignore) {

                        }
                    }
                }
                vodPlayerHelper.videoPlayer.resumeWhenAttached();
            }
            vodPlayerHelper.autoPlay = false;
        }
    }

    /**
     * Does nothing unless the context is a FocusBaseFragmentActivity; otherwise it binds the
     * helper to that context and passes this row's container, position, bean and this holder as
     * the callback.
     */
    private void loadVideoPlayer(MiniVideoModel.DataBean.MiniVideoBean bean) {
        if (getContext() instanceof FocusBaseFragmentActivity) {
            vodPlayerHelper.bindContext(getContext());
            vodPlayerHelper.playVideo(videoViewContainer, getAdapterPosition(),
                    bean, 1, this);
        }

    }

    /**
     * 点击喜欢按钮
     */
    private void clickLikeBtn() {
        // At most one like request runs at a time. Each callback (success, error, failure) for the
        // current bean clears this flag, as does a rebind; until then the button stays locked.
        if (isRequestLike) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_dianzan_click");
        //喜欢视频
        if (isLikeVideo) {
            // Action 2 is sent when the item is currently liked, action 1 otherwise; the displayed
            // state only flips after the server succeeds.
            api.setAction(2);
        } else {
            api.setAction(1);
        }
        isRequestLike = true;
        // Captured so the callbacks can detect a rebind: if the row now shows bean B while a
        // request for bean A returns, requestBean A differs from videoBean B and B's state is left
        // alone.
        final MiniVideoModel.DataBean.MiniVideoBean requestBean = videoBean;
        RequestManager.getInstance().execute(api, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel t, String errorMsg) {
                if (requestBean != videoBean) {
                    return;
                }
                // Toggles the state and moves the count one step, clamped at 0: from 5 a like
                // gives 6, from 1 an unlike gives 0, and from 0 an unlike stays 0.
                isLikeVideo = !isLikeVideo;
                if (isLikeVideo) {
                    like.setTextColor(getContext().getResources().getColor(R.color.standard_text_light_black));
                    like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_like), null, null, null);
                    //数量加1
                    likeCount = likeCount + 1;
                } else {
                    like.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
                    like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_unlike), null, null, null);
                    //数量减1
                    likeCount = likeCount - 1 < 0 ? 0 : likeCount - 1;
                }
                // Writing back to the bean keeps a later rebind consistent; the helper receives
                // the same values.
                videoBean.setIsLike(isLikeVideo ? 1 : 0);
                videoBean.setLikeCount(likeCount);
                vodPlayerHelper.setLiked(isLikeVideo);
                vodPlayerHelper.setLikeCount(likeCount);

                like.setText(likeCount > 0 ? likeCount + "" : "");
                // The lock is released only after the view and bean are updated, so a second tap
                // cannot send a request with a stale action.
                isRequestLike = false;
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors leave the like state untouched and only unlock the button, and only if
                // the row still shows the same bean.
                if (requestBean == videoBean)
                    isRequestLike = false;
            }

            @Override
            public void onFailure(BaseModel t, String errorMsg) {
                // A failure shows the server's message when a model came back; it is skipped when
                // the model is null.
                if (t != null)
                    ToastUtil.show(t.getMsg());
                if (requestBean == videoBean)
                    isRequestLike = false;
            }
        });
    }

    @Override
    public void onDetach() {
        // The player view is removed from a row leaving the screen, so the recycled row starts
        // with an empty container. The overlay is reset to its idle look, and, if the player was
        // in this row, the screen-on flags are cleared.
        boolean hadPlayer = videoViewContainer.getChildCount() > 0;
        try {
            if (videoViewContainer.getChildCount() > 0)
                videoViewContainer.removeAllViews();
        } catch (Exception ignore) {
        }
        panelLayout.setVisibility(View.VISIBLE);
        // The label uses the same rule as setData: it is visible only when the bean has tags.
        label.setVisibility(StringUtils.isNotEmpty(videoBean.getTags()) ? View.VISIBLE : View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        createTime.setVisibility(View.VISIBLE);
        durationTxt.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

        if (hadPlayer && getContext() instanceof FocusBaseFragmentActivity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStartPlay() {
        label.setVisibility(View.GONE);
        playBtn.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        durationTxt.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        createTime.setVisibility(View.GONE);
        if (getContext() instanceof FocusBaseFragmentActivity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBegin() {
        panelLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResumePlay() {
        panelLayout.setVisibility(View.GONE);
        if (getContext() instanceof FocusBaseFragmentActivity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPausePlay() {
        if (getContext() instanceof FocusBaseFragmentActivity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onFinishPlay() {
        panelLayout.setVisibility(View.VISIBLE);
        label.setVisibility(StringUtils.isNotEmpty(videoBean.getTags()) ? View.VISIBLE : View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        durationTxt.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        createTime.setVisibility(View.VISIBLE);

        if (getContext() instanceof FocusBaseFragmentActivity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onAttach() {
        panelLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFull() {
        try {
            videoViewContainer.removeAllViews();
        } catch (Exception ignore) {

        }
    }

    @Override
    public void back2Small() {
        vodPlayerHelper.attachContainer(videoViewContainer);
    }

    @Override
    public void gotoLivePlayer(String roomOrderNum) {
        PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
        params.roomId = roomOrderNum;
        params.from = 0;
        LivePlayerActivity.naviToLivePlayer(getContext(), params, 0);
    }

    @Override
    public void onLikeChange(boolean isLike) {
        isLikeVideo = isLike;
        if (isLikeVideo) {
            like.setTextColor(getContext().getResources().getColor(R.color.standard_text_light_black));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_like), null, null, null);
            //数量加1
            likeCount = likeCount + 1;
        } else {
            like.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_build_video_unlike), null, null, null);
            //数量减1
            likeCount = likeCount - 1 < 0 ? 0 : likeCount - 1;
        }
        videoBean.setIsLike(isLikeVideo ? 1 : 0);
        videoBean.setLikeCount(likeCount);

        like.setText(likeCount > 0 ? likeCount + "" : "");
    }

    @Override
    public void onShare(ShareInfoModel.ShareInfoData shareInfoData) {
        if (getContext() instanceof FocusBaseFragmentActivity) {
            MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_fenxiang_click");
            FocusBaseFragmentActivity activity = (FocusBaseFragmentActivity) getContext();
            activity.shareInfo = shareInfoData;
            ShareDialogFragment.showCommonShareDialog(activity.getSupportFragmentManager(), "normal");
        }
    }
}
