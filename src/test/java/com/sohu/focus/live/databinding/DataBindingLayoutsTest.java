/*
 * Shows PusherToolboxDialog in a bare activity, checks which generated binding class its root view
 * carries, clicks one option and then reads the activity-scoped PusherDialogViewModel to see which
 * dialog flag the click set. Both tests share openToolboxAndClick and differ only in the expected
 * binding class, the clicked option and, for landscape, the resource qualifier.
 */
package com.sohu.focus.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.publisher.view.PusherToolboxDialog;
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The processed data-binding layouts: the anchor's toolbox dialog inflates through DataBinderMapperImpl into the
 * Impl that its root tag names (layout-land in landscape), and a click on a bound option reaches the dialog's
 * onClick through ClickCallback, which tells the option by the view's id.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private static PusherDialogViewModel openToolboxAndClick(Class<?> expectedBinding, int option) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PusherToolboxDialog dialog = new PusherToolboxDialog();
        dialog.show(activity.getSupportFragmentManager(), "toolbox");
        // Runs the pending fragment transaction so the dialog's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        // getBinding returns the binding attached to the inflated root, whose class tells which
        // layout variant was used.
        assertEquals(expectedBinding, DataBindingUtil.getBinding(root).getClass());
        root.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must also dismiss the dialog, so after idling it is no longer added.
        assertFalse(dialog.isAdded());
        // Fetched from the activity's store after the click, where the flags the click set are
        // read back.
        return new ViewModelProvider(activity).get(PusherDialogViewModel.class);
    }

    @Test
    public void portraitToolboxBindsItsOptions() {
        PusherDialogViewModel dialogs = openToolboxAndClick(DialogPusherToolboxBindingImpl.class, R.id.llPusherToolboxJoinAnchor);
        // The join-anchor option sets only its own flag; the recommendation flag stays false.
        assertTrue(dialogs.getJoinAnchorDialog().getValue());
        assertFalse(dialogs.getAnchorRecommendationDialog().getValue());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeToolboxTakesTheLandLayout() {
        PusherDialogViewModel dialogs = openToolboxAndClick(DialogPusherToolboxBindingLandImpl.class, R.id.llPusherToolboxRecommendation);
        assertTrue(dialogs.getAnchorRecommendationDialog().getValue());
    }
}
