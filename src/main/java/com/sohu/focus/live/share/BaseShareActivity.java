/*
 * Drives social sharing for an activity through the UMeng share SDK. A live-room share starts at
 * shareLiveRoom, which saves the platform and id, asks for storage permission, builds a
 * ShareRequest and fetches share data through loadShareInfo, whose success hands the data to
 * shareToPlatform. shareImageToPlatform instead shares an image from a shareInfo that is already
 * set. Both share paths report through umShareListener, which hides the loading dialog, runs the
 * optional success hook, shows a toast and logs analytics events. onActivityResult forwards
 * results to the SDK, and onDestroy releases it.
 */
package com.sohu.focus.live.share;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sohu.focus.live.R;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 基本的分享类
 */
public abstract class BaseShareActivity extends AppCompatActivity {

    public static final String TAG = "BaseShareActivity";
    public static final String PLATFORM_WX = "wechat";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_SINA = "weibo";
    public static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";

    public static final String SHARE_TYPE_NORMAL_URL = "normal";
    public static final String SHARE_TYPE_LIVE_URL = "live";
    public static final String SHARE_TYPE_IMAGE = "img";

    /**
     * Nothing in this class assigns the dialog, so showProgress and dismissProgress do nothing
     * until a subclass or caller sets it.
     */
    public LoadingDialog progress;

    /**
     * id and curPlatform are saved by shareLiveRoom so that the permission callback, and the
     * result handler for code 20, can rebuild the request later.
     */
    String id;
    SHARE_MEDIA curPlatform;

    /**
     * Every ShareAction built here gets this listener as its callback; setUmShareListener can
     * replace it with a non-null listener.
     */
    protected UMShareListener umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param share_media 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台名称
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                dismissProgress();
                // The hook receives the shareInfo held at callback time, which is the last data
                // loaded or assigned.
                if (hook != null) {
                    hook.onShareSuccessHook(platform, shareInfo);
                }

