/*
 * Declares the data-binding holder for item_home_live_layout, exposing thirteen views as final
 * fields. They are rounded and circular images, a tag image, two LinearLayouts, a RelativeLayout,
 * a ConstraintLayout and six text views. The protected constructor takes them in alphabetical
 * field order, after the binding component, the root and the local field count. All inflate
 * overloads route into ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads route into ViewDataBinding.bind. The component-free versions supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHomeLiveLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivBuildingImg;

    @NonNull
    public final CircleImageView ivHostHeader;

    @NonNull
    public final ImageView ivTagImg;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llTagBg;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final TextView tvBuildingName;

    @NonNull
    public final TextView tvHostName;

    @NonNull
    public final TextView tvLiveName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTagName;

    @NonNull
    public final TextView tvTime;

    /**
     * A subclass must pass the views in this exact positional order. Swapping two of the same
     * type, such as tvHostName and tvLiveName, would compile and bind each field to the other
     * view.
     */
    protected ItemHomeLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView ivBuildingImg, CircleImageView ivHostHeader, ImageView ivTagImg,
            LinearLayout llLocation, LinearLayout llTagBg, RelativeLayout relativeLayout2,
            ConstraintLayout rlRoot, TextView tvBuildingName, TextView tvHostName,
            TextView tvLiveName, TextView tvTag, TextView tvTagName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBuildingImg = ivBuildingImg;
        this.ivHostHeader = ivHostHeader;
        this.ivTagImg = ivTagImg;
        this.llLocation = llLocation;
        this.llTagBg = llTagBg;
        this.relativeLayout2 = relativeLayout2;
        this.rlRoot = rlRoot;
        this.tvBuildingName = tvBuildingName;
        this.tvHostName = tvHostName;
        this.tvLiveName = tvLiveName;
        this.tvTag = tvTag;
        this.tvTagName = tvTagName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the deprecated overload with the default component, so both paths
        // share one inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeLiveLayoutBinding>inflateInternal(inflater, R.layout.item_home_live_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This behaves like the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemHomeLiveLayoutBinding>inflateInternal(inflater, R.layout.item_home_live_layout, null, false, component);
    }

    public static ItemHomeLiveLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLiveLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from item_home_live_layout. The layout id is handed
        // to the library so it can pick the binding for that layout.
        return (ItemHomeLiveLayoutBinding)bind(component, view, R.layout.item_home_live_layout);
    }
}
