package com.sohu.focus.live.live.answer.view;

import android.app.Dialog;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO.HeroListModel;

/**
 * Winner list dialog with no background of its own, pinned to the top.
 */
public class BaseWinnerDialog extends BaseHeroDialog {

    HeroListModel param;

    public void setParam(HeroListModel param) {
        this.param = param;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        // Color 0 is fully transparent, so only the layout draws.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onResume() {
        // Full display width with the height unchanged, 60dp below the top edge, which is 5dp
        // lower than the question card.
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        window.setLayout(size.x, window.getAttributes().height);
        // adjust dialog y 60dp;
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.y = ScreenUtil.dpToPx(getContext(), 60);
        window.setAttributes(attrs);
        super.onResume();
    }
    
}
