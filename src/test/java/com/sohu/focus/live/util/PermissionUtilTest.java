/*
 * Checks PermissionUtil.requestPermission on a Robolectric FragmentActivity: a permission already
 * granted answers the callback inside the call, and otherwise the system is asked and the callback
 * waits for the result the activity receives. The shared callback writes each answer into answers,
 * so a test sees both which answers came and how many.
 */
package com.sohu.focus.live.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilTest {

    /**
     * Holds answers in arrival order; JUnit makes a new instance for each test method, so the
     * lists of the two tests stay apart.
     */
    private final List<String> answers = new ArrayList<>();

    private final PermissionUtil.PermissionCallback callback = new PermissionUtil.PermissionCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Test
    public void grantedPermissionAnswersAtOnce() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, callback);

        assertEquals(List.of("granted"), answers);
    }

    @Test
    public void otherwiseTheUserIsAskedAndTheDenialIsHeard() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, callback);
        // Runs work posted to the main looper before the recorded request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(), answers);

        // The result repeats the recorded request code and permissions so it matches the pending
        // request, with one denied entry for the one permission asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("denied"), answers);
    }
}
