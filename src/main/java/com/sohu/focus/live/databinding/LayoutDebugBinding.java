/*
 * Gives typed access to twelve views of the layout_debug layout: the author, level and tag filter
 * TextViews, the auto, clear, custom and debug TextViews, the custom and filter LinearLayouts, the
 * filter RecyclerView, and the global_log_container ScrollView with the global_log_textview
 * TextView. Both inflate overloads inflate the layout unattached and hand the result to bind. bind
 * checks each id in sequence and either constructs the binding with every reference set or throws
 * naming the first absent id. The instance keeps no other state, and getRoot returns the
 * RelativeLayout root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutDebugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorFilter;

  @NonNull
  public final TextView autoBtn;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView customBtn;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final TextView debugBtn;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ScrollView globalLogContainer;

  @NonNull
  public final TextView globalLogTextview;

  @NonNull
  public final TextView levelFilter;

  @NonNull
  public final TextView tagFilter;

  /**
   * Takes references that bind has already resolved. The constructor is private, so bind is the
   * only way to obtain an instance and no field can start out null.
   */
  private LayoutDebugBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorFilter,
      @NonNull TextView autoBtn, @NonNull TextView clearBtn, @NonNull TextView customBtn,
      @NonNull LinearLayout customLayout, @NonNull TextView debugBtn,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView filterList,
      @NonNull ScrollView globalLogContainer, @NonNull TextView globalLogTextview,
      @NonNull TextView levelFilter, @NonNull TextView tagFilter) {
    this.rootView = rootView;
    this.authorFilter = authorFilter;
    this.autoBtn = autoBtn;
    this.clearBtn = clearBtn;
    this.customBtn = customBtn;
    this.customLayout = customLayout;
    this.debugBtn = debugBtn;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.globalLogContainer = globalLogContainer;
    this.globalLogTextview = globalLogTextview;
    this.levelFilter = levelFilter;
    this.tagFilter = tagFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. Attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order, and id is reassigned before each one so
    // that after a break it names exactly the view that was not found. For example, if clear_btn
    // is absent, author_filter and auto_btn resolve, the third lookup returns null, and the
    // message names clear_btn even if later ids are also missing.
    missingId: {
      id = R.id.author_filter;
      TextView authorFilter = rootView.findViewById(id);
      if (authorFilter == null) {
        break missingId;
      }

      id = R.id.auto_btn;
      TextView autoBtn = rootView.findViewById(id);
      if (autoBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.custom_btn;
      TextView customBtn = rootView.findViewById(id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.debug_btn;
      TextView debugBtn = rootView.findViewById(id);
      if (debugBtn == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // findViewById's generic result is cast to ScrollView on assignment, so a view of another
      // class under this id throws ClassCastException.
      id = R.id.global_log_container;
      ScrollView globalLogContainer = rootView.findViewById(id);
      if (globalLogContainer == null) {
        break missingId;
      }

      id = R.id.global_log_textview;
      TextView globalLogTextview = rootView.findViewById(id);
      if (globalLogTextview == null) {
        break missingId;
      }

      id = R.id.level_filter;
      TextView levelFilter = rootView.findViewById(id);
      if (levelFilter == null) {
        break missingId;
      }

      id = R.id.tag_filter;
      TextView tagFilter = rootView.findViewById(id);
      if (tagFilter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutDebugBinding((RelativeLayout) rootView, authorFilter, autoBtn, clearBtn,
          customBtn, customLayout, debugBtn, filterLayout, filterList, globalLogContainer,
          globalLogTextview, levelFilter, tagFilter);
    }
    // The id left over from the failed lookup becomes its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
