/*
 * Captures the host window when attached, blurs it on a worker thread and posts the result to the
 * main thread as the background of a bottom-anchored dialog. On first resume six option rows slide
 * up from below the screen one after another while the close icon rotates. While the dialog is
 * showing, dismiss() does not close it at once. It plays the exit slide and fade, cancels the blur
 * and clears pending messages, and the end of that animation calls dismiss() again, which then
 * closes the dialog because isShowing has been reset. Each option row opens its screen and closes
 * the dialog immediately.
 */
package com.sohu.focus.live.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.ImageBlurUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.live.tools.BufferThreadFactory;
import com.sohu.focus.live.plus.view.PlusBuyHouseActivity;
import com.sohu.focus.live.plus.view.PlusRentHouseActivity;
import com.sohu.focus.live.plus.view.PlusRentOutActivity;
import com.sohu.focus.live.plus.view.PlusSellHouseActivity;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.util.animation.AnimatorUtil;
import com.sohu.focus.live.util.animation.EaseEnum;
import com.sohu.focus.live.util.animation.EaseInterpolators;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A bottom dialog fragment with a blurred screenshot as its background.
 */
public class BlurDialogBFragment extends FocusBaseDialog {
    /**
     * Log tag, also read by the static BlurTask.
     */
    public static final String TAG = BlurDialogBFragment.class.getSimpleName();

