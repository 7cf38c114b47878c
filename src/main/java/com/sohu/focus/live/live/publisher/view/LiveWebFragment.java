/*
 * Shows a web page in a fragment under its own title bar, made of a status-bar spacer, a back
 * button, a title taken from the fragment arguments and a share button. The layout is inflated
 * once and kept in rootView. A WebView is then created, added to contentLayout and set up with
 * initWebView. Pressing share shows progress and asks for the current page's share info. The
 * listener copies the url, title and description onto the host activity and opens the share
 * dialog. Pressing back posts an RxBus event and does not navigate in the fragment.
 */
package com.sohu.focus.live.live.publisher.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewFragment;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;

import java.lang.ref.WeakReference;

public class LiveWebFragment extends FocusWebViewFragment {
    View statusBar;
    ImageView backButton;
    TextView titleText;
    RelativeLayout titleLayout;
    ImageView rightView;
    private String webTitle;
    WeakReference<BaseShareActivity> shareActivityRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; a missing "webviewTitle" key gives an empty
        // title.
        webTitle = getArguments().getString("webviewTitle", "");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The share callback only works when the host is a BaseShareActivity; with any other host
        // the reference stays null and share results are ignored.
        if (context instanceof BaseShareActivity) {
            shareActivityRef = new WeakReference<BaseShareActivity>((BaseShareActivity) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because rootView is reused on later calls, the views, WebView and share listener are set
        // up only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_web, container, false);
            initViews();
            bindTitle();
            RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            // The WebView is built on the application context, not the activity.
            webView = new WebView(getActivity().getApplicationContext());
            webView.setLayoutParams(wvParams);
            contentLayout.addView(webView);
            // initWebView runs only after the WebView is attached to contentLayout.
            initWebView();

            setShareListener(new OnShareInfoListener() {
                @Override
                public void onShareInfoReady(String[] shareInfo) {
                    // Hides the progress shown by the share button on every result, including a
                    // failure.
                    dismissProgress();
                    if (shareActivityRef != null && shareActivityRef.get() != null) {
                        // The share data is replaced before the check, so a failed attempt leaves
                        // empty data behind. Index 0 is the url, 1 the title and 2 the
                        // description, and only an empty url counts as failure.
                        shareActivityRef.get().shareInfo = new ShareInfoModel.ShareInfoData();
                        if (StringUtils.isEmpty(shareInfo[0])) {
                            ToastUtil.show(getString(R.string.share_failed));
                            return;
                        }
                        shareActivityRef.get().shareInfo.setUrl(shareInfo[0]);
                        shareActivityRef.get().shareInfo.setTitle(shareInfo[1]);
                        shareActivityRef.get().shareInfo.setDesc(shareInfo[2]);
                        ShareDialogFragment.showCommonShareDialog(getChildFragmentManager(), "normal");
                    }
                }
            });
        }
        return rootView;
    }

    private void initViews() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.live_webview_progress);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        backButton = (ImageView) rootView.findViewById(R.id.live_web_back);
        titleText = (TextView) rootView.findViewById(R.id.live_web_title);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title);
        rightView = (ImageView) rootView.findViewById(R.id.right_view);
        statusBar = rootView.findViewById(R.id.status);
        // Size the placeholder view to the system status bar height
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(getActivity());
        statusBar.setLayoutParams(lp);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyGoBack();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress started here is dismissed in onShareInfoReady.
                showProgress();
                shareCurrentPage();
            }
        });
    }

    private void bindTitle() {
        titleText.setText(webTitle);
    }

    /**
     * Going back is left to whichever RxBus subscriber handles this tag.
     */
    private void notifyGoBack() {
        RxEvent rxEvent = new RxEvent();
        rxEvent.setTag("tag_room_go_back_from_wap");
        RxBus.getInstance().post(rxEvent);
    }
}
