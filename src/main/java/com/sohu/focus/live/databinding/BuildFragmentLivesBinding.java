/*
 * Binds the lives list screen: a RelativeLayout root containing two RelativeLayouts (rlTitle and
 * rlNoNetwork), back and share ImageViews, name and warning TextViews, a refresh Button and an
 * EasyRecyclerView. Either inflate overload produces the tree and passes it to bind. bind resolves
 * all eight children so callers can wire behaviour through the public fields without doing their
 * own lookups. If any child is missing, bind throws instead of returning, naming the first absent
 * ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class BuildFragmentLivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRefresh is a Button, while the back and share controls are ImageViews. The binding sets no
   * listeners on any of them, so click handling is attached by callers.
   */
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final EasyRecyclerView buildLivesView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * rlNoNetwork and buildLivesView are both present after bind. Which one is visible is not set
   * here and stays as the layout defines it until a caller changes it.
   */
  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLayoutName;

  @NonNull
  public final TextView tvWarn;

  /**
   * bind is the only way to build an instance, and it does so after confirming that all eight
   * views exist. Parameter order mirrors the call in bind, where swapping the two ImageViews or
   * the two TextViews would still compile.
   */
  private BuildFragmentLivesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefresh,
      @NonNull EasyRecyclerView buildLivesView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlNoNetwork,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvLayoutName, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.buildLivesView = buildLivesView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlNoNetwork = rlNoNetwork;
    this.rlTitle = rlTitle;
    this.tvLayoutName = tvLayoutName;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildFragmentLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildFragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false. When the caller asks to attach, the root is
    // added by the explicit addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.build_fragment_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildFragmentLivesBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix naming styles (btnRefresh and build_lives_view) because each must match the
    // android:id in the layout exactly. The lookup order follows the fields, so a missing
    // btnRefresh is reported before any other missing view.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.build_lives_view;
      EasyRecyclerView buildLivesView = rootView.findViewById(id);
      if (buildLivesView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlNoNetwork;
      RelativeLayout rlNoNetwork = rootView.findViewById(id);
      if (rlNoNetwork == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvLayoutName;
      TextView tvLayoutName = rootView.findViewById(id);
      if (tvLayoutName == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout, otherwise it throws ClassCastException.
      return new BuildFragmentLivesBinding((RelativeLayout) rootView, btnRefresh, buildLivesView,
          ivBack, ivShare, rlNoNetwork, rlTitle, tvLayoutName, tvWarn);
    }
    // The failing ID is converted to its resource name so the NullPointerException message
    // identifies the view, for example the one whose entry is ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
