package com.sohu.focus.live.me.request;

import com.sohu.focus.live.me.model.CityContactModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The contact (name, phone, mail) of the site for a city, which a frozen account writes to.
 */
public class ContactMailRequest extends ApiConfig {

    public ContactMailRequest(String cityId) {
        super(GET, "api/city/contact", CityContactModel.class);
        putParam("cityId", cityId);
    }
}
