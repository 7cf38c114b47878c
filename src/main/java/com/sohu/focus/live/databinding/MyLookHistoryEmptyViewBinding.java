/*
 * Wraps the my_look_history_empty_view layout, a LinearLayout root holding one required Button, in
 * a typed binding. inflate creates the tree, and bind checks the single id. It returns the
 * wrapper, or throws a NullPointerException naming my_goto_live_tip when that id is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class MyLookHistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myGotoLiveTip;

  private MyLookHistoryEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button myGotoLiveTip) {
    this.rootView = rootView;
    this.myGotoLiveTip = myGotoLiveTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLookHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLookHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_look_history_empty_view, parent, false);
    // A true flag with a null parent throws here. The layout was inflated unattached, so bind
    // still receives its own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLookHistoryEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_goto_live_tip;
      // A view under this id that is not a Button fails with ClassCastException instead of
      // yielding null.
      Button myGotoLiveTip = rootView.findViewById(id);
      if (myGotoLiveTip == null) {
        break missingId;
      }

      return new MyLookHistoryEmptyViewBinding((LinearLayout) rootView, myGotoLiveTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
