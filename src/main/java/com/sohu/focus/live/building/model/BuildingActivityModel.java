/*
 * Holds a building's activities under data; BuildDetailPresenter passes the list to the home tab
 * only when it is not empty. Each item carries what one activity card shows, plus the status its
 * receive button reads.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A building's activities (offers) as its detail shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildingActivityModel extends BaseModel {

    /**
     * Null when the answer has no data key; an empty array gives an empty list, which the
     * presenter then does not pass on.
     */
    private ArrayList<ActivityData> data;

    public ArrayList<ActivityData> getData() {
        return data;
    }

    public void setData(ArrayList<ActivityData> data) {
        this.data = data;
    }

    /**
     * Jackson fills each item through its public setters, and an unknown key inside an item is
     * skipped rather than failing the whole list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityData implements Serializable {
        private String activityId;
        private String title;
        /**
         * endDate is kept as the string sent, so any date formatting is left to the screen that
         * shows it.
         */
        private String endDate;
        private String imagePath;
        private String h5Redirect;
        /** 0 receivable, 1 received by the user, 2 none left (ActivityReceiveButton's states). */
        private int status;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getH5Redirect() {
            return h5Redirect;
        }

        public void setH5Redirect(String h5Redirect) {
            this.h5Redirect = h5Redirect;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
