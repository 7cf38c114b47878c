/*
 * Shows a full-width sheet with three buttons. Photo and album each close the sheet and then call
 * the listener, if one is set. Cancel only closes it.
 */
package com.sohu.focus.live.album;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sohu.focus.live.R;

/**
 * The sheet asking where a picture comes from: the camera or the album; cancel just closes it.
 */
public class AlbumPopWindow extends PopupWindow {

    public interface AlbumPopListener {
        void onTakePhoto();

        void onChooseAlbum();
    }

    private AlbumPopListener listener;

    public AlbumPopWindow(Activity activity) {
        // Inflated without a parent at full width and content height. It is focusable, so it takes
        // key and touch input while shown.
        super(LayoutInflater.from(activity).inflate(R.layout.view_pop_iden, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background; setting any background lets touches outside the sheet close
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        view.findViewById(R.id.take_photo).setOnClickListener(v -> {
            // Dismissing before the callback keeps the sheet from staying over whatever the
            // callback opens.
            dismiss();
            if (listener != null) listener.onTakePhoto();
        });
        view.findViewById(R.id.select_photo).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onChooseAlbum();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    public void setAlbumPopListener(AlbumPopListener listener) {
        this.listener = listener;
    }
}
