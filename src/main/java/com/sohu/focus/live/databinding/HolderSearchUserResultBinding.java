/*
 * Binds the holder_search_user_result layout, whose root is a RelativeLayout, to an avatar drawn
 * by the CircleImageView library and two text views. The inflate overloads build the tree and pass
 * its root to bind. bind resolves all three views by ID and throws a NullPointerException naming
 * the first one missing. Fields are final and set once, so a binding keeps its views for its whole
 * life.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderSearchUserResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView searchResultUserAvatar;

  @NonNull
  public final TextView searchResultUserJob;

  @NonNull
  public final TextView searchResultUserName;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private HolderSearchUserResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView searchResultUserAvatar, @NonNull TextView searchResultUserJob,
      @NonNull TextView searchResultUserName) {
    this.rootView = rootView;
    this.searchResultUserAvatar = searchResultUserAvatar;
    this.searchResultUserJob = searchResultUserJob;
    this.searchResultUserName = searchResultUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching happens through the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchUserResultBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    missingId: {
      id = R.id.search_result_user_avatar;
      // If a view with this ID exists but is not a CircleImageView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      CircleImageView searchResultUserAvatar = rootView.findViewById(id);
      if (searchResultUserAvatar == null) {
        break missingId;
      }

      id = R.id.search_result_user_job;
      TextView searchResultUserJob = rootView.findViewById(id);
      if (searchResultUserJob == null) {
        break missingId;
      }

      id = R.id.search_result_user_name;
      TextView searchResultUserName = rootView.findViewById(id);
      if (searchResultUserName == null) {
        break missingId;
      }

      return new HolderSearchUserResultBinding((RelativeLayout) rootView, searchResultUserAvatar,
          searchResultUserJob, searchResultUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
