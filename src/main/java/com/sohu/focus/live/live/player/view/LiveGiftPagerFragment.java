/*
 * Shows one page of gifts for a live broadcast and lets the viewer toggle a gift's selection.
 * onCreate reads the gift list and an orientation flag from the arguments. onCreateView inflates
 * the layout once and builds a RecyclerView: a horizontal list in landscape, or a four-column grid
 * otherwise. GiftListAdapter keeps a reference to the same list, and each GiftViewHolder sizes its
 * row by orientation and shows the gift's selected state. A click flips GiftModel.selected and
 * passes the model to the registered GiftSelectedListener. The row shows the new state only when
 * it is bound again, for example after notifyDataSetChanged.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.live.player.listener.GiftSelectedListener;
import com.sohu.focus.live.live.player.model.GiftListModel.GiftModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * 礼物显示Fragment
 */

public class LiveGiftPagerFragment extends FocusBaseFragment {

    private static final String TAG = "live_gift_" + LiveGiftPagerFragment.class.getSimpleName();

    /**
     * Argument keys read in onCreate: ARGUMENT_LIST holds a serialized ArrayList of GiftModel, and
     * ARGUMENT_LANDSCAPE holds a boolean that defaults to false.
     */
    public static final String ARGUMENT_LIST = "ARGUMENT_LIST";

    public static final String ARGUMENT_LANDSCAPE = "ARGUMENT_LANDSCAPE";

    public static final float SCALE_FROM = 1.0f;

    public static final float SCALE_TO = 0.8f;

    public static final int SCALE_DURATION = 500;

    @BindView(R.id.fragment_live_gift_page_recycler)
    RecyclerView mRecyclerView;

    private ArrayList<GiftModel> mGifts;

    private View contentView;

    private GiftListAdapter mGiftListAdapter;

    private GiftSelectedListener mOnGiftSelectedListener;

    /**
     * One animation per fragment is shared by every selected row. It shrinks from 1.0 to 0.8 of
     * full size around the image's centre, since both pivots are 0.5 relative to the view itself.
     */
    private ScaleAnimation mScaleAnimation = new ScaleAnimation(SCALE_FROM, SCALE_TO,
            SCALE_FROM, SCALE_TO, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    private boolean mIsLandscape;

    public LiveGiftPagerFragment() {
        // The selected gift's image pulses back and forth endlessly
        mScaleAnimation.setDuration(SCALE_DURATION);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mGifts stays null and mIsLandscape stays false.
        if (getArguments() != null) {
            mGifts = (ArrayList<GiftModel>) getArguments().getSerializable(ARGUMENT_LIST);
            mIsLandscape = getArguments().getBoolean(ARGUMENT_LANDSCAPE, false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again. Binding and adapter
        // setup then run only on the first call, so the same RecyclerView and adapter survive.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_live_gift_pager, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }

        return contentView;
    }

    public void setOnGiftSelectedListener(GiftSelectedListener onGiftSelectedListener) {
        mOnGiftSelectedListener = onGiftSelectedListener;
    }

    private void initView() {
        // In landscape, gifts scroll in a single horizontal row. In portrait, they wrap into a
        // grid four cells wide.
        if (mIsLandscape) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        mGiftListAdapter = new GiftListAdapter(mGifts);
        mRecyclerView.setAdapter(mGiftListAdapter);
    }

    /**
     * Does nothing until onCreateView has built the adapter. After that, it rebinds every visible
     * row so the selection changes made by clicks are drawn.
     */
    public void notifyDataSetChanged() {
        if (mGiftListAdapter != null) {
            mGiftListAdapter.notifyDataSetChanged();
        }
    }

    class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {

        private final ArrayList<GiftModel> mGifts;

        GiftListAdapter(ArrayList<GiftModel> giftModels) {
            mGifts = giftModels;
        }

        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(View.inflate(getContext(), R.layout.item_live_gift_per_page, null));
        }

        @Override
        public void onBindViewHolder(GiftViewHolder holder, int position) {
            holder.bindViewHolder(mGifts.get(position));
        }

        @Override
        public int getItemCount() {
            return mGifts.size();
        }

        class GiftViewHolder extends BaseViewHolder {

            /**
             * Pixel sizes are worked out once per holder from dp values. They give the row's size
             * and the ticket margin for each orientation.
             */
            private final int _110dp = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(110.0F);

            private final int _107dp = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(107.0F);

            private final int _90dp = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(90.0F);

            private final int _5dp = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(5.0F);

            private final int _3dp = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(3.0F);

            @BindView(R.id.item_gift_parent)
            View itemGiftParent;

            @BindView(R.id.item_gift_image)
            ImageView itemGiftImage;

            @BindView(R.id.item_gift_ticket)
            TextView itemGiftTicket;

            @BindView(R.id.item_gift_name)
            TextView itemGiftName;

            @BindView(R.id.item_gift_stroke)
            View itemGiftStroke;

            GiftViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bindViewHolder(final GiftModel giftModel) {
                // The casts require itemGiftParent to sit inside a FrameLayout and itemGiftTicket
                // inside a LinearLayout. Any other parent throws ClassCastException. Landscape
                // rows are 90dp wide and 110dp high. Portrait rows fill the grid cell's width and
                // are 107dp high.
                FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) itemGiftParent.getLayoutParams();
                parentParams.height = mIsLandscape ? _110dp : _107dp;
                parentParams.width = mIsLandscape ? _90dp : ViewGroup.LayoutParams.MATCH_PARENT;
                itemGiftParent.setLayoutParams(parentParams);

                LinearLayout.LayoutParams ticketParams = (LinearLayout.LayoutParams) itemGiftTicket.getLayoutParams();
                ticketParams.topMargin = mIsLandscape ? _3dp : _5dp;
                itemGiftTicket.setLayoutParams(ticketParams);

                // A selected gift enables the stroke view and shows its name fully opaque. An
                // unselected gift disables the stroke and fades the name to 0.6 alpha.
                itemGiftStroke.setEnabled(giftModel.selected);
                itemGiftName.setAlpha(giftModel.selected ? 1.0f : 0.6f);
                // The listener is replaced on every bind. Because holders are recycled, this makes
                // a click act on the model now shown rather than on an earlier one.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        giftModel.selected = !giftModel.selected;
                        if (mOnGiftSelectedListener != null) {
                            mOnGiftSelectedListener.onGiftSelected(giftModel);
                        }
                    }
                });

                // Selected rows attach the shared pulsing animation, and unselected rows clear it,
                // so a recycled image never keeps an old animation.
                itemGiftImage.setAnimation(giftModel.selected ? mScaleAnimation : null);
                Glide.with(getContext()).load(giftModel.getPicUrl()).into(itemGiftImage);
                itemGiftTicket.setText(String.valueOf(giftModel.getTicket()));
                itemGiftName.setText(giftModel.getName());
            }
        }
    }
}
