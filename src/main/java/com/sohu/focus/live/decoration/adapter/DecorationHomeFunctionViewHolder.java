/*
 * Shows one decoration function entry as a name and a local icon. Tapping the entry sends an
 * optional analytics event, then opens the function's URL in the web view activity with a title
 * and share data. The click listener captures the bound data, so each setData call replaces the
 * previous listener.
 */
package com.sohu.focus.live.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.model.DecorationFunctionModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 装修首页的功能ViewHolder
 *
 */
public class DecorationHomeFunctionViewHolder extends BaseViewHolder<DecorationFunctionModel.DecorationFunctionData> {

    private TextView mFuncNameTV;
    private ImageView mFuncImg;
    private LinearLayout mFuncAreaLL;

    public DecorationHomeFunctionViewHolder(ViewGroup parent) {
        super(parent, R.layout.decoration_item_home_function);

        mFuncNameTV = findView(R.id.decoration_home_function_name);
        mFuncImg = findView(R.id.decoration_home_function_img);
        mFuncAreaLL = findView(R.id.decoration_home_function_item_area);
    }

    @Override
    public void setData(final DecorationFunctionModel.DecorationFunctionData functionData) {
        // Null data leaves the name, icon and click listener from the previous binding in place.
        if (functionData != null) {
            mFuncNameTV.setText(functionData.getFunctionName());

            mFuncImg.setImageResource(functionData.getFunctionImgResId());

            mFuncAreaLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is sent only when the function has a non-empty analytics id;
                    // navigation happens either way.
                    if (StringUtils.isNotEmpty(functionData.getMobClickId())) {
                        MobclickAgent.onEvent(getContext(), functionData.getMobClickId());
                    }

                    // The share title varies per function, but the description is one fixed string
                    // resource shared by all functions.
                    ShareInfoModel.ShareInfoData shareInfoData = new ShareInfoModel.ShareInfoData();
                    shareInfoData.setTitle(functionData.getShareTitle());
                    shareInfoData.setDesc(getContext().getString(R.string.decoration_share_description));

                    WebViewParams webViewParams = new WebViewParams.Builder()
                            .title(StringUtils.nullToEmpty(functionData.getFunctionName()))
                            .url(functionData.getFunctionUrl())
                            .shareInfo(shareInfoData)
                            .build();
                    FocusWebViewActivity.naviToWebView(getContext(), webViewParams);
                }
            });
        }
    }
}
