/*
 * RecyclerArrayAdapter calls onCreateView to inflate the header, then onBindView to fill it. The
 * fill reads the DataBean given at construction, so a new header is needed to show other data. The
 * three bars share one maximum, the total count, so their lengths compare directly.
 */
package com.sohu.focus.live.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.databinding.ProfileCommentFirstBinding;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.model.BrokerInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The head of a broker's evaluations: the overall grade and stars, and the good, middling and bad
 * shares of the evaluations as bars with their counts.
 */
public class BrokerInfoHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

    private final Context context;
    private final BrokerInfoModel.DataBean data;

    public BrokerInfoHeader(Context context, BrokerInfoModel.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The parent lends its layout params, but the view is not attached to it here.
        return ProfileCommentFirstBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }

    @Override
    public void onBindView(View headerView) {
        ProfileCommentFirstBinding binding = ProfileCommentFirstBinding.bind(headerView);
        // A null grade shows as empty text.
        binding.profileCommentGradeWhole.setText(StringUtils.nullToEmpty(data.getGrade()));
        binding.profileCommentRatingWhole.setRating(data.getStarNum());
        BrokerInfoModel.DataBean.StarsBean stars = data.getStars();
        // With no star breakdown, the bars and counts keep whatever the layout sets.
        if (stars == null) {
            return;
        }
        // A floor of 1 keeps the maximum above zero; with a count of 10 and 7 good, the good bar
        // stands at 7 of 10.
        int total = Math.max(stars.getCount(), 1);
        bind(binding.profileCommentProgressSmile, binding.profileCommentSmileText, stars.get好评(), total);
        bind(binding.profileCommentProgressPoker, binding.profileCommentPokerText, stars.get中评(), total);
        bind(binding.profileCommentProgressCry, binding.profileCommentCryText, stars.get差评(), total);
    }

    /**
     * The bar's maximum is the shared total, and the text shows the raw count, not a share.
     */
    private void bind(android.widget.ProgressBar bar, android.widget.TextView text, int count, int total) {
        bar.setMax(total);
        bar.setProgress(count);
        text.setText(String.valueOf(count));
    }
}
