/*
 * Connects PlusRentOutActivity's annotated fields to views found by ID in the given root view,
 * failing through Utils.findRequired* when a view is missing or has the wrong type. Five clickable
 * views also get debouncing listeners that call the activity's handler methods. Those views are
 * kept in fields so unbind can detach their listeners after clearing the target's view fields.
 * unbind may run once; a second call throws.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class PlusRentOutActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bindings are live; unbind sets it to null, which later marks them as cleared.
     */
    private PlusRentOutActivity target;

    private View sellDistrictView;
    private View priceAmountView;
    private View identifyImgView;
    private View smsCountdownView;
    private View publishView;

    public PlusRentOutActivity_ViewBinding(final PlusRentOutActivity target, View view) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.plus_title, "field 'mTitle'", StandardTitle.class);

        // Clickable views are found once, cast into the field and kept for unbind; the description
        // string names the field and method in the error raised when the view is absent.
        View v = Utils.findRequiredView(view, R.id.plus_sell_district, "field 'mSellDistrictTV' and method 'jumpToGetDistrict'");
        target.mSellDistrictTV = Utils.castView(v, R.id.plus_sell_district, "field 'mSellDistrictTV'", TextView.class);
        this.sellDistrictView = v;
        // The debouncing listener ignores clicks that arrive while an earlier one is still
        // pending, so one quick double tap starts jumpToGetDistrict only once.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.jumpToGetDistrict();
            }
        });

        v = Utils.findRequiredView(view, R.id.plus_price_amount, "field 'mPriceAmountTV' and method 'toGetPriceAmount'");
        target.mPriceAmountTV = Utils.castView(v, R.id.plus_price_amount, "field 'mPriceAmountTV'", TextView.class);
        this.priceAmountView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toGetPriceAmount();
            }
        });

        // Views without click handlers are cast in one call and kept nowhere else, since unbind
        // only nulls their field.
        target.mPhoneNumET = Utils.findRequiredViewAsType(view, R.id.plus_phone_num_et, "field 'mPhoneNumET'", EditText.class);

        target.mIdentifyAreaLL = Utils.findRequiredViewAsType(view, R.id.plus_identify_area, "field 'mIdentifyAreaLL'", LinearLayout.class);

        target.mIdentifyCodeET = Utils.findRequiredViewAsType(view, R.id.plus_identify_code, "field 'mIdentifyCodeET'", EditText.class);

        v = Utils.findRequiredView(view, R.id.plus_identify_img, "field 'mIdentifyImg' and method 'getImageCode'");
        target.mIdentifyImg = Utils.castView(v, R.id.plus_identify_img, "field 'mIdentifyImg'", ImageView.class);
        this.identifyImgView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getImageCode();
            }
        });

        target.mSmsAreaLL = Utils.findRequiredViewAsType(view, R.id.plus_sms_area, "field 'mSmsAreaLL'", LinearLayout.class);

        target.mSmsConfirmET = Utils.findRequiredViewAsType(view, R.id.plus_sms_confirm, "field 'mSmsConfirmET'", EditText.class);

        v = Utils.findRequiredView(view, R.id.plus_sms_countdown, "field 'mSmsCountdownTV' and method 'getSmsCode'");
        target.mSmsCountdownTV = Utils.castView(v, R.id.plus_sms_countdown, "field 'mSmsCountdownTV'", TextView.class);
        this.smsCountdownView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getSmsCode();
            }
        });

        target.mTipMoreET = Utils.findRequiredViewAsType(view, R.id.plus_tip_more, "field 'mTipMoreET'", EditText.class);

        v = Utils.findRequiredView(view, R.id.plus_publish, "field 'mPublishDTV' and method 'toSubmit'");
        target.mPublishDTV = Utils.castView(v, R.id.plus_publish, "field 'mPublishDTV'", DynamicStateTextView.class);
        this.publishView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PlusRentOutActivity target = this.target;
        // Guards against a second unbind, whose view fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the guard above applies even if a later step
        // throws.
        this.target = null;
        target.mTitle = null;
        target.mSellDistrictTV = null;
        target.mPriceAmountTV = null;
        target.mPhoneNumET = null;
        target.mIdentifyAreaLL = null;
        target.mIdentifyCodeET = null;
        target.mIdentifyImg = null;
        target.mSmsAreaLL = null;
        target.mSmsConfirmET = null;
        target.mSmsCountdownTV = null;
        target.mTipMoreET = null;
        target.mPublishDTV = null;

        // Detaching listeners stops these views from calling back into the activity after unbind;
        // the stored references are dropped too.
        sellDistrictView.setOnClickListener(null);
        sellDistrictView = null;
        priceAmountView.setOnClickListener(null);
        priceAmountView = null;
        identifyImgView.setOnClickListener(null);
        identifyImgView = null;
        smsCountdownView.setOnClickListener(null);
        smsCountdownView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