    @BindView(R.id.bg) View bg;
    @BindView(R.id.create_live_layout) LinearLayout createLive;
    @BindView(R.id.publish_video_layout) LinearLayout publishVideo;
    @BindView(R.id.buy_house_layout) LinearLayout buyHouse;
    @BindView(R.id.rent_house_layout) LinearLayout rentHouse;
    @BindView(R.id.sell_house_layout) LinearLayout sellHouse;
    @BindView(R.id.rent_out_house_layout) LinearLayout rentOutHouse;
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.content) View contentBg;
    @BindView(R.id.mask) View mask;

    /**
     * Written by BlurTask on the worker thread and read by mainHandler on the main thread, so it
     * is set before the message that uses it is sent.
     */
    Drawable blurDrawable;
    WeakReference<FocusBaseFragmentActivity> activityRef;
    /**
     * Runs the BlurTask submitted in onAttach; it is shut down only by release().
     */
    ExecutorService executorService = Executors.newCachedThreadPool(new BufferThreadFactory("blur_thread"));
    BlurTask task;
    /**
     * Gates the back key: it starts at 1 and becomes 0 once the blur task is submitted in
     * onAttach. The first back press then dismisses and bumps it to 1, so later presses fall
     * through and do nothing while the exit animation plays.
     */
    private int repeat = 1;
    /**
     * Becomes true on the first onResume and decides whether dismiss() animates out (true) or
     * closes the dialog directly (false).
     */
    private boolean isShowing = false;
    /**
     * Every message, whatever its content, applies blurDrawable to bg, so sendEmptyMessage(0) is
     * the only signal needed.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 模糊任务完成后在主线程设置背景
            bg.setBackground(blurDrawable);
        }
    };

    private static final int ANIM_DURATION = 300;
    private static final int OUT_ANIM_DURATION = 150;

    /**
     * Rows start and end their slides here, at the full screen height, which places them just
     * below the visible area.
     */
    private int startY = ScreenUtil.getScreenHeight(FocusApplication.getInstance());
    /**
     * Resting y for the lower three rows. For example, with a 1920 px screen and a 60 px
     * margin_xxxxlarge, endY2 = 1920 - 240 = 1680.
     */
    private int endY2 = ScreenUtil.getScreenHeight(FocusApplication.getInstance())
            - FocusApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_xxxxlarge) * 4;
    /**
     * Resting y for the upper three rows, two margins above endY2. With the same numbers, endY =
     * 1680 - 120 = 1560.
     */
    private int endY = endY2 - FocusApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_xxxxlarge) * 2;

    private HomeSearchBuildingData buildData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activityRef is only set when the host is a FocusBaseFragmentActivity; the capture below
        // uses getActivity() either way.
        if (context instanceof FocusBaseFragmentActivity) {
            activityRef = new WeakReference<>((FocusBaseFragmentActivity) context);
        }
        // 截取当前界面，模糊后作为对话框背景
        View view = getActivity().getWindow().getDecorView();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The old cache is destroyed and rebuilt so the capture reflects what is on screen now and
        // not an earlier frame.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        view.buildDrawingCache(true);
        Bitmap bmp = view.getDrawingCache(true);
        // A null cache is retried after forcing a measure and layout to the visible display frame
        // size, so the decor view has real bounds to draw into.
        if (bmp == null) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            view.buildDrawingCache(true);
            bmp = view.getDrawingCache(true);
        }
        Logger.getInstance().info(TAG, "getDrawingCache is " + (bmp == null ? "null" : bmp));
        // The task takes over the captured bitmap, which may still be null here, and
        // BlurTask.cancel() or run() recycles it.
        task = new BlurTask(this, bmp);
        executorService.execute(task);
        // Arms the back-key listener now that a blur task exists to cancel.
        repeat = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to run before the dialog is created, which is why it comes ahead of
        // super.onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BlurDialog);
        if (getArguments() != null) {
            // The "build" argument is optional; when it is absent, buildData stays null and is
            // passed as null to the publish-setting screen.
            buildData = (HomeSearchBuildingData) getArguments().getSerializable("build");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling is turned off on both the dialog and the fragment, so back presses and
        // outside taps reach only the key listener and the content click handler, which route
        // through the animated dismiss().
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the event (returning true) keeps the back press from reaching the
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && repeat == 0) {
                    repeat++;
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        View view = inflater.inflate(R.layout.dialog_create_live_b, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Tapping the content area closes the dialog the same way the close icon does.
        contentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The window spans the full width but only as tall as its content. Clearing the dim
            // flag leaves the blurred bg as the only backdrop.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the entrance animation from replaying when the fragment resumes again while the
        // dialog is already open.
        if (!isShowing) {
            showItem();
        }
        isShowing = true;
    }

    private void showItem() {
        // The third argument steps from 1 to 300 across the rows, staggering their slides. Each
        // row is made visible in onAnimationStart, so it does not show at its resting place before
        // it moves.
        AnimatorUtil.animate(createLive,
                "y", 1L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        createLive.setVisibility(View.VISIBLE);
                    }
                }, startY, endY);
        AnimatorUtil.animate(publishVideo,
                "y", 100L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        publishVideo.setVisibility(View.VISIBLE);
                    }
                }, startY, endY);
        AnimatorUtil.animate(buyHouse,
                "y", 150L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        buyHouse.setVisibility(View.VISIBLE);
                    }
                }, startY, endY);
        // The last three rows stop at endY2, lower than endY, so the options settle into two
        // bands.
        AnimatorUtil.animate(rentHouse,
                "y", 200L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        rentHouse.setVisibility(View.VISIBLE);
                    }
                }, startY, endY2);
        AnimatorUtil.animate(sellHouse,
                "y", 250L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        sellHouse.setVisibility(View.VISIBLE);
                    }
                }, startY, endY2);
        AnimatorUtil.animate(rentOutHouse,
                "y", 300L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        rentOutHouse.setVisibility(View.VISIBLE);
                    }
                }, startY, endY2);
        // The blurred background brightens from 0.8 to full alpha while the close icon turns 180
        // degrees.
        AnimatorUtil.animate(bg,
                "alpha", 1L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 0.8f, 1.0f);
        AnimatorUtil.animate(close,
                "rotation", 1L, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 0, 180f);
    }

    private void dismissItem() {
        // 所有item向下退出的动画，终点y（startY）都是整个屏幕的高度
        AnimatorUtil.animate(createLive,
                "y", 300L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        createLive.setVisibility(View.VISIBLE);
                        // The background and rows begin fading when the last row starts to leave.
                        dismissBg();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // This second call reaches super.dismiss() because rentOutHouse's exit,
                        // which starts first, has already set isShowing to false.
                        dismiss();
                    }
                }, endY, startY);
        AnimatorUtil.animate(publishVideo,
                "y", 250L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        publishVideo.setVisibility(View.VISIBLE);
                    }
                }, endY, startY);
        AnimatorUtil.animate(buyHouse,
                "y", 200L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        buyHouse.setVisibility(View.VISIBLE);
                    }
                }, endY, startY);
        AnimatorUtil.animate(rentHouse,
                "y", 150L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        rentHouse.setVisibility(View.VISIBLE);
                    }
                }, endY2, startY);
        AnimatorUtil.animate(sellHouse,
                "y", 100L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        sellHouse.setVisibility(View.VISIBLE);
                    }
                }, endY2, startY);
        AnimatorUtil.animate(rentOutHouse,
                "y", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        rentOutHouse.setVisibility(View.VISIBLE);
                        // Reset here so the dismiss() fired at the end of createLive's exit closes
                        // the dialog instead of starting the exit again.
                        isShowing = false;
                    }
                }, endY2, startY);
    }

    private void dismissBg() {
        // bg and the close icon fade out fully, while the rows fade only to half alpha as they
        // slide away.
        AnimatorUtil.animate(bg,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0f);
        AnimatorUtil.animate(close,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0f);
        AnimatorUtil.animate(createLive,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
        AnimatorUtil.animate(publishVideo,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
        AnimatorUtil.animate(buyHouse,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
        AnimatorUtil.animate(rentHouse,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
        AnimatorUtil.animate(sellHouse,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
        AnimatorUtil.animate(rentOutHouse,
                "alpha", 1L, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear),
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                    }
                }, 1f, 0.5f);
    }

    private void initView() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog window to the bottom edge at full width.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick(R.id.create_live_layout)
    void createLive() {
        PublishSettingActivity.naviToPublishSetting(getActivity(), buildData);
        // Clearing isShowing first makes dismiss() close the dialog at once, without the exit
        // animation, as the new screen opens.
        isShowing = false;
        dismiss();
    }

    @OnClick(R.id.publish_video_layout)
    void publishVideo() {
        // The numeric arguments are passed to AlbumHelper unchanged.
        AlbumHelper.openAlbum(getActivity(), 2, 400);
        isShowing = false;
        dismiss();
    }

    @OnClick(R.id.rent_house_layout)
    void rentHouse() {
        startActivity(new Intent(getActivity(), PlusRentHouseActivity.class));
        isShowing = false;
        dismiss();
    }

    @OnClick(R.id.buy_house_layout)
    void buyHouse() {
        startActivity(new Intent(getActivity(), PlusBuyHouseActivity.class));
        isShowing = false;
        dismiss();
    }

    @OnClick(R.id.sell_house_layout)
    void sellHouse() {
        startActivity(new Intent(getActivity(), PlusSellHouseActivity.class));
        isShowing = false;
        dismiss();
    }

    @OnClick(R.id.rent_out_house_layout)
    void rentOutHouse() {
        startActivity(new Intent(getActivity(), PlusRentOutActivity.class));
        isShowing = false;
        dismiss();
    }

    // 截取底部对话框高度的区域，并回收原图
    private Bitmap getCutBmp(Bitmap bitmap) {
        Bitmap cutBmp = null;
        if (bitmap == null) {
            Logger.getInstance().error(TAG, "blur bmp is null");
            return null;
        }
        int width = bitmap.getWidth();
        int bottom = bitmap.getHeight() - ScreenUtil.getNavigationBarHeight(getContext());
        int height = getContext().getResources().getDimensionPixelOffset(R.dimen.create_dialog_height);
        // The cut is the dialog-height strip ending just above the navigation bar. For example,
        // with a 1920 px capture, a 120 px bar and a 600 px dialog height, bottom = 1800 and top =
        // 1200.
        int top = bottom - height;
        try {
            cutBmp = Bitmap.createBitmap(bitmap, 0, top, width, height);
        } catch (Exception e) {
            // If the strip does not fit the bitmap, cutBmp stays null; the source is still
            // recycled below and null is returned.
            Logger.getInstance().error(TAG, new Throwable(e));
        }
        // createBitmap can return the source itself, so the source is recycled only when it is not
        // the returned bitmap.
        if (bitmap != cutBmp && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return cutBmp;
    }

    /**
     * Holds the fragment weakly, so a pending blur does not keep a closed dialog alive. The
     * running and cancelled flags, guarded by the task's own lock, decide whether cancel() or
     * run() recycles the source bitmap.
     */
    private static class BlurTask implements Runnable {
        Bitmap bitmap;
        WeakReference<BlurDialogBFragment> fragmentRef;
        private boolean running;
        private boolean cancelled;

        public BlurTask(BlurDialogBFragment fragment, Bitmap bmp) {
            fragmentRef = new WeakReference<>(fragment);
            bitmap = bmp;
        }

        @Override
        public void run() {
            Context context;
            synchronized (this) {
                // This check and the running flag are set under one lock, so cancel() either stops
                // the task here or finds it running and leaves the recycling to run().
                BlurDialogBFragment fragment = fragmentRef == null ? null : fragmentRef.get();
                if (fragment == null || cancelled) {
                    Logger.getInstance().error(TAG, "ref has clear");
                    return;
                }
                context = fragment.getContext().getApplicationContext();
                running = true;
            }
            float scaleFactor = 0.2f;
            int blurRadius = 20;
            Bitmap blurBmp;
            try {
                // The source bitmap and the two tuning values are passed to ImageBlurUtil.blur
                // unchanged.
                blurBmp = ImageBlurUtil.blur(bitmap, context, scaleFactor, blurRadius);
            } finally {
                // If cancel() arrived during the blur, it skipped recycling because running was
                // true, so the source is recycled here once the blur no longer needs it.
                synchronized (this) {
                    running = false;
                    if (cancelled && bitmap != null && !bitmap.isRecycled())
                        bitmap.recycle();
                }
            }
            if (blurBmp == null) {
                Logger.getInstance().error(TAG, "blur bmp is null");
                return;
            }
            // The fragment is read again because cancel() may have cleared the reference during
            // the blur; in that case the result is dropped.
            BlurDialogBFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment == null)
                return;
            Logger.getInstance().info(TAG, "set bg");
            fragment.blurDrawable = new BitmapDrawable(blurBmp);
            // The drawable is applied on the main thread. dismiss, onDetach and release remove
            // this message if it has not been handled yet.
            fragment.mainHandler.sendEmptyMessage(0);
        }

        /**
         * Clearing the reference makes a run() that is still in progress stop at its next check.
         * The source capture is recycled once no blur is using it.
         */
        public synchronized void cancel() {
            if (fragmentRef != null && fragmentRef.get() != null)
                fragmentRef.clear();
            cancelled = true;
            if (!running && bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
    }

    @Override
    public void dismiss() {
        // While showing, this only starts the exit animation and stops the blur; the dialog closes
        // when that animation ends and calls back in here.
        if (isShowing) {
            dismissItem();
            if (activityRef != null && activityRef.get() != null) {
                this.activityRef.clear();
            }
            if (task != null)
                task.cancel();
            // Drops a pending background update so it cannot apply to a dialog that is leaving.
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Repeats dismiss()'s cleanup, so the blur stops however the fragment is detached.
        if (activityRef != null && activityRef.get() != null) {
            this.activityRef.clear();
        }
        if (task != null)
            task.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除对话框的dismiss消息
        if ((getDialog() != null))
            getDialog().setDismissMessage(null);
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    /**
     * Full teardown on top of the dismiss cleanup: it empties bg's parent layout and shuts down
     * the executor, interrupting a blur still in progress.
     */
    public void release() {
        if (activityRef != null && activityRef.get() != null) {
            this.activityRef.clear();
        }
        if (bg != null) {
            ViewGroup group = (ViewGroup) bg.getParent();
            if (group != null)
                group.removeAllViews();
        }
        if (task != null)
            task.cancel();
        if (executorService != null)
            executorService.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
