/*
 * Holds the list of recharge packages from a server response, each with an id, an amount,
 * per-platform ticket values and a selected flag. The string getters turn missing values into "",
 * so callers only need to null-check the list itself.
 */
package com.sohu.focus.live.payment.pay.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RechargePackageModel extends BaseModel {

    /**
     * Null when the response has no data; callers must check it before iterating.
     */
    private List<RechargePackage> data;

    public List<RechargePackage> getData() {
        return data;
    }

    public void setData(List<RechargePackage> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RechargePackage implements Serializable {

        private String id;
        private String rmb;
        private String androidTicket;
        /**
         * Primitive, so it defaults to false and needs no null guard; a "selected" key in the JSON
         * would also set it through setSelected.
         */
        private boolean selected;
        private String iosTicket;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The amount stays a string, so "6" comes back as "6", and null becomes "".
         */
        public String getRmb() {
            return StringUtils.nullToEmpty(rmb);
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public String getAndroidTicket() {
            return StringUtils.nullToEmpty(androidTicket);
        }

        public void setAndroidTicket(String androidTicket) {
            this.androidTicket = androidTicket;
        }

        public String getIosTicket() {
            return StringUtils.nullToEmpty(iosTicket);
        }

        public void setIosTicket(String iosTicket) {
            this.iosTicket = iosTicket;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
