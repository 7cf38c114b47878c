/*
 * Binds the activity_second_album layout to typed final fields. It covers a RelativeLayout toolbar
 * with a back ImageView and a title, a LinearLayout selector with three category TextViews, a
 * count TextView and an androidx ViewPager. The inflate overloads inflate the layout and pass its
 * RelativeLayout root to bind, and bind can also take an existing root. bind checks the nine child
 * IDs in a fixed order and either returns a binding with every field set or throws, naming the
 * first missing ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;

public final class ActivitySecondAlbumBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumSelector;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView secondAlbumAppearance;

  @NonNull
  public final TextView secondAlbumCount;

  @NonNull
  public final TextView secondAlbumHouseroom;

  @NonNull
  public final TextView secondAlbumIndoor;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class for this ID or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager secondAlbumPager;

  @NonNull
  public final TextView secondAlbumTitle;

  /**
   * A child RelativeLayout found by R.id.toolbar, separate from rootView even though both share
   * the type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivitySecondAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumSelector, @NonNull ImageView back,
      @NonNull TextView secondAlbumAppearance, @NonNull TextView secondAlbumCount,
      @NonNull TextView secondAlbumHouseroom, @NonNull TextView secondAlbumIndoor,
      @NonNull ViewPager secondAlbumPager, @NonNull TextView secondAlbumTitle,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.albumSelector = albumSelector;
    this.back = back;
    this.secondAlbumAppearance = secondAlbumAppearance;
    this.secondAlbumCount = secondAlbumCount;
    this.secondAlbumHouseroom = secondAlbumHouseroom;
    this.secondAlbumIndoor = secondAlbumIndoor;
    this.secondAlbumPager = secondAlbumPager;
    this.secondAlbumTitle = secondAlbumTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind casts; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_second_album, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported; a root missing both back and the pager
      // reports back, since it is checked earlier.
      id = R.id.album_selector;
      LinearLayout albumSelector = rootView.findViewById(id);
      if (albumSelector == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.second_album_appearance;
      TextView secondAlbumAppearance = rootView.findViewById(id);
      if (secondAlbumAppearance == null) {
        break missingId;
      }

      id = R.id.second_album_count;
      TextView secondAlbumCount = rootView.findViewById(id);
      if (secondAlbumCount == null) {
        break missingId;
      }

      id = R.id.second_album_houseroom;
      TextView secondAlbumHouseroom = rootView.findViewById(id);
      if (secondAlbumHouseroom == null) {
        break missingId;
      }

      id = R.id.second_album_indoor;
      TextView secondAlbumIndoor = rootView.findViewById(id);
      if (secondAlbumIndoor == null) {
        break missingId;
      }

      // The result is cast to ViewPager on assignment, so a view of another class under this ID
      // fails here rather than breaking out to the missing-ID path.
      id = R.id.second_album_pager;
      ViewPager secondAlbumPager = rootView.findViewById(id);
      if (secondAlbumPager == null) {
        break missingId;
      }

      id = R.id.second_album_title;
      TextView secondAlbumTitle = rootView.findViewById(id);
      if (secondAlbumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySecondAlbumBinding((RelativeLayout) rootView, albumSelector, back,
          secondAlbumAppearance, secondAlbumCount, secondAlbumHouseroom, secondAlbumIndoor,
          secondAlbumPager, secondAlbumTitle, toolbar);
    }
    // If only the toolbar is absent, id is R.id.toolbar and the message ends in
    // "<package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
