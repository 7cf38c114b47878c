package com.sohu.focus.live.plus.contract;

/**
 * A housing-demand form (buy, sell, rent, rent out), as PlusPresenter reports to it.
 */
public interface PlusBuyHouseView {

    void getSmsCodeSucceed();

    void getSmsCodeFailed();

    void checkSmsCodeSucceed();

    void commitActivityDateSucceed();
}
