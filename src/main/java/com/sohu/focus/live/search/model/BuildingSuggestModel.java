/*
 * Response model whose data unit holds three suggestion lists (buildings, users and live rooms)
 * plus a count of how many arrived non-empty. Jackson fills the unit through its setters. Each
 * setter replaces its default empty list and increments listTypeNum only when
 * StringUtils.isNotEmpty accepts the incoming list. For example, a response with buildings and
 * liverooms populated and users empty leaves listTypeNum at 2 and users as an empty list.
 */
package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildingSuggestModel extends BaseModel {

    /**
     * Stays null when the response has no data object.
     */
    private BuildingSuggestUnit data;

    public BuildingSuggestUnit getData() {
        return data;
    }

    public void setData(BuildingSuggestUnit data) {
        this.data = data;
    }

    /**
     * One user suggestion. Each getter returns an empty string in place of a missing value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingSuggestUserData implements Serializable {

        private String id;

        private String nickName;

        private String avatar;

        private String title;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return StringUtils.nullToEmpty(nickName);
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingSuggestUnit implements Serializable {

        /**
         * The lists start empty, so getters return a list even when the JSON omits a field or a
         * setter rejects its input.
         */
        private ArrayList<BuildingSuggestData> buildings = new ArrayList<>();

        private ArrayList<BuildingSuggestUserData> users = new ArrayList<>();

        private ArrayList<BuildingLiveroom.LiveroomItem> liverooms = new ArrayList<>();

        /**
         * Counts setter calls that accepted a non-empty list. A setter called twice with non-empty
         * lists counts twice.
         */
        private int listTypeNum = 0;

        public ArrayList<BuildingSuggestData> getBuildings() {
            return buildings;
        }

        public void setBuildings(ArrayList<BuildingSuggestData> buildings) {
            // A rejected list leaves both the previous list and the count unchanged; the same rule
            // applies to users and liverooms.
            if (StringUtils.isNotEmpty(buildings)) {
                this.buildings = buildings;
                listTypeNum++;
            }
        }

        public ArrayList<BuildingSuggestUserData> getUsers() {
            return users;
        }

        public void setUsers(ArrayList<BuildingSuggestUserData> users) {
            if (StringUtils.isNotEmpty(users)) {
                this.users = users;
                listTypeNum++;
            }
        }

        public ArrayList<BuildingLiveroom.LiveroomItem> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(ArrayList<BuildingLiveroom.LiveroomItem> liverooms) {
            if (StringUtils.isNotEmpty(liverooms)) {
                this.liverooms = liverooms;
                listTypeNum++;
            }
        }

        public int getListTypeNum() {
            return listTypeNum;
        }

        /**
         * Overwrites the derived count directly, bypassing the per-list increments.
         */
        public void setListTypeNum(int listTypeNum) {
            this.listTypeNum = listTypeNum;
        }
    }

}
