/*
 * Data-binding adapters that layouts reach through attribute names. Two resize a view by changing
 * its layout params and assigning them back, which makes the parent lay it out again. One toggles
 * visibility, and one loads an image through Glide. Each runs when its bound expression changes.
 */
package com.sohu.focus.live.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters the data-binding layouts call: widths and margins come as pixels from
 * getDimension, images load through Glide.
 */
public class ViewBindingAdapters {

    @BindingAdapter("android:layout_width")
    public static void setViewWidth(View view, Float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // intValue truncates the pixel size, so 12.7f gives 12. The boxed width must not be null,
        // since it is unboxed here.
        params.width = width.intValue();
        view.setLayoutParams(params);
    }

    @BindingAdapter("visible")
    public static void setViewVisible(View view, boolean visible) {
        // false means GONE, so the view gives up its space rather than leaving an invisible gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        // The same drawable shows while the image loads and again if the load fails.
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    @BindingAdapter("android:layout_marginStart")
    public static void setMarginStart(View view, float margin) {
        // The cast needs a parent whose layout params carry margins; any other kind throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart((int) margin);
        view.setLayoutParams(params);
    }
}
