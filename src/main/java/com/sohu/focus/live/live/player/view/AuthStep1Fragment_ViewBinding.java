/*
 * Binds the views of AuthStep1Fragment by ID into its fields. Clicks on the ID photo, the code
 * button and the next button are routed to chooseIdPhoto, verify and next. The three clicked views
 * are kept so unbind can detach their listeners, and unbind also nulls every bound field. The
 * bindings can be cleared only once; a second unbind throws.
 */
package com.sohu.focus.live.live.player.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class AuthStep1Fragment_ViewBinding<T extends AuthStep1Fragment> implements Unbinder {
    protected T target;
    private View idPhotoView;
    private View verifyView;
    private View nextView;

    @UiThread
    public AuthStep1Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the three clickable views: each is looked up, cast into its target field,
        // remembered in a field of this class and given a click listener.
        View view;
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code'", EditText.class);
        target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_photo, "field 'idImg' and method 'chooseIdPhoto'");
        target.idImg = Utils.castView(view, R.id.id_photo, "field 'idImg'", ImageView.class);
        idPhotoView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap produces a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseIdPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.verify, "field 'verifyTxt' and method 'verify'");
        target.verifyTxt = Utils.castView(view, R.id.verify, "field 'verifyTxt'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verify();
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
        target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.verify_layout, "field 'verifyLayout'", RelativeLayout.class);
        target.phoneDivide = Utils.findRequiredView(source, R.id.phone_divide, "field 'phoneDivide'");
        target.verifyDivide = Utils.findRequiredView(source, R.id.verify_divide, "field 'verifyDivide'");
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextBtn' and method 'next'");
        target.nextBtn = Utils.castView(view, R.id.next_step, "field 'nextBtn'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.realName = null;
        target.phone = null;
        target.code = null;
        target.idEdit = null;
        target.idImg = null;
        target.verifyTxt = null;
        target.contentLayout = null;
        target.phoneLayout = null;
        target.verifyLayout = null;
        target.phoneDivide = null;
        target.verifyDivide = null;
        target.nextBtn = null;

        // The listeners capture target, so they are removed to stop the views from holding on to
        // the fragment.
        idPhotoView.setOnClickListener(null);
        idPhotoView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
