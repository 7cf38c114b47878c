/*
 * Binds the three text views of the dialog_fragment_login_question layout to public fields under a
 * LinearLayout root. inflate produces the tree and passes its root to bind. bind finds each text
 * view by id and constructs the binding only if all three exist; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class DialogFragmentLoginQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginQuestionCancel;

  @NonNull
  public final TextView loginQuestionContactService;

  @NonNull
  public final TextView loginQuestionForgetPassword;

  private DialogFragmentLoginQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginQuestionCancel, @NonNull TextView loginQuestionContactService,
      @NonNull TextView loginQuestionForgetPassword) {
    this.rootView = rootView;
    this.loginQuestionCancel = loginQuestionCancel;
    this.loginQuestionContactService = loginQuestionContactService;
    this.loginQuestionForgetPassword = loginQuestionForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoginQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoginQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; if attachToParent is
    // true, a null parent causes NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_fragment_login_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoginQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, while the
    // success path returns from inside it.
    missingId: {
      id = R.id.login_question_cancel;
      TextView loginQuestionCancel = rootView.findViewById(id);
      if (loginQuestionCancel == null) {
        break missingId;
      }

      id = R.id.login_question_contact_service;
      TextView loginQuestionContactService = rootView.findViewById(id);
      if (loginQuestionContactService == null) {
        break missingId;
      }

      id = R.id.login_question_forget_password;
      TextView loginQuestionForgetPassword = rootView.findViewById(id);
      if (loginQuestionForgetPassword == null) {
        break missingId;
      }

      // Reached only when all three views were found; the LinearLayout cast fails with
      // ClassCastException if rootView is any other type.
      return new DialogFragmentLoginQuestionBinding((LinearLayout) rootView, loginQuestionCancel,
          loginQuestionContactService, loginQuestionForgetPassword);
    }
    // The value left in id is the one that failed, translated to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
