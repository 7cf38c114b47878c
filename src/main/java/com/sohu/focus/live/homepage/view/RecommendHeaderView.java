/*
 * Header delegate that inflates the recommend title layout and shows or hides its top spacer view.
 * The spacer flag can be set before or after the view exists: it is stored in topSpaceVisible and
 * applied both in setTopSpaceVisible and right after binding in createView. The context passed in
 * is kept only for inflation and dropped in release.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;

/**
 * 描述：推荐页头
 */
public class RecommendHeaderView extends BaseHeaderDelegate {
    @BindView(R.id.top_space)
    View topSpace;
    private Context context;
    private boolean topSpaceVisible = true;

    public RecommendHeaderView(Context context) {
        this.context = context;
        setHeaderType(6);
    }

    public void setTopSpaceVisible(boolean isVisible) {
        topSpaceVisible = isVisible;
        if (topSpace != null) {
            topSpace.setVisibility(topSpaceVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void release() {
        context = null;
    }

    @Override
    protected void reset() {

    }

    @Override
    public void bindView(View itemView) {

    }

    @Override
    public View createView(ViewGroup parent) {
        View httpHeadView = LayoutInflater.from(context).inflate(R.layout.layout_recommend_title_header, parent, false);
        // Binding fills topSpace, so it must happen before the visibility call below uses the
        // field.
        ButterKnife.bind(this, httpHeadView);
        topSpace.setVisibility(topSpaceVisible ? View.VISIBLE : View.GONE);
        return httpHeadView;
    }
}
