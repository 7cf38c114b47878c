/*
 * Wraps a RecyclerView inside a pull-to-refresh layout and three overlay containers (progress,
 * empty and error), and shows one of these states at a time. The constructors read the XML
 * attributes first. They then inflate the root layout, fill the containers from any configured
 * layouts, and apply padding, scrollbar and overscroll settings to the list. The show methods form
 * a small state machine: each one hides everything through hideAllStates and then reveals one
 * part, falling back to the list when the requested container has no child. An EasyDataObserver
 * registered on the adapter repeats that choice after every data change, switching between the
 * empty view and the list.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sohu.focus.live.uiframework.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.refresh.PullRefreshView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    /**
     * Callbacks fired by showEmpty (only when an empty view exists) and by showRecycler, so a host
     * can react to which state is on screen.
     */
    public interface OnShowEmptyListener {
        void onShowEmpty();

        void onShowRecycler();
    }

    /**
     * The list shown when there is data.
     */
    protected RecyclerView recycler;

    /**
     * Pull-to-refresh layout wrapping the list.
     */
    protected PullRefreshView swipeToRefresh;

    /**
     * View group which will be showed when the data set is loading for the first time.
     */
    protected ViewGroup progressContainer;

    /**
     * View group which will be showed the data set is empty.
     */
    protected ViewGroup emptyContainer;

    /**
     * View group which will be showed the data set is error.
     */
    protected ViewGroup errorContainer;


    /**
     * Read from recyclerClipToPadding, defaulting to false, and applied to the list in
     * initRecyclerView.
     */
    protected boolean clipToPadding;
    /**
     * Uniform padding in pixels. A value of -1 means unset, in which case the four side paddings
     * below are used instead.
     */
    protected int padding;
    protected int paddingTop;
    protected int paddingBottom;
    protected int paddingLeft;
    protected int paddingRight;
    /**
     * scrollbarStyle, scrollbars and overScrollMode hold raw attribute integers, or -1 when the
     * attribute is absent. initRecyclerView maps them onto the list and skips -1.
     */
    protected int scrollbarStyle;
    protected int scrollbars;
    protected int overScrollMode;

    /**
     * The caller's scroll listener. The list keeps one internal forwarding listener, so this field
     * can be swapped or set to null at any time.
     */
    protected RecyclerView.OnScrollListener scrollListener;

    protected OnRefreshListener refreshListener;

    protected OnShowEmptyListener showEmptyListener;

    /**
     * Layout resources inflated into the containers by initViews. A value of 0 means none, which
     * leaves the container childless, so the matching show method falls back to the list.
     */
    private int progressLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;
    private boolean changeAnimationsDisabled = false;

    /**
     * Code-only construction skips attribute parsing. The layout ids therefore stay 0, and the
     * padding field stays 0 rather than -1, so the list gets zero padding on all four sides.
     */
    public EasyRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, because initViews and initRecyclerView consume
        // the layout ids and padding values.
        initAttributes(attrs);
        initViews();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
        initViews();
    }

    public PullRefreshView getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public void disableForceRefresh() {
        swipeToRefresh.setForceRefreshEnable(false);
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    /**
     * Initialize the attributes.
     *
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    protected void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        try {
            clipToPadding = a.getBoolean(R.styleable.EasyRecyclerView_recyclerClipToPadding, false);
            // getDimension returns pixels as a float and the cast truncates: 8dp at density 2.5
            // gives 20.0, which becomes 20. The -1 default survives the cast as -1.
            padding = (int) a.getDimension(R.styleable.EasyRecyclerView_recyclerPadding, -1.0f);
            paddingTop = (int) a.getDimension(R.styleable.EasyRecyclerView_recyclerPaddingTop, 0.0f);
            paddingBottom = (int) a.getDimension(R.styleable.EasyRecyclerView_recyclerPaddingBottom, 0.0f);
            paddingLeft = (int) a.getDimension(R.styleable.EasyRecyclerView_recyclerPaddingLeft, 0.0f);
            paddingRight = (int) a.getDimension(R.styleable.EasyRecyclerView_recyclerPaddingRight, 0.0f);
            scrollbarStyle = a.getInteger(R.styleable.EasyRecyclerView_scrollbarStyle, -1);
            scrollbars = a.getInteger(R.styleable.EasyRecyclerView_scrollbars, -1);
            overScrollMode = a.getInteger(R.styleable.EasyRecyclerView_overScrollMode, -1);
            emptyLayoutId = a.getResourceId(R.styleable.EasyRecyclerView_layout_empty, 0);
            progressLayoutId = a.getResourceId(R.styleable.EasyRecyclerView_layout_progress, 0);
            errorLayoutId = a.getResourceId(R.styleable.EasyRecyclerView_layout_error, 0);
        } finally {
            // The TypedArray is recycled even if a read throws.
            a.recycle();
        }
    }

    /**
     * Inflate the root layout together with the optional progress, empty and error views,
     * then set up the {@link RecyclerView}.
     */
    private void initViews() {

        // In a layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) return;

        // Inflating with this view as root attaches the layout's views directly under this
        // FrameLayout, so rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(LoadingAnimations.layoutResId, this);

        swipeToRefresh = (PullRefreshView) rootView.findViewById(R.id.ptr_layout);
        swipeToRefresh.setEnable(true);

        progressContainer = (ViewGroup) rootView.findViewById(R.id.progress);
        // A configured layout is added as the container's child. Without one, the container stays
        // empty until setProgressView, setEmptyView or setErrorView fills it.
        if (progressLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(progressLayoutId, progressContainer);
        }

        emptyContainer = (ViewGroup) rootView.findViewById(R.id.empty);
        if (emptyLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(emptyLayoutId, emptyContainer);
        }

        errorContainer = (ViewGroup) rootView.findViewById(R.id.error);
        if (errorLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(errorLayoutId, errorContainer);
        }

        initRecyclerView(rootView);

    }

    /**
     * Every touch goes to the refresh layout's hook, whose return value decides whether the event
     * is consumed. The FrameLayout's own dispatch is not called here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return swipeToRefresh.hookDispatchTouchEvent(ev);
    }

    /**
     * Clipping is applied to the list rather than to this wrapper.
     */
    @Override
    public void setClipToPadding(boolean isClip) {
        recycler.setClipToPadding(isClip);
    }

    /**
     * Replaces any previous empty view, so getEmptyView keeps returning child 0 as the current
     * one.
     */
    public void setEmptyView(View view) {
        emptyContainer.removeAllViews();
        emptyContainer.addView(view);
    }

    public void setProgressView(View view) {
        progressContainer.removeAllViews();
        progressContainer.addView(view);
    }

    public void setErrorView(View view) {
        errorContainer.removeAllViews();
        errorContainer.addView(view);
    }


    public void scrollToPosition2(int position) {
        getRecyclerView().scrollToPosition(position);
    }


    public void disableChangeAnimations() {
        changeAnimationsDisabled = true;
    }

    /**
     * Initialize the {@link RecyclerView} within this view.
     *
     * @param inflatedView The view inflated in {@link #initViews()}.
     */
    protected void initRecyclerView(View inflatedView) {
        // The list is looked up by the id android.R.id.list in the inflated root layout.
        this.recycler = (RecyclerView) inflatedView.findViewById(android.R.id.list);
        if (changeAnimationsDisabled) ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Clears the item animator, so item changes appear without animation unless
        // setItemAnimator installs one later.
        setItemAnimator(null);
        if (this.recycler != null) {
            recycler.setHasFixedSize(true);

            recycler.setClipToPadding(clipToPadding);

            // One internal listener is added here and forwards each event to whatever
            // scrollListener holds at that moment.
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollListener != null) {
                        scrollListener.onScrolled(recyclerView, dx, dy);
                    }
                }
            });

            // The int padding is widened to float for this comparison. A padding of 16 gives 16 on
            // all four sides; an unset padding of -1 uses the side values, which default to 0.
            if (padding != -1.0f) {
                recycler.setPadding(padding, padding, padding, padding);
            } else {
                recycler.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            if (scrollbarStyle != -1) {
                recycler.setScrollBarStyle(scrollbarStyle);
            }

            if (overScrollMode != -1) {
                // Attribute values 0, 1 and 2 map to ALWAYS, NEVER and IF_CONTENT_SCROLLS. Any
                // other value leaves the list's default.
                switch (overScrollMode) {
                    case 0:
                        recycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                        break;
                    case 1:
                        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        break;
                    case 2:
                        recycler.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                        break;
                }
            }

            // A value of 0 hides the vertical bar, 1 the horizontal bar and 2 both; -1 or any
            // other value changes nothing. These calls reach the list through the overrides below.
            switch (scrollbars) {
                case 0:
                    setVerticalScrollBarEnabled(false);
                    break;
                case 1:
                    setHorizontalScrollBarEnabled(false);
                    break;
                case 2:
                    setVerticalScrollBarEnabled(false);
                    setHorizontalScrollBarEnabled(false);
                    break;
            }
        }
    }

    /**
     * Forwarded to the list, because the scrollbars belong to it rather than to the wrapper.
     */
    @Override
    public void setVerticalScrollBarEnabled(boolean verticalBarEnabled) {
        recycler.setVerticalScrollBarEnabled(verticalBarEnabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean horizontalBarEnabled) {
        recycler.setHorizontalScrollBarEnabled(horizontalBarEnabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /**
     * With no items yet, the progress view is shown instead of the empty view. The observer later
     * switches to the empty view or the list once the adapter reports a change. For example, an
     * empty adapter first shows progress, and a later notify that still reports 0 items shows the
     * empty view.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);

        RecyclerView.AdapterDataObserver observer = new EasyDataObserver(this);
        adapter.registerAdapterDataObserver(observer);

        // A RecyclerArrayAdapter is counted with its own getCount instead of getItemCount, the
        // same rule EasyDataObserver.update uses.
        if (adapter instanceof RecyclerArrayAdapter) {
            if (((RecyclerArrayAdapter) adapter).getCount() == 0) {
                showProgress();
            } else {
                showRecycler();
            }
        } else {
            if (adapter.getItemCount() == 0) {
                showProgress();
            } else {
                showRecycler();
            }
        }
    }

    /**
     * Hides the three containers, ends any running refresh, and makes the list INVISIBLE rather
     * than GONE so it keeps its layout. Each show method calls this before revealing one part.
     */
    private void hideAllStates() {
        emptyContainer.setVisibility(GONE);
        progressContainer.setVisibility(GONE);
        errorContainer.setVisibility(GONE);
        swipeToRefresh.finish();
        recycler.setVisibility(View.INVISIBLE);
    }


    public void showError() {
        log("showError");
        // With no error view the list is shown instead, so this method never leaves the screen
        // blank.
        if (errorContainer.getChildCount() > 0) {
            swipeToRefresh.setEnable(true);
            hideAllStates();
            errorContainer.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    /**
     * Show the empty state, only if there is one.
     */
    public void showEmpty() {
        log("showEmpty");
        // onShowEmpty fires only on this branch; the fallback fires onShowRecycler instead.
        if (emptyContainer.getChildCount() > 0) {
            swipeToRefresh.setEnable(true);
            hideAllStates();
            emptyContainer.setVisibility(VISIBLE);
            if (showEmptyListener != null) {
                showEmptyListener.onShowEmpty();
            }
        } else {
            showRecycler();
        }
    }

    /**
     * Show the progress, only if there is one.
     */
    public void showProgress() {
        log("showProgress");
        // Pull-to-refresh is disabled after hideAllStates, so the user cannot pull while progress
        // is showing. The other show methods turn it back on.
        if (progressContainer.getChildCount() > 0) {
            hideAllStates();
            swipeToRefresh.setEnable(false);
            progressContainer.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    /**
     * Show the {@link RecyclerView} inside the pull-to-refresh layout.
     */
    public void showRecycler() {
        log("showRecycler");
        // Enables pull-to-refresh before hiding the other states. onShowRecycler fires on every
        // call, including fallbacks from the other show methods and each data change.
        swipeToRefresh.setEnable(true);
        hideAllStates();
        recycler.setVisibility(View.VISIBLE);
        if (showEmptyListener != null) {
            showEmptyListener.onShowRecycler();
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        // Leaves pulling disabled while the progress view is visible, keeping the rule set by
        // showProgress.
        if (progressContainer.getVisibility() != VISIBLE)
            swipeToRefresh.setEnable(true);

        swipeToRefresh.setPullRefreshListener(listener);
        this.refreshListener = listener;
    }

    public void setRefreshing(final boolean refreshing) {
        // The start or finish is handed to hookPost instead of running inline. A later show call
        // still finishes the refresh through hideAllStates.
        swipeToRefresh.hookPost(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    swipeToRefresh.start();
                } else {
                    swipeToRefresh.finish();
                }
            }
        });
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public RecyclerView.Adapter getAdapter() {
        return recycler.getAdapter();
    }

    /**
     * Shows the list immediately, even for an empty adapter. Only the next data notification can
     * switch to the empty view.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);

        RecyclerView.AdapterDataObserver observer = new EasyDataObserver(this);
        adapter.registerAdapterDataObserver(observer);

        showRecycler();
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The touch listener goes to the list, not to the wrapper.
        recycler.setOnTouchListener(listener);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recycler.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recycler.addItemDecoration(decor);
    }

    /**
     * Returns the container's first child, or null when none has been set.
     */
    public View getErrorView() {
        if (errorContainer.getChildCount() > 0) {
            return errorContainer.getChildAt(0);
        }
        return null;
    }

    /**
     * Old content is removed before inflating, so only the new layout remains in the container.
     */
    public void setErrorView(int layoutId) {
        errorContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, errorContainer);
    }


    public View getProgressView() {
        if (progressContainer.getChildCount() > 0) {
            return progressContainer.getChildAt(0);
        }
        return null;
    }

    public void setProgressView(int layoutId) {
        progressContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, progressContainer);
    }

    public View getEmptyView() {
        if (emptyContainer.getChildCount() > 0) {
            return emptyContainer.getChildAt(0);
        }
        return null;
    }

    public void setEmptyView(int layoutId) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, emptyContainer);
    }

    public void setOnShowEmptyListener(OnShowEmptyListener listener) {
        this.showEmptyListener = listener;
    }

    /**
     * Calls throughout the class stay in place but produce no output.
     */
    private static void log(String text) {
        // Logging is disabled.
    }

    /**
     * Inner class to listen for data changes within the {@link RecyclerView.Adapter}.
     */
    public static class EasyDataObserver extends RecyclerView.AdapterDataObserver {

        /**
         * The wrapper whose state this observer switches. A new observer is created by each
         * setAdapter or setAdapterWithProgress call.
         */
        private EasyRecyclerView recyclerView;

        public EasyDataObserver(EasyRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * Every kind of notification funnels into update, which ignores the positions and recounts
         * the whole adapter.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            update();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            update();
        }

        /**
         * Reads the adapter back from the wrapper at call time, so it counts whatever adapter the
         * list holds now. Zero items go to showEmpty, which falls back to the list when no empty
         * view exists; any other count shows the list. Either path runs hideAllStates, so a data
         * change also finishes a running refresh.
         */
        private void update() {
            log("update");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int count = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();

            if (count == 0) {
                log("no data:show empty");
                recyclerView.showEmpty();
            } else {
                log("has data");
                recyclerView.showRecycler();
            }
        }
    }
}
