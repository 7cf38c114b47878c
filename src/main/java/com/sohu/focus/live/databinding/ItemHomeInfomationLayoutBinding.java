/*
 * Declares the data-binding holder for item_home_infomation_layout, exposing the image, the
 * content container and the publisher, time and title views as final fields set through the
 * protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in ViewDataBinding.bind. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 * ItemHomeInfomationLayoutBindingImpl supplies the view lookups and the binding state.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public abstract class ItemHomeInfomationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivNewsImage;

    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final TextView tvNewsPublisher;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * ItemHomeInfomationLayoutBindingImpl passes 0 for _localFieldCount and fills the view
     * arguments from its bindings array.
     */
    protected ItemHomeInfomationLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView ivNewsImage, RelativeLayout llContent,
            TextView tvNewsPublisher, TextView tvNewsTime, TextView tvNewsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsImage = ivNewsImage;
        this.llContent = llContent;
        this.tvNewsPublisher = tvNewsPublisher;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
    }

    @NonNull
    public static ItemHomeInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to inflateInternal, so the library decides whether root
        // receives the inflated tree.
        return ViewDataBinding.<ItemHomeInfomationLayoutBinding>inflateInternal(inflater, R.layout.item_home_infomation_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This inflates detached with no parent, so the root gets no parent-derived layout params.
        return ViewDataBinding.<ItemHomeInfomationLayoutBinding>inflateInternal(inflater, R.layout.item_home_infomation_layout, null, false, component);
    }

    public static ItemHomeInfomationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeInfomationLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from item_home_infomation_layout. The layout id is passed
        // so the library can select the binding for that layout.
        return (ItemHomeInfomationLayoutBinding)bind(component, view, R.layout.item_home_infomation_layout);
    }
}
