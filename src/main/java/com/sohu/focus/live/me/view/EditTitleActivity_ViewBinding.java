/*
 * Looks up EditTitleActivity's views by id and assigns them to its fields. It also routes clicks
 * on the two photo views to setCertify1 and setCertify2 through debouncing listeners, and unbind
 * reverses all of this. The required lookups throw when a view is missing or has the wrong type,
 * naming the field in the message.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class EditTitleActivity_ViewBinding implements Unbinder {
    private EditTitleActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    private View photo1View;
    private View photo2View;

    public EditTitleActivity_ViewBinding(EditTitleActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.certify_photo1, "field 'photo1' and method 'setCertify1'");
        target.photo1 = Utils.castView(view, R.id.certify_photo1, "field 'photo1'", ImageView.class);
        photo1View = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCertify1();
            }
        });
        view = Utils.findRequiredView(source, R.id.certify_photo2, "field 'photo2' and method 'setCertify2'");
        target.photo2 = Utils.castView(view, R.id.certify_photo2, "field 'photo2'", ImageView.class);
        photo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCertify2();
            }
        });
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.photo1_tip, "field 'tip1'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.photo2_tip, "field 'tip2'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        EditTitleActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.photo1 = null;
        target.photo2 = null;
        target.tip1 = null;
        target.tip2 = null;
        target.title = null;

        photo1View.setOnClickListener(null);
        photo1View = null;
        photo2View.setOnClickListener(null);
        photo2View = null;
    }
}
