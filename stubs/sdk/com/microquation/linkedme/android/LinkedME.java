// Stand-in for LinkedME (com.microquation.linkedme.android, not served): deep-link sessions. The link's parameters reach
// the app as the "lmLinkProperties" extra of the activity the link opens.
package com.microquation.linkedme.android;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();
    private boolean immediate;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    /** The link's parameters live only in the extras of the activity it opened, so no session is kept to clear. */
    public void clearSessionParams() {
    }
}
