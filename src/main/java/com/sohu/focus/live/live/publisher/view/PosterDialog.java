/*
 * Full-screen dialog that shows a poster image from a URL and saves a copy of it to local storage.
 * newInstance puts the URL into the arguments. onCreateView loads the image into the view and at
 * the same time asks for write-storage permission; once it is granted, the image is fetched again
 * as a bitmap and written to a file, and a toast reports the outcome. Saving therefore starts as
 * soon as the view is created, with no button press needed. onActivityCreated then removes the
 * title and makes the dialog window transparent and full-screen.
 */
package com.sohu.focus.live.live.publisher.view;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.util.PermissionUtil;

public class PosterDialog extends DialogFragment {

    private static final String URL_KEY = "url";

    /**
     * Written only inside the save callback; it holds the file name of the most recent save
     * attempt.
     */
    private String imageName;

    /**
     * Use this factory instead of the constructor, because onCreateView reads the URL back from
     * the arguments under URL_KEY.
     */
    public static PosterDialog newInstance(String imageUrl) {
        PosterDialog posterDialog = new PosterDialog();
        Bundle args = new Bundle(1);
        args.putString(URL_KEY, imageUrl);
        posterDialog.setArguments(args);
        return posterDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_poster, container, false);

        ImageView imageView = view.findViewById(R.id.ivPoster);
        // getArguments() is non-null only when the dialog was made through newInstance.
        String url = getArguments().getString(URL_KEY);
        Glide.with(getContext()).load(url).into(imageView);

        PermissionUtil.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // The display load above goes straight into the ImageView and yields no bitmap, so
                // a second load as a Bitmap into a CustomTarget supplies the pixels to save.
                Glide.with(requireContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The name is "poster_" followed by the current millisecond time and
                        // ".png", so saves made in different milliseconds never overwrite each
                        // other.
                        imageName = "poster_" + System.currentTimeMillis() + ".png";
                        // FileUtils.saveBitmap signals success with a non-null return, and that
                        // single check chooses which toast is shown.
                        boolean result = FileUtils.saveBitmap(resource, imageName) != null;
                        if (result) {
                            ToastUtil.show("已经保存到本地相册");
                        } else {
                            ToastUtil.show("图片保存失败");
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_write_not_allow));
            }
        });

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated puts the content view into the
        // dialog window, because window features cannot be requested once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The transparent background and MATCH_PARENT layout are applied after super, once the
        // dialog window holds its content, so the poster layout fills the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
