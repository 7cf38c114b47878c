package com.sohu.focus.live.uiframework.dialog.iosstylesheetdialog;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Builds a sheet of choices that rises from the bottom (FocusIOSStyleSheetDialogImpl) with a cancel
 * button under them: addSheetItem for each choice, then show().
 */
public class FocusIOSStyleSheetDialog {

    private final FragmentActivity activity;
    private final ArrayList<RentHouseVO> items = new ArrayList<>();

    public FocusIOSStyleSheetDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public FocusIOSStyleSheetDialog addSheetItem(String title, View.OnClickListener clickListener) {
        items.add(new RentHouseVO(title, new ItemStyle(17f, Color.parseColor("#037BFF")), clickListener));
        return this;
    }

    public void show() {
        FocusIOSStyleSheetDialogImpl dialog = new FocusIOSStyleSheetDialogImpl();
        // the rows are added to the sheet's view, which showNow has created
        dialog.showNow(activity.getSupportFragmentManager(), FocusIOSStyleSheetDialog.class.getSimpleName());
        dialog.addSheetItems(items);
    }

    /** A row's text size (sp) and colour. */
    public static class ItemStyle {
        public final float size;
        public final int color;

        public ItemStyle(float size, int color) {
            this.size = size;
            this.color = color;
        }
    }

    /** One row of the sheet. */
    public static class RentHouseVO {
        public final String title;
        public final ItemStyle style;
        public final View.OnClickListener clickListener;

        public RentHouseVO(String title, ItemStyle style, View.OnClickListener clickListener) {
            this.title = title;
            this.style = style;
            this.clickListener = clickListener;
        }
    }
}
