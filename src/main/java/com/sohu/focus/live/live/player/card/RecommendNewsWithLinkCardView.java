/*
 * Inflates the card once. Each bindData fills the title and picture and rewires the detail button
 * for that item, so the button opens that item's news page and then asks the listener to close the
 * card.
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
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.webview.model.WebViewParams;

/**
 * The card of a news item the anchor pushes into the room with a page: its picture and title;
 * "detail" opens the page and closes the card.
 */
public class RecommendNewsWithLinkCardView {

    private final Context context;
    private final View view;
    private NewsCardListener listener;

    public RecommendNewsWithLinkCardView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_live_host_recommend_houses_2, null);
    }

    public void bindData(LiveNewsListModel.LiveNewsInfoData data) {
        ((TextView) view.findViewById(R.id.text_house_title)).setText(data.getTitle());
        Glide.with(context).load(data.getImageUrl()).into((ImageView) view.findViewById(R.id.build_image));
        // Set in bindData and not in the constructor, so the button does nothing until an item is
        // bound, and each rebind replaces the previous item's handler.
        view.findViewById(R.id.text_view_detail).setOnClickListener(v -> {
            // The page opens with the news title and newsUrl whether or not a listener is set;
            // only the close depends on the listener.
            FocusWebViewActivity.naviToWebView(context, new WebViewParams.Builder()
                    .title(data.getTitle()).url(data.getNewsUrl()).build());
            if (listener != null) {
                listener.onClose();
            }
        });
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
