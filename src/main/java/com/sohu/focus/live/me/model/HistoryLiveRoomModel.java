/*
 * Models a response holding a viewing history. The outer model wraps HistoryLiveRoomData, which
 * carries a list of HistoryLiveRoom entries and a total count. Each entry pairs watch metadata
 * with the RoomModel.RoomData of the room that was watched.
 */
package com.sohu.focus.live.me.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryLiveRoomModel extends BaseModel {

    private HistoryLiveRoomData data;

    public HistoryLiveRoomData getData() {
        return data;
    }

    public void setData(HistoryLiveRoomData data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HistoryLiveRoomData implements Serializable {
        /**
         * Declared as ArrayList rather than List, so Jackson builds that concrete type. It starts
         * empty, so an absent key yields an empty list instead of null.
         */
        private ArrayList<HistoryLiveRoom> historyLiveroomList = new ArrayList<>();
        /**
         * Decoded separately from the list; nothing here keeps it equal to
         * historyLiveroomList.size().
         */
        private int totalCount;

        public ArrayList<HistoryLiveRoom> getHistoryLiveroomList() {
            return historyLiveroomList;
        }
        public void setHistoryLiveroomList(ArrayList<HistoryLiveRoom> historyLiveroomList) {
            this.historyLiveroomList = historyLiveroomList;
        }
        public int getTotalCount() {
            return totalCount;
        }
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HistoryLiveRoom implements Serializable {
        /**
         * Both ids and times are primitives, so they read as 0 when their keys are absent.
         */
        private long watchTime ;
        private long watcherId ;
        /**
         * Initialized to an empty string so an absent key never yields null, though an explicit
         * JSON null still stores null through the setter.
         */
        private String showDate = "";
        /**
         * Left null when an entry has no room object, so callers must check it before reading any
         * room field.
         */
        private RoomModel.RoomData liveroom ;


        public long getWatchTime() {
            return watchTime;
        }
        public void setWatchTime(long watchTime) {
            this.watchTime = watchTime;
        }

        public long getWatcherId() {
            return watcherId;
        }
        public void setWatcherId(long watcherId) {
            this.watcherId = watcherId;
        }

        public String getShowDate() {
            return showDate;
        }
        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public RoomModel.RoomData getLiveroom() {
            return liveroom;
        }
        public void setLiveroom(RoomModel.RoomData liveroom) {
            this.liveroom = liveroom;
        }
    }
}
