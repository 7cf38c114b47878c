package com.sohu.focus.live.im.model;

public enum ConversationType {
    /**
     * IMChatParams uses IM_C2C as its default conversation type.
     */
    INVALID, SYSTEM, INTERACT, LIVING_ROOM,
    IM_C2C, IM_GROUP, IM_SYSTEM
}
