/*
 * Binds one headline row in the list. The constructor inflates holder_headline through
 * BaseViewHolder and looks up its four views once. setData fills them from a HeadlineItem, loads
 * or hides the picture, and sets a row tap that opens the item's url in a web view. The row has
 * the same layout as HeadlineHeader except for a wider separator.
 */
package com.sohu.focus.live.headline.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

public class HeadlineHolder extends BaseViewHolder<HeadlineItem> {

    TextView title;
    ImageView pic;
    TextView author;
    TextView date;

    public HeadlineHolder(ViewGroup parent) {
        super(parent, R.layout.holder_headline);
        initView();
    }

    /**
     * Runs after super, so the inflated views can be found; the looked-up views are kept in fields
     * and reused by every setData call.
     */
    private void initView() {
        title = findView(R.id.headline_title);
        author = findView(R.id.headline_author);
        date = findView(R.id.headline_date);
        pic = findView(R.id.headline_pic);
    }

    @Override
    public void setData(final HeadlineItem headline) {
        // A null item returns early and leaves the views with whatever they showed before.
        if (headline == null) return;
        title.setText(headline.getTitle());
        author.setText(headline.getAuthor());
        date.setText("  |  " + headline.getPublishTime());
        // An empty picture URL hides the image; the other branch sets it visible again when the
        // holder is reused for an item with a picture.
        if (StringUtils.isNotEmpty(headline.getPicUrl())) {
            pic.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(headline.getPicUrl())
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .error(R.drawable.icon_placeholder_220_165)
                    .into(pic);
        } else {
            pic.setVisibility(View.GONE);
        }
        // The listener is replaced on each setData, so a tap always opens the headline from the
        // latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewParams params = new WebViewParams.Builder()
                        .url(headline.url)
                        .build();
                FocusWebViewActivity.naviToWebView(getContext(),params);
            }
        });
    }
}
