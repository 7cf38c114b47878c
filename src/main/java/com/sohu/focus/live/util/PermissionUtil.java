package com.sohu.focus.live.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for one runtime permission. When it is already granted the callback hears onGranted at once;
 * else the system asks the user and the callback hears the answer. A request with a code of its own
 * ({@link PermissionRequest}) sends the answer to the activity's onRequestPermissionsResult instead.
 */
public class PermissionUtil {

    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface PermissionCallback {
        void onGranted();

        default void onDenied() {
        }
    }

    public static class PermissionRequest {
        final int requestCode;
        final String description;
        final String permission;

        public PermissionRequest(int requestCode, String description, String permission) {
            this.requestCode = requestCode;
            this.description = description;
            this.permission = permission;
        }
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        if (isGranted(activity, permission)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("permission#" + nextKey.getAndIncrement(), new ActivityResultContracts.RequestPermission(),
                        granted -> {
                            holder[0].unregister();
                            if (callback == null) {
                                return;
                            }
                            if (granted) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        });
        holder[0] = launcher;
        launcher.launch(permission);
    }

    public static void requestPermission(Activity activity, PermissionRequest request, PermissionCallback callback) {
        if (isGranted(activity, request.permission)) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{request.permission}, request.requestCode);
        }
    }
}
