/*
 * Gives typed access to the six views of the dialog_answer_end layout, rooted at a FrameLayout.
 * inflate inflates the layout and forwards the root to bind, which checks each required ID in
 * order and throws on the first one that is absent. Its IDs and field types match
 * DialogAnswerEnd2Binding exactly; only the layout resource differs.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogAnswerEndBinding implements ViewBinding {
  /**
   * Root of the bound tree, available through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answerEndContinue;

  @NonNull
  public final TextView answerEndDesc;

  @NonNull
  public final ImageView answerEndImg;

  @NonNull
  public final TextView answerEndShare;

  @NonNull
  public final TextView answerEndTitle;

  @NonNull
  public final ImageView cancel;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private DialogAnswerEndBinding(@NonNull FrameLayout rootView,
      @NonNull TextView answerEndContinue, @NonNull TextView answerEndDesc,
      @NonNull ImageView answerEndImg, @NonNull TextView answerEndShare,
      @NonNull TextView answerEndTitle, @NonNull ImageView cancel) {
    this.rootView = rootView;
    this.answerEndContinue = answerEndContinue;
    this.answerEndDesc = answerEndDesc;
    this.answerEndImg = answerEndImg;
    this.answerEndShare = answerEndShare;
    this.answerEndTitle = answerEndTitle;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params
    // without adding the view. addView then attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_answer_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerEndBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // Breaking out of this block bypasses the return and leads to the throw below, with id set to
    // the failed lookup.
    missingId: {
      id = R.id.answer_end_continue;
      TextView answerEndContinue = rootView.findViewById(id);
      if (answerEndContinue == null) {
        break missingId;
      }

      id = R.id.answer_end_desc;
      TextView answerEndDesc = rootView.findViewById(id);
      if (answerEndDesc == null) {
        break missingId;
      }

      id = R.id.answer_end_img;
      ImageView answerEndImg = rootView.findViewById(id);
      if (answerEndImg == null) {
        break missingId;
      }

      id = R.id.answer_end_share;
      TextView answerEndShare = rootView.findViewById(id);
      if (answerEndShare == null) {
        break missingId;
      }

      id = R.id.answer_end_title;
      TextView answerEndTitle = rootView.findViewById(id);
      if (answerEndTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new DialogAnswerEndBinding((FrameLayout) rootView, answerEndContinue, answerEndDesc,
          answerEndImg, answerEndShare, answerEndTitle, cancel);
    }
    // Example: if answer_end_img is missing, the break after its lookup leaves id at
    // R.id.answer_end_img, and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
