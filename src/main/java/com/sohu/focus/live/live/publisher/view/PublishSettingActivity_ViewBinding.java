/*
 * Connects the views of the publish-setting screen to fields of PublishSettingActivity and sends
 * their clicks to its methods, using ButterKnife's Utils lookups. The constructor searches the
 * source view tree for each required id, casts the result into the matching target field, and for
 * each clickable view stores the view privately and attaches a DebouncingOnClickListener that
 * calls one target method. unbind undoes this by nulling the target's view fields, removing each
 * listener it set and dropping the stored views. It is meant to run once after construction, and a
 * second call throws IllegalStateException.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PublishSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private PublishSettingActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; coverView and closeView have
     * no matching field on the target, so these references are the only handle on them.
     */
    private View coverView;

    private View closeView;
    private View portraitView;
    private View landView;
    private View timeView;
    private View startView;
    private View addBuildTagView;
    private View addLabelTagView;

    /**
     * Each quoted description names the field and method being bound, and Utils puts it in the
     * exception raised when the id is absent from source or the view has the wrong type, so a
     * layout without one of these ids fails here.
     */
    public PublishSettingActivity_ViewBinding(final PublishSettingActivity target, View source) {
        this.target = target;

        target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
        target.coverTxt = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverTxt'", TextView.class);
        // An untyped lookup followed by castView is used where one view feeds both a field and a
        // click handler, so the plain View can also be stored for listener removal.
        View view = Utils.findRequiredView(source, R.id.portrait, "field 'portrait' and method 'portrait'");
        target.portrait = Utils.castView(view, R.id.portrait, "field 'portrait'", TextView.class);
        portraitView = view;
        // ButterKnife's debouncing listener suppresses further clicks until the main thread
        // re-enables them, so a quick double tap calls portrait() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.portrait();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.land, "field 'land' and method 'land'");
        target.land = Utils.castView(view1, R.id.land, "field 'land'", TextView.class);
        landView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.land();
            }
        });
        target.roomName = Utils.findRequiredViewAsType(source, R.id.make_room_name, "field 'roomName'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.choose_time, "field 'timeTxt' and method 'time'");
        target.timeTxt = Utils.castView(view2, R.id.choose_time, "field 'timeTxt'", TextView.class);
        timeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.time();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.start_publish, "field 'startBtn' and method 'start'");
        target.startBtn = Utils.castView(view3, R.id.start_publish, "field 'startBtn'", Button.class);
        startView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.start();
            }
        });
        target.noCover = Utils.findRequiredViewAsType(source, R.id.no_cover_txt, "field 'noCover'", TextView.class);
        // Bound as a plain View with no type check, so any view type under this id is accepted.
        target.coverLayout = Utils.findRequiredView(source, R.id.cover_bg, "field 'coverLayout'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.setting_content, "field 'contentLayout'", ScrollView.class);
        target.warn = Utils.findRequiredViewAsType(source, R.id.warn, "field 'warn'", TextView.class);

        View view4 = Utils.findRequiredView(source, R.id.publish_add_build_tag, "field 'bindBuildTV' and method 'addBuildTag'");
        target.bindBuildTV = Utils.castView(view4, R.id.publish_add_build_tag, "field 'bindBuildTV'", TextView.class);
        addBuildTagView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBuildTag();
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.publish_add_label_tag, "field 'bindLabelTV' and method 'addLabelTag'");
        target.bindLabelTV = Utils.castView(view5, R.id.publish_add_label_tag, "field 'bindLabelTV'", TextView.class);
        addLabelTagView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addLabelTag();
            }
        });

        target.relateBuildLayout = Utils.findRequiredViewAsType(source, R.id.relate_build_layout, "field 'relateBuildLayout'", LinearLayout.class);
        // relate_label_layout goes into the field spelled RelateBuildLayout, which is a separate
        // field from relateBuildLayout on the line above; the two differ only by the capital
        // letter.
        target.RelateBuildLayout = Utils.findRequiredViewAsType(source, R.id.relate_label_layout, "field 'RelateBuildLayout'", LinearLayout.class);
        target.scrollLabel = Utils.findRequiredViewAsType(source, R.id.scroll_label_container, "field 'scrollLabel'", HorizontalScrollView.class);
        target.hintLabel = Utils.findRequiredViewAsType(source, R.id.hint_label, "field 'hintLabel'", TextView.class);


        // cover_layout and close are bound for clicks only; the target gets no field for them.
        View view6 = Utils.findRequiredView(source, R.id.cover_layout, "method 'cover'");
        coverView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cover();
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PublishSettingActivity target = this.target;
        // Guards against a second unbind, after which the stored views below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even though the field and listener
        // cleanup follows.
        this.target = null;

        target.coverImg = null;
        target.coverTxt = null;
        target.portrait = null;
        target.land = null;
        target.roomName = null;
        target.timeTxt = null;
        target.startBtn = null;
        target.noCover = null;
        target.coverLayout = null;
        target.contentLayout = null;
        target.warn = null;
        target.bindBuildTV = null;
        target.bindLabelTV = null;
        target.relateBuildLayout = null;
        target.RelateBuildLayout = null;
        target.scrollLabel = null;
        target.hintLabel = null;

        // Setting the listener to null drops the anonymous listener, which holds the target
        // activity, so the views no longer keep it reachable.
        portraitView.setOnClickListener(null);
        portraitView = null;
        landView.setOnClickListener(null);
        landView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        startView.setOnClickListener(null);
        startView = null;
        addBuildTagView.setOnClickListener(null);
        addBuildTagView = null;
        addLabelTagView.setOnClickListener(null);
        addLabelTagView = null;

        coverView.setOnClickListener(null);
        coverView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
