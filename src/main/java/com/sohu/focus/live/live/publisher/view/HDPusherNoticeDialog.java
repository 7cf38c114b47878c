/*
 * Shows a full-screen notice with a transparent window whose close button notifies an optional
 * listener and then dismisses. At click time an activity-scoped DialogViewModel is asked for the
 * listener belonging to this dialog. In landscape rotations the window also enters full screen.
 */
package com.sohu.focus.live.live.publisher.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.dialog.DialogViewModel;
import com.sohu.focus.live.uiframework.dialog.DialogClickListener;

public class HDPusherNoticeDialog extends DialogFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_hd_pusher_notice, container, false);

        rootView.findViewById(R.id.btnClose).setOnClickListener(v -> {
            DialogViewModel model = new ViewModelProvider(requireActivity())
                    .get(DialogViewModel.class);
            // The listener is only looked up for a dialog shown with a non-empty tag; without one
            // the button just dismisses.
            if (!TextUtils.isEmpty(getTag())) {
                DialogClickListener listener = model.getListener(HDPusherNoticeDialog.this);

                if (listener != null) {
                    listener.onClick(v);
                }
            }

            dismiss();
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //去除标题
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before the window's content is set, which is why the
        // no-title request comes ahead of the base call.
        super.onActivityCreated(savedInstanceState);
        // 去除边框
        final Window window = requireDialog().getWindow();
        // With the window background transparent, only the layout's own background shows across
        // the full-size window set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Rotations of 90 or 270 degrees also put the dialog window into full screen through
        // ScreenUtil; at 0 or 180 only the sizing above applies.
        if (ScreenUtil.getRotation(requireContext()) ==
                ScreenUtil.RotationType.ROTATION_90 || ScreenUtil.getRotation(requireContext()) ==
                ScreenUtil.RotationType.ROTATION_270) {
            ScreenUtil.enterFullScreen(requireDialog().getWindow());
        }
    }
}
