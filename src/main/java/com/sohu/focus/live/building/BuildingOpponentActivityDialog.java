/*
 * Shows a dialog that reports itself as not cancelable and holds one image loaded from the
 * serialized OpponentActivityModel.ModelData passed in the arguments. initDefaultData fills mData
 * from the arguments, and initView needs mData filled first to load the image. The close icon
 * dismisses the dialog. The image sends a logged-out user to login; for a logged-in user it closes
 * the dialog and opens the building detail page for the data's estate id.
 */
package com.sohu.focus.live.building;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.model.OpponentActivityModel;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;

/**
 * 楼盘对战活动弹窗
 */
public class BuildingOpponentActivityDialog extends BaseDialogFragment {
    public final static String TAG = "BuildingOpponentActivityDialog";
    private OpponentActivityModel.ModelData mData;
    public static final String ARGUMENT_DATA = "ARGUMENT_DATA";
    @BindView(R.id.dialog_opponent_dialog_image)
    ImageView dialogOpponentDialogImage;

    @BindView(R.id.dialog_opponent_dialog_close)
    ImageView dialogOpponentDialogClose;

    @Override
    protected boolean getDialogFragmentCancelable() {
        return false;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_opponent_activity;
    }

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    @Override
    protected void initDefaultData() {
        if (getArguments() != null) {
            // Without arguments mData stays null, so initView shows no image and an image tap only
            // closes the dialog.
            mData = (OpponentActivityModel.ModelData) getArguments().getSerializable(ARGUMENT_DATA);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        if (mData == null) {
            return;
        }

        Glide.with(getContext()).load(mData.getUrl()).into(dialogOpponentDialogImage);
    }

    @OnClick(R.id.dialog_opponent_dialog_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.dialog_opponent_dialog_image)
    void toWap() {
        // A logged-out tap starts login and leaves the dialog open, so the user can tap again once
        // logged in.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            close();
            if (mData == null) {
                return;
            }

            //楼盘页
            NaviBuildData data = new NaviBuildData();
            data.pid = mData.getEstateId();
            FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), data);
        }
    }
}
