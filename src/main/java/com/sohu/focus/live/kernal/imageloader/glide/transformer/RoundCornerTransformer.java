package com.sohu.focus.live.kernal.imageloader.glide.transformer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the image's corners by a radius given in dp.
 */
public class RoundCornerTransformer extends BitmapTransformation {

    private final int radius;

    public RoundCornerTransformer(Context context, int radiusDp) {
        this.radius = ScreenUtil.dpToPx(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransformer && ((RoundCornerTransformer) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (RoundCornerTransformer.class.getName() + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((RoundCornerTransformer.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
