/*
 * Shows a bottom-anchored dialog with three wheels for choosing a birth year, month and day, and
 * reports the chosen labels to a BirthdayListener when the dialog is dismissed. onCreateView
 * inflates the layout, binds the views and creates the three adapters. onActivityCreated runs
 * after it, fills the lists and positions the wheels, so building the lists depends on those
 * adapters already existing. Scroll listeners on the year and month wheels rebuild the day list so
 * it matches the length of the selected month. Year and month labels live in static lists shared
 * by every instance, while day labels belong to each instance; all values are suffixed strings
 * such as "1990年", "03月" and "07日".
 */
package com.sohu.focus.live.me.view;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.uiframework.wheelview.AbstractWheelTextAdapter;
import com.sohu.focus.live.uiframework.wheelview.OnWheelScrollListener;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseBirthDialogFragment extends FocusBaseDialog {

    /**
     * The year, month and day wheels are bound to the layout ids day, hour and minute, in that
     * order, so the field names, not the ids, give each wheel's role.
     */
    @BindView(R.id.day)
    WheelView yearWheel;
    @BindView(R.id.hour)
    WheelView monthWheel;
    @BindView(R.id.minute)
    WheelView dayWheel;

    /**
     * These three views are hidden in onCreateView, so the dialog shows no confirm control and
     * reports its value only on dismiss.
     */
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.choose_now)
    TextView chooseNow;
    @BindView(R.id.confirm_layout)
    LinearLayout confirmLayout;

    /**
     * Each adapter keeps its own copy of the labels, so after a list changes, setItems and
     * notifyDataChangedEvent must both run before the wheel shows the change.
     */
    private TextWheelAdapter yearAdapter;
    private TextWheelAdapter monthAdapter;
    private TextWheelAdapter dayAdapter;

    private View mContentView;
    private BirthdayListener listener;

    private final String TAG = ChooseBirthDialogFragment.class.getSimpleName();
    /**
     * Static, so the lists are built once and reused by later dialogs. An index maps straight to a
     * value: year index i is minYear + i, and month index i is month i + 1.
     */
    private static List<String> yearData = new ArrayList<>(110);
    private static List<String> monthData = new ArrayList<>(12);
    /**
     * Rebuilt for each year and month, so its size runs from 28 to 31, and the day index must be
     * clamped when the list shrinks.
     */
    private List<String> dayData = new ArrayList<>(31);

    /**
     * Default selection when no birthday is preset: year index 85 (1985 - 1900), and index 0 on
     * both the month and day wheels.
     */
    private final int originalYear = 1985, originalMonth = 1, originalDay = 1;

    private final int minYear = 1900;
    /**
     * Computed when the instance is created, so the newest year offered is the one before the
     * current calendar year.
     */
    private final int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
    /**
     * Hold the preset labels. makeData uses them to restore a selection, and getBirthday
     * overwrites them, so showing the same instance again restores the last reading.
     */
    private String yearStr = "", monthStr = "", dayStr = "";

    public ChooseBirthDialogFragment() {
    }

    public static ChooseBirthDialogFragment newInstance() {
        return new ChooseBirthDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle runs before super.onCreate so the no-title bottom style is in place when the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog320);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so initData has already created the adapters that makeData's
        // generate methods write into.
        makeData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned through the class, so it sets the visible row count for every WheelView that
        // reads this field, not only these three.
        WheelView.visibleItems = 3;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);

        mContentView = inflater.inflate(R.layout.layout_choose_time_wheel_view, container, false);

        WindowManager.LayoutParams wl;
        Window window = getDialog().getWindow();
        wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        ButterKnife.bind(this, mContentView);
        confirmLayout.setVisibility(View.GONE);
        divide.setVisibility(View.GONE);
        chooseNow.setVisibility(View.GONE);
        initData();
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initData() {
        yearAdapter = new TextWheelAdapter(getActivity());
        monthAdapter = new TextWheelAdapter(getActivity());
        dayAdapter = new TextWheelAdapter(getActivity());

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);
        dayWheel.setViewAdapter(dayAdapter);

        yearWheel.setShadowColor(0xFFFFFFFF, 0x88ffffff, 0x00ffffff);
        monthWheel.setShadowColor(0xFFFFFFFF, 0x88ffffff, 0x00ffffff);
        dayWheel.setShadowColor(0xFFFFFFFF, 0x88ffffff, 0x00ffffff);

        // 年滚动，选中二月时更新日期天数
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // Only February (index 1) depends on the year, so other months skip the rebuild.
                // Example: index 28 (the 29th) of February 2000, then scroll to 2001: the list
                // shrinks to 28 entries, 28 + 1 > 28, so the wheel moves to index 27, the 28th.
                int month = monthWheel.getCurrentItem();
                if (month == 1) {
                    int year = yearWheel.getCurrentItem();
                    // Strips the suffix to get the number, so "2000年" gives 2000.
                    int yearItem = Integer.parseInt(yearData.get(year).replace("年", ""));
                    int monthItem = Integer.parseInt(monthData.get(month).replace("月", ""));
                    int day = dayWheel.getCurrentItem();
                    generateDayData(yearItem, monthItem);
                    dayAdapter.notifyDataChangedEvent();
                    if (day + 1 > dayData.size()) {
                        dayWheel.setCurrentItem(dayData.size() - 1);
                    }
                }
            }
        });

        // 月滚动，更新日期天数
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                int year = yearWheel.getCurrentItem();
                int yearItem = Integer.parseInt(yearData.get(year).replace("年", ""));
                int month = monthWheel.getCurrentItem();
                int monthItem = Integer.parseInt(monthData.get(month).replace("月", ""));
                // Read before the rebuild so the old position can be compared with the new length.
                // Example: index 30 (the 31st) moving to April's 30 days is clamped to index 29.
                int day = dayWheel.getCurrentItem();
                generateDayData(yearItem, monthItem);
                dayAdapter.notifyDataChangedEvent();
                if (day + 1 > dayData.size()) {
                    dayWheel.setCurrentItem(dayData.size() - 1);

                }
            }
        });
    }

    /**
     * Reads each wheel's current index as a label from the matching list, stores it back into the
     * preset fields, and returns the year, month and day labels with their suffixes.
     */
    public String[] getBirthday() {
        int yearIndex = yearWheel.getCurrentItem();
        yearStr = yearData.get(yearIndex);

        int monthIndex = monthWheel.getCurrentItem();
        monthStr = monthData.get(monthIndex);

        int dayIndex = dayWheel.getCurrentItem();
        dayStr = dayData.get(dayIndex);
        return new String[]{yearStr, monthStr, dayStr};
    }

    /**
     * Fills the three lists and positions the wheels. If any preset label is empty, it selects 1
     * January 1985. Otherwise it finds each preset label by exact string match, rebuilds the days
     * for that year and month, and selects the found indexes. Any exception here is caught and
     * logged.
     */
    public void makeData() {
        try {
            generateYearData();
            generateMonthData();
            // The day list is built for the default year and month; a preset birthday rebuilds it.
            generateDayData(originalYear, originalMonth);

            int year, month, day;
            if (StringUtils.isEmpty(yearStr) || StringUtils.isEmpty(monthStr) || StringUtils.isEmpty(dayStr)) {
                year = originalYear;
                month = originalMonth;
                day = originalDay;
                yearWheel.setCurrentItem(year - minYear);
                monthWheel.setCurrentItem(month - 1);
                dayWheel.setCurrentItem(day - 1);
            } else {
                // The arithmetic relies on yearData starting at minYear and monthData at January:
                // "1990年" is index 90 and gives year 1990.
                year = yearData.indexOf(yearStr);
                month = monthData.indexOf(monthStr);
                generateDayData(year + minYear, month + 1);
                day = dayData.indexOf(dayStr);
                yearWheel.setCurrentItem(year);
                monthWheel.setCurrentItem(month);
                dayWheel.setCurrentItem(day);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getInstance().error(TAG, "初始化选择状态时，int转换失败！！");
        }
    }

    /**
     * Takes effect only if called before onActivityCreated. The array needs at least three
     * elements, and each must equal a list label exactly, such as "1990年", "03月", "07日".
     */
    public void setBirthday(String[] birthday) {
        yearStr = birthday[0];
        monthStr = birthday[1];
        dayStr = birthday[2];
    }

    /**
     * Builds labels from minYear to maxYear only when StringUtils.isEmpty reports the static list
     * empty, then pushes the list into this instance's adapter in every case.
     */
    private void generateYearData() {
        if (StringUtils.isEmpty(yearData)) {
            for (int i = minYear; i <= maxYear; i++) {
                yearData.add(i + "年");
            }
        }
        yearAdapter.setItems(yearData);
        yearAdapter.notifyDataChangedEvent();
    }

    /**
     * Labels are padded to two digits, so 3 becomes "03月", and preset strings must use the same
     * padding.
     */
    private void generateMonthData() {
        if (StringUtils.isEmpty(monthData)) {
            monthData.clear();
            for (int i = 1; i <= 12; i++) {
                if (i < 10) {
                    monthData.add("0" + i + "月");
                } else {
                    monthData.add(i + "月");
                }
            }
        }
        monthAdapter.setItems(monthData);
        monthAdapter.notifyDataChangedEvent();
    }

    /**
     * Clears the day labels and refills them from "01日" up to the month's length, then copies them
     * into the day adapter and refreshes it.
     */
    private void generateDayData(int year, int month) {
        dayData.clear();
        int maxDay = getMaxDayByMonth(year, month);
        for (int i = 1; i <= maxDay; i++) {
            if (i < 10) {
                dayData.add("0" + i + "日");
            } else {
                dayData.add(i + "日");
            }
        }
        dayAdapter.setItems(dayData);
        dayAdapter.notifyDataChangedEvent();
    }

    /**
     * Calendar months are zero-based, hence month - 1. The day is set to 1 so the current day of
     * the month cannot carry the date into the next month. Example: (2000, 2) selects February
     * 2000 and returns 29.
     */
    private int getMaxDayByMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(year, month - 1, 1);
        return time.getActualMaximum(Calendar.DATE);
    }

    private class TextWheelAdapter extends AbstractWheelTextAdapter {
        List<String> items = new ArrayList<>();

        protected TextWheelAdapter(Context context) {
            super(context, R.layout.item_choose_time_wheel, 0);
            setItemTextResource(R.id.item);
        }

        /**
         * Returns null for an index outside the list. Otherwise it reuses cachedView through its
         * ViewHolder tag, or inflates and tags a new row, then sets the text, showing null text as
         * empty.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = cachedView;
            if (index >= 0 && index < getItemsCount()) {
                AbstractWheelTextAdapter.ViewHolder holder;
                if (view == null) {
                    view = this.getView(this.itemResourceId, parent);
                    holder = new AbstractWheelTextAdapter.ViewHolder(view, this.itemTextResourceId);
                    view.setTag(holder);
                } else {
                    holder = (AbstractWheelTextAdapter.ViewHolder) view.getTag();
                }

                TextView textView = holder.textView;
                if (textView != null) {
                    CharSequence text = this.getItemText(index);
                    textView.setText(text == null ? "" : text);

                    // Default text styling is applied only when no item layout resource is set
                    // (-1).
                    if (this.itemResourceId == -1) {
                        this.configureTextView(textView);
                    }
                }
                return view;
            }

            return null;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        /**
         * Copies the given labels instead of keeping the list, so later changes to the source need
         * another setItems call.
         */
        public void setItems(List<String> timeData) {
            items.clear();
            items.addAll(timeData);
        }
    }

    /**
     * 生日监听器回调
     */
    public interface BirthdayListener {
        /**
         * 选中生日回调，生日格式为new String[]{年，月，日}
         *
         * @param birthday 回调的生日，格式为new String[]{年，月，日}
         */
        void onBirthdayChosen(String[] birthday);
    }


    /**
     * Despite its name, this sets the BirthdayListener that onDismiss reports to.
     */
    public void setOnDismissListener(BirthdayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onBirthdayChosen(getBirthday());
        }
        super.onDismiss(dialog);
    }

    /**
     * Drops the listener so a later dismissal reports nothing.
     */
    public void release() {
        this.listener = null;
    }
}
