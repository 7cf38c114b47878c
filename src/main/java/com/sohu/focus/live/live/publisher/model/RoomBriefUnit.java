package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * The brief of a live room (RoomBriefRequest): its id, status, screen type and chat room.
 */
public class RoomBriefUnit extends BaseModel {

    private RoomBriefData data;

    public RoomBriefData getData() {
        return data;
    }

    public static class RoomBriefData implements Serializable {
        private String id;
        private int status;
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
