package com.sohu.focus.live.user;

import android.content.Context;

import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The check the older home and building screens run, once the user is logged in, before they open
 * publishing: it asks the server through CreateLivingRoomManager whether the user may publish. A
 * user who may goes on through the view's onPublishAllowed; a room still running or a state that
 * stops the user comes back as the events FocusBaseFragmentActivity answers. Either way the
 * progress the screen showed on the host activity is dismissed.
 */
public class LoginPresenter {

    public void check(LoginPresenterImpl impl) {
        new CreateLivingRoomManager().preCreate(impl.handler);
    }

    /** The screen that asked. */
    public interface LoginView {
        void onPublishAllowed();

        /** The user may not publish now (the reason is shown by the host activity). */
        default void onLoginFailed() {
        }
    }

    /** Hands the outcome to the screen while it is there (release() lets it go). */
    public static class LoginPresenterImpl implements CreateLivingRoomManager.PreCreateView {
        private final WeakReference<Context> contextRef;
        private final WeakReference<LoginView> viewRef;
        private final CreateLivingRoomManager.PreCreateHandler handler;

        public LoginPresenterImpl(Context context, LoginView view) {
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(view);
            handler = new CreateLivingRoomManager.PreCreateHandler(context, this);
        }

        public void release() {
            handler.release();
            contextRef.clear();
            viewRef.clear();
        }

        @Override
        public void onPreCreateSuccess() {
            dismissProgress();
            if (viewRef.get() != null) {
                viewRef.get().onPublishAllowed();
            }
        }

        @Override
        public void onPreCreateError() {
            dismissProgress();
            if (viewRef.get() != null) {
                viewRef.get().onLoginFailed();
            }
        }

        @Override
        public void onContinuePublish() {
            dismissProgress();
        }

        private void dismissProgress() {
            if (contextRef.get() instanceof FocusBaseFragmentActivity) {
                ((FocusBaseFragmentActivity) contextRef.get()).dismissProgress();
            }
        }
    }
}
