/*
 * Inflates or wraps the im_new_broker_card layout and keeps direct references to its LinearLayout
 * root and eight views found under it, so callers read them as fields instead of searching the
 * tree each time. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind checks every required id in a fixed order and stops at the first one it cannot
 * find, so a returned instance never holds a null field. All references are final and set once, so
 * an instance stays tied to the tree it was built from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImNewBrokerCardBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * root of any other class makes bind throw ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imBrokerCardBottom;

  @NonNull
  public final RelativeLayout imBrokerCardContainer;

  /**
   * Declared as a plain View, so this lookup accepts any view class under that id, while the typed
   * fields fail with ClassCastException in bind if the found view is of another class.
   */
  @NonNull
  public final View imBrokerCardDivider;

  @NonNull
  public final CircleImageView imBrokerCardHead;

  @NonNull
  public final TextView imBrokerCardJob;

  @NonNull
  public final TextView imBrokerCardName;

  @NonNull
  public final TextView imBrokerOnrent;

  @NonNull
  public final TextView imBrokerOnsale;

  /**
   * Private so that instances come only from bind, after all eight lookups have returned non-null.
   */
  private ImNewBrokerCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imBrokerCardBottom, @NonNull RelativeLayout imBrokerCardContainer,
      @NonNull View imBrokerCardDivider, @NonNull CircleImageView imBrokerCardHead,
      @NonNull TextView imBrokerCardJob, @NonNull TextView imBrokerCardName,
      @NonNull TextView imBrokerOnrent, @NonNull TextView imBrokerOnsale) {
    this.rootView = rootView;
    this.imBrokerCardBottom = imBrokerCardBottom;
    this.imBrokerCardContainer = imBrokerCardContainer;
    this.imBrokerCardDivider = imBrokerCardDivider;
    this.imBrokerCardHead = imBrokerCardHead;
    this.imBrokerCardJob = imBrokerCardJob;
    this.imBrokerCardName = imBrokerCardName;
    this.imBrokerOnrent = imBrokerOnrent;
    this.imBrokerOnsale = imBrokerOnsale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNewBrokerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params suited to it, but
   * attachToRoot is always false so the new root, not the parent, comes back; attaching is then
   * done by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ImNewBrokerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_new_broker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNewBrokerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_broker_card_bottom;
      LinearLayout imBrokerCardBottom = rootView.findViewById(id);
      if (imBrokerCardBottom == null) {
        break missingId;
      }

      id = R.id.im_broker_card_container;
      RelativeLayout imBrokerCardContainer = rootView.findViewById(id);
      if (imBrokerCardContainer == null) {
        break missingId;
      }

      id = R.id.im_broker_card_divider;
      View imBrokerCardDivider = rootView.findViewById(id);
      if (imBrokerCardDivider == null) {
        break missingId;
      }

      id = R.id.im_broker_card_head;
      CircleImageView imBrokerCardHead = rootView.findViewById(id);
      if (imBrokerCardHead == null) {
        break missingId;
      }

      id = R.id.im_broker_card_job;
      TextView imBrokerCardJob = rootView.findViewById(id);
      if (imBrokerCardJob == null) {
        break missingId;
      }

      id = R.id.im_broker_card_name;
      TextView imBrokerCardName = rootView.findViewById(id);
      if (imBrokerCardName == null) {
        break missingId;
      }

      id = R.id.im_broker_onrent;
      TextView imBrokerOnrent = rootView.findViewById(id);
      if (imBrokerOnrent == null) {
        break missingId;
      }

      id = R.id.im_broker_onsale;
      TextView imBrokerOnsale = rootView.findViewById(id);
      if (imBrokerOnsale == null) {
        break missingId;
      }

      return new ImNewBrokerCardBinding((LinearLayout) rootView, imBrokerCardBottom,
          imBrokerCardContainer, imBrokerCardDivider, imBrokerCardHead, imBrokerCardJob,
          imBrokerCardName, imBrokerOnrent, imBrokerOnsale);
    }
    // Reached only through a break, with id still holding the lookup that returned null; for
    // example, a tree lacking im_broker_card_job passes four lookups and arrives here with that
    // id, which getResourceName turns into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
