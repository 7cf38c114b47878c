/*
 * Base class of the question cards: a top-aligned, full-width window placed 55dp down, whose
 * layout is bound to view fields and then filled by subclass hooks. A static list holds the live
 * cards; each new card dismisses and drops every card already listed, then adds itself, and
 * onDismiss removes it. onCreateView binds the views and then calls initView, initRv and toState
 * in that order, and subclasses call changeState to set the banner's countdown visibility, text,
 * icon and tint.
 */
package com.sohu.focus.live.live.answer.view;

import android.app.Dialog;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionAnswerDialog extends BaseHeroDialog {

    /**
     * Holds the cards that have been constructed and not yet dismissed.
     */
    public static List<BaseQuestionAnswerDialog> dialogs = new ArrayList<>();

    @BindView(R.id.state_wrapper)
    View stateWrapper;
    @BindView(R.id.answer_stateImg)
    ImageView stateImg;
    @BindView(R.id.answer_state)
    TextView stateTv;
    @BindView(R.id.answer_countDown)
    TextView countDown;
    @BindView(R.id.answer_revive)
    View reviveTv;
    @BindView(R.id.reviveCount)
    TextView reviveCount;
    @BindView(R.id.question)
    TextView questionTv;
    @BindView(R.id.answers)
    ListView answers;
    AnswerAdapter adapter;

    public BaseQuestionAnswerDialog() {
        if (StringUtils.isNotEmpty(dialogs)) {
            // iterate over a copy, the loop removes from the list
            for (BaseQuestionAnswerDialog dialog : new ArrayList<>(dialogs)) {
                // A NullPointerException from the dismissal is logged, and the old card is dropped
                // from the list either way.
                try {
                    dialog.dismissAllowingStateLoss();
                    dialogs.remove(dialog);
                } catch (NullPointerException e) {
                    dialogs.remove(dialog);
                    Logger.getInstance().error("live_answer", e.getMessage());
                }
            }
        }
        dialogs.add(this);
    }


    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dialog_answer_inset));
        window.setGravity(Gravity.TOP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_answer, container, false);
        // Views must be bound before the hooks run, because all three read the bound fields;
        // toState runs last, so the banner is set after the text and the list.
        ButterKnife.bind(this, view);
        initView();
        initRv();
        toState();

        return view;
    }

    protected void initView() {
        // The background is wrapped so that DrawableCompat.setTint in changeState can tint it on
        // every API level.
        Drawable target = DrawableCompat.wrap(stateWrapper.getBackground());
        stateWrapper.setBackground(target);
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // The width becomes the display width, and the height stays as laid out.
        window.setLayout(size.x, window.getAttributes().height);
        // adjust dialog y 55dp;
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.y = ScreenUtil.dpToPx(getContext(), 55);
        window.setAttributes(attrs);
        super.onResume();
    }

    /**
     * countDownState is a View visibility constant, and AnswerDialog passes View.GONE in each of
     * its calls; the tint goes onto the background wrapped in initView.
     */
    protected void changeState(int countDownState, String stateTvTxt, int stateImgRes, int stateWrapperColor) {
        countDown.setVisibility(countDownState);
        stateTv.setText(stateTvTxt);
        stateImg.setImageResource(stateImgRes);
        DrawableCompat.setTint(stateWrapper.getBackground(), stateWrapperColor);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogs.remove(this);
    }

    protected abstract void initRv();

    protected abstract void toState();
}
