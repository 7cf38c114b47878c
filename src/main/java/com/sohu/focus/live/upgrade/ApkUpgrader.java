/*
 * A Handler bound to the main looper that turns UpgradeUtil's two messages into one UpgradeDialog,
 * shown through the activity's fragment manager. The activity is held weakly, so messages that
 * arrive after it is gone do nothing. Both message kinds build the dialog through dialog(); they
 * differ only in the button text and in the UpgradeUtil call the button makes.
 */
package com.sohu.focus.live.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.AppVersion;
import com.sohu.focus.live.util.UpgradeUtil;

import java.lang.ref.WeakReference;

/**
 * Receives UpgradeUtil's messages on the main thread and shows the upgrade dialog on the
 * activity: SHOW_UPDATE_MSG (an AppVersion) offers the download, SHOW_INSTALL_MSG (an
 * AppVersionApk, the APK already downloaded) offers the install.
 */
public class ApkUpgrader extends Handler {

    private final WeakReference<FragmentActivity> activityRef;

    public ApkUpgrader(FragmentActivity activity) {
        // Binding to the main looper lets handleMessage touch the activity's fragment manager,
        // whatever thread sends the message.
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        FragmentActivity activity = activityRef.get();
        // A message that arrives after the activity is collected or finishing is dropped without
        // showing a dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Both the what code and the obj type must match, so any other message, or one with a null
        // obj, is ignored.
        if (msg.what == UpgradeUtil.SHOW_UPDATE_MSG && msg.obj instanceof AppVersion) {
            dialog((AppVersion) msg.obj, "立即升级", v -> UpgradeUtil.INSTANCE.startDownloadApk()).show(activity.getSupportFragmentManager());
        } else if (msg.what == UpgradeUtil.SHOW_INSTALL_MSG && msg.obj instanceof UpgradeUtil.AppVersionApk) {
            UpgradeUtil.AppVersionApk versionApk = (UpgradeUtil.AppVersionApk) msg.obj;
            dialog(versionApk.appVersion, "立即安装", v -> UpgradeUtil.INSTANCE.installNewApk(versionApk.apk)).show(activity.getSupportFragmentManager());
        }
    }

    private UpgradeDialog dialog(AppVersion version, String actionText, android.view.View.OnClickListener action) {
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder()
                .setVersion(version.data.versionName)
                .setTitle(version.data.title)
                .setMessage(version.data.message)
                .setShowCancel(version.data.isSkipable())
                .setActionText(actionText)
                .setAction(action);
        // Features are set only when the server sent some, leaving the builder's default
        // otherwise.
        if (version.data.features != null) {
            builder.setFeatures(version.data.features);
        }
        return builder.build();
    }
}
