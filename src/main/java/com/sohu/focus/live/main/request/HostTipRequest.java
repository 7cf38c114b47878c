package com.sohu.focus.live.main.request;

import com.sohu.focus.live.main.model.HostTipModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The live tab's tip for would-be hosts (how to start a live show, with its video).
 */
public class HostTipRequest extends ApiConfig {

    public HostTipRequest() {
        super(GET, "api/live/host_tip", HostTipModel.class);
    }
}
