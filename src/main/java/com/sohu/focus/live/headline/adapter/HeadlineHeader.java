/*
 * Shows one headline as a header row of the recycler adapter, sharing the item and rootView fields
 * between the adapter callbacks and bindHeadline. onCreateView inflates the row and binds its four
 * views; bindHeadline then fills title, author, time and cover and makes a tap open the item's url
 * in a web view. onBindView replays the stored item, so the row is redrawn each time the adapter
 * binds the header.
 */
package com.sohu.focus.live.headline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

/**
 * Header row showing the pinned headline. rootView is only set in onCreateView; a headline bound
 * before the header view exists is kept and shown when the adapter binds the view.
 */
public class HeadlineHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

    @BindView(R.id.headline_title)
    TextView title;
    @BindView(R.id.headline_author)
    TextView author;
    @BindView(R.id.headline_date)
    TextView date;
    @BindView(R.id.headline_pic)
    ImageView cover;

    /**
     * Stays null until onCreateView runs; bindHeadline uses it as the sign that the child views
     * exist.
     */
    View rootView;

    private HeadlineItem item;

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_headline_header, parent, false);
        // Fills title, author, date and cover; bindHeadline writes to all four, so it must not
        // reach them before this bind has run.
        ButterKnife.bind(this,view);
        rootView = view;
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        // A null stored item is skipped here, so the row keeps whatever visibility it last had.
        if (item != null) bindHeadline(item);
    }

    public void bindHeadline(final HeadlineItem item) {
        this.item = item;
        // The item is saved before this return, so a headline bound early is still shown once the
        // view exists.
        if (rootView == null) return;
        if (item == null){
            // A null headline hides the whole header row rather than showing empty text.
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        title.setText(item.getTitle());
        author.setText(item.getAuthor());
        // The time is shown after a bar so the line reads as author, separator, time.
        date.setText(" | " + item.getPublishTime());
        // With no picture URL the cover is hidden instead of showing the placeholder; the other
        // branch sets it visible again on rebinding.
        if (StringUtils.isNotEmpty(item.getPicUrl())) {
            cover.setVisibility(View.VISIBLE);
            // Glide is given the application context, so the load is not tied to a particular
            // activity.
            Glide.with(FocusApplication.getInstance())
                    .load(item.getPicUrl())
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .error(R.drawable.icon_placeholder_220_165)
                    .into(cover);
        }else {
            cover.setVisibility(View.GONE);
        }
        // The listener captures this call's item, and each rebinding replaces it with one for the
        // newest item.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewParams params = new WebViewParams.Builder()
                        .url(item.url)
                        .build();
                FocusWebViewActivity.naviToWebView(FocusApplication.getInstance(),params);
            }
        });
    }


}
