package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.ContactServiceModel;

/**
 * The customer service hotline a user with a login problem may call.
 */
public class ContactServiceRequest extends ApiConfig {

    public ContactServiceRequest() {
        super(GET, "api/user/service/hotline", ContactServiceModel.class);
    }
}
