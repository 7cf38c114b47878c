/*
 * View binding for the dialog_winners layout, exposing three numbered sets of avatar, name, bonus
 * and wrapper views plus a success count text. inflate inflates the layout unattached, adds it to
 * the parent only when asked, and returns the result of bind, which is the only path to the
 * private constructor. bind looks up all thirteen children in a fixed order and either builds the
 * binding or throws after the first view it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and set once by bind, so a binding keeps pointing at the views it was
 * built from.
 */
public final class DialogWinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView heroAvatar1;

  @NonNull
  public final CircleImageView heroAvatar2;

  @NonNull
  public final CircleImageView heroAvatar3;

  @NonNull
  public final TextView heroBonus1;

  @NonNull
  public final TextView heroBonus2;

  @NonNull
  public final TextView heroBonus3;

  @NonNull
  public final TextView heroName1;

  @NonNull
  public final TextView heroName2;

  @NonNull
  public final TextView heroName3;

  @NonNull
  public final TextView heroSuccessNum;

  @NonNull
  public final LinearLayout heroWrapper1;

  @NonNull
  public final LinearLayout heroWrapper2;

  @NonNull
  public final LinearLayout heroWrapper3;

  private DialogWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView heroAvatar1, @NonNull CircleImageView heroAvatar2,
      @NonNull CircleImageView heroAvatar3, @NonNull TextView heroBonus1,
      @NonNull TextView heroBonus2, @NonNull TextView heroBonus3, @NonNull TextView heroName1,
      @NonNull TextView heroName2, @NonNull TextView heroName3, @NonNull TextView heroSuccessNum,
      @NonNull LinearLayout heroWrapper1, @NonNull LinearLayout heroWrapper2,
      @NonNull LinearLayout heroWrapper3) {
    this.rootView = rootView;
    this.heroAvatar1 = heroAvatar1;
    this.heroAvatar2 = heroAvatar2;
    this.heroAvatar3 = heroAvatar3;
    this.heroBonus1 = heroBonus1;
    this.heroBonus2 = heroBonus2;
    this.heroBonus3 = heroBonus3;
    this.heroName1 = heroName1;
    this.heroName2 = heroName2;
    this.heroName3 = heroName3;
    this.heroSuccessNum = heroSuccessNum;
    this.heroWrapper1 = heroWrapper1;
    this.heroWrapper2 = heroWrapper2;
    this.heroWrapper3 = heroWrapper3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root proper layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinnersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup assigns id before searching, so whichever check breaks out leaves id set to the
    // missing view. For example, if hero_bonus2 is absent, the three avatars and hero_bonus1 are
    // found and id becomes R.id.hero_bonus2. The exception then reads "Missing required view with
    // ID: " followed by a name ending in id/hero_bonus2.
    missingId: {
      id = R.id.hero_Avatar1;
      // findViewById searches rootView and all of its descendants, so a child nested inside a
      // wrapper is still found.
      CircleImageView heroAvatar1 = rootView.findViewById(id);
      if (heroAvatar1 == null) {
        break missingId;
      }

      id = R.id.hero_Avatar2;
      CircleImageView heroAvatar2 = rootView.findViewById(id);
      if (heroAvatar2 == null) {
        break missingId;
      }

      id = R.id.hero_Avatar3;
      CircleImageView heroAvatar3 = rootView.findViewById(id);
      if (heroAvatar3 == null) {
        break missingId;
      }

      id = R.id.hero_bonus1;
      TextView heroBonus1 = rootView.findViewById(id);
      if (heroBonus1 == null) {
        break missingId;
      }

      id = R.id.hero_bonus2;
      TextView heroBonus2 = rootView.findViewById(id);
      if (heroBonus2 == null) {
        break missingId;
      }

      id = R.id.hero_bonus3;
      TextView heroBonus3 = rootView.findViewById(id);
      if (heroBonus3 == null) {
        break missingId;
      }

      id = R.id.hero_name1;
      TextView heroName1 = rootView.findViewById(id);
      if (heroName1 == null) {
        break missingId;
      }

      id = R.id.hero_name2;
      TextView heroName2 = rootView.findViewById(id);
      if (heroName2 == null) {
        break missingId;
      }

      id = R.id.hero_name3;
      TextView heroName3 = rootView.findViewById(id);
      if (heroName3 == null) {
        break missingId;
      }

      id = R.id.hero_success_num;
      TextView heroSuccessNum = rootView.findViewById(id);
      if (heroSuccessNum == null) {
        break missingId;
      }

      id = R.id.hero_wrapper1;
      LinearLayout heroWrapper1 = rootView.findViewById(id);
      if (heroWrapper1 == null) {
        break missingId;
      }

      id = R.id.hero_wrapper2;
      LinearLayout heroWrapper2 = rootView.findViewById(id);
      if (heroWrapper2 == null) {
        break missingId;
      }

      id = R.id.hero_wrapper3;
      LinearLayout heroWrapper3 = rootView.findViewById(id);
      if (heroWrapper3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new DialogWinnersBinding((LinearLayout) rootView, heroAvatar1, heroAvatar2,
          heroAvatar3, heroBonus1, heroBonus2, heroBonus3, heroName1, heroName2, heroName3,
          heroSuccessNum, heroWrapper1, heroWrapper2, heroWrapper3);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
