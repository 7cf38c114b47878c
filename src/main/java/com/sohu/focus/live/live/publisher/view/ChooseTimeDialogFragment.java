/*
 * Shows a bottom dialog with three wheels for picking a day, an hour and a minute, where on the
 * first day any time before a given start is pushed forward. The start arrives as a three-label
 * array (day, "HH时", "MM分") through newInstance or setChooseTime. setNow turns it into the day
 * list and the start positions, then moves the wheels. While the first day is selected, the wheel
 * listeners scroll hour and minute up to the start, and the adapters draw earlier items red.
 * getCurTime reads the wheels with the same floor; UpdateTimeListener gets it on accepted changes
 * and DismissListener on dismiss.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.uiframework.wheelview.AbstractWheelTextAdapter;
import com.sohu.focus.live.uiframework.wheelview.OnWheelChangedListener;
import com.sohu.focus.live.uiframework.wheelview.OnWheelScrollListener;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseTimeDialogFragment extends FocusBaseDialog {
    private final String TAG = ChooseTimeDialogFragment.class.getSimpleName();
    @BindView(R.id.day)
    WheelView dayWheel;
    @BindView(R.id.hour)
    WheelView hourWheel;
    @BindView(R.id.minute)
    WheelView minuteWheel;
    private TimeWheelAdapter hourAdapter;
    private TimeWheelAdapter dayAdapter;
    private TimeWheelAdapter minuteAdapter;
    /**
     * Eight day labels: the caller's start day first, then the next seven calendar days taken from
     * the device clock.
     */
    private List<String> dayData = new ArrayList<>(8);
    private List<String> hourNormalData = new ArrayList<>(24); // 固定表示24个小时
    private List<String> minuteNormalData = new ArrayList<>(60); // 固定表示60分钟
    private String dayStr = "";
    /**
     * Day label kept from the last setNow call with now=true; later calls with now=false reuse it
     * as the first day entry.
     */
    private String curDayStr = "";
    private String hourStr = "";
    private String minuteStr = "";
    /**
     * Last array given to setNow or setChooseTime; when non-empty, onActivityCreated restores from
     * it with now=false instead of reading the arguments.
     */
    private String[] curTime = null;
    /**
     * hourNowIndex and minuteNowIndex are the start positions: on the first day they are the floor
     * the wheels are pushed to, and the bound below which items are red.
     */
    private int hourNowIndex = 0;
    private int minuteNowIndex = 0;
    /**
     * dayNowIndex, hourIndex and minuteIndex are only the positions setNow moves the wheels to.
     */
    private int dayNowIndex = 0;
    private int hourIndex = 0;
    private int minuteIndex = 0;
    /**
     * Stays false until setNow has positioned the wheels, so change events from setup, or after a
     * failed setNow, never reach updateTimeListener.
     */
    private boolean isSetFinish = false;
    private View mContentView;
    ChooseNowListener chooseNowListener;
    private DismissListener listener;
    private UpdateTimeListener updateTimeListener;

    public static ChooseTimeDialogFragment newInstance(String[] time) {
        // visibleItems is static on WheelView, so this sets the row count for every WheelView that
        // reads it afterwards, not only these three.
        WheelView.visibleItems = 3;
        ChooseTimeDialogFragment fragment = new ChooseTimeDialogFragment();
        Bundle args = new Bundle();
        // Expected as {day label, hour label, minute label}; setNow reads slots 0 to 2.
        args.putStringArray("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the device date shifted by afterDate days as a month-day label, e.g. 1 gives
     * tomorrow; Calendar.add carries over month and year ends.
     */
    private static String getDate(int afterDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        calendar.add(Calendar.DATE, afterDate);
        Date date = new Date(calendar.getTimeInMillis());
        return simpleDateFormat.format(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog320);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the adapters and wheels that setNow needs already exist.
        String[] time = getArguments().getStringArray("time");
        isSetFinish = false;
        // A saved curTime wins over the arguments; with now=false the start positions and first
        // day label from the earlier setNow stay as they were.
        if (StringUtils.isNotEmpty(curTime)) { // 非首次初始化，无需操作selectedIndex
            setNow(curTime, false);
        } else {
            setNow(time, true);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or an outside tap cancels the dialog, which still goes through onDismiss and
        // reports the time.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        mContentView = inflater.inflate(R.layout.layout_choose_time_wheel_view, container, false);
        final Window window = getDialog().getWindow();
        // Anchors the window to the bottom edge at full width with no dimming behind it.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = 0.0f;
        window.setAttributes(wlp);
        // Binding must come before initData, which registers listeners on the bound wheels.
        ButterKnife.bind(this, mContentView);
        initData();
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Reapplies full width with wrap-content height once the dialog is showing, so its
            // height follows the layout.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Creates one adapter per wheel and the listeners that keep the first day's time at or after
     * the start; the adapters receive their items later in setNow.
     */
    private void initData() {
        dayAdapter = new TimeWheelAdapter(getActivity());
        hourAdapter = new TimeWheelAdapter(getActivity());
        minuteAdapter = new TimeWheelAdapter(getActivity());

        dayWheel.setViewAdapter(dayAdapter);
        hourWheel.setViewAdapter(hourAdapter);
        minuteWheel.setViewAdapter(minuteAdapter);

        dayWheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        hourWheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
        minuteWheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);

        dayWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheelView, int oldItem, int newItem) {
                // Moving onto the first day marks hours before the start red and scrolls an
                // earlier hour wheel forward by the gap, e.g. start 14时 with the wheel at 09时
                // scrolls 5 items; at exactly the start hour the same is done for minutes.
                if (dayWheel.getCurrentItem() == 0) { // 当前日期
                    hourAdapter.setSelectedIndex(hourNowIndex); // item样式变化，需要设置常量下标
                    int itemIndex = hourWheel.getCurrentItem();
                    // 当真实的hourNowIndex>itemIndex时，需要影响hourWheel，同理minuteWheel同样处理
                    if (hourNowIndex > itemIndex) {
                        hourWheel.scroll(hourNowIndex - itemIndex, 500);
                    } else if (hourNowIndex == itemIndex) {
                        minuteAdapter.setSelectedIndex(minuteNowIndex);
                        itemIndex = minuteWheel.getCurrentItem();
                        if (minuteNowIndex > itemIndex) {
                            minuteWheel.scroll(minuteNowIndex - itemIndex, 500);
                        }
                        minuteAdapter.notifyDataChangedEvent();
                    }
                    hourAdapter.notifyDataChangedEvent();
                } else {
                    // Leaving the first day clears the red marks, since later days allow any hour
                    // and minute.
                    if (oldItem == 0) {
                        hourAdapter.setSelectedIndex(0);
                        minuteAdapter.setSelectedIndex(0);
                        hourAdapter.notifyDataChangedEvent();
                        minuteAdapter.notifyDataChangedEvent();
                    }
                }
                // Sent on every day change once setup is done; getCurTime supplies the floored
                // time, not the raw wheel positions.
                if (isSetFinish && updateTimeListener != null) {
                    updateTimeListener.onTimeChanged(getCurTime());
                }
            }
        });
        hourWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // 选中时，比较真实情况的哪个值比较大，小的向大的靠拢
                if (dayWheel.getCurrentItem() == 0) {
                    // At or before the start hour the minutes are marked and raised first, because
                    // an earlier hour is about to be scrolled onto the start hour; e.g. start
                    // 14:30 with wheels at 12:10 scrolls minutes 20 items and hours 2.
                    int itemIndex = hourWheel.getCurrentItem();
                    if (itemIndex <= hourNowIndex) {
                        minuteAdapter.setSelectedIndex(minuteNowIndex);
                        minuteAdapter.notifyDataChangedEvent();
                        int itemMinuteIndex = minuteWheel.getCurrentItem();
                        if (minuteNowIndex > itemMinuteIndex) {
                            minuteWheel.scroll(minuteNowIndex - itemMinuteIndex, 500);
                        }
                    }
                    if (hourNowIndex > itemIndex) {
                        hourWheel.scroll(hourNowIndex - itemIndex, 500);
                    }
                }
            }
        });
        hourWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldItem, int newItem) {
                if (dayWheel.getCurrentItem() == 0) {
                    // On the first day an hour before the start is passing, since the
                    // scroll-finished listener will pull it forward, so no update is sent for it;
                    // an hour after the start drops the minute floor.
                    int itemIndex = hourWheel.getCurrentItem();
                    if (hourNowIndex > itemIndex) { //当小于现在的时间时，不需要重置了
                        return;
                    } else if (hourNowIndex < itemIndex) { // 不等于，必然大于，若之前的不为0，才需要重置
                        if (minuteAdapter.getSelectedIndex() != 0) {
                            minuteAdapter.setSelectedIndex(0);
                            minuteAdapter.notifyDataChangedEvent();
                        }
                    }
                }
                if (isSetFinish && updateTimeListener != null) {
                    updateTimeListener.onTimeChanged(getCurTime());
                }
            }
        });

        minuteWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // 选中时，比较真实情况的哪个值比较大，小的向大的靠拢
                if (dayWheel.getCurrentItem() == 0) {
                    // Minutes have a floor only when the first day and the start hour are both
                    // selected.
                    int itemHourIndex = hourWheel.getCurrentItem();
                    if (hourNowIndex == itemHourIndex) {
                        int itemMinuteIndex = minuteWheel.getCurrentItem();
                        if (minuteNowIndex > itemMinuteIndex) {
                            minuteWheel.scroll(minuteNowIndex - itemMinuteIndex, 500);
                        }
                    }
                }
            }
        });

        minuteWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldItem, int newItem) {
                // Mirrors the hour listener: at the start hour, a minute before the start sends no
                // update because the scroll-finished listener will move it.
                if (dayWheel.getCurrentItem() == 0) {
                    int itemHourIndex = hourWheel.getCurrentItem();
                    if (hourNowIndex == itemHourIndex) { // 当真实时间的小时与当前的一致了，那么才开始判断分钟
                        int itemMinuteIndex = minuteWheel.getCurrentItem();
                        if (minuteNowIndex > itemMinuteIndex) { //当小于现在的时间时，不需要重置了
                            return;
                        }
                    }
                }
                if (isSetFinish && updateTimeListener != null) {
                    updateTimeListener.onTimeChanged(getCurTime());
                }
            }
        });
    }

    /**
     * 获取现在选中的时间
     */
    public String[] getCurTime() {
        // Raw wheel labels are read first, then floored on the first day: an hour before the start
        // becomes the start hour with the minute kept, and only at the start hour is an earlier
        // minute raised, e.g. start 14:30 with wheels at 14:10 returns 30分. The dayStr, hourStr
        // and minuteStr fields are overwritten as well.
        dayStr = dayData.get(dayWheel.getCurrentItem());
        hourStr = hourNormalData.get(hourWheel.getCurrentItem());
        minuteStr = minuteNormalData.get(minuteWheel.getCurrentItem());

        if (dayWheel.getCurrentItem() == 0) {
            int itemHourIndex = hourWheel.getCurrentItem();
            if (hourNowIndex > itemHourIndex) {
                hourStr = hourNormalData.get(hourNowIndex);
            } else if (hourNowIndex == itemHourIndex) {
                int itemMinuteIndex = minuteWheel.getCurrentItem();
                if (minuteNowIndex > itemMinuteIndex) {
                    minuteStr = minuteNormalData.get(minuteNowIndex);
                }
            }
        }

        return new String[]{dayStr, hourStr, minuteStr};
    }

    /**
     * Loads {day, hour, minute} labels into the wheels; with now=true they also become the start,
     * time[0] the first day entry and the hour and minute positions the floor, while now=false
     * only moves the wheels. Needs the adapters from initData; any exception, including a missing
     * array slot, is logged and leaves isSetFinish not set to true.
     */
    public void setNow(String[] time, boolean now) {
        if (StringUtils.isNotEmpty(time)) {
            curTime = time;  // 保存当前选中的时间

            try {
                if (now) {
                    curDayStr = time[0]; // 当前日期
                }
                hourStr = time[1];
                minuteStr = time[2];

                generateDayData(curDayStr);
                generateHourData();
                generateMinuteData();

                // 查询当前已经选择的时间在list中的下标
                if (now) {
                    // Labels must match the generated forms exactly, e.g. "14时" gives 14; any
                    // other form gives -1 from indexOf.
                    hourNowIndex = hourNormalData.indexOf(hourStr);
                    minuteNowIndex = minuteNormalData.indexOf(minuteStr);
                    hourIndex = hourNowIndex;
                    minuteIndex = minuteNowIndex;
                } else { // 这边的minute，hour与dayIndex是因为用户已经手动操作过了，因此查找其实数据
                    hourIndex = hourNormalData.indexOf(hourStr);
                    minuteIndex = minuteNormalData.indexOf(minuteStr);
                }
                // The requested day, time[0], positions the day wheel.
                dayNowIndex = dayData.indexOf(time[0]);

                // Red marks follow the start positions, while the wheels below move to the
                // requested positions.
                hourAdapter.setSelectedIndex(hourNowIndex);
                minuteAdapter.setSelectedIndex(minuteNowIndex);

                dayWheel.setCurrentItem(dayNowIndex);
                hourWheel.setCurrentItem(hourIndex);
                minuteWheel.setCurrentItem(minuteIndex);
                isSetFinish = true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.getInstance().error(TAG, "初始化选择状态时，int转换失败！！");
            }
        }
    }

    /**
     * 设置已选择的时间
     */
    public void setChooseTime(String[] now) {
        // Only stores the array; onActivityCreated applies it the next time the dialog's view is
        // set up.
        curTime = now;
    }

    private void generateDayData(String nowDate) {
        // Rebuilt on each call because the following days come from the device clock; the first
        // entry is the caller's label as given.
        dayData.clear();
        dayData.add(nowDate);
        for (int i = 1; i <= 7; i++) { // 只显示跟当前时间相比后7天，且不包括当前日期
            dayData.add(getDate(i));
        }
        // The adapter copies the list into its own items.
        dayAdapter.setItems(dayData);
        dayAdapter.notifyDataChangedEvent();
    }

    /**
     * 初始化24小时
     */
    private void generateHourData() {
        // Filled only while StringUtils.isEmpty reports the list empty, so later calls reuse the
        // same 24 labels; the adapter still gets a fresh copy each time.
        if (StringUtils.isEmpty(hourNormalData)) {
            hourNormalData.clear();
            for (int i = 0; i <= 23; ++i) {
                // Single digits get a leading zero, e.g. 7 becomes 07时, so every label has two
                // digits and setNow can match it.
                if (i < 10) {
                    hourNormalData.add("0" + i + "时");
                } else {
                    hourNormalData.add(i + "时");
                }
            }
        }
        hourAdapter.setItems(hourNormalData);
        hourAdapter.notifyDataChangedEvent();
    }

    /**
     * 初始化60分钟
     */
    private void generateMinuteData() {
        // Same pattern as generateHourData, producing the 60 labels 00分 to 59分.
        if (StringUtils.isEmpty(minuteNormalData)) {
            minuteNormalData.clear();
            for (int i = 0; i <= 59; ++i) {
                if (i < 10) {
                    minuteNormalData.add("0" + i + "分");
                } else {
                    minuteNormalData.add(i + "分");
                }
            }
        }
        minuteAdapter.setItems(minuteNormalData);
        minuteAdapter.notifyDataChangedEvent();
    }

    @OnClick(R.id.choose_now)
    void chooseNow() {
        if (chooseNowListener != null) {
            chooseNowListener.onChooseNow();
        }
    }

    @OnClick(R.id.choose_confirm)
    void chooseConfirm() {
        // Dismissing runs onDismiss, which reports the picked time.
        dismiss();
    }

    public void setChooseNowListener(ChooseNowListener listener) {
        chooseNowListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    public void setOnUpdateListener(UpdateTimeListener listener) {
        updateTimeListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener gets the floored selection from getCurTime before the base class completes
        // the dismissal.
        if (listener != null) {
            listener.onDismissed(getCurTime());
        }
        super.onDismiss(dialog);
    }

    /**
     * Wheel adapter with its own copy of the labels and an index below which items are drawn red;
     * selectedIndex 0 marks nothing.
     */
    private class TimeWheelAdapter extends AbstractWheelTextAdapter {
        List<String> items = new ArrayList<>();
        int selectedIndex = 0;

        protected TimeWheelAdapter(Context context) {
            super(context, R.layout.item_choose_time_wheel,                    // 配置布局
                    0
            );
            setItemTextResource(R.id.item);
        }

        /**
         * 完成对xml控件item的动态设置，下标小于selectedIndex的显示为红色
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view;
            AbstractWheelTextAdapter.ViewHolder holder;
            if (index >= 0 && index < getItemsCount()) {
                // A recycled view keeps its holder in its tag; otherwise a new view is inflated
                // and given one. Indices outside the items get a null view.
                if (cachedView == null) {
                    view = getView(itemResourceId, parent);
                    holder = new AbstractWheelTextAdapter.ViewHolder(view, itemTextResourceId);
                    view.setTag(holder);
                } else {
                    view = cachedView;
                    holder = (AbstractWheelTextAdapter.ViewHolder) cachedView.getTag();
                }
                TextView textView = holder.textView;
                if (textView != null) {
                    CharSequence text = getItemText(index);
                    if (text == null) {
                        text = "";
                    }
                    textView.setText(text);
                    if (itemResourceId == -1) {
                        configureTextView(textView);
                    }
                    // Items before selectedIndex are earlier than the start, e.g. selectedIndex 14
                    // colors 00时 through 13时 red.
                    if (index < selectedIndex) {
                        textView.setTextColor(getActivity().getResources().getColor(R.color.standard_red));
                    } else {
                        textView.setTextColor(getActivity().getResources().getColor(R.color.standard_text_black));
                    }
                }
            } else {
                view = null;
            }

            return view;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        public void setItems(List<String> newData) {
            items.clear();
            items.addAll(newData);
        }
    }

    public interface ChooseNowListener {
        void onChooseNow();
    }

    /**
     * Receives getCurTime's result whenever the dialog is dismissed, by confirm, back or an
     * outside tap.
     */
    public interface DismissListener {
        void onDismissed(String[] time);
    }

    /**
     * Receives getCurTime's result after each accepted wheel change once setup is done.
     */
    public interface UpdateTimeListener {
        void onTimeChanged(String[] time);
    }
}
