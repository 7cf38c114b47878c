/*
 * Header for a RecyclerArrayAdapter list that shows the items in liveroomItems one at a time in an
 * AutoViewSwitcher. onCreateView inflates and binds the layout, and tapping the switcher opens
 * UpcomingLiveRoomActivity. The switch callback fills the next view with the item at the requested
 * index, then shows it. onBindView writes item 0 into the current view only when needsRefresh is
 * set, and hides the header when the list is empty. The owner fills liveroomItems and sets
 * needsRefresh before a rebind, and calls release when the header is discarded.
 */
package com.sohu.focus.live.live.home.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.upcoming.view.UpcomingLiveRoomActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveUpcomingHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {
  @BindView(R.id.hot_top_line_layout)
  LinearLayout mTopLineLayout;

  @BindView(R.id.hot_top_line_text_view)
  AutoViewSwitcher mToplineTextView;

  /**
   * Filled by the owner; the initial capacity of 3 is only a sizing hint, not a limit.
   */
  public List<BuildingLiveroom.LiveroomItem> liveroomItems = new ArrayList<>(3);

  /**
   * onBindView does nothing while this is false and resets it to false after every bind, so it
   * must be set again after each list change.
   */
  boolean needsRefresh = false;  //直播间列表变化后方便重新刷新滚动筛选

  private LiveHotsFragment fragment;

  public LiveUpcomingHeaderView(LiveHotsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public View onCreateView(ViewGroup parent) {
    // The fragment's activity is used as the context, so this must run before release clears
    // fragment.
    View view = LayoutInflater.from(fragment.getActivity())
        .inflate(R.layout.layout_live_upcoming_header, parent, false);
    ButterKnife.bind(this, view);

    mToplineTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UpcomingLiveRoomActivity.class);
        fragment.getActivity().startActivity(intent);
        MobclickAgent.onEvent(fragment.getActivity(),"1006");
      }
    });
    mToplineTextView.setInterval(3 * 1000);
    // For each index, the switcher calls back here to have the hidden next view filled; the
    // callback then advances the switcher.
    mToplineTextView.setSwitchListener(new AutoViewSwitcher.SwitchListener() {
      @Override
      public void onSwitch(int index) {
        // This ignores indexes past the end of the list, so if the list shrinks to 2 items, index
        // 2 leaves the current view showing.
        if (StringUtils.isNotEmpty(liveroomItems)
            && liveroomItems.size() > index) {
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_title)))
              .setText(liveroomItems.get(index)
                  .getTitle());
          // The five date fields read parts 0 to 4, so toDateParts must return at least five
          // parts.
          String[] dateArr = TimeUtils.toDateParts(liveroomItems.get(index)
              .getScheduledTime());
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_date))).setText(dateArr[0]);
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_date2))).setText(dateArr[1]);
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_date3))).setText(dateArr[2]);
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_date4))).setText(dateArr[3]);
          ((TextView) (mToplineTextView.getNextView()
              .findViewById(R.id.top_line_view_date5))).setText(dateArr[4]);
          // The next view is filled before it is shown, so it appears with its content already in
          // place.
          mToplineTextView.showNext();
        }
      }
    });

    return view;
  }

  @Override
  public void onBindView(View headerView) {
    if (liveroomItems.size() > 0) {
      // With no pending change, a rebind (for example while scrolling) leaves the switcher's
      // current item and cycle alone.
      if (!needsRefresh) {
        return;
      }

      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_title)))
          .setText(liveroomItems.get(0)
              .getTitle());
      String[] dateArr = TimeUtils.toDateParts(liveroomItems.get(0)
          .getScheduledTime());
      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_date))).setText(dateArr[0]);
      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_date2))).setText(dateArr[1]);
      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_date3))).setText(dateArr[2]);
      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_date4))).setText(dateArr[3]);
      ((TextView) (mToplineTextView.getCurrentView()
          .findViewById(R.id.top_line_view_date5))).setText(dateArr[4]);
      mTopLineLayout.setVisibility(View.VISIBLE);
      // The switcher gets the new item count and then restarts, so it cycles over the new list
      // after the item 0 written above.
      mToplineTextView.setTotalCount(liveroomItems.size());
      mToplineTextView.restart();
    } else {
      // An empty list hides the whole top line and does not touch the switcher.
      mTopLineLayout.setVisibility(View.GONE);
    }

    needsRefresh = false;
  }

  /**
   * Stops the switcher, empties the list and drops the fragment reference.
   */
  public void release() {
    if (mToplineTextView != null) {
      mToplineTextView.release();
    }
    liveroomItems.clear();
    fragment = null;
  }
}
