/*
 * Provides a single shared floating debug window that shows log output, filters it by author,
 * level and tag, and switches app-defined debug features on and off. The private constructor
 * inflates the layout and registers a DebugHook as a Logger appender. show adds the window
 * collapsed, and each single tap toggles between collapsed and expanded. Expanding first animates
 * the window position and then resizes it. Filter picks are written into the hook's filter state,
 * which DebugFilterHolder reads back to highlight the active entry.
 */
package com.sohu.focus.live.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.LogAppender;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.log.core.LogLevelFormatter;
import com.sohu.focus.live.kernel.utils.FrameAnimator;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.widget.floating.BaseFloatingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * this class provides the interface for debug
 */
public class DebugFloatingView extends BaseFloatingView {
    /**
     * Window state: 0 before the first show or after reset, 1 expanded, 2 collapsed.
     */
    private int curStatus = 0;
    /**
     * Custom debug state: 1 on, 2 off. Listeners get onActivate or onDeactivate whenever it
     * changes.
     */
    private int curCustomStatus = 2;
    /**
     * Auto-scroll state: 1 on, 2 off. It starts on, and expand scrolls the log to the bottom only
     * while it is 1.
     */
    private int curAutoStatus = 1;
    private boolean flag = false;
    private List<DebugListener> listeners = new ArrayList<>();
    private static DebugFloatingView instance;
    private RecyclerArrayAdapter<DebugFilterItem> filterAdapter;
    private List<DebugFilterItem> authorFilters = new ArrayList<>();
    private List<DebugFilterItem> levelFilters = new ArrayList<>();
    private List<DebugFilterItem> tagFilters = new ArrayList<>();
    /**
     * Tag values already offered in tagFilters, so addTag never adds one twice.
     */
    private Set<String> knownTags = new CopyOnWriteArraySet<>();

    @BindView(R.id.debug_btn)
    TextView debug;

    @BindView(R.id.author_filter)
    TextView authorText;
    @BindView(R.id.level_filter)
    TextView levelText;
    @BindView(R.id.tag_filter)
    TextView tagText;
    @BindView(R.id.custom_btn)
    TextView customText;
    @BindView(R.id.auto_btn)
    TextView autoText;

    @BindView(R.id.global_log_container)
    ScrollView container;
    @BindView(R.id.global_log_textview)
    TextView logText;
    @BindView(R.id.custom_layout)
    LinearLayout customContainer;
    @BindView(R.id.filter_layout)
    LinearLayout filterContainer;

    @BindView(R.id.filter_list)
    RecyclerView filterList;
    /**
     * Built from the log container and text view; its filter state is read by the labels, the
     * click handler and DebugFilterHolder.
     */
    private DebugHook debugHook;
    public int collapsedHeight;
    public int collapsedWidth;
    private int expandedWidth;
    private int expandedHeight;
    private View layoutView;

    /**
     * Creates the shared instance lazily. Only this path runs the private constructor that
     * inflates the layout, binds the views and creates the hook; the public constructors do none
     * of this.
     */
    public static DebugFloatingView getInstance() {
        if (instance == null) {
            instance = new DebugFloatingView();
        }
        return instance;
    }
    public DebugFloatingView(Context context) {
        super(context);
    }

    public DebugFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Views must be bound before the hook receives container and logText, and before
     * setupFilterList and refreshFilterLabels touch bound widgets. The hook must exist before
     * refreshFilterLabels reads its state.
     */
    private DebugFloatingView() {
        super(FocusApplication.getInstance());
        if (layoutView == null) {
            layoutView = inflate(FocusApplication.getInstance(), R.layout.layout_debug, this);
            ButterKnife.bind(this, layoutView);
            expandedWidth = 400;
            expandedHeight = 700;
            collapsedHeight = 230;
            collapsedWidth = 250;
        }

        debugHook = new DebugHook(container, logText);
        ((LogAppender) Logger.getInstance()).addAppender(debugHook);
        // The author and tag lists begin with the ofType item, followed by the presets; the level
        // list holds only the presets.
        authorFilters.add(DebugFilterItem.ofType(1));
        tagFilters.add(DebugFilterItem.ofType(3));
        // 直播相关
        DebugFilterItem liveFilter = new DebugFilterItem();
        liveFilter.setType(3);
        liveFilter.setLabel("live");
        liveFilter.setValue("live");
        tagFilters.add(liveFilter);
        knownTags.add("live");
        authorFilters.addAll(DebugFilterItem.getAuthorFilters());
        levelFilters.addAll(DebugFilterItem.getLevelFilters());
        setupFilterList();
        refreshFilterLabels();
    }
    /**
     * The level is shown through LogLevelFormatter rather than as its raw number.
     */
    private void refreshFilterLabels() {
        DebugHook.DebugFilterState state = debugHook.getFilterState();
        authorText.setText(state.author);
        levelText.setText(LogLevelFormatter.format(state.level));
        tagText.setText(state.tag);
    }

