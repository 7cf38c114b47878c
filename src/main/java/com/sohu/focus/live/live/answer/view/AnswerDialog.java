/*
 * Shows one quiz round's question card from a QuestionParam and, once the card closes, may open a
 * result dialog. The base class builds the view and calls initView, initRv and toState in that
 * order, and each of them reads param. toState maps param.state to a banner text, an icon, a tint
 * and a sound through changeState. Dismissal runs showResultDialog, which picks a defeat, pass or
 * challenge result from state, hasResult, isWin and mode and hands it to ResultDialogs.
 */
package com.sohu.focus.live.live.answer.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.model.QuestionParam;

/**
 * Question card for one round. Every view step reads param, so setParam must be called before the
 * dialog creates its view; a card the system recreates has none and closes at once.
 */
public class AnswerDialog extends BaseQuestionAnswerDialog {

	private static final String TAG = "AnswerDialog";

	/**
	 * Public and volatile, so a value set from another thread is seen by the main-thread view
	 * steps and by the result dialog built after dismissal.
	 */
	public volatile QuestionParam param;

	public void setParam(QuestionParam param) {
		this.param = param;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (param == null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	protected void initView() {
		super.initView();
		// The question line is the index, a dot and the question text, so index 3 gives "3. "
		// followed by the question.
		questionTv.setText(param.index + ". " + param.question);
		// Appending an empty string hands setText a string whatever the field's type, never an int
		// that TextView would take as a resource id.
		reviveCount.setText(param.reviveCount + "");
	}

	@Override
	protected void initRv() {
		// The state, the show-answer flag and the selected answer are set on the adapter before
		// its items are added.
		adapter = new AnswerAdapter(getContext());
		adapter.state = param.state;
		adapter.showAnswer = param.showAnswer;
		adapter.selectedAnswer = param.selectedAnswer;
		adapter.addAll(param.answers);
		answers.setAdapter(adapter);
		answers.setAdapter(adapter);
	}

	@Override
	protected void toState() {
		// Codes 3 to 7 each pick a banner, and any other state changes no banner and plays no
		// sound; 4 and 6 play the right sound, while 3, 5 and 7 play the wrong one.
		switch (param.state) {
			case 3:
				timeOut();
				break;
			case 6:
				revive();
				break;
			case 4:
				right();
				break;
			case 5:
				wrong();
				break;
			case 7:
				watchResult();
				break;
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// Runs on every dismissal, so a result dialog can follow the card whether it closed by
		// itself or was dismissed by a newer card's constructor.
		showResultDialog();
	}

	private void showResultDialog() {
		// 答错/超时 - 失败弹窗
		if (param.state == 5 || param.state == 3) {
			// Timeout (3) and wrong (5) always get the defeat card, even when hasResult is false;
			// the title takes defeatedCount, so 120 reads 你击败了120人.
			ResultInfo resultInfo = new ResultInfo();
			resultInfo.index = param.index;
			resultInfo.style = ResultInfo.Style.defeat;
			resultInfo.iconRes = R.drawable.answer_end_defeat;
			resultInfo.title = "你击败了" + param.defeatedCount + "人";
			resultInfo.content = "太厉害了，快向好友晒晒战绩吧";
			resultInfo.shareText = "分享战绩得复活卡";
			ResultDialogs.show(getFragmentManager(), "", resultInfo);
			return;
		}

		// 没有结果时不弹窗
		if (!param.hasResult) {
			return;
		}

		// Only a win gets a card past this point, and a result that is not a win shows nothing;
		// mode 0 gives the pass card with a cash amount, and any other mode gives the challenge
		// card with a fund amount.
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.index = param.index;
		if (param.isWin) {
			if (param.mode == 0) {
				// 闯关
				resultInfo.style = ResultInfo.Style.success;
				resultInfo.iconRes = R.drawable.answer_end_normal_success;
				resultInfo.title = "闯关成功";
				// The parsed cash reward is printed with two decimals, so a parsed 12.5 shows as
				// 12.50.
				resultInfo.content = "恭喜获得 ￥<font color=\"#ff0000\">" + String.format("%.2f", NumberUtils.parseFloat(param.cashReward, 0.0F)) + "</font> 现金奖励";
				resultInfo.shareText = "分享战绩得复活卡";
			} else {
				// 挑战
				resultInfo.style = ResultInfo.Style.challenge;
				resultInfo.iconRes = R.drawable.answer_end_challenge_success;
				resultInfo.title = "挑战成功";
				// The fund amount is cut to whole units, and above 10000 it shows in 万 by integer
				// division, so 25000 reads 2万 while 10000 stays 10000.
				long focusCount = (long) NumberUtils.parseFloat(param.focusReward, 0.0F);
				resultInfo.content = "恭喜你击败所有对手<\\br>获得焦点 <font color=\"#ff0000\">" + (focusCount > 10000 ? (focusCount / 10000 + "万") : focusCount) + "</font> 购房基金";
				resultInfo.shareText = "分享英雄荣耀";
			}
			ResultDialogs.show(getFragmentManager(), "", resultInfo);
		}

	}

	private void timeOut() {
		changeState(View.GONE, "超时", R.drawable.answer_timeout, ContextCompat.getColor(getContext(), R.color.answer_state_timeout));
		AnswerCenter.INSTANCE.playSound(R.raw.wrong);
	}

	private void right() {
		changeState(View.GONE, "答对", R.drawable.answer_right, ContextCompat.getColor(getContext(), R.color.answer_state_right));
		AnswerCenter.INSTANCE.playSound(R.raw.right);
	}

	private void wrong() {
		changeState(View.GONE, "答错", R.drawable.answer_wrong, ContextCompat.getColor(getContext(), R.color.answer_state_wrong));
		AnswerCenter.INSTANCE.playSound(R.raw.wrong);
	}

	private void watchResult() {
		changeState(View.GONE, "观战", R.drawable.answer_watch, ContextCompat.getColor(getContext(), R.color.answer_state_watchresult));
		AnswerCenter.INSTANCE.playSound(R.raw.wrong);
	}

	/**
	 * The banner tint and the right sound come at once, while the label's fades run later on a
	 * handler bound to the calling thread.
	 */
	private void revive() {
		changeState(View.GONE, "已复活", R.drawable.answer_revive, ContextCompat.getColor(getContext(), R.color.answer_trans_yellow));
		final Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.float_fade_in);
		final Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.float_fade_out);
		Handler handler = new Handler();
		// The revive label fades in after 1 s and fades out again at 2 s.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reviveTv.setVisibility(View.VISIBLE);
				reviveTv.startAnimation(fadeIn);
			}
		}, 1000);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Hides the label when the fade-out finishes, so it does not show again once the
				// animation is over.
				fadeOut.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						reviveTv.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				reviveTv.startAnimation(fadeOut);
			}
		}, 2000);
		AnswerCenter.INSTANCE.playSound(R.raw.right);
	}
}
