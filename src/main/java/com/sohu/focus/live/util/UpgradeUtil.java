/*
 * Runs the app's upgrade flow as an enum singleton: it asks the server for the latest version,
 * decides whether to offer an install, offer a download or download silently, and drives the APK
 * download and install. requestApk stores the trigger type and passes the response to
 * shouldDownloadAPk, which posts SHOW_UPDATE_MSG or SHOW_INSTALL_MSG to the caller's Handler or
 * starts a silent download. Downloads go to a ".tmp" file that is renamed on completion. The
 * shared flags downloading and notify decide whether a finished download is reported through the
 * Handler or through a notification that launches the installer. apkName, apkUrl and canSkip are
 * set by shouldDownloadAPk and must be in place before either download method runs.
 */
package com.sohu.focus.live.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sohu.focus.live.AppVersion;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpDownloadManager;
import com.sohu.focus.live.kernel.http.callback.DownloadCallback;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.http.download.DownState;
import com.sohu.focus.live.kernel.http.download.DownloadInfo;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.PrefsJsonUtils;
import com.sohu.focus.live.push.NotificationHelper;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.upgrade.VersionRequest;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;

public enum  UpgradeUtil {
    INSTANCE;

    /**
     * 提示是否下载
     */
    public final static int SHOW_UPDATE_MSG = 111;

    /**
     * 提示是否安装apk
     */
    public final static int SHOW_INSTALL_MSG = 112;

    public static final String UPGRADE_DIALOG = "upgrade dialog";

    public static final int TYPE_LAUNCH_AUTO = 1;

    public static final int TYPE_CHECK_MANUAL = 2;
    private static final String TAG = "UpgradeUtil";
    /**
     * Trigger of the current check, TYPE_LAUNCH_AUTO or TYPE_CHECK_MANUAL; set by requestApk and
     * read when the response arrives.
     */
    int type;

    /**
     * Last started download, kept so release can stop it.
     */
    DownloadInfo downInfo;

    /**
     * Latest successful version response, reused by the listener when it builds install or update
     * messages.
     */
    AppVersion appVersion;

    /**
     * Copied from the server response; when false, installNewApk ends the process right after
     * starting the installer.
     */
    boolean canSkip;

    /**
     * Last path segment of apkUrl including its leading slash, e.g. "/app.apk" for
     * ".../a/app.apk"; File(dir, name) still places it inside the APK directory.
     */
    String apkName;

    /**
     * True while a download is running; guards both download methods from starting a second one.
     */
    public boolean downloading = false;
    /**
     * Selects reporting mode: true shows notification progress and installs on finish, false
     * reports through the Handler. It can flip mid-download when the user asks for a visible
     * download.
     */
    public boolean notify = false;

    public boolean downloaded = false;
    public static final int NOTIFICATION_ID = 1234;

    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;

    String apkUrl;
    String apkPath;

