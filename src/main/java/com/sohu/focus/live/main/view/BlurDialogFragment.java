/*
 * Shows a bottom sheet with two entries, one to start a live broadcast and one to publish a video,
 * over a blurred copy of the screen behind it. The static showBlur methods pass the building data
 * and an animation flag through the arguments. onAttach captures the activity window as a bitmap
 * and hands it to a BlurTask on a private thread pool. The task posts the blurred result through
 * mainHandler, which sets it as the background. With animation on, onResume slides the entries up
 * and dismiss plays the reverse before really closing. The cleanup in dismiss, onDetach and
 * release cancels the blur task and drops pending messages, so a late result is not applied.
 */
package com.sohu.focus.live.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.ImageBlurUtil;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.live.tools.BufferThreadFactory;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.animation.AnimatorUtil;
import com.sohu.focus.live.util.animation.EaseEnum;
import com.sohu.focus.live.util.animation.EaseInterpolators;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurDialogFragment extends FocusBaseDialog {

    public static final String TAG = "BlurDialogFragment";

    private static final String EXTRA_SHOW_ANIM = "show_anim";

    private static final int ANIM_DURATION = 260, OUT_ANIM_DURATION = 160;

    @BindView(R.id.blur_layout)
    RelativeLayout bg;

    @BindView(R.id.create_live_layout)
    LinearLayout createLive;

    @BindView(R.id.publish_video_layout)
    LinearLayout publishVideo;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.content)
    View contentBg;

    /**
     * Written by BlurTask on its worker thread and read by mainHandler on the main thread; the
     * message sent after the write is what tells the handler to apply it.
     */
    Drawable blurDrawable;

    WeakReference<FocusBaseFragmentActivity> activityRef;

    /**
     * Each fragment gets its own cached pool; release() shuts it down with shutdownNow, while
     * dismiss and onDetach only cancel the task.
     */
    ExecutorService executorService = Executors.newCachedThreadPool(new BufferThreadFactory("blur_thread"));

    BlurTask task;

    /**
     * Gates the back key. It starts at 1 and onAttach sets it to 0. The first back press raises it
     * to 1 again, so only one back press dismisses and later ones are returned as unhandled.
     */
    private int repeat = 1;

    private HomeSearchBuildingData buildData;

    private boolean showAnim = true;

    /**
     * True only after the animated entry has run and before an exit starts; dismiss uses it to
     * choose between the exit animation and closing at once.
     */
    private boolean isShowing = false;

    /**
     * Ignores the message contents; any message just applies the current blurDrawable on the main
     * thread, where views may be touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            bg.setBackground(blurDrawable);
        }
    };

    /**
     * startY is the screen height, just below the visible area, and endY lifts the entries by the
     * dialog height plus a margin. For example, a 1920 px screen with a 600 px dialog height and a
     * 40 px margin gives endY = 1280, so the entries slide between y 1920 and 1280.
     */
    private int startY = ScreenUtil.getScreenHeight(FocusApplication.getInstance());
    private int endY = ScreenUtil.getScreenHeight(FocusApplication.getInstance())
            - FocusApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.create_dialog_height)
            - FocusApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge);

    /**
     * When ClickThrottle reports a repeat click within 1000, this returns without showing
     * anything. This overload stores no animation flag, so onCreate falls back to true.
     */
    public static void showBlur(FragmentManager fm, HomeSearchBuildingData build) {
        if (ClickThrottle.isFastClick(1000)) {
            return;
        }
        BlurDialogFragment fragment = new BlurDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("build", build);
        fragment.setArguments(args);
        fragment.show(fm, "blur");
    }

    /**
     * Same as above but stores showAnim; passing false makes onResume skip the entry animation and
     * dismiss close at once.
     */
    public static void showBlur(FragmentManager fm, HomeSearchBuildingData build, boolean showAnim) {
        if (ClickThrottle.isFastClick(1000)) {
            return;
        }
        BlurDialogFragment fragment = new BlurDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("build", build);
        args.putBoolean(EXTRA_SHOW_ANIM, showAnim);
        fragment.setArguments(args);
        fragment.show(fm, "blur");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FocusBaseFragmentActivity) {
            activityRef = new WeakReference<FocusBaseFragmentActivity>((FocusBaseFragmentActivity) context);
        }
        // Takes a screenshot of the whole decor view through its drawing cache; the cache is
        // destroyed first so an earlier image is not reused.
        View view = getActivity().getWindow().getDecorView();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.buildDrawingCache(true);
        Bitmap screenShot = view.getDrawingCache(true);
        // If the cache is null, the view is measured exactly to the visible display frame, laid
        // out at that size and captured again; screenShot can still be null after this and is
        // handed to BlurTask as is.
        if (screenShot == null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.buildDrawingCache(true);
            screenShot = view.getDrawingCache(true);
        }
        Logger.getInstance().debug(TAG, "getDrawingCache is " + (screenShot == null ? "null" : screenShot));
        // The task keeps only a weak reference to this fragment, so a running blur does not keep
        // it reachable.
        task = new BlurTask(this, screenShot);
        executorService.execute(task);
        // Arms the back-key listener installed in onCreateView.
        repeat = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the dialog is built so the no-title BlurDialog style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.BlurDialog);
        if (getArguments() != null) {
            buildData = (HomeSearchBuildingData) getArguments().getSerializable("build");
            // A missing key defaults to true, matching the field's initial value.
            showAnim = getArguments().getBoolean(EXTRA_SHOW_ANIM, true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside touches and cancel are disabled, so the dialog closes only through the dismiss
        // calls made here: the back-key listener, the content area, the blur layout, the close
        // icon and the two entries.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only a back press while repeat is 0 is consumed. Later presses return false and
                // are left to the default handling, for which cancel has been turned off.
                if (keyCode == KeyEvent.KEYCODE_BACK && repeat == 0) {
                    /**拦截事件**/
                    repeat++;
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        View view = inflater.inflate(R.layout.dialog_create_live, container, false);
        ButterKnife.bind(this, view);
        initView();
        // contentBg gets its click listener here rather than through the binding class, which
        // binds it without a handler.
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
            // onStart runs after onCreateView, so this WRAP_CONTENT height replaces the
            // MATCH_PARENT height set in initView. Clearing FLAG_DIM_BEHIND stops a dim layer from
            // being drawn over the content behind.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With showAnim false, showItem is not called and isShowing stays false, so dismiss closes
        // directly.
        if (showAnim) {
            showItem();
            isShowing = true;
        }
    }

    private void showItem() {
        createLive.setVisibility(View.VISIBLE);
        publishVideo.setVisibility(View.VISIBLE);
        // Both entries slide from startY up to endY with an overshooting ease-out, while the
        // background fades in and the close icon turns from 45 to 90 degrees, all over
        // ANIM_DURATION.
        AnimatorUtil.animate(createLive, "y", 0, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                createLive.setVisibility(View.VISIBLE);
            }
        }, startY, endY);
        AnimatorUtil.animate(bg, "alpha", 0, ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
        }, 0.0f, 1.0f);
        AnimatorUtil.animate(publishVideo, "y", 0, ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseOutBack), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                publishVideo.setVisibility(View.VISIBLE);
            }
        }, startY, endY);
        AnimatorUtil.animate(close, "rotation", 0, ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
        }, 45.0f, 90.0f);

    }

    private void dismissItem() {
        // Reverses showItem over OUT_ANIM_DURATION. isShowing is cleared when the createLive
        // animation starts, so the dismiss() called at the end of the publishVideo animation takes
        // the super.dismiss branch instead of starting the exit again.
        AnimatorUtil.animate(createLive, "y", 0, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseInBack), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                createLive.setVisibility(View.VISIBLE);
                isShowing = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        }, endY, startY);
        AnimatorUtil.animate(bg, "alpha", 1, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.Linear), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
        }, 1.0f, 0.0f);
        AnimatorUtil.animate(publishVideo, "y", 0, OUT_ANIM_DURATION, EaseInterpolators.get(EaseEnum.EaseInBack), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                publishVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        }, endY, startY);
    }

    private void initView() {
        // Pins the dialog window to the bottom edge at full width; the height set here is replaced
        // later in onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @OnClick(R.id.create_live_layout)
    void createLive() {
        // Inside the guarded callback, a logged-in user goes to the publish settings with
        // buildData and anyone else goes to login.
        ActionGuard.guard(21, 60, new ActionCallback() {
            @Override
            public void onAction() {
                if (AccountManager.INSTANCE.isLogin()) {
                    PublishSettingActivity.naviToPublishSetting(getActivity(), buildData);
                } else {
                    AccountManager.INSTANCE.startLogin(getActivity());
                }
                // isShowing is cleared first so dismiss closes at once without the exit animation.
                isShowing = false;
                dismiss();
            }
        });
        // The analytics event is sent on every click that reaches this method, independent of what
        // the guard does with the callback.
        MobclickAgent.onEvent(getContext(), "plus_zhibo");
    }

    @OnClick(R.id.publish_video_layout)
    void publishVideo() {
        ActionGuard.guard(21, 60, new ActionCallback() {
            @Override
            public void onAction() {
                if (AccountManager.INSTANCE.isLogin()) {
                    // Logged-in users open the album with the arguments shown and others are sent
                    // to login. As in createLive, isShowing is cleared so dismiss skips the exit
                    // animation.
                    AlbumHelper.openAlbum(getActivity(), 2, 400);
                } else {
                    AccountManager.INSTANCE.startLogin(getActivity());
                }
                isShowing = false;
                dismiss();
            }
        });
        MobclickAgent.onEvent(getContext(), "plus_shipin");
    }


    /**
     * 根据屏幕高度裁剪图片
     */
    private Bitmap getCutBmp(Bitmap bitmap) {
        if (bitmap == null) {
            Logger.getInstance().error(TAG, "blur bmp is null");
            return null;
        }
        Bitmap destBitmap = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight() - ScreenUtil.getNavigationBarHeight(getContext());
        int disHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.create_dialog_height);
        int startY = height - disHeight;
        try {
            destBitmap = Bitmap.createBitmap(bitmap, 0, startY, width, disHeight);
        } catch (Exception e) {
            Logger.getInstance().error(TAG, new Throwable(e));
        }
        if (bitmap != destBitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return destBitmap;
    }

    /**
     * Blurs the screenshot off the main thread and hands the result to the fragment. The running
     * and cancelled flags are guarded by the task's own lock and decide who recycles sourceBitmap.
     * release recycles it when no blur is in progress; otherwise run's finally block does once the
     * blur ends.
     */
    private static class BlurTask implements Runnable {

        WeakReference<BlurDialogFragment> fragmentRef;
        Bitmap sourceBitmap;
        private boolean running;
        private boolean cancelled;

        public BlurTask(BlurDialogFragment f, Bitmap screenShot) {
            fragmentRef = new WeakReference<>(f);
            sourceBitmap = screenShot;
        }

        @Override
        public void run() {
            Context context;
            // The reference and the cancelled flag are checked under the lock, so a release that
            // ran first stops the blur before it starts; only the application context is passed on
            // to the blur.
            synchronized (this) {
                BlurDialogFragment fragment = fragmentRef == null ? null : fragmentRef.get();
                if (fragment == null || cancelled) {
                    Logger.getInstance().error(TAG, "ref has clear");
                    return;
                }
                context = fragment.getContext().getApplicationContext();
                running = true;
            }
            Bitmap outPutBmp;
            try {
                outPutBmp = ImageBlurUtil.blur(sourceBitmap, context, 0.2f, 20);
            } finally {
                synchronized (this) {
                    running = false;
                    if (cancelled && sourceBitmap != null && !sourceBitmap.isRecycled())
                        sourceBitmap.recycle();
                }
            }
            if (outPutBmp == null) {
                Logger.getInstance().error(TAG, "blur bmp is null");
                return;
            }
            // The fragment is read again after the blur; if release cleared the reference in the
            // meantime, the result is dropped.
            BlurDialogFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment != null) {
                Logger.getInstance().debug(TAG, "set bg");
                fragment.blurDrawable = new BitmapDrawable(outPutBmp);
                // The drawable is stored before the message is sent, so the handler finds it when
                // the message arrives on the main thread.
                fragment.mainHandler.sendEmptyMessage(0);
            }
        }

        /**
         * Called from dismiss, onDetach and the fragment's release, so it can run several times;
         * later calls find the reference already cleared.
         */
        public synchronized void release() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.clear();
            }
            // Recycles the screenshot once no blur is using it. The task cannot blur after this.
            cancelled = true;
            if (!running && sourceBitmap != null && !sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
        }
    }

    @Override
    public void dismiss() {
        // A first call after the animated entry starts the exit animation and cancels the blur.
        // The real close comes from the second call, made when that animation ends. Any other call
        // closes the dialog at once.
        if (showAnim && isShowing) {
            dismissItem();
            if (activityRef != null && activityRef.get() != null) {
                activityRef.clear();
            }
            if (task != null) {
                task.release();
            }
            // Drops a blur result that was already posted but not yet handled.
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            super.dismiss();

        }
    }

    @Override
    public void onDetach() {
        // Repeats dismiss's cleanup, so the blur task is cancelled and pending messages dropped
        // whenever the fragment detaches, including on the non-animated path.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
        }
        if (task != null) {
            task.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getDialog() != null) {
            // Leaves the dialog with no dismiss message once the view is gone.
            getDialog().setDismissMessage(null);
        }
    }

    /**
     * Both the blurred background and the close icon close through dismiss, so they get the exit
     * animation when it applies.
     */
    @OnClick({R.id.blur_layout, R.id.close})
    void close() {
        dismiss();
    }

    /**
     * A fuller teardown than dismiss. It also removes every child from bg's parent and stops the
     * thread pool with shutdownNow, after which the pool accepts no new tasks.
     */
    public void release() {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
        }
        if (bg != null) {
            ViewGroup parent = (ViewGroup) bg.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        if (task != null) {
            task.release();
        }
        if (executorService != null) {
            executorService.shutdownNow();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}
