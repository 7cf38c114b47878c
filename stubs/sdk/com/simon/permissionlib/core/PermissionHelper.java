// Stand-in for PermissionHelper (com.simon.permissionlib, not served): asks the Activity or Fragment for runtime
// permissions and answers the listener's @PermissionSuccess or @PermissionFail method of that request code. Permissions
// already granted answer at once; otherwise a headless fragment asks and answers when the result comes back.
package com.simon.permissionlib.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.simon.permissionlib.annotation.PermissionFail;
import com.simon.permissionlib.annotation.PermissionSuccess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionHelper {
    private final Context context;
    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];
    private int requestCode;
    private Object listener;

    private PermissionHelper(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity, ((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper lisener(Object listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        if (allGranted(permissionResults())) {
            answer(listener, requestCode, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        fragmentManager.beginTransaction().add(fragment, "permission_helper_" + requestCode).commitNowAllowingStateLoss();
    }

    private int[] permissionResults() {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
        }
        return results;
    }

    static boolean allGranted(int[] results) {
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static void answer(Object listener, int requestCode, boolean granted) {
        if (listener == null) {
            return;
        }
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                PermissionFail fail = method.getAnnotation(PermissionFail.class);
                if (granted ? success != null && success.requestCode() == requestCode
                        : fail != null && fail.requestCode() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }

    /** Asks for the permissions once it is added, answers the listener with the result and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        Object listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] requested, @NonNull int[] results) {
            if (code == requestCode) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                answer(listener, requestCode, results.length > 0 && allGranted(results));
            }
        }
    }
}
