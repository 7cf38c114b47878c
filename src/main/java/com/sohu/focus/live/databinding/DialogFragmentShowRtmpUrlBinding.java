/*
 * Binds the view tree of R.layout.dialog_fragment_show_rtmp_url, whose root is a LinearLayout, to
 * typed public fields. These are three TextViews, an XRTextView, a plain View and the root itself
 * a second time. Both inflate overloads delegate to bind, which looks up five children by id in
 * declaration order and constructs the instance only when all are found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.XRTextView;

public final class DialogFragmentShowRtmpUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showRtmpCancel;

  @NonNull
  public final TextView showRtmpConfirm;

  @NonNull
  public final XRTextView showRtmpContent;

  @NonNull
  public final View showRtmpDialogPortLine;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout showRtmpDialogRootLayout;

  @NonNull
  public final TextView showRtmpTitle;

  private DialogFragmentShowRtmpUrlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showRtmpCancel, @NonNull TextView showRtmpConfirm,
      @NonNull XRTextView showRtmpContent, @NonNull View showRtmpDialogPortLine,
      @NonNull LinearLayout showRtmpDialogRootLayout, @NonNull TextView showRtmpTitle) {
    this.rootView = rootView;
    this.showRtmpCancel = showRtmpCancel;
    this.showRtmpConfirm = showRtmpConfirm;
    this.showRtmpContent = showRtmpContent;
    this.showRtmpDialogPortLine = showRtmpDialogPortLine;
    this.showRtmpDialogRootLayout = showRtmpDialogRootLayout;
    this.showRtmpTitle = showRtmpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShowRtmpUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShowRtmpUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to inflate. The root is attached
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_show_rtmp_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShowRtmpUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_rtmp_cancel;
      TextView showRtmpCancel = rootView.findViewById(id);
      if (showRtmpCancel == null) {
        break missingId;
      }

      id = R.id.show_rtmp_confirm;
      TextView showRtmpConfirm = rootView.findViewById(id);
      if (showRtmpConfirm == null) {
        break missingId;
      }

      id = R.id.show_rtmp_content;
      // The assignment casts the result to XRTextView, so a view of another type with this id
      // throws ClassCastException here.
      XRTextView showRtmpContent = rootView.findViewById(id);
      if (showRtmpContent == null) {
        break missingId;
      }

      id = R.id.show_rtmp_dialog_port_line;
      View showRtmpDialogPortLine = rootView.findViewById(id);
      if (showRtmpDialogPortLine == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so it can never trigger the missing-view
      // path; id still holds show_rtmp_dialog_port_line until the next assignment.
      LinearLayout showRtmpDialogRootLayout = (LinearLayout) rootView;

      id = R.id.show_rtmp_title;
      TextView showRtmpTitle = rootView.findViewById(id);
      if (showRtmpTitle == null) {
        break missingId;
      }

      return new DialogFragmentShowRtmpUrlBinding((LinearLayout) rootView, showRtmpCancel,
          showRtmpConfirm, showRtmpContent, showRtmpDialogPortLine, showRtmpDialogRootLayout,
          showRtmpTitle);
    }
    // Reached by break with id set to the first missing view, for example R.id.show_rtmp_title
    // when only the title is absent; getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
