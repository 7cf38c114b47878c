package com.sohu.focus.live.homepage.contract;

import com.sohu.focus.live.homepage.model.HomePageDirectoryBean;

import java.util.List;

/**
 * Told the city's home page entrances; ifSetEntrances keeps the ones already shown.
 */
public interface EntranceView {

    void setEntrances(List<HomePageDirectoryBean> entrances, boolean ifSetEntrances);
}
