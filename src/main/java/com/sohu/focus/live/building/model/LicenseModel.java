/*
 * Holds a project's presale licences as read from a response: a list of DataBean entries, each
 * with licence number, issue time, sale scope and photo. Besides the response fields, each entry
 * carries an expanded flag for the UI. hasDetails decides whether there is anything to expand, and
 * the string getters trim what they return.
 */
package com.sohu.focus.live.building.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 项目的预售证对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenseModel extends BaseModel{
    /**
     * Null when the response has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        //预售证下载链接
        private String licencePhoto;
        private int creator;
        private long licenceGetTime;
        private long createTime;
        private int licenceId;
        private String saleScope;
        private int pid;
        private String licenceNo;
        //该模块是否展开状态
        private boolean isOpenDetails;

        /**
         * Jackson reads isOpenDetails and setOpenDetails as the property openDetails, so a
         * response key of that name would set it; otherwise it starts false.
         */
        public boolean isOpenDetails() {
            return isOpenDetails;
        }

        public void setOpenDetails(boolean openDetails) {
            isOpenDetails = openDetails;
        }

        /**
         * 是否有更多下拉展示信息
         */
        public boolean hasDetails() {
            // A licenceGetTime of 0 counts as absent, and TextUtils.isEmpty treats null and ""
            // alike. Example: time 0, scope " " and no photo still return true, since a single
            // space is not empty.
            return licenceGetTime!=0 || !TextUtils.isEmpty(saleScope) || !TextUtils.isEmpty(licencePhoto);
        }

        public String getLicencePhoto() {
            return licencePhoto;
        }

        public void setLicencePhoto(String licencePhoto) {
            this.licencePhoto = licencePhoto;
        }

        public int getCreator() {
            return creator;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public long getLicenceGetTime() {
            return licenceGetTime;
        }

        public void setLicenceGetTime(long licenceGetTime) {
            this.licenceGetTime = licenceGetTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLicenceId() {
            return licenceId;
        }

        public void setLicenceId(int licenceId) {
            this.licenceId = licenceId;
        }

        public String getSaleScope() {
            // Null and "" both become ""; anything else is trimmed, so " A " returns "A" and " "
            // returns "".
            return TextUtils.isEmpty(saleScope) ?  "" : saleScope.trim();
        }

        public void setSaleScope(String saleScope) {
            this.saleScope = saleScope;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getLicenceNo() {
            // Unlike getSaleScope, this has no empty check, so licenceNo must be set before this
            // is called.
            return licenceNo.trim();
        }

        public void setLicenceNo(String licenceNo) {
            this.licenceNo = licenceNo;
        }
    }
}
