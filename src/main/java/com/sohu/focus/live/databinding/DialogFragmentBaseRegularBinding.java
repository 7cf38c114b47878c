/*
 * Binds the dialog_fragment_base_regular layout, whose root is a LinearLayout. The layout holds an
 * included header and an EasyRecyclerView. The header is found as a plain view and wrapped in its
 * own HeaderPlayListItemBinding, so callers reach the header's children through that nested
 * binding. inflate builds the tree and passes it to bind, which checks both IDs in order.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class DialogFragmentBaseRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it is built by HeaderPlayListItemBinding.bind from the
   * view found under base_dialog_regular_header.
   */
  @NonNull
  public final HeaderPlayListItemBinding baseDialogRegularHeader;

  @NonNull
  public final EasyRecyclerView dialogFragmentBaseRegularRv;

  /**
   * Private, so instances only come from bind once both lookups succeed.
   */
  private DialogFragmentBaseRegularBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderPlayListItemBinding baseDialogRegularHeader,
      @NonNull EasyRecyclerView dialogFragmentBaseRegularRv) {
    this.rootView = rootView;
    this.baseDialogRegularHeader = baseDialogRegularHeader;
    this.dialogFragmentBaseRegularRv = dialogFragmentBaseRegularRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBaseRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_base_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBaseRegularBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id at the missing ID.
    missingId: {
      id = R.id.base_dialog_regular_header;
      View baseDialogRegularHeader = rootView.findViewById(id);
      if (baseDialogRegularHeader == null) {
        break missingId;
      }
      // The header is bound only after its null check passes, so HeaderPlayListItemBinding.bind
      // never receives null from here.
      HeaderPlayListItemBinding binding_baseDialogRegularHeader = HeaderPlayListItemBinding.bind(baseDialogRegularHeader);

      id = R.id.dialog_fragment_base_regular_rv;
      EasyRecyclerView dialogFragmentBaseRegularRv = rootView.findViewById(id);
      if (dialogFragmentBaseRegularRv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentBaseRegularBinding((LinearLayout) rootView,
          binding_baseDialogRegularHeader, dialogFragmentBaseRegularRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
