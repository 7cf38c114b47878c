/*
 * Shows incoming gift messages one at a time in a sliding popup with a bouncing combo counter.
 * showGift parses the gift from the message's JSON content and slides contentLayout in with
 * showAnimator, whose end starts the count bounce. It also posts message 1 to GiftHandler, so
 * hideGift runs 2500 ms later. While a popup is up, a repeat from the same user with the same gift
 * id only redraws the count, bounces it and restarts the timer; any other gift goes to
 * pendingQueue. When hideAnimator finishes it clears isShowing and passes the head of the queue
 * back to showGift, so queued gifts display in order.
 */
package com.sohu.focus.live.live.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.publisher.model.LiveGift;
import com.sohu.focus.live.util.animation.EaseEnum;
import com.sohu.focus.live.util.animation.EaseInterpolators;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物展示view
 */

public class PopGiftLayout extends LinearLayout {
    /**
     * Absolute x positions for contentLayout: the slide-in goes from -750 px, far left of its
     * parent, to 20 px, and the slide-out reverses it.
     */
    private static final float[] slideInOffsets = new float[]{-750f, 20f};
    private static final float[] slideOutOffsets = new float[]{20f, -750f};
    private RelativeLayout contentLayout;
    private LinearLayout countLayout;//大小数字view布局父view
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView msgView;
    private ImageView giftImage;

    private List<Drawable> digitDrawables = new ArrayList<>();//装载数字drawable的列表
    private Animator showAnimator, hideAnimator, bounceAnimator;//gift动画

    /**
     * The gift now on screen. showGift compares new messages against these to detect a combo, and
     * the click handler reports currentMessage.
     */
    private MessageInfo currentMessage;
    private LiveGift currentGift;
    /**
     * Messages waiting while another gift is showing, in arrival order; enqueueMessage keeps at
     * most one entry per user and gift id pair.
     */
    private LinkedList<MessageInfo> pendingQueue = new LinkedList<>();

    private GiftHandler handler;//handler当礼物结束时提示hideGift
    private Context context;
    /**
     * True from the start of the slide-in until the slide-out ends or is cancelled.
     */
    private boolean isShowing;
    /**
     * Held weakly so this view does not keep the listener alive.
     */
    private WeakReference<OnGiftAvatarClickListener> listenerRef;
    private ImageView closeIcon;

