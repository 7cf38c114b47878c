/*
 * Binds FeedBackActivity's views by ID and wires the submit button's click to feedback(), then
 * undoes both in unbind(). The constructor looks up each required view in source and assigns it to
 * the activity's fields. The button's view is kept in feedbackView so unbind can remove its
 * listener. unbind nulls target first, so a second call throws.
 */
package com.sohu.focus.live.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View feedbackView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted field description if the ID is absent from the
        // layout.
        target.msgEdit = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msgEdit'", EditText.class);
        target.contactEdit = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contactEdit'", EditText.class);
        // The button is looked up once and then both cast into the field and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.feedback, "field 'feedbackBtn' and method 'feedback'");
        target.feedbackBtn = Utils.castView(view, R.id.feedback, "field 'feedbackBtn'", Button.class);
        feedbackView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
        // calls feedback() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.feedback();
            }
        });
        target.submitLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'submitLayout'", LinearLayout.class);
        target.submitSuccessLayout = Utils.findRequiredViewAsType(source, R.id.submit_success_layout, "field 'submitSuccessLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A null target means unbind already ran; calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgEdit = null;
        target.contactEdit = null;
        target.feedbackBtn = null;
        target.submitLayout = null;
        target.submitSuccessLayout = null;
        target.title = null;

        // Removing the listener drops its reference to the activity held by the button.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
