/*
 * Shows one label's live rooms in a two-column paged list. The label comes from the arguments in
 * onCreate. loadLiveRooms sends a page request tagged with the label name, and on success
 * applyLiveRooms fills the adapter and advances pageIndex while the adapter holds fewer rows than
 * totalCount. A refresh resets pageIndex to 1 and can come from the first onResume,
 * pull-to-refresh, onPageShown, the retry click or the delayed refresh in RecyclerPoolFragment.
 * Load-more requests the next page. The view is inflated once and reused until onDestroy.
 */
package com.sohu.focus.live.main.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.live.home.api.LiveHomeApi;
import com.sohu.focus.live.live.home.adapter.HomeLivingRoomViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.user.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeLabelFragment
    extends RecyclerPoolFragment
    implements OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, LoginPresenter.LoginView {

  @BindView(R.id.living_room_list) EasyRecyclerView recyclerView;

  /**
   * The 1-based number of the next page to request; applyLiveRooms shows how it advances.
   */
  protected int pageIndex = 1;

  private RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> adapter;

  private View rootView;

  /**
   * Used as both the request tag and the log tag. onDestroy cancels requests by this value, so it
   * must match what loadLiveRooms set.
   */
  private String tag = HomeLabelFragment.class.getSimpleName();

  /**
   * The total reported by the last page that came back with data; onLoadMore compares the
   * adapter's size against it.
   */
  private int totalCount = 0;

  private LiveHomeApi homeLiveRequest = new LiveHomeApi();

  private boolean loaded = false;

  private LiveTagListModel.DataBean homeLabel;

  public static HomeLabelFragment newInstance(Bundle bundle) {
    HomeLabelFragment fragment = new HomeLabelFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must be set, as newInstance does. Without a home_label entry, the fragment
    // keeps the class name as its tag and sends requests without a label id.
    homeLabel = (LiveTagListModel.DataBean) getArguments().getSerializable("home_label");
    if(homeLabel != null) {
      tag = homeLabel.getName();
    }
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The root view is kept across view recreation, so binding and list setup happen only once per
    // instance until onDestroy drops it.
    if (null == rootView) {
      rootView = inflater.inflate(R.layout.fragment_home_label, container, false);
      ButterKnife.bind(this, rootView);
      setupRecyclerView();
    }
    return rootView;
  }

  @Override public void onResume() {
    super.onResume();
    // Only the first resume loads; later resumes keep the current list.
    if (!loaded) {
      onRefresh();
      Logger.getInstance().log(tag);
      loaded = true;
    }
  }

  @Override protected void onDelayedRefresh() {
    onRefresh();
  }

  public void scrollToTop() {
    GridLayoutManager layoutManager =
        ((GridLayoutManager) recyclerView.getRecyclerView().getLayoutManager());
    if (layoutManager.findFirstVisibleItemPosition() != 0) {
      Logger.getInstance().log(tag, "double click to scroll to top");
      recyclerView.getRecyclerView().scrollToPosition(0);
    }
  }

  private void setupRecyclerView() {
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setRecycleChildrenOnDetach(true);
    recyclerView.setLayoutManager(layoutManager);
    // A pool handed in by the owner lets this list reuse item views with other lists that share
    // the same pool.
    if (getRecycledViewPool() != null) {
      recyclerView.getRecyclerView().setRecycledViewPool(getRecycledViewPool());
    }
    setupAdapter();
    SpaceDecoration itemDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_little_xx));
    itemDecoration.setPaddingEdgeSide(false);
    itemDecoration.setPaddingStart(false);
    itemDecoration.setPaddingHeaderFooter(false);
    recyclerView.getRecyclerView().setHasFixedSize(true);
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setAdapterWithProgress(adapter);
    recyclerView.setRefreshListener(this);
    // Any scroll cancels a pending delayed refresh, so a page the user is already scrolling is not
    // reloaded under them.
    recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        cancelRefresh();
      }
    });
  }

  private void setupAdapter() {
    adapter = new RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem>(getActivity()) {
      @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeLivingRoomViewHolder(parent);
      }
    };
    adapter.setMore(R.layout.recycler_view_more2, this);
    adapter.setNoMore(R.layout.recycler_view_nomore2, new RecyclerArrayAdapter.OnNoMoreListener() {
      @Override public void onNoMoreShow() {

      }

      @Override public void onNoMoreClick() {
        // Tapping the no-more footer asks the adapter to resume loading more; tapping the error
        // footer does the same.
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
    RecyclerArrayAdapter.HeaderAdapterCallback provider = createFooterProvider();
    adapter.addFooter(provider);
    // With automatic notification off, item changes appear only through explicit
    // notifyDataSetChanged calls, such as the one in applyLiveRooms.
    adapter.setNotifyOnChange(false);
    setItemClickListener();
  }

  @Override public void onRefresh() {
    // Each refresh re-enables pull-to-refresh and asks for page 1 again. The old rows stay until
    // the response clears them.
    recyclerView.getSwipeToRefresh().setEnable(true);
    pageIndex = 1;
    loadLiveRooms(true);
  }

  @Override public void onPageShown() {
    if (recyclerView != null) {
      // hookPost defers starting the refresh spinner through the refresh layout, while the load
      // itself begins at once.
      recyclerView.getSwipeToRefresh().hookPost(new Runnable() {
        @Override public void run() {
          recyclerView.getSwipeToRefresh().start();
        }
      });
      onRefresh();
    }
  }

  private void loadLiveRooms(final boolean refresh) {
    if (homeLiveRequest == null) {
      homeLiveRequest = new LiveHomeApi();
    }
    homeLiveRequest.setTag(tag);
    homeLiveRequest.setCityId(FocusApplication.getInstance().getCurrentCityId() + "");

    // A refresh always asks for page 1; load-more asks for pageIndex as the previous page left it.
    homeLiveRequest.setPage(refresh ? 1 : pageIndex);
    homeLiveRequest.setPageSize(10);
    if(homeLabel != null) {
      homeLiveRequest.setLabelId(homeLabel.getId()+"");
    }
    RequestManager.getInstance().execute(homeLiveRequest, new HttpCallback<BuildingLiveroom>() {

      @Override public void onSuccess(BuildingLiveroom baseEntity, String msg) {
        showLiveRooms(baseEntity, msg);
      }

      @Override public void onFailure(BuildingLiveroom baseEntity, String msg) {
        showError(baseEntity, msg);
      }

      public void showLiveRooms(BuildingLiveroom liveroom, String msg) {
        if (adapter == null) {
          return;
        }
        // A response without data clears the list and resets paging, which leaves an empty list.
        if (liveroom != null && liveroom.getData() != null) {
          applyLiveRooms(liveroom);
        } else {
          adapter.clear();
          pageIndex = 1;
          adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
          adapter.notifyDataSetChanged();
        }
      }

      public void showError(BuildingLiveroom liveroom, String msg) {
        if (adapter != null) {
          adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
        if(liveroom != null) {
          ToastUtil.show(liveroom.getMsg());
        }
      }

      @Override public void onError(Throwable error) {
        if (adapter != null) {
          adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
        // A transport error replaces the list with its error view.
        recyclerView.showError();
      }
    });
  }

  private void applyLiveRooms(BuildingLiveroom liveroom) {
    totalCount = liveroom.getData().getTotalCount();
    // While pageIndex is 1, the response replaces the current rows; later pages append to them.
    // For example, with totalCount 25 and pages of 10: after page 1 the adapter holds 10 rows and
    // pageIndex becomes 2, and after page 2 it holds 20 and pageIndex becomes 3. Page 3 brings 5
    // rows, and since 25 is not below 25, pageIndex stays 3 and onLoadMore stops requesting.
    if (pageIndex == 1) {
      adapter.clear();
    }
    if (totalCount > 0 && StringUtils.isNotEmpty(liveroom.getData().getLiverooms())) {
      adapter.addAll(liveroom.getData().getLiverooms());
      if (adapter.getAllData().size() < totalCount) {
        pageIndex++;
      }
    } else if (liveroom.getData().getLiverooms() != null && liveroom.getData().getLiverooms().size() == 0) {
      // A non-null but empty list still hands the adapter an empty addAll, while a null list adds
      // nothing.
      adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.click_connection) void connect() {
    recyclerView.showProgress();
    onRefresh();
  }

  protected void setItemClickListener() {
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // Negative positions and positions beyond the loaded items are ignored.
        if (position < 0) {
          return;
        }

        if(adapter == null || adapter.getCount() <=  position) {
          return;
        }

        BuildingLiveroom.LiveroomItem liveroomItem = adapter.getItem(position);
        // Rooms of type 1 are not opened from this list
        if (liveroomItem.getRoomType() == 1) {
          return;
        }

        // Opens the room from its converted form and records the analytics event.
        new LiveRoomLauncher(getActivity()).launch(liveroomItem.transfer());
        MobclickAgent.onEvent(getActivity(), "1007");
      }
    });
  }

  private RecyclerArrayAdapter.HeaderAdapterCallback createFooterProvider() {
    RecyclerArrayAdapter.HeaderAdapterCallback provider = new RecyclerArrayAdapter.HeaderAdapterCallback() {
      @Override public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.footer_space_layout, parent, false);
      }

      // The footer is a fixed spacer, so there is nothing to bind.
      @Override public void onBindView(View view) {
      }
    };
    return provider;
  }

  @Override public void onLoadMore() {
    // Fetches another page only while fewer rows are held than totalCount. Otherwise an empty
    // addAll is passed to the adapter instead of a request.
    if (adapter.getAllData().size() < totalCount) {
      loadLiveRooms(false);
    }else {
      adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cancels in-flight requests by the tag they were sent with.
    RequestManager.getInstance().cancel(tag);
    if (recyclerView != null) {
      recyclerView.getRecyclerView().removeAllViews();
    }
    if (adapter != null) {
      adapter.clear();
    }
    // Dropping the cached root makes the next onCreateView inflate and bind a fresh view.
    rootView = null;
  }

  @Override public void onPublishAllowed() {
    // Opens the publish settings screen, passing null as its second argument.
    PublishSettingActivity.naviToPublishSetting(getActivity(), null);
  }

  @Override public void onLoginFailed() {

  }
}
