/*
 * Shows a poster image in a centered, wrap-content dialog that closes on an outside tap or on the
 * cancel button. Callers build it through PosterDialogBuilder, which stores a title string in a
 * PosterConfig and hands that config to a new dialog. setupWindow later passes that string to
 * ImageLoader as the image to load, so the config must be set before the window is set up.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

public class PosterDialog extends BaseDialogFragment {

    @BindView(R.id.poster_img)
    ImageView poster_img;
    @BindView(R.id.poster_cancel)
    ImageView poster_cancel;

    private PosterConfig config;

    @Override
    protected int getLayoutId() {
        return R.layout.poster_dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void setupWindow() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度可设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度可设置
        dialogWindow.setAttributes(lp);
        // If config was never set (dialog created without the builder or setConfig), this throws a
        // NullPointerException. poster_bg is shown while loading and again if the load fails.
        ImageLoader.with(getContext()).placeholder(R.drawable.poster_bg).error(R.drawable.poster_bg)
                .load(config.getTitle()).into(poster_img);
    }

    @OnClick(R.id.poster_cancel)
    public void close() {
        // The cancel button's click is routed here by the view binding.
        this.dismiss();
    }

    @Override
    protected void reportShown() {
        reportType = "1";
    }


    public static class PosterConfig {
        public final Context context;
        private String title;

        public PosterConfig(Context context) {
            this.context = context;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Dialog.Builder
     */
    public static class PosterDialogBuilder {
        /**
         * One config is reused across create calls. Each call overwrites its title and gives the
         * same object to the new dialog, so several dialogs from one builder share the last title
         * set.
         */
        PosterConfig config;

        /**
         * Dialog.Builder constructor.
         * @param context context stored in the dialog config.
         */
        public PosterDialogBuilder(Context context) {
            this.config = new PosterConfig(context);
        }

        public PosterDialog create(String title) {
            PosterDialog dialog = new PosterDialog();
            // Cancelable, so the back key also dismisses the dialog.
            dialog.setCancelable(true);
            config.setTitle(title);
            dialog.setConfig(config);
            return dialog;
        }
    }

    public void setConfig(PosterConfig config) {
        this.config = config;
    }
}
