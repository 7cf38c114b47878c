/*
 * Shows a full-width popup with two gender options and reports the tapped one to a GenderListener.
 * Each click first recolours both options and swaps their icons to show the choice, then posts the
 * callback and the dismissal to a Handler 10 ms later. updateGenderSelection applies the same look
 * without a callback. release clears the listener, any pending posts and the context.
 */
package com.sohu.focus.live.me.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.user.model.UserInfoModel;

public class ChooseGenderPopwindow extends PopupWindow {

    @BindView(R.id.set_male)
    TextView male;
    @BindView(R.id.set_female)
    TextView female;

    private GenderListener listener;

    private View contentView;
    private Context context;
    /**
     * Created on the constructing thread, so posted callbacks run on that thread's looper; release
     * removes any that are still pending.
     */
    private Handler handler = new Handler();

    public ChooseGenderPopwindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup window supplies its own container.
        contentView = inflater.inflate(R.layout.view_choose_sex_window, null);
        this.context = context;
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.BottomDialogAnimation320);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


    /**
     * Highlights the option matching UserInfoModel.MALE or FEMALE; any other value leaves both
     * options as they are.
     */
    public void updateGenderSelection(int sex) {
        switch (sex) {
            case UserInfoModel.MALE:
                male.setTextColor(context.getResources().getColor(R.color.user_gender_select_blue));
                female.setTextColor(context.getResources().getColor(R.color.sex_unselected_text_color));
                male.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_male_selected), null, null);
                female.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_female), null, null);
                break;
            case UserInfoModel.FEMALE:
                male.setTextColor(context.getResources().getColor(R.color.sex_unselected_text_color));
                female.setTextColor(context.getResources().getColor(R.color.standard_red));
                male.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_male), null, null);
                female.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_female_selected), null, null);
                break;
        }
    }

    @OnClick(R.id.set_male)
    void setMale() {
        male.setTextColor(context.getResources().getColor(R.color.user_gender_select_blue));
        female.setTextColor(context.getResources().getColor(R.color.sex_unselected_text_color));
        male.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_male_selected), null, null);
        female.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_female), null, null);
        // The callback and dismiss run 10 ms later on the handler rather than inside the click.
        // dismiss sits inside the listener check, so with no listener the popup stays open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMaleSelected();
                    dismiss();
                }
            }
        }, 10);
    }

    @OnClick(R.id.set_female)
    void setFemale() {
        male.setTextColor(context.getResources().getColor(R.color.sex_unselected_text_color));
        female.setTextColor(context.getResources().getColor(R.color.standard_red));
        male.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_male), null, null);
        female.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_female_selected), null, null);
        // Same delayed pattern as setMale, reporting onFemaleSelected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFemaleSelected();
                    dismiss();
                }
            }
        }, 10);
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public interface GenderListener {
        void onMaleSelected();

        void onFemaleSelected();
    }

    /**
     * Clears the listener, cancels posted callbacks and drops the context. The click and update
     * methods read context, so this must be the last call on the window.
     */
    public void release() {
        this.listener = null;
        handler.removeCallbacksAndMessages(null);
        context = null;
    }
}
