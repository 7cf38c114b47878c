package com.sohu.focus.live.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for one runtime permission. When it is already granted the callback hears onGranted at once;
 * else the system asks the user and the callback hears the answer. A request with a code of its own
 * ({@link PermissionRequest}) sends the answer to the activity's onRequestPermissionsResult instead.
 */
public class PermissionUtil {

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
        AskFragment ask = new AskFragment();
        ask.permission = permission;
        ask.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(ask, null).commit();
    }

    /** A fragment without a view that asks for the permission and hands the answer to the callback. */
    public static class AskFragment extends Fragment {
        String permission;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(new String[]{permission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (callback == null) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    public static void requestPermission(Activity activity, PermissionRequest request, PermissionCallback callback) {
        if (isGranted(activity, request.permission)) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{request.permission}, request.requestCode);
        }
    }
}
