/*
 * Bottom sheet that lists gifts for a live room and sends the selected one. onCreateView inflates
 * once, sizes the sheet for portrait or landscape, then requests the gift list and the user's
 * wallet ticket value. Gifts go into mAllGifts and are split into pages of GiftPagerAdapter, each
 * a LiveGiftPagerFragment sharing one selection listener that keeps at most one gift selected,
 * stores it in mSelectedModel and enables the send button. mIsGiftSending allows one send request
 * at a time; the charge and ticket views dismiss the sheet and open a recharge dialog.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.player.request.GiftListRequest;
import com.sohu.focus.live.live.player.request.SendGiftRequest;
import com.sohu.focus.live.live.player.listener.GiftSelectedListener;
import com.sohu.focus.live.live.player.listener.OnGiftSendListener;
import com.sohu.focus.live.live.player.model.GiftListModel;
import com.sohu.focus.live.payment.pay.PaymentDialog;
import com.sohu.focus.live.wallet.request.UserWalletRequest;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.wallet.view.LiveRechargeDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftBottomSheetDialog extends BottomSheetDialogFragment{
    private static final int GIFTS_PER_PAGE = 8;
    public static final String TAG = "live_gift_"+LiveGiftBottomSheetDialog.class.getSimpleName();

    public static final String ARGUMENT_ROOM_ID = "ARGUMENT_ROOM_ID";
    public static final String ARGUMENT_LANDSCAPE = "ARGUMENT_LANDSCAPE";
    @BindView(R.id.live_gift_parent)
    View liveGiftParent;
    @BindView(R.id.live_gift_view_pager)
    ViewPager liveGiftViewPager;
    @BindView(R.id.live_gift_charge)
    TextView liveGiftCharge;
    @BindView(R.id.live_gift_ticket)
    TextView liveGiftTicket;
    @BindView(R.id.live_gift_send)
    TextView liveGiftSend;
    @BindView(R.id.live_gift_loading_layout)
    View liveGiftLoadingLayout;
    @BindView(R.id.live_gift_loading_text)
    TextView liveGiftLoadingText;
    private View contentView;

    private String mLiveRoomId;
    private boolean mIsLandscape;
    /**
     * True from the start of a send request until one of its callbacks runs; sendGift ignores
     * clicks while it is set.
     */
    private boolean mIsGiftSending;

    private GiftSelectedListener mOnGiftSelectedListener = new GiftSelectedListener() {
        @Override
        public void onGiftSelected(GiftListModel.GiftModel model) {
            // Each gift's flag becomes true only for the clicked model and only if that model is
            // now selected, so choosing a gift clears every other one and deselecting it leaves
            // none selected.
            for (GiftListModel.GiftModel selected : mAllGifts) {
                selected.selected = selected.equals(model) && model.selected;
            }
            mSelectedModel = model.selected ? model : null;
            // The adapter forwards this refresh to every page fragment, so marks on other pages
            // are cleared as well.
            mGiftPagerAdapter.notifyDataSetChanged();
            liveGiftSend.setEnabled(model.selected);
        }
    };
    private OnGiftSendListener mOnGiftSendListener;
    private GiftListModel.GiftModel mSelectedModel;
    private GiftPagerAdapter mGiftPagerAdapter;

    private final ArrayList<GiftListModel.GiftModel> mAllGifts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle);
        if (getArguments() != null) {
            // A missing room id falls back to "0"; with no arguments at all the id stays null and
            // the sheet stays portrait.
            mLiveRoomId = getArguments().getString(ARGUMENT_ROOM_ID, "0");
            mIsLandscape = getArguments().getBoolean(ARGUMENT_LANDSCAPE, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and both requests issued only on the first call; later calls return
        // the cached view without reloading.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.layout_live_gift_sheet_dialog, container, false);
            ButterKnife.bind(this, contentView);
            initView();
            loadGiftData();
            loadTicketData();
        }
        return contentView;
    }

    private void initView() {
        FrameLayout.LayoutParams giftParentLayoutParams = (FrameLayout.LayoutParams) liveGiftParent.getLayoutParams();
        // The sheet is 161 dp tall in landscape and 265 dp in portrait; the casts require
        // liveGiftParent to sit in a FrameLayout and the loading text in a LinearLayout.
        giftParentLayoutParams.height = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(mIsLandscape ? 161.0F : 265.0F);
        liveGiftParent.setLayoutParams(giftParentLayoutParams);

        LinearLayout.LayoutParams giftLoadingLayoutLayoutParams = (LinearLayout.LayoutParams) liveGiftLoadingText.getLayoutParams();
        giftLoadingLayoutLayoutParams.topMargin = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(mIsLandscape ? 2.0F : 5.0F);
        liveGiftLoadingText.setLayoutParams(giftLoadingLayoutLayoutParams);

        mGiftPagerAdapter = new GiftPagerAdapter(getChildFragmentManager());
        liveGiftViewPager.setAdapter(mGiftPagerAdapter);
        setBlurBackground();
    }

    private void loadTicketData() {
        RequestManager.getInstance().execute(new UserWalletRequest(), new HttpCallback() {
            @Override
            public void onSuccess(Object data, String errorInfo) {
                // The ticket text shows the wallet's ticket value; onFailure leaves the previous
                // text unchanged.
                setTicket(((UserWalletModel) data), errorInfo);
            }

            @Override
            public void onError(Object data, String errorInfo) {
                showError(((UserWalletModel) data), errorInfo);
            }

            @Override
            public void onFailure(Throwable failureInfo) {

            }

            public void setTicket(UserWalletModel data, String errorInfo) {
                if (data != null && data.getData() != null) {
                    liveGiftTicket.setText(data.getData().getTicket());

                }
            }

            public void showError(UserWalletModel model, String errorInfo) {
                ToastUtil.show(model.getMsg());
            }
        });
    }

    private void loadGiftData() {
        // Any earlier gift-list request carrying TAG is cancelled first; the new request carries
        // the same TAG.
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(new GiftListRequest(TAG), new HttpCallback() {
            @Override
            public void onSuccess(Object data, String errorInfo) {
                fillGifts(((GiftListModel) data), errorInfo);
            }

            @Override
            public void onError(Object data, String errorInfo) {
                showGiftError(((GiftListModel) data), errorInfo);
            }

            @Override
            public void onFailure(Throwable failureInfo) {

            }

            public void fillGifts(GiftListModel data, String errorInfo) {
                // An empty or missing list leaves the loading layout visible and adds no pages.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mAllGifts.clear();
                    mAllGifts.addAll(data.getData());
                    liveGiftLoadingLayout.setVisibility(View.GONE);
                    if (mIsLandscape) {
                        // Landscape uses a single page holding every gift.
                        mGiftPagerAdapter.addPage(mAllGifts);
                    } else {
                        // Portrait: split the gifts into pages of GIFTS_PER_PAGE
                        for (int i = 0; i < mAllGifts.size(); i++) {
                            ArrayList<GiftListModel.GiftModel> giftModels = new ArrayList<>();
                            // Both counters advance together, so the inner loop leaves i one past
                            // the last gift taken and the decrement below cancels the outer
                            // increment. With 19 gifts the pages hold indices 0-7, 8-15 and 16-18,
                            // that is 8, 8 and 3 gifts.
                            for (int j = 0; j < GIFTS_PER_PAGE && i < mAllGifts.size(); i++, j++) {
                                giftModels.add(mAllGifts.get(i));
                            }
                            --i;
                            mGiftPagerAdapter.addPage(giftModels);
                        }
                    }
                }
            }

            public void showGiftError(GiftListModel model, String errorInfo) {
                ToastUtil.show(model.getMsg());
            }
        });
    }

    @OnClick(R.id.live_gift_send)
    void sendGift() {
        if (mIsGiftSending) {
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The selection is copied to a final local so the callbacks report the gift actually sent
        // even if the user picks another one meanwhile.
        final GiftListModel.GiftModel giftModel = mSelectedModel;
        if (giftModel == null) {
            return;
        }
        mIsGiftSending = true;
        // Sends one unit of the gift to mLiveRoomId. Every callback path below clears
        // mIsGiftSending and enables the send button only if a gift is still selected.
        RequestManager.getInstance().execute(new SendGiftRequest(mLiveRoomId, giftModel.getId(), 1), new HttpCallback() {
            @Override
            public void onSuccess(Object data, String errorInfo) {
                handleSendSuccess(((BaseModel) data), errorInfo);
            }

            @Override
            public void onError(Object data, String errorInfo) {
                showSendFailure(((BaseModel) data), errorInfo);
            }

            @Override
            public void onFailure(Throwable failureInfo) {
                mIsGiftSending = false;
                liveGiftSend.setEnabled(mSelectedModel != null);
            }

            public void handleSendSuccess(BaseModel data, String errorInfo) {
                // Reloads the wallet so the ticket text reflects the balance after the gift.
                loadTicketData();
                mIsGiftSending = false;
                liveGiftSend.setEnabled(mSelectedModel != null);
                ToastUtil.show("");
                if (mOnGiftSendListener != null) {
                    mOnGiftSendListener.onGiftSend(giftModel);
                }
            }

            public void showSendFailure(BaseModel model, String errorInfo) {
                ToastUtil.show(model.getMsg());
                mIsGiftSending = false;
                liveGiftSend.setEnabled(mSelectedModel != null);
                // 150001: not enough balance, offer to recharge
                if (model.getCode() == 150001) {
                    // The dialog's button runs toCharge, which closes this sheet and opens the
                    // recharge dialog.
                    new PaymentDialog.Builder(getContext())
                            .setIconRes(R.drawable.icon_payment_dialog_err)
                            .setButtonText("")
                            .setDesc("余额不足\n快去充值吧~")
                            .setButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toCharge();
                                }
                            }).build().show(getFragmentManager(), null);
                }
            }
        });
    }

    @OnClick({R.id.live_gift_charge, R.id.live_gift_ticket})
    void toCharge() {
        // Dismissing first also releases the page fragments through the dismiss override; the
        // ticket text read below is still the last loaded value.
        dismiss();
        LiveRechargeDialog liveRechargeDialog = new LiveRechargeDialog();
        Bundle args = new Bundle();
        // The recharge dialog receives the ticket text as currently shown, not a freshly loaded
        // value.
        args.putString("ARGUMENT_TICKET_LEFT", liveGiftTicket.getText().toString());
        liveRechargeDialog.setArguments(args);
        liveRechargeDialog.show(getFragmentManager(), TAG);
    }

    public void setOnGiftSendListener(OnGiftSendListener onGiftSendListener) {
        mOnGiftSendListener = onGiftSendListener;
    }

    private void setBlurBackground() {
    }

    /**
     * Holds one LiveGiftPagerFragment per page in creation order; page count and position lookup
     * come straight from this list.
     */
    public class GiftPagerAdapter extends FragmentPagerAdapter {
        private final List<LiveGiftPagerFragment> PAGER_FRAGMENTS = new ArrayList<>();

        GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page gets its gift list and the orientation flag as arguments plus the shared
         * selection listener, then the pager refreshes so the new page appears.
         */
        public void addPage(ArrayList<GiftListModel.GiftModel> giftModels) {
            LiveGiftPagerFragment pagerFragment = new LiveGiftPagerFragment();
            Bundle args = new Bundle();
            args.putSerializable("ARGUMENT_LIST", giftModels);
            args.putBoolean(ARGUMENT_LANDSCAPE, mIsLandscape);
            pagerFragment.setArguments(args);
            pagerFragment.setOnGiftSelectedListener(mOnGiftSelectedListener);
            PAGER_FRAGMENTS.add(pagerFragment);
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            for (LiveGiftPagerFragment fragment : PAGER_FRAGMENTS) {
                fragment.notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return PAGER_FRAGMENTS.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PAGER_FRAGMENTS.get(position);
        }

        /**
         * Releases each page fragment and empties the list, so getCount drops to zero.
         */
        void release() {
            for (LiveGiftPagerFragment fragment : PAGER_FRAGMENTS) {
                fragment.release();
            }
            PAGER_FRAGMENTS.clear();
        }
    }

    public void release() {
        mGiftPagerAdapter.release();
    }

    @Override
    public void dismiss() {
        // dismiss and onDetach both release; a second release finds the page list already empty.
        super.dismiss();
        release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        release();
    }
}
