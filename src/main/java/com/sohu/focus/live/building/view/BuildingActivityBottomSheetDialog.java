/*
 * Bottom sheet that lists a building's activities. The data may arrive through setData before or
 * after the view exists. mData keeps the latest list and onCreateView fills the adapter from it,
 * while a later setData replaces the adapter's items directly. release dismisses the sheet if it
 * is added and drops the adapter.
 */
package com.sohu.focus.live.building.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.building.model.BuildingActivityModel;
import com.sohu.focus.live.databinding.ItemBuildingActivityBinding;
import com.sohu.focus.live.databinding.LayoutBuildingActivitySheetDialogBinding;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;

import java.util.ArrayList;

/**
 * A building's activities in a bottom sheet, each with its title, end date and state; a row whose
 * state is not 2 (none left) opens the activity's page, after login.
 */
public class BuildingActivityBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Starts empty so that onCreateView can add it even when setData was never called.
     */
    private ArrayList<BuildingActivityModel.ActivityData> mData = new ArrayList<>();
    private RecyclerArrayAdapter<BuildingActivityModel.ActivityData> mAdapter;

    /**
     * Stores the caller's list itself, not a copy, and it is what the next onCreateView shows.
     */
    public void setData(ArrayList<BuildingActivityModel.ActivityData> data) {
        mData = data;
        // Before onCreateView, or after release, mAdapter is null and only mData changes.
        // Otherwise the rows are cleared and refilled at once.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.addAll(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        // STYLE_NO_FRAME drops the dialog's frame, and the look comes from BottomSheetDialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutBuildingActivitySheetDialogBinding binding = LayoutBuildingActivitySheetDialogBinding.inflate(inflater, container, false);
        binding.dialogActivityList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row uses the same holder, whatever viewType is.
        mAdapter = new RecyclerArrayAdapter<BuildingActivityModel.ActivityData>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ActivityViewHolder(ItemBuildingActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BuildingActivityModel.ActivityData data = mAdapter.getItem(position);
                // Rows with status 2 do nothing on click, and this check runs before the login
                // check, so they do nothing for a logged-out user either.
                if (data.getStatus() == 2) {
                    return;
                }
                if (!AccountManager.INSTANCE.isLogin()) {
                    // The user is sent to log in and the click ends there. Nothing reopens the
                    // page after login, so the user taps the row again.
                    AccountManager.INSTANCE.startLogin(getActivity());
                    return;
                }
                // The url is the activity's h5 redirect as the model holds it, and sharing is
                // turned off for that page.
                FocusWebViewActivity.naviToWebView(getContext(),
                        new WebViewParams.Builder().canShare(false).url(data.getH5Redirect()).build());
            }
        });
        // Fills the rows from mData, which holds whatever setData got before the view existed.
        mAdapter.addAll(mData);
        binding.dialogActivityList.setAdapter(mAdapter);
        return binding.getRoot();
    }

    /**
     * Checks isAdded so that a sheet that is not attached is not dismissed.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state is
     * saved.
     */
    public void release() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        // With the adapter null, a later setData only updates mData, and the next onCreateView
        // builds a fresh adapter.
        mAdapter = null;
    }

    private static class ActivityViewHolder extends BaseViewHolder<BuildingActivityModel.ActivityData> {

        private final ItemBuildingActivityBinding binding;

        ActivityViewHolder(ItemBuildingActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(BuildingActivityModel.ActivityData data) {
            binding.itemActivityTitle.setText(data.getTitle());
            binding.itemActivityDesc1.setText(data.getEndDate());
            // The button's look follows the status number; 2 is the status the click listener
            // skips.
            binding.itemActivityButton.setState(data.getStatus());
        }
    }
}