    /**
     * Builds the single notification builder once; progress and completion updates mutate and
     * re-post it under TAG and NOTIFICATION_ID.
     */
    UpgradeUtil() {
        mNotifyManager = (NotificationManager) FocusApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = NotificationHelper.createBuilder(mNotifyManager);
        mBuilder.setContentTitle("下载安居宝新版应用")
                .setContentText("正在下载")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if(DeviceUtils.isAtLeastLollipop()){
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

    }

    /**
     * Check-only query that reports true only for a success code with data whose versionCode
     * exceeds the fixed threshold; failures and errors never call the callback.
     */
    public void checkApk(final Context context, final UpdateCallback callback) {
        VersionRequest request = new VersionRequest();
        request.setCheckOnly(true);
        RequestManager.getInstance().execute(request, new HttpCallback<AppVersion>() {
            @Override
            public void onFailure(AppVersion mResult, String msg) {

            }

            @Override
            public void onSuccess(AppVersion mResult, String msg) {
                if (callback != null && mResult != null && mResult.getCode() == BaseModel.CODE_SUCCESS && mResult.data != null && mResult.data.versionCode > 3106L) {
                    callback.onResult(true);
                } else if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The type is stored before the request so shouldDownloadAPk, which runs in the callback, sees
     * it; failed or errored requests produce no message.
     */
    public void requestApk(final Context context, int type, final Handler handler) {
        this.type = type;

        VersionRequest request = new VersionRequest();

        RequestManager.getInstance().execute(request, new HttpCallback<AppVersion>() {
            @Override
            public void onFailure(AppVersion mResult, String msg) {

            }

            @Override
            public void onSuccess(AppVersion mResult, String msg) {
                shouldDownloadAPk(context, handler, mResult);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Looks for a finished APK (no ".tmp" suffix) under apkName and starts the installer if found,
     * so a repeat request skips downloading; relies on apkName being set by shouldDownloadAPk.
     */
    private boolean tryInstallApk() {
        String apkTargetPath = AccountManager2.getApkDir();
        File apk = new File(apkTargetPath, apkName);

        if (apk.exists()) {
            installNewApk(apk);
            return true;
        }
        return false;
    }

    private void shouldDownloadAPk(Context context, Handler handler, AppVersion appVersion) {

        // A manual check during a download only switches the running download to notification mode
        // instead of checking again.
        if(downloading && type == TYPE_CHECK_MANUAL) {
            ToastUtil.show("新版应用正在下载，请稍后...");
            notify = true;
            return;
        }

        if (appVersion != null && appVersion.getCode() == BaseModel.CODE_SUCCESS && appVersion.data != null) {
            this.appVersion = appVersion;
            // Versions at or below the threshold count as current: a manual check shows a toast
            // and any leftover APK directory is cleared.
            if (appVersion.data.versionCode > 3106L) {
                if (appVersion.data.apkUrl != null) {
                    Message message = handler.obtainMessage();

                    int index = appVersion.data.apkUrl.lastIndexOf("/");

                    apkName = appVersion.data.apkUrl.substring(index, appVersion.data.apkUrl.length());
                    apkUrl = appVersion.data.apkUrl;

                    canSkip = appVersion.data.isSkipable();

                    File apk = new File(AccountManager2.getApkDir(), apkName);

                    // An existing completed file is offered for install only when no download is
                    // writing to the directory; otherwise an automatic check on Wi-Fi downloads
                    // silently and every other case asks the user.
                    if (apk != null && apk.exists() && !downloading) {
                        message.what = SHOW_INSTALL_MSG;
                        UpgradeUtil.AppVersionApk appVersionApk = new UpgradeUtil.AppVersionApk();
                        appVersionApk.appVersion = appVersion;
                        appVersionApk.apk = apk;
                        message.obj = appVersionApk;
                    } else if (type == TYPE_LAUNCH_AUTO
                            && NetworkHelper.getConnectionStatus(FocusApplication.getInstance()) == ConnectionStatus.WIFI_CONNECTED) {
                        silentDownloadApk(handler);
                    } else {
                        message.what = SHOW_UPDATE_MSG;
                        message.obj = appVersion;
                    }
                    handler.sendMessage(message);
                    Logger.getInstance().log("CheckUpdate", "record write：" + System.currentTimeMillis());
                }
            } else {
                if (type == TYPE_CHECK_MANUAL) {
                    ToastUtil.show("当前已是最新版本");
                }
                FileUtils.deleteFile(AccountManager2.getApkDir());
            }
        }
    }

    /**
     * User-visible download: a running download is switched to notification mode, an existing APK
     * is installed directly, otherwise the directory is cleared and a fresh download starts.
     */
    public void startDownloadApk() {

        if (downloading) {
            notify = true;
            return;
        }

        if (tryInstallApk()) {
            return;
        }

        ToastUtil.show("正在为您准备新版应用，请稍候");

        downloading = true;
        notify = true;

        // Clearing the directory first removes stale partial or older files, because downloads are
        // not resumable.
        FileUtils.deleteFile(AccountManager2.getApkDir());

        // Writing to "name.tmp" keeps a partial file from being mistaken for a finished APK by
        // tryInstallApk or shouldDownloadAPk.
        File apk = new File(AccountManager2.getApkDir(), apkName + ".tmp");

        downInfo = new DownloadInfo(apkUrl);
        downInfo.setState(DownState.START);
        downInfo.setSavePath(apk.getAbsolutePath());
        downInfo.setTimeout(20);
        downInfo.setResumable(false);
        downInfo.setListener(new ApkDownloadListener());

        HttpDownloadManager.getInstance().startDownload(downInfo);
    }

    /**
     * Same as startDownloadApk but without toast or notification; the handler is kept by the
     * listener to deliver the install or fallback message.
     */
    public void silentDownloadApk(Handler handler) {

        // A silent request during a running download moves it back to Handler reporting.
        if (downloading) {
            notify = false;
            return;
        }

        if (tryInstallApk()) {
            return;
        }

        downloading = true;
        notify = false;

        FileUtils.deleteFile(AccountManager2.getApkDir());

        File apk = new File(AccountManager2.getApkDir(), apkName + ".tmp");

        downInfo = new DownloadInfo(apkUrl);
        downInfo.setState(DownState.START);
        downInfo.setSavePath(apk.getAbsolutePath());
        downInfo.setTimeout(20);
        downInfo.setResumable(false);
        downInfo.setListener(new ApkDownloadListener(handler));
        HttpDownloadManager.getInstance().startDownload(downInfo);
    }

    // 安装新版本
    public Intent installNewApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from the application context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(DeviceUtils.needsUriPermissionGrant()){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(FileUtils.getUri(FocusApplication.getInstance(), file), "application/vnd.android.package-archive");
        // Start failures are logged and the intent is still returned.
        try {
            FocusApplication.getInstance().startActivity(intent);
            // a mandatory upgrade ends the current process
            if(!canSkip) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            Logger.getInstance().error(TAG,"install app err : ", e);
        }
        return intent;
    }

    /**
     * Compares the stored millis with now by calendar year and day-of-year, so any earlier time on
     * the same local date counts as today; an empty record returns false.
     */
    public boolean alreadyAlertToday(Context context) {
        String recordDate = PrefsJsonUtils.getUpgradeRecord(context);
        Logger.getInstance().log("CheckUpdate", "record read：" + recordDate);
        if (!TextUtils.isEmpty(recordDate)) {
            Calendar record = Calendar.getInstance();
            // 0L is passed as the fallback for an unparsable record.
            record.setTimeInMillis(NumberUtils.parseLong(recordDate, 0L));
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(System.currentTimeMillis());
            Logger.getInstance().log("CheckUpdate", "record:" + "year " + record.get(Calendar.YEAR) + " day " + record.get(Calendar.DAY_OF_YEAR) + " current:year " + current.get(Calendar.YEAR) + " day " + current.get(Calendar.DAY_OF_YEAR));
            if (record.get(Calendar.YEAR) == current.get(Calendar.YEAR) && record.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Payload of SHOW_INSTALL_MSG, pairing the version data with the downloaded file.
     */
    public static class AppVersionApk implements Serializable {
        public AppVersion appVersion;
        public File apk;
    }

    public interface UpdateCallback {
        public void onResult(boolean v);
    }



    /**
     * Stops the current download, removes its notification and resets both flags so the next
     * request starts fresh.
     */
    public void release() {
        if(downInfo != null) {
            HttpDownloadManager.getInstance().stopDownload(downInfo);
        }

        if(mNotifyManager != null) {
            mNotifyManager.cancel(TAG, NOTIFICATION_ID);
        }

        downloading = false;
        notify = false;
    }

    /**
     * Receives download events and updates the shared flags; the no-argument form has no handler,
     * so silent-mode results are not posted.
     */
    private class ApkDownloadListener extends DownloadCallback<DownloadInfo> {

        private Handler handler;

        public ApkDownloadListener() {
        }

        public ApkDownloadListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onDownloadFinished(DownloadInfo info) {

            downloading = false;
            downloaded = true;

            if (TextUtils.isEmpty(info.getSavePath())) {
                return;
            }

            // Strips the four-character ".tmp" suffix, e.g. "/app.apk.tmp" to "/app.apk"; if the
            // rename fails the save path keeps the suffix.
            if (info.getSavePath().endsWith(".tmp")) {
                String dest = info.getSavePath().substring(0, info.getSavePath().length() - 4);
                if (new File(info.getSavePath()).renameTo(new File(dest))) {
                    info.setSavePath(dest);
                }
            }

            // notify is read at completion, so a switch made during the download decides where the
            // result goes.
            if (!notify) {
                if(appVersion == null) {
                    return;
                }
                File apk = new File(info.getSavePath());
                Message message = new Message();
                message.what = SHOW_INSTALL_MSG;
                UpgradeUtil.AppVersionApk appVersionApk = new UpgradeUtil.AppVersionApk();
                appVersionApk.appVersion = appVersion;
                appVersionApk.apk = apk;
                message.obj = appVersionApk;

                //下载过程中没有切成notify模式
                if(!notify && handler != null) {
                    handler.sendMessage(message);
                }
                ToastUtil.show("新版应用已下载完成");
            } else {

                // Notification mode starts the installer immediately and re-posts the notification
                // with the same intent; when canSkip is false installNewApk ends the process
                // before the notification is posted.
                mNotifyManager.cancel(TAG, NOTIFICATION_ID);
                apkPath = info.getSavePath();
                mBuilder.setContentText("下载完毕～").setProgress(0, 0, false);
                Logger.getInstance().log("CheckUpdate", "下载完成" + info.getSavePath());
                Intent intent = installNewApk(new File(info.getSavePath()));
                PendingIntent pendingIntent = PendingIntent.getActivity(FocusApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Issues the notification
                mBuilder.setContentIntent(pendingIntent);
                Notification notification = mBuilder.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                mNotifyManager.notify(TAG, NOTIFICATION_ID, notification);
            }

            // Reset so the next download starts in the mode its own start method sets.
            notify = false;
        }

        @Override
        public void onDownloadStart() {
            downloading = true;
        }

        @Override
        public void onDownloadStop() {
            downloading = false;
        }

        @Override
        public void onDownloadError(Throwable error) {

            downloading = false;

            // Visible downloads show a failure toast; silent ones fall back to SHOW_UPDATE_MSG so
            // the user is asked to download.
            if (notify) {
                ToastUtil.show("新版本下载失败，请检查网络后重试");
            } else if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = SHOW_UPDATE_MSG;
                message.obj = UpgradeUtil.this.appVersion;
                handler.sendMessage(message);
            }

            // Partial files are removed since downloads cannot resume.
            FileUtils.deleteFile(AccountManager2.getApkDir());

            notify = false;

            mNotifyManager.cancel(TAG, NOTIFICATION_ID);

            Logger.getInstance().error("download new apk error", new Throwable(error));
        }

        @Override
        public void onDownloadProgress(long finished, long total) {

            // Progress only matters in notification mode.
            if (!notify) return;

            Log.d(TAG, " notify updateProgress ");

            // Percentage of bytes received, e.g. 512 of 1024 gives 50.
            float result = ((float) finished / (float) total) * 100;

            int progress =(int)result;

            Logger.getInstance().log("CheckUpdate", progress + "");

            // Only multiples of five below 100 are posted, limiting notification updates;
            // completion is shown by onDownloadFinished.
            if (progress % 5 != 0 || progress == 100) return;

            mBuilder.setProgress(100, progress, false);
            mBuilder.setContentText("正在下载 " + progress + "%");
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(FocusApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Issues the notification
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setContentIntent(pendingIntent);
            mNotifyManager.notify(TAG, NOTIFICATION_ID, notification);
        }
    }
}
