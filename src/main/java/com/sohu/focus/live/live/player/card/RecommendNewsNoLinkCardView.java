/*
 * Inflates the card once. The whole card is one tap target that asks the listener to close it, and
 * bindData only fills the title and picture, so it can run again for a new item on the same view.
 */
package com.sohu.focus.live.live.player.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;

/**
 * The card of a news item the anchor pushes into the room that has no page: its picture and
 * title; a tap closes it.
 */
public class RecommendNewsNoLinkCardView {

    private final Context context;
    private final View view;
    private NewsCardListener listener;

    public RecommendNewsNoLinkCardView(Context context) {
        this.context = context;
        // Inflated without a parent, so its size comes from the container that adds getView().
        view = LayoutInflater.from(context).inflate(R.layout.layout_live_host_recommend_houses_auto_size, null);
        // Set in the constructor, so a tap closes the card even before bindData; with no listener
        // the tap does nothing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void bindData(LiveNewsListModel.LiveNewsInfoData data) {
        ((TextView) view.findViewById(R.id.text_house_title)).setText(data.getTitle());
        Glide.with(context).load(data.getImageUrl()).into((ImageView) view.findViewById(R.id.image_show));
    }

    public View getView() {
        return view;
    }

    public void setListener(NewsCardListener listener) {
        this.listener = listener;
    }

    public interface NewsCardListener {
        void onClose();
    }
}
