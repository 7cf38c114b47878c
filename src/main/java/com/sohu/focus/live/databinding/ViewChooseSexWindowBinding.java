/*
 * Binds the view_choose_sex_window layout, a RelativeLayout root holding two TextViews, setFemale
 * and setMale. The inflate overloads inflate the layout detached and pass its root to bind. bind
 * requires both children and otherwise throws a NullPointerException naming the first one it could
 * not find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ViewChooseSexWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView setFemale;

  @NonNull
  public final TextView setMale;

  private ViewChooseSexWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView setFemale, @NonNull TextView setMale) {
    this.rootView = rootView;
    this.setFemale = setFemale;
    this.setMale = setMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseSexWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseSexWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_choose_sex_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseSexWindowBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id to report it.
    int id;
    // set_female is searched first, so if both children are absent the error names set_female.
    missingId: {
      id = R.id.set_female;
      TextView setFemale = rootView.findViewById(id);
      if (setFemale == null) {
        break missingId;
      }

      id = R.id.set_male;
      TextView setMale = rootView.findViewById(id);
      if (setMale == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout.
      return new ViewChooseSexWindowBinding((RelativeLayout) rootView, setFemale, setMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
