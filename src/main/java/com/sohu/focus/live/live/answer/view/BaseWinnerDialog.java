/*
 * Shows the top heroes of a round in a transparent, full-width window placed 60dp below the top.
 * onCreateView wraps the HeroListModel in a HeroListDTO, converts it to a HeroRankModel and fills
 * up to three slots and the winner count. initDialog and onResume size and place the window.
 */
package com.sohu.focus.live.live.answer.view;

import android.app.Dialog;
import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.databinding.DialogWinnersBinding;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.HeroRankModel;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO.HeroListModel;

/**
 * Winner list dialog with no background of its own, pinned to the top: the round's first three
 * heroes (avatar, name, reward) and how many won. Recreated by the system without its param, it
 * closes.
 */
public class BaseWinnerDialog extends BaseHeroDialog {

    HeroListModel param;

    public void setParam(HeroListModel param) {
        this.param = param;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning no view after the dismissal keeps the code below from reading a null param.
        if (param == null) {
            dismissAllowingStateLoss();
            return null;
        }
        DialogWinnersBinding binding = DialogWinnersBinding.inflate(inflater, container, false);
        HeroListDTO dto = new HeroListDTO();
        dto.setData(param);
        HeroRankModel rank = dto.transform();
        View[] wrappers = {binding.heroWrapper1, binding.heroWrapper2, binding.heroWrapper3};
        ImageView[] avatars = {binding.heroAvatar1, binding.heroAvatar2, binding.heroAvatar3};
        TextView[] names = {binding.heroName1, binding.heroName2, binding.heroName3};
        TextView[] bonuses = {binding.heroBonus1, binding.heroBonus2, binding.heroBonus3};
        // Slots past the end of the list are hidden, so with two heroes the first two show and the
        // third is GONE; heroes after the third are never shown.
        for (int i = 0; i < wrappers.length; i++) {
            wrappers[i].setVisibility(i < rank.heroList.size() ? View.VISIBLE : View.GONE);
            if (i < rank.heroList.size()) {
                HeroRankModel.HeroItem hero = rank.heroList.get(i);
                // The default avatar shows while the image loads and when loading fails.
                Glide.with(this).load(hero.avatar).placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar).into(avatars[i]);
                names[i].setText(hero.nickName);
                bonuses[i].setText(hero.reward);
            }
        }
        binding.heroSuccessNum.setText(rank.winnerNum);
        return binding.getRoot();
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        // A fully transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // The window takes the full display width and keeps its current height; y then moves the
        // top-aligned window down.
        window.setLayout(size.x, window.getAttributes().height);
        // adjust dialog y 60dp;
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.y = ScreenUtil.dpToPx(getContext(), 60);
        window.setAttributes(attrs);
        super.onResume();
    }
    
}
