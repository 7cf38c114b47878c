package com.sohu.focus.live.album;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.kernel.utils.ScreenUtil;

/**
 * The bottom window asking where a photo comes from: the camera, the album, or cancel. Either
 * choice closes the window and goes to the listener.
 */
public class AlbumPopWindow extends PopupWindow {

    private AlbumPopListener listener;

    public AlbumPopWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(context, "拍照", v -> {
            dismiss();
            if (listener != null) {
                listener.onTakePhoto();
            }
        }));
        content.addView(item(context, "从相册选择", v -> {
            dismiss();
            if (listener != null) {
                listener.onChooseAlbum();
            }
        }));
        content.addView(item(context, "取消", v -> dismiss()));
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static TextView item(Context context, String text, View.OnClickListener onClick) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 50)));
        item.setOnClickListener(onClick);
        return item;
    }

    public void setAlbumPopListener(AlbumPopListener listener) {
        this.listener = listener;
    }

    public interface AlbumPopListener {
        void onTakePhoto();

        void onChooseAlbum();
    }
}
