/*
 * Binds the title_layout_bg_width layout, a LinearLayout root holding a back image, an inner
 * RelativeLayout and a title text view. inflate creates the tree and optionally attaches it, then
 * calls bind. bind resolves the three IDs in order and passes them to the private constructor, so
 * a binding exists only when all three views were found. If one is missing, bind throws a
 * NullPointerException whose message is that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class TitleLayoutBgWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private TitleLayoutBgWidthBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * The return type is LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBgWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBgWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The later addView does that when asked, and it needs a
    // non-null parent because it is called on parent.
    View root = inflater.inflate(R.layout.title_layout_bg_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBgWidthBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left early it holds the ID of the
    // view that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The second and third lookups search the whole subtree of rootView, so they match wherever
      // those views are nested.
      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though all
      // three views were found.
      return new TitleLayoutBgWidthBinding((LinearLayout) rootView, backView, titleLayout,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
