package com.sohu.focus.live.im;

/**
 * Tags of the RxBus events the IM layer posts when the user's IM session ends from outside: logged
 * in elsewhere, or the user sig expired.
 */
public class IMEventTags {

    public static final String FORCE_OFFLINE = "im_force_offline";
    public static final String EXPIRED = "im_sig_expired";
}
