/*
 * Binds the views of the layout_feedback layout: two text fields, a button, a success panel, a
 * container and a StandardTitle header. Both inflate overloads build the tree and then call bind.
 * bind resolves every required child by ID and fails with an exception naming the first one it
 * cannot find. The binding keeps fixed references only and does no work after bind returns.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class LayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contact;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button feedback;

  @NonNull
  public final EditText msg;

  @NonNull
  public final LinearLayout submitSuccessLayout;

  @NonNull
  public final StandardTitle title;

  private LayoutFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contact,
      @NonNull LinearLayout container, @NonNull Button feedback, @NonNull EditText msg,
      @NonNull LinearLayout submitSuccessLayout, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.contact = contact;
    this.container = container;
    this.feedback = feedback;
    this.msg = msg;
    this.submitSuccessLayout = submitSuccessLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form attaches nothing, and the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added with
    // addView, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contact, container, feedback, msg, submit_success_layout, title. If
    // several are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.contact;
      EditText contact = (EditText) rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback;
      Button feedback = (Button) rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.msg;
      EditText msg = (EditText) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.submit_success_layout;
      LinearLayout submitSuccessLayout = (LinearLayout) rootView.findViewById(id);
      if (submitSuccessLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // If a view with the title ID exists but is not a StandardTitle, the cast throws
      // ClassCastException instead of the missing-view exception.
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFeedbackBinding((LinearLayout) rootView, contact, container, feedback, msg,
          submitSuccessLayout, title);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
