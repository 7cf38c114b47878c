/*
 * Binds building comment entries into list rows that show avatar, nickname, score, text, time,
 * praise count and reply count, and lets a logged-in user praise a comment once. A tap on a row's
 * praise icon checks login through AccountManager, fills the shared CommentPraiseApi with the
 * comment and user ids, and hands off to submitPraise. On success, submitPraise raises the shown
 * count and marks the model as praised. A tap on the reply icon posts the row's data on RxBus.
 * Holders are recycled, so each bind rewrites badge visibility and icons instead of relying on
 * layout defaults.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.api.CommentPraiseApi;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.AccountManager;

import java.lang.ref.WeakReference;

public class BuildCommentListAdapter extends RecyclerArrayAdapter<BuildCommentListModel.BuildCommentData> {
    /**
     * Created on the first praise tap and then reused for every row. Its comment and user ids are
     * overwritten just before each request, so submitPraise always sends whatever the latest tap
     * set.
     */
    CommentPraiseApi mPraiseApi;
    /**
     * Held weakly so the adapter does not keep the activity alive. It stays null when the context
     * is not a FocusBaseFragmentActivity, and then the praise click never starts the login screen.
     */
    private WeakReference<FocusBaseFragmentActivity> activityWeakReference;

    public BuildCommentListAdapter(Context context) {
        super(context);
        if (context instanceof FocusBaseFragmentActivity)
            activityWeakReference = new WeakReference<FocusBaseFragmentActivity>((FocusBaseFragmentActivity) context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and row layout.
        return new InformationViewHolder(parent);
    }

    private class InformationViewHolder extends BaseViewHolder<BuildCommentListModel.BuildCommentData> {
        ImageView mArchImg;
        TextView mNickName;
        TextView mCommentContent;
        FocusRatingBar mRatingBar;
        TextView mPraiseNum;
        TextView mResponsesNum;
        TextView mCommentTime;
        ImageView mPraiseImg;
        ImageView mResponsesImg;
        TextView mTagCream;

        public InformationViewHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_house_comment_list_item);
            mArchImg = $(R.id.ivHeader);
            mNickName = $(R.id.tvName);
            mRatingBar = $(R.id.ratingBar);
            mCommentContent = $(R.id.tvContent);
            mCommentTime = $(R.id.tvPublishTime);
            mPraiseNum = $(R.id.tvLike);
            mResponsesNum = $(R.id.tvChat);
            mPraiseImg = $(R.id.ivLike);
            mResponsesImg = $(R.id.ivChat);
            mTagCream = $(R.id.tagCream);
        }

        @Override
        public void setData(final BuildCommentListModel.BuildCommentData data) {
            if (data != null) {
                if (StringUtils.isNotEmpty(data.getAvatar())) {
                    Glide.with(mContext).load(data.getAvatar())
                            .placeholder(R.drawable.icon_user_no_avatar)
                            .error(R.drawable.icon_user_no_avatar)
                            .into(mArchImg);
                } else {
                    mArchImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_user_no_avatar));
                }
                String nickName = "" ;
                // The cream flag is the string "1". The badge then gets rounded corners of radius
                // 4 and is shown; otherwise it is hidden so a recycled row does not keep an old
                // badge.
                if ("1".equals(data.getIsCream())){
                    CornerUtils.setCorner(mTagCream, CornerType.ALL, 4);
                    mTagCream.setVisibility(View.VISIBLE);
                }else {
                    mTagCream.setVisibility(View.GONE);
                }
                // An empty nickname is replaced by a fixed default name.
                if (!"".equals(data.getNickName())) {
                    nickName = data.getNickName();
                } else {
                    nickName = "蓝鲸网友";
                }
                // Truncate long nick names depending on agent and cream status
                if (data.isAgent() && "1".equals(data.getIsCream()) && nickName.length() > 10){
                    nickName = nickName.substring(0, 10) +"...";
                }else if((data.isAgent() ||"1".equals(data.getIsCream()))&& nickName.length() > 12){
                    nickName = nickName.substring(0, 12) +"...";
                }else if(!data.isAgent() && !"1".equals(data.getIsCream()))
                if (nickName.length() > 15){
                    nickName = nickName.substring(0, 15) +"...";
                }

                mNickName.setText(nickName);
                // The score stays 0 when the string is empty; otherwise it is parsed as a float
                // for the rating bar.
                float value=0;
                if(!"".equals(data.getOverAllScore())){
                    value = Float.parseFloat(data.getOverAllScore());
                }
                mRatingBar.setRating(value);
                mCommentContent.setText(data.getProjComment());
                mCommentTime.setText(TimeUtils.formatTime(data.getCreateTime()));
                mPraiseNum.setText(data.getUpCount());
                // The reply count shown is the size of the attached discussion list.
                mResponsesNum.setText("" + data.getUserDiscussList().size());
                // The icon is chosen from isPraised on every bind, so a recycled row shows the
                // current item's state.
                if (!"1".equals(data.getIsPraised())) {
                    mPraiseImg.setImageResource(R.drawable.icon_unsubmit_praise);
                } else {
                    mPraiseImg.setImageResource(R.drawable.icon_submit_praise);
                }
                mPraiseImg.setOnClickListener(v -> {
                    // The login screen is launched only when the activity reference exists; when
                    // it is null, the click goes on to the praise branch.
                    if (!AccountManager.INSTANCE.isLogin() && activityWeakReference!=null){
                        AccountManager.INSTANCE.startLogin(activityWeakReference.get());
                    }else{
                        // A comment already marked as praised only gets a toast, and no request is
                        // sent.
                        if ("1".equals(data.getIsPraised())) {
                            ToastUtil.show("只能点一次哦~");
                        } else {
                            if (mPraiseApi == null) {
                                mPraiseApi = new CommentPraiseApi();
                            }

                            // The ids are set on the shared API object right before submitting,
                            // because the same instance serves every row.
                            mPraiseApi.setCommentId(data.getId());
                            mPraiseApi.setUserId(AccountManager.INSTANCE.getUserId());
                            submitPraise(data, mPraiseImg, mPraiseNum);
                        }
                    }
                });
            }
            // The tag and the event key are both "tag_event_response", and the row's data is
            // attached under that key.
            mResponsesImg.setOnClickListener(v -> {
                RxEvent event = new RxEvent();
                event.setTag("tag_event_response");
                event.addEvent("tag_event_response", data);
                RxBus.getInstance().post(event);
            });
        }
    }

    /**
     * Executes mPraiseApi exactly as the click handler left it. The icon and count views passed in
     * are the ones captured by that click, and they are updated when the response arrives.
     */
    private void submitPraise(BuildCommentListModel.BuildCommentData data, ImageView praiseImg, TextView praiseNum) {
        RequestManager.getInstance().execute(mPraiseApi, new HttpCallback() {
            @Override
            public void onSuccess(Object response, String url) {
                handleSuccess((HttpResult) response,url);
            }
            @Override
            public void onFailure(Object response, String url) {
                handleFailure((HttpResult) response,url);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            public void handleSuccess(HttpResult result, String url) {
                System.out.println(result.getMsg());
                praiseImg.setImageResource(R.drawable.icon_submit_praise);
                ToastUtil.show("点赞成功");
                // The new count is read back from the displayed text (0 if it is not a number) and
                // incremented, so "7" becomes "8". The model gets the same value and the praised
                // flag so that a later rebind shows them.
                int praiseData = NumberUtils.parseInt(praiseNum.getText().toString(), 0);
                praiseData++;
                praiseNum.setText("" + praiseData);
                data.setIsPraised("1");
                data.setUpCount("" + praiseData);
            }

            public void handleFailure(HttpResult result, String url) {
                // A failure message containing the server's "data already exists" text is shown as
                // the same only-once toast as a local repeat tap; any other message is shown as
                // is.
                if (result.getMsg().contains("数据已存在")) {
                    ToastUtil.show("只能点一次哦~");
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
