// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

import java.util.List;

/** Receives the messages delivered to the logged-in user. */
public interface TIMMessageListener {
    /** @return true when the messages are consumed, so listeners added later do not get them */
    boolean onNewMessages(List<TIMMessage> messages);
}
