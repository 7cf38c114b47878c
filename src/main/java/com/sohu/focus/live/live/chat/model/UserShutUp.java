package com.sohu.focus.live.live.chat.model;

/**
 * The anchor mutes (canSpeak "0") or lets speak again (canSpeak "1") a user of his room; sent to
 * the room's group as JSON.
 */
public class UserShutUp {

    private String userId;
    private String canSpeak;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCanSpeak(String canSpeak) {
        this.canSpeak = canSpeak;
    }
}
