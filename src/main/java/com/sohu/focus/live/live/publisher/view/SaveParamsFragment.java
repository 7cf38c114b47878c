/*
 * Keeps the camera, beauty and live status flags in a retained fragment so they outlive activity
 * recreation. They are also written to the saved state bundle, so they can be restored when the
 * fragment itself is recreated.
 */
package com.sohu.focus.live.live.publisher.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SaveParamsFragment extends Fragment {
    private boolean isBackCamera = false;
    private boolean isBeautyOn = true;
    /**
     * -1 is both the initial value and the fallback when restoring, so a missing key also gives
     * -1.
     */
    private int liveStatus = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes without needing the
        // bundle.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            // These keys and defaults must match those written in onSaveInstanceState.
            isBackCamera = savedInstanceState.getBoolean("camera" , false);
            isBeautyOn = savedInstanceState.getBoolean("beauty" , true);
            liveStatus =  savedInstanceState.getInt("status" , -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status" , liveStatus);
        outState.putBoolean("beauty" , isBeautyOn);
        outState.putBoolean("camera" , isBackCamera);
    }

    public boolean isBackCamera() {
        return isBackCamera;
    }

    public void setBackCamera(boolean backCamera) {
        isBackCamera = backCamera;
    }

    public boolean isBeautyOn() {
        return isBeautyOn;
    }

    public void setBeautyOn(boolean beautyOn) {
        isBeautyOn = beautyOn;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
