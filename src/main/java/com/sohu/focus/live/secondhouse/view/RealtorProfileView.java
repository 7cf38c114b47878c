package com.sohu.focus.live.secondhouse.view;

/**
 * A screen that opens a realtor's profile page once RealtorProfilePresenter has found its address.
 */
public interface RealtorProfileView {

    void onGetRealtorProfileUrl(String url);
}
