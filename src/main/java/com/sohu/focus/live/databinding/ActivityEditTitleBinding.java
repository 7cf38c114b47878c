/*
 * Binds the title-editing layout, R.layout.activity_edit_title, to typed fields: inflate builds
 * the view tree and bind looks up seven children by id. Each lookup is checked before the next,
 * and the first absent one aborts with an exception naming its id. The resulting object only holds
 * references, so callers fill the text, image and StandardTitle views themselves after binding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certifyPhoto1;

  @NonNull
  public final ImageView certifyPhoto2;

  @NonNull
  public final TextView certifyTxt;

  @NonNull
  public final TextView photo1Tip;

  @NonNull
  public final TextView photo2Tip;

  @NonNull
  public final TextView rank;

  @NonNull
  public final StandardTitle title;

  private ActivityEditTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certifyPhoto1, @NonNull ImageView certifyPhoto2,
      @NonNull TextView certifyTxt, @NonNull TextView photo1Tip, @NonNull TextView photo2Tip,
      @NonNull TextView rank, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.certifyPhoto1 = certifyPhoto1;
    this.certifyPhoto2 = certifyPhoto2;
    this.certifyTxt = certifyTxt;
    this.photo1Tip = photo1Tip;
    this.photo2Tip = photo2Tip;
    this.rank = rank;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so the returned binding always wraps the layout's
    // own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTitleBinding bind(@NonNull View rootView) {
    int id;
    // If certify_photo2 is absent, the block breaks right after that lookup and the later views
    // are never searched.
    missingId: {
      id = R.id.certify_photo1;
      ImageView certifyPhoto1 = (ImageView) rootView.findViewById(id);
      if (certifyPhoto1 == null) {
        break missingId;
      }

      id = R.id.certify_photo2;
      ImageView certifyPhoto2 = (ImageView) rootView.findViewById(id);
      if (certifyPhoto2 == null) {
        break missingId;
      }

      id = R.id.certify_txt;
      TextView certifyTxt = (TextView) rootView.findViewById(id);
      if (certifyTxt == null) {
        break missingId;
      }

      id = R.id.photo1_tip;
      TextView photo1Tip = (TextView) rootView.findViewById(id);
      if (photo1Tip == null) {
        break missingId;
      }

      id = R.id.photo2_tip;
      TextView photo2Tip = (TextView) rootView.findViewById(id);
      if (photo2Tip == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = (TextView) rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.title;
      // Every lookup is cast to its declared widget type; a view of another type under this id
      // throws ClassCastException.
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The view passed to bind must be the LinearLayout at the top of this layout.
      return new ActivityEditTitleBinding((LinearLayout) rootView, certifyPhoto1, certifyPhoto2,
          certifyTxt, photo1Tip, photo2Tip, rank, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
