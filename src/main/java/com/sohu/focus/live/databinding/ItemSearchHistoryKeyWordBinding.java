/*
 * Binds item_search_history_key_word, a RelativeLayout root whose six descendants become public
 * fields: two nested RelativeLayouts, an image view, two text views and a plain View. Inflation
 * always goes through bind, which finds all six in one pass or throws, naming the first id it
 * could not find. Callers use getRoot for the root and the fields for the children.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemSearchHistoryKeyWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final TextView histroyKeyWord;

  @NonNull
  public final TextView histroyTitle;

  @NonNull
  public final RelativeLayout histroyTitleLayout;

  /**
   * Declared as a plain View, so a view of any class under item_line satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  private ItemSearchHistoryKeyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView historyClear,
      @NonNull TextView histroyKeyWord, @NonNull TextView histroyTitle,
      @NonNull RelativeLayout histroyTitleLayout, @NonNull View itemLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.historyClear = historyClear;
    this.histroyKeyWord = histroyKeyWord;
    this.histroyTitle = histroyTitle;
    this.histroyTitleLayout = histroyTitleLayout;
    this.itemLine = itemLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_search_history_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow the order content_layout, history_clear, histroy_key_word, histroy_title,
    // histroy_title_layout, item_line; a null from any of them jumps past the constructor to the
    // exception code, with id pointing at that view.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.history_clear;
      ImageView historyClear = rootView.findViewById(id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.histroy_key_word;
      TextView histroyKeyWord = rootView.findViewById(id);
      if (histroyKeyWord == null) {
        break missingId;
      }

      id = R.id.histroy_title;
      TextView histroyTitle = rootView.findViewById(id);
      if (histroyTitle == null) {
        break missingId;
      }

      id = R.id.histroy_title_layout;
      RelativeLayout histroyTitleLayout = rootView.findViewById(id);
      if (histroyTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_line;
      // Typed as View, this lookup cannot fail on the view's class, only on its absence.
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      // All six children are found by this point; the root cast alone can still fail, with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchHistoryKeyWordBinding((RelativeLayout) rootView, contentLayout,
          historyClear, histroyKeyWord, histroyTitle, histroyTitleLayout, itemLine);
    }
    // If histroy_title is absent, for example, the message carries histroy_title's resource name
    // and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
