/*
 * Rotates the home page headlines through a single title line. The list is filled through
 * clearHeadlines and addHeadlines. Each bind shows or hides the view according to shouldShow and
 * writes the current title. startSwitching schedules a main-thread runnable that advances the
 * index and reposts itself until stopSwitching removes it. A tap opens the link of the headline at
 * the current index.
 */
package com.sohu.focus.live.homepage.view;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.databinding.LayoutFocusHeadlineBinding;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.webview.model.WebViewParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's headlines (type 3): one line at a time, the next every 3 s while switching; a
 * tap opens the link of the one shown.
 */
public class FocusHeadlineHeaderView extends BaseHeaderView {

    private static final long INTERVAL = 3000L;

    private final List<HeadlineItem> headlines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HomePageFragment fragment;
    private TextView titleView;
    private boolean shouldShow;
    /**
     * Index of the shown headline; every read checks it against the list size, since the list can
     * shrink under it.
     */
    private int shown;

    private final Runnable switchNext = new Runnable() {
        @Override
        public void run() {
            if (!headlines.isEmpty()) {
                // Wraps round: with three headlines, index 2 goes to 0.
                shown = (shown + 1) % headlines.size();
                showCurrent();
            }
            // Reposts even when the list is empty, so the cycle runs until stopSwitching removes
            // it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public FocusHeadlineHeaderView(HomePageFragment fragment) {
        this.fragment = fragment;
        setType(3);
    }

    public List<HeadlineItem> getHeadlines() {
        return headlines;
    }

    public void clearHeadlines() {
        headlines.clear();
        // Resetting the index keeps it inside whatever list is added next.
        shown = 0;
    }

    public void addHeadlines(List<HeadlineItem> items) {
        headlines.addAll(items);
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public View createView(ViewGroup parent) {
        LayoutFocusHeadlineBinding binding = LayoutFocusHeadlineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        titleView = binding.headlineTitle;
        binding.getRoot().setOnClickListener(v -> {
            // With no headlines, or no link on the shown one, a tap does nothing.
            if (shown < headlines.size() && StringUtils.isNotEmpty(headlines.get(shown).link)) {
                FocusWebViewActivity.naviToWebView(fragment.getActivity(), new WebViewParams.Builder().url(headlines.get(shown).link).build());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewAttached(View view) {
        view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        showCurrent();
    }

    private void showCurrent() {
        if (titleView != null && shown < headlines.size()) {
            titleView.setText(headlines.get(shown).title);
        }
    }

    /** Only two or more headlines switch. */
    public void startSwitching() {
        // Removing first leaves only one pending runnable, so repeated starts don't speed up the
        // rotation.
        stopSwitching();
        if (headlines.size() > 1) {
            handler.postDelayed(switchNext, INTERVAL);
        }
    }

    public void stopSwitching() {
        handler.removeCallbacks(switchNext);
    }

    @Override
    protected void onDestroy() {
        stopSwitching();
        headlines.clear();
        fragment = null;
    }
}
