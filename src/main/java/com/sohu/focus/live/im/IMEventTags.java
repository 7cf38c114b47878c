package com.sohu.focus.live.im;

/**
 * Tags of the RxEvents the IM layer posts about the account's IM state.
 */
public final class IMEventTags {
    /** The IM server put the account offline: it logged in elsewhere. */
    public static final String FORCE_OFFLINE = "im_force_offline";
    /** The account's user sig expired. */
    public static final String EXPIRED = "im_sig_expired";

    private IMEventTags() {
    }
}
