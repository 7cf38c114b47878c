/*
 * Serves the picture selector's ImageEngine through one shared instance. Every method hands the
 * URL to Glide, bound to the context it is given, and loads it into the ImageView. Only folder
 * covers and grid cells are center-cropped.
 */
package com.sohu.focus.live.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images (grid, folder covers, preview) with Glide.
 */
public class PictureImageEngine implements ImageEngine {

    /**
     * The only instance, since the constructor is private. Pass it to the selector as its image
     * engine.
     */
    public static final PictureImageEngine INSTANCE = new PictureImageEngine();

    private PictureImageEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the picture to fill the view and crops what overflows, so covers and
        // grid cells keep their size whatever the picture's aspect ratio.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
