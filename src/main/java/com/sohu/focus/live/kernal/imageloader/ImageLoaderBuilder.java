package com.sohu.focus.live.kernal.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * One image request. The source, placeholders and shape may be set in any order; the load
 * starts at display(), or, when the chain ends at into(), right after the calling code returns
 * to the main loop.
 */
public class ImageLoaderBuilder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private RequestOptions requestOptions = new RequestOptions();
    private Object source;
    private ImageView view;
    private OnBitmapLoadedListener bitmapListener;
    private boolean displayed;

    ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public ImageLoaderBuilder load(Object source) {
        this.source = source;
        return this;
    }

    public ImageLoaderBuilder placeholder(int resId) {
        requestOptions = requestOptions.placeholder(resId);
        return this;
    }

    public ImageLoaderBuilder error(int resId) {
        requestOptions = requestOptions.error(resId);
        return this;
    }

    public ImageLoaderBuilder centerCrop() {
        requestOptions = requestOptions.centerCrop();
        return this;
    }

    public ImageLoaderBuilder circle() {
        requestOptions = requestOptions.circleCrop();
        return this;
    }

    public ImageLoaderBuilder dontAnimate() {
        requestOptions = requestOptions.dontAnimate();
        return this;
    }

    /**
     * The image is decoded as a bitmap; into(OnBitmapLoadedListener) receives it.
     */
    public ImageLoaderBuilder asBitmap() {
        return this;
    }

    public ImageLoaderBuilder into(ImageView view) {
        this.view = view;
        scheduleDisplay();
        return this;
    }

    public ImageLoaderBuilder into(OnBitmapLoadedListener listener) {
        this.bitmapListener = listener;
        scheduleDisplay();
        return this;
    }

    private void scheduleDisplay() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                display();
            }
        });
    }

    public void display() {
        if (displayed) {
            return;
        }
        displayed = true;
        if (bitmapListener != null) {
            Glide.with(context).asBitmap().load(source).apply(requestOptions).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmapListener.onBitmapLoaded(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    bitmapListener.onBitmapLoaded(null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else if (view != null) {
            RequestBuilder<Drawable> request = Glide.with(context).load(source).apply(requestOptions);
            request.into(view);
        }
    }

    public void clearMemory() {
        Glide.get(context).clearMemory();
    }

    public interface OnBitmapLoadedListener {
        /**
         * The bitmap is null when the load failed.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }
}
