/*
 * Binds the views of the im_broker_card layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind, which finds each of the
 * eleven child views by ID. The binding is built only when every one of them is present; otherwise
 * bind throws a NullPointerException that names the first missing ID. The root must be a
 * LinearLayout, because bind casts it to that type. All fields are final and set once, so a
 * binding always refers to the views under the one root it was made from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ImBrokerCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the inflated root to it.
   */
  private final LinearLayout rootView;

  public final ImageView imCardCall;

  public final TextView imCardEvaluate;

  public final TextView imCardHello;

  public final TextView imCardJob;

  public final TextView imCardLive;

  public final LinearLayout imCardLiveFirst;

  public final TextView imCardLiveFirstContent;

  public final LinearLayout imCardLiveSecond;

  public final TextView imCardLiveSecondContent;

  public final TextView imCardName;

  public final TextView imCardRecommend;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ImBrokerCardBinding(LinearLayout rootView, ImageView imCardCall, TextView imCardEvaluate,
      TextView imCardHello, TextView imCardJob, TextView imCardLive,
      LinearLayout imCardLiveFirst, TextView imCardLiveFirstContent,
      LinearLayout imCardLiveSecond, TextView imCardLiveSecondContent, TextView imCardName,
      TextView imCardRecommend) {
    this.rootView = rootView;
    this.imCardCall = imCardCall;
    this.imCardEvaluate = imCardEvaluate;
    this.imCardHello = imCardHello;
    this.imCardJob = imCardJob;
    this.imCardLive = imCardLive;
    this.imCardLiveFirst = imCardLiveFirst;
    this.imCardLiveFirstContent = imCardLiveFirstContent;
    this.imCardLiveSecond = imCardLiveSecond;
    this.imCardLiveSecondContent = imCardLiveSecondContent;
    this.imCardName = imCardName;
    this.imCardRecommend = imCardRecommend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * view stays unattached until the caller adds it somewhere.
   */
  public static ImBrokerCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImBrokerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the new root itself rather than the parent, while a
    // non-null parent still supplies layout parameters. bind needs that root both to search for
    // the child IDs and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.im_broker_card, parent, false);
    // Attaching needs a non-null parent; with null and true, addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImBrokerCardBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. The lookups run in a fixed order and stop at the first miss, so only that ID
    // is reported. For example, if im_card_call is found but im_card_evaluate is not, the break
    // happens with id = R.id.im_card_evaluate and no later lookup runs.
    missingId: {
      id = R.id.im_card_call;
      ImageView imCardCall = rootView.findViewById(id);
      if (imCardCall == null) {
        break missingId;
      }

      id = R.id.im_card_evaluate;
      TextView imCardEvaluate = rootView.findViewById(id);
      if (imCardEvaluate == null) {
        break missingId;
      }

      id = R.id.im_card_hello;
      TextView imCardHello = rootView.findViewById(id);
      if (imCardHello == null) {
        break missingId;
      }

      id = R.id.im_card_job;
      TextView imCardJob = rootView.findViewById(id);
      if (imCardJob == null) {
        break missingId;
      }

      id = R.id.im_card_live;
      TextView imCardLive = rootView.findViewById(id);
      if (imCardLive == null) {
        break missingId;
      }

      id = R.id.im_card_live_first;
      LinearLayout imCardLiveFirst = rootView.findViewById(id);
      if (imCardLiveFirst == null) {
        break missingId;
      }

      id = R.id.im_card_live_first_content;
      TextView imCardLiveFirstContent = rootView.findViewById(id);
      if (imCardLiveFirstContent == null) {
        break missingId;
      }

      id = R.id.im_card_live_second;
      LinearLayout imCardLiveSecond = rootView.findViewById(id);
      if (imCardLiveSecond == null) {
        break missingId;
      }

      id = R.id.im_card_live_second_content;
      TextView imCardLiveSecondContent = rootView.findViewById(id);
      if (imCardLiveSecondContent == null) {
        break missingId;
      }

      id = R.id.im_card_name;
      TextView imCardName = rootView.findViewById(id);
      if (imCardName == null) {
        break missingId;
      }

      id = R.id.im_card_recommend;
      TextView imCardRecommend = rootView.findViewById(id);
      if (imCardRecommend == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ImBrokerCardBinding((LinearLayout) rootView, imCardCall, imCardEvaluate,
          imCardHello, imCardJob, imCardLive, imCardLiveFirst, imCardLiveFirstContent,
          imCardLiveSecond, imCardLiveSecondContent, imCardName, imCardRecommend);
    }
    // getResourceName returns the package:id/entry form, so the message ends with something like
    // id/im_card_evaluate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
