/*
 * Binds the view tree of R.layout.dialog_label, whose root is a LinearLayout, to a RecyclerView
 * and two TextViews. Both inflate overloads delegate to bind. bind looks each child up by id and
 * constructs the binding only when all three are present; otherwise it throws with the missing
 * id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView labelDialogList;

  @NonNull
  public final TextView labelDialogTitleCenter;

  @NonNull
  public final TextView labelDialogTitleLeft;

  private DialogLabelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView labelDialogList, @NonNull TextView labelDialogTitleCenter,
      @NonNull TextView labelDialogTitleLeft) {
    this.rootView = rootView;
    this.labelDialogList = labelDialogList;
    this.labelDialogTitleCenter = labelDialogTitleCenter;
    this.labelDialogTitleLeft = labelDialogTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if label_dialog_title_center is missing, the
    // list is found, id becomes R.id.label_dialog_title_center and the break reports it.
    missingId: {
      id = R.id.label_dialog_list;
      // findViewById returns the first match in the subtree; a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView labelDialogList = rootView.findViewById(id);
      if (labelDialogList == null) {
        break missingId;
      }

      id = R.id.label_dialog_title_center;
      TextView labelDialogTitleCenter = rootView.findViewById(id);
      if (labelDialogTitleCenter == null) {
        break missingId;
      }

      id = R.id.label_dialog_title_left;
      TextView labelDialogTitleLeft = rootView.findViewById(id);
      if (labelDialogTitleLeft == null) {
        break missingId;
      }

      return new DialogLabelBinding((LinearLayout) rootView, labelDialogList,
          labelDialogTitleCenter, labelDialogTitleLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
