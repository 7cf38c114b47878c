/*
 * The response is nested two levels deep: data, then liveroom, then the room's fields. A caller
 * reads getData().getLiveroom(), and either level may be null when the response leaves it out.
 * Both nested classes are Serializable, so they can travel in an Intent.
 */
package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * The brief of a live room (RoomBriefRequest): its id, status, screen type and chat room.
 */
public class RoomBriefUnit extends BaseModel {

    private BriefData data;

    public BriefData getData() {
        return data;
    }

    public static class BriefData implements Serializable {
        private RoomBriefData liveroom;

        public RoomBriefData getLiveroom() {
            return liveroom;
        }
    }

    public static class RoomBriefData implements Serializable {
        private String id;
        /**
         * Compared as a number, unlike type below.
         */
        private int status;
        /**
         * A string, so compare it with equals against a string such as "1", not with a number.
         */
        private String type;
        private String chatroomId;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getChatroomId() {
            return chatroomId;
        }
    }
}