    public PopGiftLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PopGiftLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    public PopGiftLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        init();
    }

    void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_gift_join, this);
        countLayout = findViewById(R.id.gift_count_layout);
        avatarView = findViewById(R.id.gift_avatar);
        nameView = findViewById(R.id.gift_name);
        msgView = findViewById(R.id.gift_msg);
        giftImage = findViewById(R.id.gift_img);
        contentLayout =  findViewById(R.id.content_layout);
        // Built in code rather than inflated; setCountDrawable re-adds it as the first child of
        // countLayout, ahead of the digits.
        closeIcon = new ImageView(context);
        closeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_x));
        closeIcon.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dpToPx(context, 12.0f), ScreenUtil.dpToPx(context, 15.0f)));
    }

    /**
     * Order matters: the handler must exist before any showGift, and the views are looked up
     * before the animators bind to contentLayout and countLayout.
     */
    void init() {
        handler = new GiftHandler(this);
        initViews();
        initAnimations();
    }

    /**
     * 初始化所有view的动画执行时间及监听等
     */
    void initAnimations() {
        createShowAnimator();
        createHideAnimator();
        initDigitsAndBounce();
    }

    /**
     * gift显示的动画创建
     */
    void createShowAnimator() {
        showAnimator = ObjectAnimator.ofFloat(contentLayout, "x", slideInOffsets);
        showAnimator.setDuration(250);
        showAnimator.setInterpolator(EaseInterpolators.get(EaseEnum.EaseOutBack));
        // Makes the content visible as the slide starts, and bounces the count once the content
        // has arrived.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playBounce();
            }
        });
    }

    /**
     * gift隐藏的动画创建
     */
    void createHideAnimator() {
        hideAnimator = ObjectAnimator.ofFloat(contentLayout, "x", slideOutOffsets);
        hideAnimator.setDuration(250);
        hideAnimator.setInterpolator(EaseInterpolators.get(EaseEnum.EaseInBack));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            // When the slide-out finishes, the oldest queued message is shown; isShowing is
            // already false, so showGift starts a fresh slide-in.
            public void onAnimationEnd(Animator animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                isShowing = false;
                if (pendingQueue.size() > 0) {
                    MessageInfo message = pendingQueue.getFirst();
                    pendingQueue.removeFirst();
                    showGift(message);
                }

            }

            // Runs when showGift cancels a slide-out midway; Animator.cancel then also delivers
            // onAnimationEnd above.
            public void onAnimationCancel(Animator animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                isShowing = false;
            }
        });
    }

    /**
     * 加载数字drawable并创建伸缩动画
     */
    void initDigitsAndBounce() {
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_0));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_1));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_2));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_3));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_4));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_5));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_6));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_7));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_8));
        digitDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.ico_9));

        // Scales the count to double size and back over 500 ms; OvershootInterpolator makes it
        // overshoot before settling.
        PropertyValuesHolder sx = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 2.0f, 1.0f);
        PropertyValuesHolder sy = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 2.0f, 1.0f);
        bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(countLayout, sx, sy).setDuration(500);
        bounceAnimator.setInterpolator(new OvershootInterpolator());
    }

    /**
     * gift view显示的动画启动
     * @param msg 获取礼物信息
     */
    public void showGift(MessageInfo msg) {
        // A slide-out in progress is stopped so the new gift can take the popup.
        if (hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        LiveGift gift = parseGift(msg);
        // A message whose content parses to no gift is dropped, neither shown nor queued.
        if (gift == null) return;
        contentLayout.setVisibility(View.VISIBLE);
        // Combo: a message with the same user id and gift id as the gift on screen keeps the
        // popup, bounces the count and falls through to refresh it. Anything else is queued, and
        // the current popup stays.
        if (isShowing) {
            if (currentMessage.getUserId().equals(msg.getUserId()) && gift.getGiftId() == currentGift.getGiftId()) {//上一个gift已显示
                playBounce();
            } else {
                enqueueMessage(msg);
                return;
            }
        } else {
            showAnimator.start();
            isShowing = true;
        }
        setCountDrawable(gift.getGiftCombo());//设置数字
        currentMessage = msg;
        currentGift = gift;
        bindGiftInfo();
        // Replaces any pending hide, so the popup stays up 2500 ms after the latest hit; with a
        // combo every second it never hides.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 2500);
    }

    /**
     * 启动hideGift动画
     */
    void hideGift() {
        hideAnimator.start();
    }

    /**
     * 设置gift view内相关信息数据
     */
    void bindGiftInfo() {
        Glide.with(getContext()).load(currentMessage.getHeadPic()).placeholder(R.drawable.icon_user_no_avatar).into(avatarView);
        Glide.with(getContext()).load(currentGift.getGiftPicUrl()).into(giftImage);
        // The listener reads currentMessage when tapped, so it reports the latest combo message
        // rather than the one bound first.
        contentLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {//view的点击事件
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onCLickGiftAvatar(currentMessage);
                }
            }
        });
        String name = currentMessage.getNickName();
        // Names over five characters are cut to five plus an ellipsis: "abcdefg" becomes
        // "abcde...".
        if (name.length() > 5) {
            name = name.substring(0, 5) + "...";
        }
        nameView.setText(name);
        msgView.setText("送上了" + currentGift.getGiftName());
    }

    /**
     * 设置数字个数
     */
    void setCountDrawable(int digit) {
        // Builds the row closeIcon followed by the digits. Each digit, lowest first, is inserted
        // at index 1, which pushes earlier digits right. For 123 the row goes [x,3], then [x,2,3],
        // then [x,1,2,3], and 123/10/10/10 = 0 ends the loop. A combo of 0 still shows one 0. The
        // combo must be non-negative, since -5 % 10 is -5 and not a list index.
        countLayout.removeAllViews();
        countLayout.addView(closeIcon);
        addDigitView(digit);
        while (true) {
            digit /= 10;
            if (digit < 1) {
                return;
            }
            addDigitView(digit);
        }
    }

    /**
     * 新加单个数字view
     */
    void addDigitView(int i) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the last decimal digit of i is used, so callers pass the whole remaining number.
        imageView.setImageDrawable(digitDrawables.get(i % 10));
        countLayout.addView(imageView, 1);

    }

    /**
     * 伸缩动画启动
     */
    void playBounce() {
        bounceAnimator.start();
    }

    /**
     * 满员时gift队列
     */
    void enqueueMessage(MessageInfo msg) {
        // An existing entry for the same user and gift id is removed before appending, so it moves
        // to the back with the newer combo: [A rose, B car] plus A rose becomes [B car, A rose].
        int i;
        if (pendingQueue.size() == 0) {
            pendingQueue.add(msg);
            return;
        }

        for (i = 0; i < pendingQueue.size(); i++) {
            if (pendingQueue.get(i).getUserId().equals(msg.getUserId()) && parseGift(msg).getGiftId() == parseGift(pendingQueue.get(i)).getGiftId()) {
                pendingQueue.remove(i);
                break;
            }
        }
        pendingQueue.add(msg);
    }

    /**
     * Re-parses the message's JSON content on each call; enqueueMessage parses every scanned entry
     * again.
     */
    LiveGift parseGift(MessageInfo msg) {
        return StringUtils.fromJson(msg.getMsgContent(), LiveGift.class);
    }

    public void setGiftPopListener(PopGiftLayout.OnGiftAvatarClickListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }


    /**
     * Holds the layout weakly, so a queued hide message does not keep it alive. Message 1 means
     * hide, and it is ignored once the layout is gone.
     */
    static class GiftHandler extends Handler {
        WeakReference<PopGiftLayout> layoutRef;

        GiftHandler(PopGiftLayout popGiftLayout) {
            this.layoutRef = new WeakReference<>(popGiftLayout);
        }

        public void handleMessage(Message msg) {
            if (layoutRef.get() == null) return;
            if (msg.what == 1) {
                layoutRef.get().hideGift();
            }
        }

    }

    /**
     * 释放资源
     */
    public void release() {
        // Removes the pending hide first, then drops queued gifts, child views, the listener
        // reference and the context.
        handler.removeMessages(1);
        pendingQueue.clear();
        removeAllViews();
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
    }

    /**
     * Called with the message on screen when the popup content is tapped.
     */
    public interface OnGiftAvatarClickListener {
        void onCLickGiftAvatar(MessageInfo message);
    }

}