                // WeChat favourites get their own toast text; every other platform uses the
                // share_success string.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.show(platform + " 收藏成功啦");
                } else {
                    ToastUtil.show(getString(R.string.share_success));
                }

                // Only these five platforms log an analytics event; any other platform, including
                // WEIXIN_FAVORITE, logs none.
                switch (platform) {
                    case WEIXIN:
                        MobclickAgent.onEvent(BaseShareActivity.this, "share_wechat");
                        break;
                    case WEIXIN_CIRCLE:
                        MobclickAgent.onEvent(BaseShareActivity.this, "share_moment");
                        break;
                    case SINA:
                        MobclickAgent.onEvent(BaseShareActivity.this, "share_weibo");
                        break;
                    case QQ:
                        MobclickAgent.onEvent(BaseShareActivity.this, "share_qq");
                        break;
                    case QZONE:
                        MobclickAgent.onEvent(BaseShareActivity.this, "share_qqzone");
                        break;
                }
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台名称
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // For a platform outside the five mapped ones getSharePlatName gives an empty
                // string, so the toast shows the failure text alone.
                ToastUtil.show(getSharePlatName(platform) + "分享失败，请确认应用是否安装正确");
                dismissProgress();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台名称
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                dismissProgress();
            }
        };

    private String shareType = SHARE_TYPE_LIVE_URL;
    /**
     * shareToPlatform and shareImageToPlatform both read this, so it has to be set, by
     * loadShareInfo or by a caller, before either runs.
     */
    public ShareInfoModel.ShareInfoData shareInfo;

    private ShareSuccessHook hook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareHook(ShareSuccessHook hook) {
        this.hook = hook;
    }

    /**
     * 直播间分享
     */
    public void shareLiveRoom(SHARE_MEDIA platform, String id) {
        // The fields are set before the permission request because the grant callback runs later
        // and reads them from here.
        curPlatform = platform;
        this.id = id;
        checkPermission();
    }

    protected void setUmShareListener(UMShareListener listener) {
        // A null listener is ignored, so the default listener stays in place.
        if (listener != null) {
            this.umShareListener = listener;
        }
    }

    private void checkPermission() {
        // Only onGranted is supplied. On grant the SDK platform is mapped to the request's
        // platform key: QQ and QZONE both give qq, WEIXIN and WEIXIN_CIRCLE both give wechat, SINA
        // gives weibo, and any other platform leaves the key unset.
        PermissionUtil.requestPermission(BaseShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                ShareRequest request = new ShareRequest();
                if (curPlatform == SHARE_MEDIA.SINA) {
                    request.setPlatform(PLATFORM_SINA);
                } else if (curPlatform == SHARE_MEDIA.QQ) {
                    request.setPlatform(PLATFORM_QQ);
                } else if (curPlatform == SHARE_MEDIA.QZONE) {
                    request.setPlatform(PLATFORM_QQ);
                } else if (curPlatform == SHARE_MEDIA.WEIXIN) {
                    request.setPlatform(PLATFORM_WX);
                } else if (curPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    request.setPlatform(PLATFORM_WX);
                }
                request.setId(id);
                // Tagging with TAG lets loadShareInfo cancel an earlier share-info request that
                // carries the same tag.
                request.setTag(TAG);
                loadShareInfo(request, curPlatform);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the SDK finish share flows that come back through
        // onActivityResult; subclasses can override onUmengResult to change this.
        onUmengResult(requestCode, resultCode, data);
    }

    protected void onUmengResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming, for example after coming back from a platform app, always closes any dialog
        // still showing.
        dismissProgress();
    }

    /**
     * Gives display names for the five supported platforms and an empty string for any other
     * value, which the failure toasts and log lines use.
     */
    protected String getSharePlatName(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            return "微信";
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "微信朋友圈";
        }
        if (platform == SHARE_MEDIA.QQ) {
            return "QQ";
        }
        if (platform == SHARE_MEDIA.QZONE) {
            return "QQ空间";
        }
        if (platform == SHARE_MEDIA.SINA) {
            return "新浪微博";
        }
        return "";
    }

    public void report() {
        // Opens a fixed page in the in-app web view with request code 1001 and its share button
        // turned off.
        WebViewParams params = new WebViewParams.Builder().requestCode(1001).canShare(false).url("https://m.app.example/about/item/408_0.html").build();
        FocusWebViewActivity.naviToWebView(this, params);
    }

    public void shareToPlatform(SHARE_MEDIA platform) {
        checkStoragePemission(new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // When called from loadShareInfo the dialog is already showing, and showProgress
                // then leaves it as it is.
                showProgress();
                try {
                    UMImage image;
                    // Without an image URL the bundled share logo is used as the thumbnail.
                    if (StringUtils.isEmpty(shareInfo.getImgUrl())) {
                        image = new UMImage(getApplicationContext(), R.drawable.icon_share_logo);
                    } else {
                        image = new UMImage(getApplicationContext(), shareInfo.getImgUrl());
                    }
                    // Only wxMp equal to 1 on plain WeChat sends a mini program card; WeChat
                    // Moments, other platforms and any other wxMp value share a web link.
                    if (shareInfo.getWxMp() == 1 && platform == SHARE_MEDIA.WEIXIN) {
                        //分享小程序
                        UMMin umMin = new UMMin(shareInfo.getUrl());
                        umMin.setThumb(image);
                        umMin.setTitle(shareInfo.getTitle());
                        umMin.setPath(shareInfo.getUrl());
                        // 小程序原始id
                        umMin.setUserName(shareInfo.getMiniUserName());
                        // This later call replaces the path set above with the url, so the card
                        // opens at wxPath.
                        umMin.setPath(shareInfo.getWxPath());

                        // Values 1 and 2 switch the static SDK Config into test or preview mode;
                        // any other value leaves the mode as it was.
                        if (shareInfo.getWxMpType() == 1) {//测试版
                            Config.setMiniTest();
                        } else if (shareInfo.getWxMpType() == 2) {//体验版
                            Config.setMiniPreView();
                        }

                        new ShareAction(BaseShareActivity.this).setPlatform(platform)
                                .setCallback(umShareListener)
                                .withMedia(umMin)
                                .share();
                    } else {
                        UMWeb web = new UMWeb(shareInfo.getUrl());
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            // Moments uses the circle title, which falls back to the normal title
                            // when empty.
                            web.setTitle(shareInfo.getCircleTitle());
                        } else {
                            web.setTitle(shareInfo.getTitle());
                        }
                        web.setDescription(shareInfo.getDesc());
                        web.setThumb(image);
                        new ShareAction(BaseShareActivity.this).setPlatform(platform)
                                .setCallback(umShareListener)
                                .withText(shareInfo.getDesc())
                                .withMedia(web)
                                .share();
                    }


                } catch (Exception e) {
                    // Any exception while building or starting the share closes the dialog, shows
                    // the failure toast and logs the message.
                    dismissProgress();
                    ToastUtil.show(getSharePlatName(platform) + "分享失败，请确认应用是否安装正确");
                    Logger.getInstance().error(TAG, "分享" + getSharePlatName(platform) + "失败   ：" + e.getMessage());
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_write_not_allow));
            }
        });

    }

    public void shareImageToPlatform(SHARE_MEDIA platform) {
        checkStoragePemission(new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // Needs a bitmap that is not recycled or a non-empty image URL; with neither, a
                // retry toast is shown and no dialog opens.
                if ((shareInfo.bitmap != null && !shareInfo.bitmap.isRecycled()) || !StringUtils.isEmpty(shareInfo.getImgUrl())) {
                    showProgress();
                    try {
                        UMImage image;
                        // A live bitmap, when present, takes precedence over the URL.
                        if (shareInfo.bitmap != null && !shareInfo.bitmap.isRecycled()) {
                            image = new UMImage(getApplicationContext(), shareInfo.bitmap);
                        } else {
                            image = new UMImage(getApplicationContext(), shareInfo.getImgUrl());
                        }

                        // The shared image also serves as its own thumbnail.
                        image.setThumb(image);
                        new ShareAction(BaseShareActivity.this).setPlatform(platform)
                                .setCallback(umShareListener)
                                .withText(shareInfo.getDesc())
                                .withMedia(image)
                                .share();
                    } catch (Exception e) {
                        dismissProgress();
                        ToastUtil.show(getSharePlatName(platform) + "分享失败，请确认应用是否安装正确");
                        Logger.getInstance().error(TAG, "分享" + getSharePlatName(platform) + "失败   ：" + e.getMessage());
                    }
                } else {
                    ToastUtil.show("分享图片失败，请重试");
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_write_not_allow));
            }
        });
    }

    /**
     * 获取分享数据
     */
    protected void loadShareInfo(ApiConfig apiConfig, final SHARE_MEDIA platform) {
        showProgress();
        // Cancelling TAG first drops any earlier share-info request, so only the latest one calls
        // back.
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(apiConfig, new HttpCallback<ShareInfoModel>() {
            @Override
            public void onSuccess(ShareInfoModel data, String errorMsg) {
                // A null model or payload ends the flow here with nothing shared.
                if (data != null && data.getData() != null) {
                    shareInfo = data.getData();
                    // The mini program user name always comes from the constant, replacing any
                    // value from the response.
                    shareInfo.setMiniUserName(MINI_PROGRAM_USER_NAME);
                    // Success goes straight into shareToPlatform, which asks for storage
                    // permission again before sharing.
                    shareToPlatform(platform);
                }
            }

            @Override
            public void onFailure(ShareInfoModel data, String errorMsg) {
                // A failure message is shown only when a response body came back. onError hides
                // the dialog and shows a generic message.
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors close the dialog and show a generic retry message.
                dismissProgress();
                ToastUtil.show("获取分享信息失败，请重试");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty results end with a failure toast whatever the request code, before the switch is
        // reached.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取SD卡读取权限失败");
            return;
        }
        // Code 16 only reports the outcome, code 20 replays shareLiveRoom with the saved platform
        // and id on grant, and other codes go to the superclass.
        switch (requestCode) {
            case 16://SD卡读写权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("获取权限成功");
                } else {
                    ToastUtil.show("获取SD卡读写权限失败");
                }
                break;
            case 20://获取wifi状态权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareLiveRoom(curPlatform, id);
                } else {
                    ToastUtil.show("获取WIFI状态失败");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void showProgress() {
        // The state checks make repeated calls harmless: show only when hidden, dismiss only when
        // showing.
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state held for this context when the activity is destroyed.
        UMShareAPI.get(getApplicationContext()).release();
    }

    /**
     * Called from onResult after the dialog closes and before the success toast, with the platform
     * and the current shareInfo.
     */
    public interface ShareSuccessHook {
        void onShareSuccessHook(SHARE_MEDIA share_platform, ShareInfoModel.ShareInfoData shareInfo);
    }

    /**
     * Makes the same storage permission request as checkPermission, but the caller supplies the
     * callback for both outcomes.
     */
    public void checkStoragePemission(PermissionUtil.PermissionCallback callback){
        PermissionUtil.requestPermission(BaseShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, callback);
    }
}
