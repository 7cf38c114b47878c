/*
 * Binds the activity_traditional_anchor_auth layout, which holds two EditTexts, two ImageViews, a
 * TextView, a StandardTitle and a DynamicStateTextView. inflate creates the tree detached,
 * optionally adds it to a parent, and calls bind. bind resolves the seven views one at a time in a
 * fixed order. The first missing one ends the search with a NullPointerException that names its
 * resource. A holder is built only when all seven are found, and the root is cast to LinearLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public final class ActivityTraditionalAnchorAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final ImageView idPhoto;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final ImageView protocolImg;

  @NonNull
  public final EditText realName;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final DynamicStateTextView traditionalSubmit;

  private ActivityTraditionalAnchorAuthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText idEdit, @NonNull ImageView idPhoto, @NonNull TextView protocol,
      @NonNull ImageView protocolImg, @NonNull EditText realName, @NonNull StandardTitle title,
      @NonNull DynamicStateTextView traditionalSubmit) {
    this.rootView = rootView;
    this.idEdit = idEdit;
    this.idPhoto = idPhoto;
    this.protocol = protocol;
    this.protocolImg = protocolImg;
    this.realName = realName;
    this.title = title;
    this.traditionalSubmit = traditionalSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraditionalAnchorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraditionalAnchorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. Attaching is handled
    // separately below, which keeps bind searching the right view.
    View root = inflater.inflate(R.layout.activity_traditional_anchor_auth, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraditionalAnchorAuthBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // Lookups follow the order id_edit, id_photo, protocol, protocol_img, real_name, title,
    // traditional_submit. If id_photo and title were both absent, the exception would name
    // id_photo, because the block exits on the first failure.
    missingId: {
      id = R.id.id_edit;
      EditText idEdit = rootView.findViewById(id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.id_photo;
      ImageView idPhoto = rootView.findViewById(id);
      if (idPhoto == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol_img;
      ImageView protocolImg = rootView.findViewById(id);
      if (protocolImg == null) {
        break missingId;
      }

      id = R.id.real_name;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so a nested view that reuses this id
      // could be returned instead of the intended one.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.traditional_submit;
      DynamicStateTextView traditionalSubmit = rootView.findViewById(id);
      if (traditionalSubmit == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all seven fields are non-null. The cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityTraditionalAnchorAuthBinding((LinearLayout) rootView, idEdit, idPhoto,
          protocol, protocolImg, realName, title, traditionalSubmit);
    }
    // getResourceName yields the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
