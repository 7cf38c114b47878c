package com.sohu.focus.live.live.publisher.model;

import java.io.Serializable;

/**
 * A step of linking the mic, sent in the room's group (userAction 1000): to whom (userId), from
 * which guest with his avatar, and which step (type).
 */
public class JoinAnchorActionBean implements Serializable {

    private String userId;
    private String guestId;
    private String guestAvatar;
    private int type;

    public JoinAnchorActionBean(String userId, String guestId, int type) {
        this(userId, guestId, "", type);
    }

    public JoinAnchorActionBean(String userId, String guestId, String guestAvatar, int type) {
        this.userId = userId;
        this.guestId = guestId;
        this.guestAvatar = guestAvatar;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getGuestAvatar() {
        return guestAvatar;
    }

    public int getType() {
        return type;
    }
}
