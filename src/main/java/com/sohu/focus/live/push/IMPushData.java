/*
 * Serializable holder for a notification id and an unread message count.
 */
package com.sohu.focus.live.push;

import java.io.Serializable;

public class IMPushData implements Serializable {
    public int notifyId;
    public int unreadNum;
}
