/*
 * Shows one property comment together with its replies. The comment arrives as a serialized
 * BuildCommentData extra, and its id drives CommentDetailApi. A successful load replaces the held
 * data and refills the reply list below the header holder. Writing a reply opens
 * BuildWriteCommentReplyActivity under request 1001; when it returns with data, an RxBus event is
 * posted and the detail is reloaded. Liking posts CommentPraiseApi and updates the count locally.
 * Both APIs carry TAG, so onDestroy cancels every outstanding request.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.api.CommentDetailApi;
import com.sohu.focus.live.building.api.CommentPraiseApi;
import com.sohu.focus.live.building.adapter.BuildCommentReplyListAdapter;
import com.sohu.focus.live.building.model.BuildCommentDetailModel;
import com.sohu.focus.live.building.model.BuildCommentListModel;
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.user.AccountManager;

/**
 * 地产评论详情
 */
public class BuildCommentDetailActivity extends FocusBaseFragmentActivity implements
    View.OnClickListener {

  /**
   * Filled by ButterKnife.bind in onCreate, which happens after setContentView, so it is non-null
   * only from that point on.
   */
  @BindView(R.id.comment_list)
  EasyRecyclerView mRecyclerView;

  @BindView(R.id.title)
  StandardTitle title;

  /**
   * Used as the request tag for both APIs, which lets onDestroy cancel all of them with one call.
   */
  private static final String TAG = "BuildCommentDetailActivity";
  /**
   * Starts as the intent extra and is replaced by the server copy after each successful load. The
   * header reads this field whenever it binds.
   */
  private BuildCommentListModel.BuildCommentData buildCommentData;
  private CommentItemHolder headView;
  private BuildCommentReplyListAdapter adapter;
  CommentDetailApi mDetailApi;
  /**
   * Created lazily on the first like and then reused, with the ids set again on each click.
   */
  CommentPraiseApi mPraiseApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_build_comment_detail);
    // Views are bound before initTitle and initView because both use the bound fields.
    ButterKnife.bind(this);
    initTitle();
    initView();
  }

  private void initTitle() {
    findViewById(R.id.write_comment_for_me_layout).setOnClickListener(this);
    title.applyDefaultStyle();
  }

  private void initView() {
    // The extra is required: its id is read right away for the API and again for replies, and its
    // avatar and nickname are reused after a load.
    buildCommentData = (BuildCommentListModel.BuildCommentData) getIntent()
        .getSerializableExtra("extra_build_commentdata");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new BuildCommentReplyListAdapter(this);
    // The divider uses the standard_line color with a margin_little_x size and zero insets. The
    // dividers around the header and footer and after the last item are turned off.
    DividerDecoration itemDecoration = new DividerDecoration(
        getResources().getColor(R.color.standard_line),
        getResources().getDimensionPixelOffset(R.dimen.margin_little_x), 0, 0);
    itemDecoration.setDrawHeaderFooter(false);
    itemDecoration.setDrawLastItem(false);
    mRecyclerView.getRecyclerView().setHasFixedSize(true);
    mRecyclerView.addItemDecoration(itemDecoration);
    // The header renders from buildCommentData at bind time, so it shows the intent data until a
    // load replaces the field and the list is rebound.
    headView = new CommentItemHolder();
    adapter.addHeader(headView);
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
      }
    });
    mRecyclerView.setAdapterWithProgress(adapter);
    mDetailApi = new CommentDetailApi();
    mDetailApi.setTag(TAG);
    // The comment id and the user id are captured once here, and every reload reuses them.
    mDetailApi.setCommentId(buildCommentData.getId());
    mDetailApi.setUserId(AccountManager.INSTANCE.getUserId());
    loadCommentData();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.write_comment_for_me_layout:
        jumpWriteCommentReply();
        break;
      default:
        break;
    }
  }

  private void jumpWriteCommentReply() {
    // A logged-out user is sent to login, and no reply screen opens.
    if (!AccountManager.INSTANCE.isLogin()) {
      AccountManager.INSTANCE.startLogin(this);
      return;
    }
    Intent intent = new Intent(this, BuildWriteCommentReplyActivity.class);
    intent.putExtra("extra_build_comment_id", buildCommentData.getId());
    // Request code 1001 is the value that onActivityResult matches.
    startActivityForResult(intent,1001);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request code and a non-null result intent are checked. The event is posted first so
    // other subscribers can refresh, and then this screen reloads.
    if (requestCode == 1001 && null != data){
      //刷新 回复详情
      System.out.println("返回查看回复对象。。。。");
      sendEventBus("tag_event_reply_for_update");
      loadCommentData();
    }
  }

  private void loadCommentData() {
    showProgress();
    RequestManager.getInstance()
        .execute(mDetailApi, new HttpCallback<BuildCommentDetailModel>() {
          @Override
          public void onSuccess(BuildCommentDetailModel data, String originJson) {
            handleSuccess(data, originJson);
          }
          @Override
          public void onError(BuildCommentDetailModel result, String msg) {
            handleError(result, msg);
          }

          // The server detail takes the avatar and nickname from the previous data before it
          // replaces buildCommentData, so the header keeps showing them. The replies are then
          // cleared and re-added, which avoids duplicates on reload.
          void handleSuccess(BuildCommentDetailModel data, String msg) {
            dismissProgress();
            if (null != data) {
              BuildCommentListModel.BuildCommentData detail = data.getData();
              detail.setAvatar(buildCommentData.getAvatar());
              detail.setNickName(buildCommentData.getNickName());
              buildCommentData = detail;
              adapter.clear();
              adapter.addAll(buildCommentData.getUserDiscussList());
              adapter.notifyDataSetChanged();
              mRecyclerView.showRecycler();
            }
          }
          // The server message is shown only when a response body exists. Unlike onFailure, this
          // path does not call showRecycler.
          void handleError(BuildCommentDetailModel data, String msg) {
            if (null != data){
             ToastUtil.show(data.getMsg());
            }
            dismissProgress();
          }
          @Override
          public void onFailure(Throwable throwable) {
            dismissProgress();
            mRecyclerView.showRecycler();
            ToastUtil.show("网络异常，请稍后重试");
          }
        });
  }

  /**
   * Header callback for the adapter. onCreateView stores itemView, and onBindView looks up the
   * child views from that stored field, so it relies on onCreateView having run first.
   */
  class CommentItemHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {

    ImageView avatar;
    TextView nameView;
    TextView creamTag;
    RatingBar ratingBar;
    TextView contentView;
    TextView publishTimeView;
    TextView likeCountView;
    TextView chatCountView;
    ImageView likeIcon;
    ImageView chatIcon;
    View itemView;

    @Override
    public View onCreateView(ViewGroup viewGroup) {
      itemView = LayoutInflater.from(BuildCommentDetailActivity.this)
          .inflate(R.layout.fragment_house_comment_list_item, viewGroup, false);
      return itemView;
    }

    @Override
    public void onBindView(View headerView) {
      avatar = itemView.findViewById(R.id.ivHeader);
      nameView = itemView.findViewById(R.id.tvName);
      ratingBar = itemView.findViewById(R.id.ratingBar);
      contentView = itemView.findViewById(R.id.tvContent);
      publishTimeView = itemView.findViewById(R.id.tvPublishTime);
      likeCountView = itemView.findViewById(R.id.tvLike);
      chatCountView = itemView.findViewById(R.id.tvChat);
      likeIcon = itemView.findViewById(R.id.ivLike);
      chatIcon = itemView.findViewById(R.id.ivChat);  //回复图标
      creamTag = itemView.findViewById(R.id.tagCream);
      // Lifts the line limit so the full comment text is shown in the detail view.
      contentView.setMaxLines(Integer.MAX_VALUE);

      if (StringUtils.isNotEmpty(buildCommentData.getAvatar())) {
        Glide.with(mContext)
            .load(buildCommentData.getAvatar())
            .placeholder(R.drawable.icon_user_no_avatar)
            .error(R.drawable.icon_user_no_avatar).into(avatar);
      } else {
        avatar.setImageDrawable(mContext.getResources()
            .getDrawable(R.drawable.icon_user_no_avatar));
      }
      if (!"".equals(buildCommentData.getNickName())) {
        String nickName = buildCommentData.getNickName();
        // For example, a 15-character nickname becomes its first 12 characters plus "...", while a
        // 12-character name is left unchanged. An empty name gets the fixed fallback text instead.
        if (nickName.length() > 12) {
          nickName = nickName.substring(0, 12) + "...";
        }
        nameView.setText(nickName);
      } else {
        nameView.setText("示例网友");
      }
      // Only the string "1" shows the tag, with all four corners rounded by 4.
      if ("1".equals(buildCommentData.getIsCream())) {
        CornerUtils.setCorner(creamTag, CornerType.ALL, 4.0f);
        creamTag.setVisibility(View.VISIBLE);
      } else {
        creamTag.setVisibility(View.GONE);
      }
      float score = 0;
      // A score such as "4.5" sets the rating to 4.5, and an empty string leaves it at 0. Any
      // other non-numeric text makes Float.parseFloat throw NumberFormatException.
      if (!"".equals(buildCommentData.getOverAllScore())) {
        score = Float.parseFloat(buildCommentData.getOverAllScore());
      }
      ratingBar.setRating(score);
      contentView.setText(buildCommentData.getProjComment());
      publishTimeView.setText(TimeUtils.formatTime(buildCommentData.getCreateTime()));
      likeCountView.setText(buildCommentData.getUpCount());
      if ("1".equals(buildCommentData.getIsPraised())) {
        likeIcon.setImageResource(R.drawable.icon_submit_praise);
      } else {
        likeIcon.setImageResource(R.drawable.icon_unsubmit_praise);
      }
      likeIcon.setOnClickListener(v -> onLikeClick(v));
      // The reply count shown is the size of the reply list held in the data.
      chatCountView.setText(""+ buildCommentData.getUserDiscussList().size());
      chatIcon.setOnClickListener(v -> onChatClick(v));
    }

    /**
     * Requires login. The comment id and user id are set on every click, so the request always
     * targets the data currently held.
     */
    private void onLikeClick(View view) {
      if (!AccountManager.INSTANCE.isLogin()) {
        AccountManager.INSTANCE.startLogin(BuildCommentDetailActivity.this);
        return;
      }
      if (mPraiseApi == null) {
        mPraiseApi = new CommentPraiseApi();
        mPraiseApi.setTag(TAG);
      }
      mPraiseApi.setCommentId(buildCommentData.getId());
      mPraiseApi.setUserId(AccountManager.INSTANCE.getUserId());
      submitPraise(buildCommentData, likeIcon, likeCountView);
    }

    private void onChatClick(View view) {
      // 跳转至写回复，并将要回复的 评论id带过去
      jumpWriteCommentReply();
    }
  }

  /**
   * Acts on the data object and views passed in, which shadow the field of the same name.
   */
  private void submitPraise(BuildCommentListModel.BuildCommentData buildCommentData,
      ImageView likeIcon, TextView likeCountView) {
    RequestManager.getInstance()
        .execute(mPraiseApi, new HttpCallback<HttpResult>() {
          @Override
          public void onSuccess(HttpResult data, String originJson) {
            onPraiseSuccess(data, originJson);
          }
          @Override
          public void onError(HttpResult result, String msg) {
            onPraiseError(result, msg);
          }
          public void onPraiseSuccess(HttpResult data, String msg) {
            likeIcon.setImageResource(R.drawable.icon_submit_praise);
            ToastUtil.show("点赞成功");
            // The new count comes from the displayed text, parsed with a default of 0. For
            // example, "12" becomes 13, and text that is not a number becomes 1. The model is
            // updated to match and an event is posted.
            int praiseCount = NumberUtils.parseInt(likeCountView.getText().toString(), 0);
            praiseCount++;
            likeCountView.setText(praiseCount + "");
            buildCommentData.setIsPraised("1");
            buildCommentData.setUpCount(praiseCount + "");
            sendEventBus("tag_event_praise_for_update");
          }

          public void onPraiseError(HttpResult data, String msg) {
            // A server message containing the "数据已存在" phrase gets a fixed toast instead of the raw
            // message.
            if (data.getMsg().contains("数据已存在")) {
              ToastUtil.show("只能点一次哦~");
            } else {
              ToastUtil.show(data.getMsg());
            }
          }
          @Override
          public void onFailure(Throwable throwable) {

          }
        });
  }
  private void sendEventBus(String tag){
    // A fresh event is posted each time, and subscribers tell the events apart by tag alone.
    RxEvent rxEvent = new RxEvent();
    rxEvent.setTag(tag);
    RxBus.getInstance().post(rxEvent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any detail or praise requests still in flight under TAG.
    RequestManager.getInstance().cancel(TAG);
  }
}
