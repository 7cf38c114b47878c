/*
 * Shows a dialog pinned to the bottom of the screen, with two linked wheels for picking a province
 * and then one of its cities. A caller passes the hometown model and the preselected ids to
 * setData before the view is built. onCreateView then binds the wheels, and initData fills them
 * from provinceData, cityData and the saved indexes. Turning the province wheel refills cityData
 * in place and resets the city wheel to its first entry. When the dialog is dismissed, the
 * selected pair is read back from the wheels and handed to the registered listener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.uiframework.wheelview.OnWheelChangedListener;
import com.sohu.focus.live.uiframework.wheelview.AbstractWheelTextAdapter;
import com.sohu.focus.live.uiframework.wheelview.WheelView;
import com.sohu.focus.live.user.model.HometownInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseHometownDialogFragment extends FocusBaseDialog {
    private final String TAG = ChooseHometownDialogFragment.class.getSimpleName();

    @BindView(R.id.province)
    WheelView provinceWheel;
    @BindView(R.id.city)
    WheelView cityWheel;

    private View mContentView;

    /**
     * Both lists are shared with the adapters, which read them live. cityData is cleared and
     * refilled rather than replaced, so CityWheelAdapter keeps seeing the same list.
     */
    private List<HometownInfoModel.ProvinceInfo> provinceData = new ArrayList<>(110);
    private List<HometownInfoModel.CityInfo> cityData = new ArrayList<>(12);
    /**
     * A single instance is reused by every getHometown call, so the next call overwrites any value
     * returned earlier.
     */
    private HometownInfoModel.ProvinceInfo curHometownInfo = new HometownInfoModel.ProvinceInfo();

    /**
     * Starting wheel positions, computed by setData and applied once in initData.
     */
    private int curProIndex = 0;
    private int curCityIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(1, R.style.BottomDialog320);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WheelView.displayMode = 2;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        mContentView = inflater.inflate(R.layout.layout_choose_hometown_wheel_view, container, false);
        // Pins the dialog window to the bottom edge and stretches it to the full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        View view = mContentView;
        // Binding must come before initData, because initData uses provinceWheel and cityWheel.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Reports whether provinceData holds entries, which happens only after setData has added the
     * model's provinces.
     */
    public boolean isInited() {
        return StringUtils.isNotEmpty(provinceData);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applied on every start so the window is full width and only as tall as its content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {
        provinceAdapter = new ProvinceWheelAdapter(getActivity());
        cityAdapter = new CityWheelAdapter(getActivity());
        provinceWheel.setViewAdapter(provinceAdapter);
        cityWheel.setViewAdapter(cityAdapter);

        provinceWheel.setShadowColor(-1, 0x88FFFFFF, 0x00FFFFFF);
        cityWheel.setShadowColor(-1, 0x88FFFFFF, 0x00FFFFFF);
        // These indexes come from setData, so setData must run before the view is created for the
        // preselection to show. Later calls update the lists but not the wheel positions.
        provinceWheel.setCurrentItem(curProIndex);
        cityWheel.setCurrentItem(curCityIndex);
        provinceAdapter.notifyDataChangedEvent();
        cityAdapter.notifyDataChangedEvent();

        // Each province change refills cityData for the new index. The empty id matches no city,
        // and the city wheel is then put back on its first entry.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                generateCityData(newValue, "");
                cityWheel.setCurrentItem(0);
                cityAdapter.notifyDataChangedEvent();
            }
        });
    }

    private ProvinceWheelAdapter provinceAdapter;

    private CityWheelAdapter cityAdapter;

    /**
     * 设置省级数据
     */
    public void setData(HometownInfoModel model, String proId, String cityId) {
        // This probe holds only the id and is located in provinceData through indexOf, so the
        // match depends on the elements' equals. For example, if proId matches the third province,
        // curProIndex becomes 2; an unknown id falls back to 0.
        HometownInfoModel.ProvinceInfo provinceInfo = new HometownInfoModel.ProvinceInfo();
        provinceInfo.setProvinceId(proId);
        // Appends rather than replaces, so each call adds the model's provinces again.
        provinceData.addAll(model.getData());
        curProIndex = provinceData.indexOf(provinceInfo);
        if (curProIndex < 0) {
            curProIndex = 0;
        }
        // Reads provinceData at curProIndex, so the model must hold at least one province.
        generateCityData(curProIndex, cityId);
    }

    private void generateCityData(int index, String cityId) {
        cityData.clear();
        cityData.addAll(provinceData.get(index).getCities());
        HometownInfoModel.CityInfo cityInfo = new HometownInfoModel.CityInfo();
        cityInfo.setCityId(cityId);
        // Stays -1 when no city in cityData has cityId, as happens with the empty id passed by the
        // province listener.
        curCityIndex = cityData.indexOf(cityInfo);
    }

    public HometownInfoModel.ProvinceInfo getHometown() {
        // With no loaded data there is no selection to report, so null is returned, and onDismiss
        // then passes null to the listener.
        if (StringUtils.isEmpty(provinceData)) {
            Logger.getInstance().error(TAG, "省市数据没有加载成功");
            return null;
        }
        int proIndex = provinceWheel.getCurrentItem();
        HometownInfoModel.ProvinceInfo proTmp = provinceData.get(proIndex);
        curHometownInfo.setProvinceId(proTmp.getProvinceId());
        curHometownInfo.setProvinceName(proTmp.getProvinceName());
        int cityIndex = cityWheel.getCurrentItem();
        // The city wheel is read on its own, relying on the wheel listener to have refilled
        // cityData for the current province.
        HometownInfoModel.CityInfo cityInfo = cityData.get(cityIndex);
        List<HometownInfoModel.CityInfo> cityList = new ArrayList<>(1);
        cityList.add(cityInfo);
        curHometownInfo.setCities(cityList);
        return curHometownInfo;
    }

    /**
     * Reuses the province adapter's view recycling and changes only the source of the text and
     * count to cityData.
     */
    private class CityWheelAdapter extends ProvinceWheelAdapter {
        protected CityWheelAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return cityData.get(index).getCityName();
        }

        @Override
        public int getItemsCount() {
            return cityData.size();
        }
    }

    private class ProvinceWheelAdapter extends AbstractWheelTextAdapter {

        protected ProvinceWheelAdapter(Context context) {
            super(context, R.layout.item_choose_time_wheel, 0);
            setItemTextResource(R.id.item);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Indexes outside the current list produce no view.
            if (index >= 0 && index < getItemsCount()) {
                AbstractWheelTextAdapter.ViewHolder holder;
                // New views keep their ViewHolder in the tag, so a recycled view skips the text
                // view lookup.
                if (cachedView == null) {
                    cachedView = getView(itemResourceId, parent);
                    holder = new AbstractWheelTextAdapter.ViewHolder(cachedView, itemTextResourceId);
                    cachedView.setTag(holder);
                } else {
                    holder = (AbstractWheelTextAdapter.ViewHolder) cachedView.getTag();
                }
                TextView txt = holder.textView;
                if (txt != null) {
                    CharSequence text = getItemText(index);
                    txt.setText((text != null) ? text : "");
                    // Default text styling is applied only when no item layout resource is set.
                    if (itemResourceId == -1) {
                        configureTextView(txt);
                    }
                }
                return cachedView;
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return provinceData.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return provinceData.get(index).getProvinceName();
        }
    }

    private HometownSelectListener listener;

    /**
     * Stores the callback that receives the selection when the dialog closes.
     */
    public void setOnDismissListener(HometownSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The selection is taken from the wheels before the base dismissal runs.
        if (listener != null) {
            listener.onHometownSelected(getHometown());
        }
        super.onDismiss(dialog);
    }

    public interface HometownSelectListener {
        void onHometownSelected(HometownInfoModel.ProvinceInfo info);
    }
}
