/*
 * Binds the activity_publisher_title_certificate layout to typed final fields. It covers two photo
 * ImageViews with a tip TextView each, a StandardTitle, a CheckBox, an EditText and several more
 * TextViews. The two inflate overloads create the layout and pass its root to bind, and bind also
 * accepts a root inflated elsewhere. bind checks the ten child IDs in a fixed order and throws at
 * the first absent one, so a returned binding always holds all ten views and a LinearLayout root.
 * The fields are final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityPublisherTitleCertificateBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once bind returns, so callers need no null checks on them.
   */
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
  public final StandardTitle title;

  @NonNull
  public final CheckBox titleCertificateAgreeProtocol;

  @NonNull
  public final EditText titleCertificateContentEt;

  @NonNull
  public final TextView titleCertificateFocusAgreement;

  @NonNull
  public final TextView titleCertificateSubmitTv;

  private ActivityPublisherTitleCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certifyPhoto1, @NonNull ImageView certifyPhoto2,
      @NonNull TextView certifyTxt, @NonNull TextView photo1Tip, @NonNull TextView photo2Tip,
      @NonNull StandardTitle title, @NonNull CheckBox titleCertificateAgreeProtocol,
      @NonNull EditText titleCertificateContentEt, @NonNull TextView titleCertificateFocusAgreement,
      @NonNull TextView titleCertificateSubmitTv) {
    this.rootView = rootView;
    this.certifyPhoto1 = certifyPhoto1;
    this.certifyPhoto2 = certifyPhoto2;
    this.certifyTxt = certifyTxt;
    this.photo1Tip = photo1Tip;
    this.photo2Tip = photo2Tip;
    this.title = title;
    this.titleCertificateAgreeProtocol = titleCertificateAgreeProtocol;
    this.titleCertificateContentEt = titleCertificateContentEt;
    this.titleCertificateFocusAgreement = titleCertificateFocusAgreement;
    this.titleCertificateSubmitTv = titleCertificateSubmitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherTitleCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherTitleCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing true here would make inflate return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_publisher_title_certificate, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherTitleCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing; a root lacking
      // both certify_photo2 and the checkbox reports certify_photo2, since it is checked earlier.
      id = R.id.certify_photo1;
      // The assignment casts whatever findViewById returns to the declared type, so a view with
      // this ID that is not an ImageView throws ClassCastException rather than breaking out of the
      // block.
      ImageView certifyPhoto1 = rootView.findViewById(id);
      if (certifyPhoto1 == null) {
        break missingId;
      }

      id = R.id.certify_photo2;
      ImageView certifyPhoto2 = rootView.findViewById(id);
      if (certifyPhoto2 == null) {
        break missingId;
      }

      id = R.id.certify_txt;
      TextView certifyTxt = rootView.findViewById(id);
      if (certifyTxt == null) {
        break missingId;
      }

      id = R.id.photo1_tip;
      TextView photo1Tip = rootView.findViewById(id);
      if (photo1Tip == null) {
        break missingId;
      }

      id = R.id.photo2_tip;
      TextView photo2Tip = rootView.findViewById(id);
      if (photo2Tip == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_certificate_agree_protocol;
      CheckBox titleCertificateAgreeProtocol = rootView.findViewById(id);
      if (titleCertificateAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.title_certificate_content_et;
      EditText titleCertificateContentEt = rootView.findViewById(id);
      if (titleCertificateContentEt == null) {
        break missingId;
      }

      id = R.id.title_certificate_focus_agreement;
      TextView titleCertificateFocusAgreement = rootView.findViewById(id);
      if (titleCertificateFocusAgreement == null) {
        break missingId;
      }

      id = R.id.title_certificate_submit_tv;
      TextView titleCertificateSubmitTv = rootView.findViewById(id);
      if (titleCertificateSubmitTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPublisherTitleCertificateBinding((LinearLayout) rootView, certifyPhoto1,
          certifyPhoto2, certifyTxt, photo1Tip, photo2Tip, title, titleCertificateAgreeProtocol,
          titleCertificateContentEt, titleCertificateFocusAgreement, titleCertificateSubmitTv);
    }
    // Builds the message from the ID held when the block was left, e.g.
    // "<package>:id/title_certificate_submit_tv" when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
