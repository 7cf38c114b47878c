/*
 * Shows one licence photo in a borderless, full-screen dialog. newInstance stores the photo path
 * in the arguments. onCreateView loads that path with Glide into an image whose height is capped
 * relative to screen width. onActivityCreated removes the title and background and stretches the
 * window, and tapping around the image dismisses the dialog.
 */
package com.sohu.focus.live.building.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;

import java.util.Objects;

public class LicencePhotoDialog extends DialogFragment {
    private static final String PHOTO_KEY = "photo";

    public LicencePhotoDialog() {
    }

    /**
     * Use this factory rather than the bare constructor, because onCreateView reads the path back
     * from the arguments and cannot load anything if they were never set.
     */
    public static LicencePhotoDialog newInstance(String photo) {
        LicencePhotoDialog fragment = new LicencePhotoDialog();
        Bundle args = new Bundle(1);
        args.putString(PHOTO_KEY, photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated, which is where DialogFragment
        // installs the content view; after that the window rejects feature requests.
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window);
        // Window.FEATURE_NO_TITLE
        window.requestFeature(1);
        super.onActivityCreated(savedInstanceState);
        // A transparent background plus -1 (MATCH_PARENT) width and height let the layout's own
        // container cover the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_licence_photo, container, false);
        ImageView ivLicencePhoto = view.findViewById(R.id.ivLicencePhoto);
        // Passing null still marks the image clickable, so taps on the photo are consumed and
        // never reach the container's dismiss listener.
        ivLicencePhoto.setOnClickListener(null);
        // The height cap is 1.35 times the screen width, e.g. a 1080 px wide screen allows at most
        // 1458 px.
        ivLicencePhoto.setMaxHeight((int) (ScreenUtil.getScreenWidth(getContext()) * 1.35));
        Glide.with(getContext()).load(ImageUrlUtil.getImageHost() + "sh800wpsh" + getArguments().getString(PHOTO_KEY)).into(ivLicencePhoto);
        LinearLayout llLicencePhoto = view.findViewById(R.id.llLicencePhoto);
        llLicencePhoto.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }
}
