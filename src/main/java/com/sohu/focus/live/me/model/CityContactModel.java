/*
 * Holds a deserialized response carrying one city's contact record. The outer model extends
 * BaseModel and wraps a single CityContactData, which Jackson fills through its setters while
 * skipping unknown JSON keys.
 */
package com.sohu.focus.live.me.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 联系方式
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CityContactModel extends BaseModel {

    /**
     * Stays null until setData runs, for example when the payload has no data key, so callers must
     * check it before reading any contact field.
     */
    private CityContactData data;

    public CityContactData getData() {
        return data;
    }

    public void setData(CityContactData data) {
        this.data = data;
    }

    /**
     * This annotation is needed again here because the one on the outer class does not carry over
     * to a nested type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CityContactData implements Serializable {
        private String id;
        private String cityId;//城市ID
        private String cityName;//城市名称
        private String contactName;//联系姓名
        private String contactPhone;//联系电话
        private String contactMail;//联系邮箱

        /**
         * Every getter in this class passes its field through StringUtils.nullToEmpty, while every
         * setter stores its argument unchanged, so a JSON null stays in the field and only the
         * read side is normalized.
         */
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return StringUtils.nullToEmpty(cityName);
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactName() {
            return StringUtils.nullToEmpty(contactName);
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return StringUtils.nullToEmpty(contactPhone);
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactMail() {
            return StringUtils.nullToEmpty(contactMail);
        }

        public void setContactMail(String contactMail) {
            this.contactMail = contactMail;
        }
    }
}
