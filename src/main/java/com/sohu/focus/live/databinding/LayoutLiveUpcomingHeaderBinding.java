/*
 * Binds the live upcoming header layout: its LinearLayout root and an AutoViewSwitcher child. The
 * inflate overloads load the layout and pass the root to bind. bind treats the root itself as
 * hotTopLineLayout and looks up only the switcher by id, throwing with its resource name if it is
 * absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

public final class LayoutLiveUpcomingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotTopLineLayout;

  @NonNull
  public final AutoViewSwitcher hotTopLineTextView;

  private LayoutLiveUpcomingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotTopLineLayout, @NonNull AutoViewSwitcher hotTopLineTextView) {
    this.rootView = rootView;
    this.hotTopLineLayout = hotTopLineLayout;
    this.hotTopLineTextView = hotTopLineTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below only when attachToParent is true, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_live_upcoming_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUpcomingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout hotTopLineLayout = (LinearLayout) rootView;

    int id;
    // This is the only id lookup. If hot_top_line_text_view is missing, the break leaves id set to
    // it, and the exception names it.
    missingId: {
      id = R.id.hot_top_line_text_view;
      AutoViewSwitcher hotTopLineTextView = rootView.findViewById(id);
      if (hotTopLineTextView == null) {
        break missingId;
      }

      // Both LinearLayout fields point at the root. A root of another type fails at the earlier
      // cast, before the lookup runs.
      return new LayoutLiveUpcomingHeaderBinding((LinearLayout) rootView, hotTopLineLayout,
          hotTopLineTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