    /**
     * debug开启入口
     */
    public void show() {
        // Nothing happens unless DebugHelper reports debugging enabled. Moving state 0 to 2 marks
        // the window collapsed, so the first tap expands it. A window already showing is only made
        // visible, not added again.
        if (!DebugHelper.isEnabled()) {
            return;
        }
        if (curStatus == 0) {
            curStatus = 2;
        }
        setUsing(true);
        this.setVisibility(View.VISIBLE);
        if (! isShowing()) {
            super.addToWindow(this, collapsedWidth, collapsedHeight, expandedWidth,
                expandedHeight);
        }
    }

    /**
     * 自定义debug的入口
     */
    public void addListener(DebugListener listener) {
        if (!DebugHelper.isEnabled() || listener == null) {
            return;
        }
        // A listener added while custom debug is on is activated at once. Duplicates are kept, so
        // a listener added twice is notified twice.
        if (curCustomStatus == 1) {
            listener.onActivate();
        }
        listeners.add(listener);
    }

    /**
     * 移除自定义debug的入口
     */
    public void removeListener(DebugListener listener) {
        if (!DebugHelper.isEnabled() || listener == null) return;
        listeners.remove(listener);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        toggleExpanded();
        return super.onSingleTapUp(e);
    }

    @OnClick(R.id.author_filter)
    void authorFilter() {
        // Each filter button shows the shared list filled with only that type's items; picking one
        // hides the list again.
        filterList.setVisibility(View.VISIBLE);
        populateFilterList(1);
    }

    @OnClick(R.id.level_filter)
    void levelFilter() {
        filterList.setVisibility(View.VISIBLE);
        populateFilterList(2);
    }

    @OnClick(R.id.tag_filter)
    void tagFilter() {
        filterList.setVisibility(View.VISIBLE);
        populateFilterList(3);
    }

    @OnClick(R.id.custom_btn)
    void customDebug() {
        // Flips between 1 and 2 and notifies every listener; the button then offers the opposite
        // action.
        curCustomStatus = curCustomStatus == 1 ? 2 : 1;
        if (curCustomStatus == 1) {
            notifyListeners(true);
            customText.setText("关闭自定义debug");
        } else {
            notifyListeners(false);
            customText.setText("开启自定义debug");
        }
    }

    @OnClick(R.id.clear_btn)
    void clearLog() {
        logText.setText("");
    }

    @OnClick(R.id.auto_btn)
    void autoScroll() {
        // Only flips the flag and its label; the effect appears the next time expand runs.
        curAutoStatus = curAutoStatus == 1 ? 2 : 1;
        if (curAutoStatus == 1) {
            autoText.setText("关闭自动滚动");
        } else {
            autoText.setText("开启自动滚动");
        }
    }

    /**
     * 展开、闭合debug窗口
     */
    void toggleExpanded() {
        // From collapsed or the initial state, the window animates towards position (400, 700) and
        // expand runs on arrival. From expanded, a running animation is stopped so it cannot
        // expand afterwards, and the window returns to its collapsed size with every panel hidden.
        curStatus = curStatus == 1 ? 2 : 1;
        if (curStatus == 1) {
            animateTo(400, 700);
        } else {
            if (animator != null) {
                animator.stop();
            }
            debug.setText("开启Debug");
            setTouchEnable(true);
            windowLayoutParams.width = collapsedWidth;
            windowLayoutParams.height = collapsedHeight;
            windowManager.updateViewLayout(this, windowLayoutParams);
            container.setVisibility(View.GONE);
            this.filterContainer.setVisibility(View.GONE);
            this.filterList.setVisibility(View.GONE);
            this.customContainer.setVisibility(View.GONE);
        }
    }

