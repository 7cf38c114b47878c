/*
 * Connects each view field of JoinAnchorDialog to its view in the inflated layout, and releases
 * them again. The constructor looks up fourteen ids in the source view and assigns them to the
 * dialog's fields. unbind clears the same fields so the dialog stops holding the views. The
 * constructor must run before the fields are used, and unbind may run only once.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinAnchorDialog_ViewBinding implements Unbinder {
    /**
     * This holds the dialog until unbind sets it to null, which marks the bindings as cleared.
     */
    private JoinAnchorDialog target;

    public JoinAnchorDialog_ViewBinding(JoinAnchorDialog target, View source) {
        this.target = target;

        // The findRequired lookups throw when an id is missing from the layout or has the wrong
        // view type. The quoted field name appears in that error message.
        target.mHostLayout = Utils.findRequiredViewAsType(source, R.id.host_layout, "field 'mHostLayout'", FrameLayout.class);
        target.mHostImageView = Utils.findRequiredViewAsType(source, R.id.image_host, "field 'mHostImageView'", CircleImageView.class);
        target.mCustomLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'mCustomLayout'", FrameLayout.class);
        target.mCustomImageView = Utils.findRequiredViewAsType(source, R.id.image_custom, "field 'mCustomImageView'", CircleImageView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircleProcessView.class);
        target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mStatusTextView'", TextView.class);
        target.mCustomClose = Utils.findRequiredViewAsType(source, R.id.custom_close, "field 'mCustomClose'", CircleImageView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.text_search_edit, "field 'mSearchEdit'", EditText.class);
        target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", FrameLayout.class);
        // These two lookups are typed as plain View, so they are not cast.
        target.mNoResultView = Utils.findRequiredView(source, R.id.no_result_layout, "field 'mNoResultView'");
        target.mResultItemView = Utils.findRequiredView(source, R.id.item_user_layout, "field 'mResultItemView'");
        target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", ImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'mInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        JoinAnchorDialog target = this.target;
        // A second call to unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected even while the dialog object is still
        // alive.
        target.mHostLayout = null;
        target.mHostImageView = null;
        target.mCustomLayout = null;
        target.mCustomImageView = null;
        target.mProgressView = null;
        target.mStatusTextView = null;
        target.mCustomClose = null;
        target.mSearchEdit = null;
        target.mButtonSearch = null;
        target.mNoResultView = null;
        target.mResultItemView = null;
        target.mUserHead = null;
        target.mUserName = null;
        target.mInvite = null;
    }
}
