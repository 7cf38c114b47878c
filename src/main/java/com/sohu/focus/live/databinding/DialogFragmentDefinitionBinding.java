/*
 * Binds the views of the dialog_fragment_definition layout to typed fields. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds the radio group and its three radio
 * buttons by id and builds the object only when every one exists; otherwise it throws. Because
 * only bind calls the private constructor, each public field of an instance is a non-null view
 * from the same tree that getRoot returns.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogFragmentDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup livePlayDefinitionSelectGroup;

  @NonNull
  public final RadioButton playDefinitionHigh;

  @NonNull
  public final RadioButton playDefinitionStandard;

  @NonNull
  public final RadioButton playDefinitionSuper;

  private DialogFragmentDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup livePlayDefinitionSelectGroup, @NonNull RadioButton playDefinitionHigh,
      @NonNull RadioButton playDefinitionStandard, @NonNull RadioButton playDefinitionSuper) {
    this.rootView = rootView;
    this.livePlayDefinitionSelectGroup = livePlayDefinitionSelectGroup;
    this.playDefinitionHigh = playDefinitionHigh;
    this.playDefinitionStandard = playDefinitionStandard;
    this.playDefinitionSuper = playDefinitionSuper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root instead of the
   * parent, and bind searches the new tree. parent still shapes the root's layout params. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogFragmentDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.live_play_definition_select_group;
      RadioGroup livePlayDefinitionSelectGroup = rootView.findViewById(id);
      if (livePlayDefinitionSelectGroup == null) {
        break missingId;
      }

      id = R.id.play_definition_high;
      RadioButton playDefinitionHigh = rootView.findViewById(id);
      if (playDefinitionHigh == null) {
        break missingId;
      }

      id = R.id.play_definition_standard;
      RadioButton playDefinitionStandard = rootView.findViewById(id);
      if (playDefinitionStandard == null) {
        break missingId;
      }

      id = R.id.play_definition_super;
      RadioButton playDefinitionSuper = rootView.findViewById(id);
      if (playDefinitionSuper == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the four lookups have passed.
      return new DialogFragmentDefinitionBinding((LinearLayout) rootView,
          livePlayDefinitionSelectGroup, playDefinitionHigh, playDefinitionStandard,
          playDefinitionSuper);
    }
    // Reached only by a break, so id holds the first id in lookup order that was missing; if both
    // play_definition_high and play_definition_super are absent, the message names
    // play_definition_high.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
