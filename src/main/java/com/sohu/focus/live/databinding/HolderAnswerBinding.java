/*
 * View binding for holder_answer: a FrameLayout root holding an answer text, an extra text and a
 * RelativeLayout background. inflate creates the tree detached, attaches it on request, and calls
 * bind. bind resolves the three children in a fixed order and aborts with a NullPointerException
 * naming the first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerExtra;

  @NonNull
  public final RelativeLayout clipBg;

  private HolderAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView answer,
      @NonNull TextView answerExtra, @NonNull RelativeLayout clipBg) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerExtra = answerExtra;
    this.clipBg = clipBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.holder_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so the break below leaves id naming the missing view.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_extra;
      TextView answerExtra = rootView.findViewById(id);
      if (answerExtra == null) {
        break missingId;
      }

      // Only reached after both text views were found, so a missing clip_bg is the one reported.
      id = R.id.clip_bg;
      RelativeLayout clipBg = rootView.findViewById(id);
      if (clipBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, which throws ClassCastException if the
      // layout's root type differs.
      return new HolderAnswerBinding((FrameLayout) rootView, answer, answerExtra, clipBg);
    }
    // Turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
