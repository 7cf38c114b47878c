/*
 * Holds a gift list response whose data is a list of GiftModel entries, each carrying id, name,
 * picture URL and ticket. GiftModel.transform turns an entry into a LiveGift, and equality between
 * entries is by id alone.
 */
package com.sohu.focus.live.live.player.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.LiveGift;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物列表
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GiftListModel extends BaseModel {

    private List<GiftModel> data;

    public List<GiftModel> getData() {
        return data;
    }

    public void setData(List<GiftModel> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GiftModel implements Serializable {
        /**
         * Sits outside the getter and setter pairs, and equals ignores it, so a selected and an
         * unselected copy of one gift compare equal.
         */
        public boolean selected;
        private int id;
        private String name;
        private String picUrl;
        private int ticket;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Passes through StringUtils.nullToEmpty, so transform never hands a null name on.
         */
        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return StringUtils.nullToEmpty(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getTicket() {
            return ticket;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }

        /**
         * Copies id, name and picture URL and fixes combo at 1; ticket is not carried over.
         */
        public LiveGift transform() {
            LiveGift liveGift = new LiveGift();
            liveGift.setGiftId(this.getId());
            liveGift.setGiftName(this.getName());
            liveGift.setGiftPicUrl(this.getPicUrl());
            liveGift.setGiftCombo(1);
            return liveGift;
        }

        @Override
        public boolean equals(Object obj) {
            // Ids decide alone: two entries with the same id are equal whatever their names,
            // pictures or tickets.
            if (obj == null || !(obj instanceof GiftModel)) {
                return false;
            } else {
                return ((GiftModel) obj).id == this.id;
            }
        }
    }
}
