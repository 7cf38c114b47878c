/*
 * Gives typed access to the six views of the dialog_answer_end2 layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind; bind can also be called on an
 * existing tree. bind looks up every required view by ID and returns an instance only when all are
 * found. It looks up the same IDs as DialogAnswerEndBinding but pairs them with a different layout
 * resource.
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

public final class DialogAnswerEnd2Binding implements ViewBinding {
  /**
   * The bound root, exposed only through getRoot.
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
   * Private, so the only way to get an instance is through bind's checks.
   */
  private DialogAnswerEnd2Binding(@NonNull FrameLayout rootView,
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
  public static DialogAnswerEnd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_end2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerEnd2Binding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, with id naming the view that was
    // not found.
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

      // Fails with ClassCastException unless the root passed to bind is a FrameLayout.
      return new DialogAnswerEnd2Binding((FrameLayout) rootView, answerEndContinue, answerEndDesc,
          answerEndImg, answerEndShare, answerEndTitle, cancel);
    }
    // Example: without a cancel view, the five earlier lookups succeed and id is left at
    // R.id.cancel, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
