/*
 * Binds the view tree of R.layout.dialog_im_more, whose root is a LinearLayout, to five public
 * fields: a plain View, a Button and three TextViews. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up the children by id in field order and calls the
 * private constructor only after all five are found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogImMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with id call_line passes bind.
   */
  @NonNull
  public final View callLine;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView imMoreBlacklist;

  @NonNull
  public final TextView imMoreCall;

  @NonNull
  public final TextView imMoreReporting;

  private DialogImMoreBinding(@NonNull LinearLayout rootView, @NonNull View callLine,
      @NonNull Button cancel, @NonNull TextView imMoreBlacklist, @NonNull TextView imMoreCall,
      @NonNull TextView imMoreReporting) {
    this.rootView = rootView;
    this.callLine = callLine;
    this.cancel = cancel;
    this.imMoreBlacklist = imMoreBlacklist;
    this.imMoreCall = imMoreCall;
    this.imMoreReporting = imMoreReporting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.dialog_im_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImMoreBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to that view. For example, if cancel is absent,
    // call_line was found, id is R.id.cancel and the remaining three lookups are skipped.
    missingId: {
      id = R.id.call_line;
      View callLine = rootView.findViewById(id);
      if (callLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.im_more_blacklist;
      TextView imMoreBlacklist = rootView.findViewById(id);
      if (imMoreBlacklist == null) {
        break missingId;
      }

      id = R.id.im_more_call;
      TextView imMoreCall = rootView.findViewById(id);
      if (imMoreCall == null) {
        break missingId;
      }

      id = R.id.im_more_reporting;
      TextView imMoreReporting = rootView.findViewById(id);
      if (imMoreReporting == null) {
        break missingId;
      }

      return new DialogImMoreBinding((LinearLayout) rootView, callLine, cancel, imMoreBlacklist,
          imMoreCall, imMoreReporting);
    }
    // getResourceName converts the id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
