/*
 * Lists the users the signed-in account has blocked, loads them page by page from the server, and
 * lets each row be unblocked and then blocked again. getBlacklistData requests page pageNum of
 * pageSize rows. A refresh resets to page 1 and clears the list, while load-more appends the next
 * page and stops when a page comes back empty. Each row's button toggles between an immediate
 * unblock and a re-block confirmed by a dialog. The row changes only after the matching request
 * succeeds, and only if the holder still shows the same block id.
 */
package com.sohu.focus.live.me.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.me.profile.model.BlackListModel;
import com.sohu.focus.live.me.profile.request.AddBlacklistRequest;
import com.sohu.focus.live.me.profile.request.BlackListRequest;
import com.sohu.focus.live.me.profile.request.RemoveBlacklistRequest;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyBlacklistActivity extends FocusBaseFragmentActivity
    implements OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

  @BindView(R.id.blacklistRecyclerView) EasyRecyclerView recyclerView;
  @BindView(R.id.title) StandardTitle title;

  /**
   * Next page to request, starting at 1; it advances only after a non-empty page has been added.
   */
  private int pageNum = 1;
  private int pageSize = 20;
  private BlacklistAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_blacklist);
    ButterKnife.bind(this);

    adapter = new BlacklistAdapter(this);
    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
    recyclerLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(recyclerLayoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshListener(this);

    // Shown by the list when the adapter has no rows.
    View noData =
        LayoutInflater.from(this).inflate(R.layout.layout_blacklist_empty_view, null, false);
    recyclerView.setEmptyView(noData);
    // The load-more footer calls onLoadMore on this activity.
    adapter.setMore(R.layout.recycler_view_more, this);
    adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
      @Override public void onNoMoreShow() {

      }

      // Tapping the no-more footer, or the error footer below, calls resumeMore so loading can try
      // again.
      @Override public void onNoMoreClick() {
        adapter.resumeMore();
      }
    });
    adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
      @Override public void onErrorShow() {

      }

      @Override public void onErrorClick() {
        adapter.resumeMore();
      }
    });
    title.applyDefaultStyle();

    // The first page is loaded with loadNew true, like a refresh.
    getBlacklistData(true);
  }

  private void getBlacklistData(final boolean loadNew) {
    BlackListRequest model = new BlackListRequest();
    model.setPageNum(pageNum);
    model.setPageSize(pageSize);

    RequestManager.getInstance().execute(model, new HttpCallback<BlackListModel>() {
      // Errors and failures pause load-more; pageNum is unchanged, so a retry asks for the same
      // page.
      @Override public void onError(Throwable e) {
        adapter.pauseMore();
      }

      @Override public void onFailure(BlackListModel model, String errorMsg) {
        if (model != null) {
          ToastUtil.show(model.getMsg());
        }
        adapter.pauseMore();
      }

      @Override public void onSuccess(BlackListModel model, String errorMsg) {
        // A reply without data is treated like a failure.
        if (model == null || model.getData() == null) {
          adapter.pauseMore();
          return;
        }
        
        // Only a refresh clears old rows, so page 1 replaces the list while later pages append.
        if (loadNew) {
          adapter.removeAll();
        }
        // Example with 45 blocked users: pages 1, 2 and 3 bring 20, 20 and 5 rows and pageNum ends
        // at 4; an empty page 4 calls stopMore and paging ends.
        if (model.getData().size() == 0) {
          adapter.stopMore();
        } else {
          adapter.addAll(model.getData());
          adapter.notifyDataSetChanged();
          pageNum++;
        }
      }
    });
  }

  @Override public void onRefresh() {
    // Reset before the request, so the reply is added as page 1 and pageNum becomes 2.
    pageNum = 1;
    getBlacklistData(true);
  }

  @Override public void onLoadMore() {
    getBlacklistData(false);
  }

  private class BlacklistAdapter extends RecyclerArrayAdapter<BlackListModel.DataModel> {

    public BlacklistAdapter(Context context) {
      super(context);
    }

    @Override public com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(
        ViewGroup parent, int viewType) {
      return new BlacklistViewHolder(parent);
    }
  }

  private class BlacklistViewHolder extends BaseViewHolder<BlackListModel.DataModel> {

    private CircleImageView userHeadImage;
    private TextView userNameTV;
    private TextView blacklistBtn;
    private Context context;
    /**
     * Block id of the row this holder currently shows; request callbacks compare against it
     * because holders are reused for other rows.
     */
    private String boundBlockId;

    public BlacklistViewHolder(ViewGroup parent) {
      super(parent, R.layout.layout_blacklist_item);
      context = parent.getContext();
      userHeadImage = ($(R.id.blacklist_head_image));
      userNameTV = ($(R.id.blacklist_user_name));
      blacklistBtn = ($(R.id.blacklist_operation));
    }

    @Override public void setData(final BlackListModel.DataModel data) {
      // Recorded before the null check, so null data clears it and stale callbacks are dropped.
      boundBlockId = data == null ? null : data.getBlockId();
      if (data == null) return;
      Glide.with(context)
          .load(data.getHeadImg())
          .error(R.drawable.icon_user_no_avatar)
          .into(userHeadImage);
      userNameTV.setText(data.getNickName());
      // 初始化黑名单按钮为未被选中状态
      blacklistBtn.setSelected(false);
      // Unselected with text 移出 means the user is still blocked and the button removes them;
      // selected with text 拉黑 means removed and the button blocks again.
      blacklistBtn.setText("移出");
      blacklistBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Re-blocking asks for confirmation in a dialog, while removal below is sent at once.
          if (blacklistBtn.isSelected()) {
            SpannableString spanStr = new SpannableString(getString(R.string.warning_add_to_blacklist));
            // Colours the whole warning text, from 0 to its length.
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#6D6D73")),0,spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            CommonDialog dialog = new CommonDialog.Builder(getContext()).setSpannableMessage(spanStr)
                .setSpannable(true)
                    .setLeftTextColor(Color.parseColor("#232323"))
                .setLeftTextRes(R.string.cancel)
                .setLeftListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    // Cancel calls dismissProgress and sends no request.
                    dismissProgress();
                  }
                })
                .setRightTextRes(R.string.confirm)
                    .setRightTextColor(Color.parseColor("#232323"))
                .setRightListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    // Uses the id captured in this binding's data.
                    addToBlacklist(data.getBlockId());
                  }
                })
                .build();
            dialog.show(getSupportFragmentManager(), null);
          } else {
            deleteFromBlacklist(data.getBlockId());
          }
        }
      });
    }

    private void addToBlacklist(final String blockId) {
      AddBlacklistRequest addRequest = new AddBlacklistRequest();
      addRequest.setBlockId(blockId);
      RequestManager.getInstance().execute(addRequest, new HttpCallback<BaseModel>() {
        @Override public void onError(Throwable e) {

        }

        @Override public void onFailure(BaseModel model, String errorMsg) {
          if (model != null) {
            ToastUtil.show(model.getMsg());
          }
        }

        @Override public void onSuccess(BaseModel model, String errorMsg) {
          // Ignored if the holder has since been bound to another row, so a late reply cannot
          // change the wrong item.
          if (!TextUtils.equals(blockId, boundBlockId)) return;
          blacklistBtn.setSelected(false);
          blacklistBtn.setText("移出");
        }
      });
    }

    private void deleteFromBlacklist(final String blockId) {
      RemoveBlacklistRequest deleteRequest = new RemoveBlacklistRequest();
      deleteRequest.setBlockId(blockId);
      RequestManager.getInstance().execute(deleteRequest, new HttpCallback<BaseModel>() {
        // Errors are silent; failures show the server message when a model came back.
        @Override public void onError(Throwable e) {

        }

        @Override public void onFailure(BaseModel model, String errorMsg) {
          if (model != null) {
            ToastUtil.show(model.getMsg());
          }
        }

        @Override public void onSuccess(BaseModel model, String errorMsg) {
          if (!TextUtils.equals(blockId, boundBlockId)) return;
          // Selected state: the next tap offers to block this user again.
          blacklistBtn.setSelected(true);
          blacklistBtn.setText("拉黑");
        }
      });
    }
  }
}
