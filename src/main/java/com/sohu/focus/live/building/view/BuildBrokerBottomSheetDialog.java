/*
 * Shows a bottom sheet that lists brokers in a vertical list. The caller builds the dialog and
 * then calls init with the list and a listener. init inflates the layout, wires the close button,
 * fills the RecyclerView, and only then sets the content view. Tapping a row passes that broker's
 * uid to the listener's showBrokerProfile, and each row's view holder gets the same listener. Both
 * dismiss and window detach call release, which empties the adapter and drops the context and
 * listener references.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.adapter.BuildBrokerViewHolder;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.view.BuildingViewListeners.BrokerActionListener;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class BuildBrokerBottomSheetDialog extends BottomSheetDialog {

  /**
   * Built in brokerListInit and emptied and nulled by release, so it exists only between init and
   * the first release.
   */
  private RecyclerArrayAdapter<BuildBrokerListItemVO> mAdapter;
  private View parentView;
  /**
   * The caller's list reference is stored as given, and its items are added to the adapter once,
   * during init.
   */
  private ArrayList<BuildBrokerListItemVO> mBrokerList;
  private BrokerActionListener mInsteadListener;
  /**
   * Set by every constructor. It is used to inflate the layout and convert dp sizes, so init needs
   * it to still be set; release nulls it.
   */
  private Context mContext;

  public BuildBrokerBottomSheetDialog(Context context) {
    // Passes theme 0, leaving the theme choice to BottomSheetDialog.
    this(context, 0);
  }

  public BuildBrokerBottomSheetDialog(Context context, int theme) {
    super(context, theme);
    this.mContext = context;
  }

  protected BuildBrokerBottomSheetDialog(Context context, boolean cancelable,
      OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Must be called before the sheet has any content. The listener may be null, because the item
   * click checks for null before using it.
   */
  public void init(ArrayList<BuildBrokerListItemVO> list, BrokerActionListener instteadListener) {
    mBrokerList = list;
    mInsteadListener = instteadListener;
    initView();
  }

  private void initView() {
    // The layout is inflated with no parent, and parentView is assigned first because
    // brokerListInit looks its list up inside it. setContentView runs last, once the list is
    // filled.
    parentView = LayoutInflater.from(mContext)
        .inflate(R.layout.layout_build_broker_more_pop_window, null);
    ImageView closeView = parentView.findViewById(R.id.broker_more_pop_close);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    brokerListInit();
    setContentView(parentView);
  }


  private void brokerListInit() {
    RecyclerView recyclerView = parentView.findViewById(R.id.broker_more_pop_list);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mLayoutManager);

    // The divider uses the broker_list_line color with a 1dp size and two 10dp insets, all
    // converted to pixels for this context. Drawing is also enabled after the last row.
    DividerDecoration itemDecoration = new DividerDecoration(
        mContext.getResources().getColor(R.color.broker_list_line), ScreenUtil.dpToPx(mContext, 1.0f),
        ScreenUtil.dpToPx(mContext, 10.0f), ScreenUtil.dpToPx(mContext, 10.0f));
    itemDecoration.setDrawLastItem(true);
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    mAdapter = new RecyclerArrayAdapter<BuildBrokerListItemVO>(mContext) {
      @Override
      public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row holder receives the listener, so actions inside a row reach the same callback
        // as row taps.
        return new BuildBrokerViewHolder(parent, mInsteadListener);
      }
    };
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(int position) {
        // Negative positions are ignored, so getItem is never asked for an invalid index.
        if (position < 0) {
          return;
        }
        BuildBrokerListItemVO brokerInfo = mAdapter.getItem(position);
        if (mInsteadListener != null) {
          mInsteadListener.showBrokerProfile(brokerInfo.getUid());
        }
      }
    });

    // With a non-empty list, the adapter is cleared before adding, so items are not doubled.
    // Otherwise an empty list is added and the list stays empty.
    if (StringUtils.isNotEmpty(mBrokerList)) {
      mAdapter.clear();
      mAdapter.addAll(mBrokerList);
      mAdapter.notifyDataSetChanged();
    } else {
      mAdapter.addAll(new ArrayList<>());
    }
  }

  /**
   * Can run twice, once from dismiss and once from window detach. The null check on mAdapter makes
   * the second run skip the adapter work.
   */
  public void release() {
    mContext = null;
    if (null != mAdapter) {
      mAdapter.clear();
      mAdapter = null;
    }
    if (null != mInsteadListener) {
      mInsteadListener = null;
    }
  }


  @Override
  public void dismiss() {
    // The superclass dismiss runs first, and only then are references released.
    super.dismiss();
    release();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    release();
  }
}
