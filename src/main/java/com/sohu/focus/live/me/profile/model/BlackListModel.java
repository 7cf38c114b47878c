/*
 * Holds one blacklist page as read from JSON, where each entry gives the blocked user's id, head
 * image and nickname; unknown fields are ignored.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the users on the logged-in user's blacklist.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlackListModel extends BaseModel {

    /**
     * Null when the answer has no data field, because nothing here replaces it with an empty list.
     */
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {
        private String blockId;
        private String headImg;
        private String nickName;

        public String getBlockId() {
            return blockId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
