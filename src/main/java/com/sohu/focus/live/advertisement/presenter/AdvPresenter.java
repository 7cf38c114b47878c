/*
 * Loads one ad channel for the current city and turns the slots into AdvData for an AdvView.
 * Loading runs on the IO scheduler and delivers on the main thread. A new load, pause, cancel or
 * destroy unsubscribes the pending load and also cancels the ad logs this helper has sent. Once
 * detachView clears the listener, arriving results are dropped.
 */
package com.sohu.focus.live.advertisement.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.view.AdvView;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.net.AdService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The banner ads of an ad channel in the current city (those with a link, in slot order) for the
 * attached screen, besides the ad logs of AdvertisementHelper.
 */
public class AdvPresenter extends AdvertisementHelper {

    /**
     * The channel loadAdv() asks for when no channel is given.
     */
    private static final int DEFAULT_CHANNEL = 141;

    private AdvView listener;
    private Subscription subscription;

    public AdvPresenter(int pageType) {
        super(pageType);
    }

    public AdvPresenter(AdvView view) {
        // Page type 2 is the live feed, as AdvertisementHelper numbers pages.
        super(2);
        attachView(view);
    }

    public void setListener(AdvView listener) {
        this.listener = listener;
    }

    @Override
    public void attachView(Object view) {
        super.attachView(view);
        // The base class keeps the view as Object; here it must be an AdvView, or the cast throws.
        listener = (AdvView) view;
    }

    public void detachView() {
        release();
        listener = null;
    }

    public void loadAdv() {
        loadAdv(DEFAULT_CHANNEL);
    }

    public void loadAdv(int channelId) {
        // Cancelling first keeps an earlier, slower load from delivering after this one.
        cancel();
        final AdRequest request = new AdRequest();
        // The city is read once, at request time; a later city change needs a new load.
        request.setCityId(FocusApplication.getInstance().getCurrentCityId());
        request.setChannelId(channelId);
        subscription = request.request(ApiFactory.createRetrofit(request).create(AdService.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAds, error -> onAds(null));
    }

    private void onAds(Map<String, NewAdModel> ads) {
        if (listener == null) {
            return;
        }
        List<AdvModel.AdvData> list = new ArrayList<>();
        if (ads != null) {
            // TreeMap orders slots by their key string, so "10" comes before "9".
            for (Map.Entry<String, NewAdModel> slot : new java.util.TreeMap<>(ads).entrySet()) {
                NewAdModel model = slot.getValue();
                // Slots with no value or an empty link are left out of the list.
                if (model == null || model.getLinkUrl().isEmpty()) {
                    continue;
                }
                AdvModel.AdvData data = new AdvModel.AdvData();
                data.setAd_pos_id(slot.getKey());
                data.setCity_id(String.valueOf(model.cityId));
                data.setCoverUrl(model.getImageUrl());
                data.setLink(model.getLinkUrl());
                data.setPvLinkList(model.getPvLinkList());
                data.setClickLinkList(model.getClickLinkList());
                // Only an adFlag of exactly 1 marks the item as an ad.
                data.isAd = model.adFlag == 1;
                list.add(data);
            }
        }
        // Reports empty both when nothing came back and when every slot was filtered out.
        if (list.isEmpty()) {
            listener.onAdvEmpty();
        } else {
            listener.onAdvLoaded(list);
        }
    }

    /** Stops the ads on their way; pause and cancel are the same stop. */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // This also cancels the helper's pending ad logs, not only the ad load.
        stop();
    }

    public void pause() {
        cancel();
    }

    public void destroy() {
        cancel();
        // detachView calls release, which stops again and drops the view; doing it twice is
        // harmless.
        detachView();
    }
}
