/*
 * Gives typed access to the views of the dialog_answer layout, so callers do not look them up one
 * by one. An instance comes from inflate, which inflates the layout and passes the result to bind,
 * or from calling bind on a tree that is already inflated. bind finds eight required views by ID
 * and throws if any is absent, so a returned instance never holds a null field. getRoot returns
 * the LinearLayout that the lookups started from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogAnswerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCountDown;

  @NonNull
  public final TextView answerRevive;

  @NonNull
  public final TextView answerState;

  @NonNull
  public final ImageView answerStateImg;

  /**
   * The answer list is only found here and gets no adapter, so the caller must supply one.
   */
  @NonNull
  public final ListView answers;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView reviveCount;

  @NonNull
  public final LinearLayout stateWrapper;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerCountDown,
      @NonNull TextView answerRevive, @NonNull TextView answerState,
      @NonNull ImageView answerStateImg, @NonNull ListView answers, @NonNull TextView question,
      @NonNull TextView reviveCount, @NonNull LinearLayout stateWrapper) {
    this.rootView = rootView;
    this.answerCountDown = answerCountDown;
    this.answerRevive = answerRevive;
    this.answerState = answerState;
    this.answerStateImg = answerStateImg;
    this.answers = answers;
    this.question = question;
    this.reviveCount = reviveCount;
    this.stateWrapper = stateWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and reaches the
    // throw with id still holding the ID that failed.
    missingId: {
      id = R.id.answer_countDown;
      TextView answerCountDown = rootView.findViewById(id);
      if (answerCountDown == null) {
        break missingId;
      }

      id = R.id.answer_revive;
      TextView answerRevive = rootView.findViewById(id);
      if (answerRevive == null) {
        break missingId;
      }

      id = R.id.answer_state;
      TextView answerState = rootView.findViewById(id);
      if (answerState == null) {
        break missingId;
      }

      id = R.id.answer_stateImg;
      ImageView answerStateImg = rootView.findViewById(id);
      if (answerStateImg == null) {
        break missingId;
      }

      id = R.id.answers;
      ListView answers = rootView.findViewById(id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.reviveCount;
      TextView reviveCount = rootView.findViewById(id);
      if (reviveCount == null) {
        break missingId;
      }

      id = R.id.state_wrapper;
      LinearLayout stateWrapper = rootView.findViewById(id);
      if (stateWrapper == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other type raises
      // ClassCastException.
      return new DialogAnswerBinding((LinearLayout) rootView, answerCountDown, answerRevive,
          answerState, answerStateImg, answers, question, reviveCount, stateWrapper);
    }
    // Example: if answer_revive is absent, id is left at R.id.answer_revive, so the message ends
    // with that full resource name, id/answer_revive. Lookups run in a fixed order, so only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