    void expand() {
        debug.setText("关闭Debug");
        setTouchEnable(false);
        windowLayoutParams.width = ScreenUtil.getScreenWidth(FocusApplication.getInstance());
        // Four fifths of the screen height, for example 1536 pixels on a 1920-pixel-tall screen.
        windowLayoutParams.height = ScreenUtil.getScreenHeight(FocusApplication.getInstance()) * 4 / 5;
        windowManager.updateViewLayout(this, windowLayoutParams);
        container.setVisibility(View.VISIBLE);
        this.filterContainer.setVisibility(View.VISIBLE);
        this.customContainer.setVisibility(View.VISIBLE);
        if (container.getVisibility() != View.GONE) {
            if (DebugFloatingView.getInstance().getCur_auto_status() == 1) {
                // Posted so the scroll runs after the resized, newly visible container has been
                // laid out.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        container.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
    }

    FrameAnimator animator;

    private void setupFilterList() {
        filterList.setLayoutManager(new LinearLayoutManager(this.context,
                LinearLayoutManager.VERTICAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(
            context.getResources().getColor(
                R.color.broker_list_line),
                ScreenUtil.dpToPx(context, 1.0F), ScreenUtil.dpToPx(context, 10.0F),
                ScreenUtil.dpToPx(context, 10.0F));
        itemDecoration.setDrawLastItem(true);
        filterList.setHasFixedSize(true);
        filterList.addItemDecoration(itemDecoration);
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterList.setAdapter(this.filterAdapter = new RecyclerArrayAdapter<DebugFilterItem>(this.context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DebugFilterHolder(parent);
            }
        });
        filterAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions have no item and are ignored.
                if (position < 0) return;
                DebugFilterItem item = filterAdapter.getItem(position);
                // 类型: 1 作者, 2 级别, 3 标签
                switch (item.getType()) {
                    // The value goes to the hook's filter state, the button label and DebugHelper.
                    // It is cast by type, so author and tag items must hold Strings and level
                    // items integers.
                    case 1:
                        debugHook.getFilterState().author = (String) item.getValue();
                        authorText.setText(item.getLabel());
                        DebugHelper.setAuthorFilter((String) item.getValue());
                        break;
                    case 2:
                        debugHook.getFilterState().level = (int) item.getValue();
                        levelText.setText(item.getLabel());
                        DebugHelper.setLevelFilter((int)item.getValue());
                        break;
                    case 3:
                        debugHook.getFilterState().tag = (String) item.getValue();
                        tagText.setText(item.getLabel());
                        DebugHelper.setTagFilter((String)item.getValue());
                        break;
                }
                filterList.setVisibility(GONE);
            }
        });
    }

    private void populateFilterList(int type) {
        // Clearing first stops the previous type's items from piling up; a type other than 1 to 3
        // leaves the list empty.
        filterAdapter.clear();
        switch (type) {
            case 1:
                filterAdapter.addAll(authorFilters);
                break;
            case 2:
                filterAdapter.addAll(levelFilters);
                break;
            case 3:
                filterAdapter.addAll(tagFilters);
                break;
        }
    }

    /**
     * A new tag becomes a selectable tag entry; a value seen before returns early.
     */
    public void addTag(String tag) {
        if (knownTags.contains(tag)) {
            return;
        }
        DebugFilterItem item = new DebugFilterItem();
        item.setType(3);
        item.setValue(tag);
        item.setLabel(tag);
        tagFilters.add(item);
        knownTags.add(tag);
    }

    public DebugHook getDebugHook() {
        return debugHook;
    }

    public void reset() {
        // Listeners are deactivated before the list is cleared, so none stays active. The window
        // is removed only if in use, and the three states return to their start values. The hook's
        // filter state is kept.
        notifyListeners(false);
        listeners.clear();
        if (isUsing()) super.removeFromWindow();
        curStatus = 0;
        curCustomStatus = 2;
        customText.setText("开启自定义debug");
        curAutoStatus = 1;
    }

    public void notifyListeners(boolean able) {
        for (DebugListener listener : listeners) {
            if (able) {
                listener.onActivate();
            } else {
                listener.onDeactivate();
            }
        }
    }

    public int getCur_status() {
        return curStatus;
    }

    /**
     * 记录是否正在用debug提供的自定义功能
     */
    public int getCur_custom_status() {
        return curCustomStatus;
    }

    /**
     * 记录自动滚动的开启状态
     */
    public int getCur_auto_status() {
        return curAutoStatus;
    }

    /**
     * 自定义debug interface
     */
    public interface DebugListener {
        void onActivate();
        void onDeactivate();
    }

    /**
     * On its first frame the callback measures the distance and sets the step to distance/300*16,
     * truncated; for example, 400 gives 21. Later frames grow the step by 1.12, so 21 becomes 23
     * and then 25. An axis stops once its coordinate reaches or passes the target, so the last
     * step can overshoot, and a distance below 19 gives a zero step. When both axes stop, the
     * animation ends and expand runs.
     */
    private void animateTo(final int finalX, final int finalY) {
        animator = new FrameAnimator(new FrameAnimator.FrameCallback() {

            int distanceX = -1;
            int distanceY = -1;
            int moveX, moveY;
            int stepX, stepY;
            @Override
            public void callBack() {
                if (distanceX == -1 || distanceY == -1) {
                    distanceX = finalX - getWindowLayoutParams().x;
                    distanceY = finalY - getWindowLayoutParams().y;
                    stepX = (int) (Math.abs(distanceX) / 300.0f * 16);
                    stepY = (int) (Math.abs(distanceY) / 300.0f * 16);
                } else {
                    stepX *= 1.12f;
                    stepY *= 1.12f;
                }
                moveX = finalX > getWindowLayoutParams().x ? stepX : 0;
                moveY = finalY > getWindowLayoutParams().y ? stepY : 0;
                if (moveX == 0 && moveY == 0) {
                    animator.stop();
                    expand();
                }
                updatePosition(getWindowLayoutParams().x + moveX, getWindowLayoutParams().y + moveY);
            }
        }, 16L);
        animator.setDuration(50);
        animator.start();
    }
}
