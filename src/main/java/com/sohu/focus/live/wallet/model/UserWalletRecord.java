/*
 * One page of wallet records as Jackson reads it: the body holds data, data holds the list, and
 * each item carries a type code, a creation time, coin and ticket amounts, and a flag. Unknown
 * keys are ignored at every level. The item setters let items be filled or adjusted after parsing.
 */
package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wallet records: type 1 recharge, 2 reward, 3 paid viewing, 4 exchange (coins for
 * tickets), 5 withdrawal, 6–9 coin income; the amounts are signed text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserWalletRecord extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Null when the page has no list key, so check it before iterating.
         */
        private List<WalletDetailItem> list;

        public List<WalletDetailItem> getList() {
            return list;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WalletDetailItem implements Serializable {
            private int type;
            private long createTime;
            /**
             * Kept as text, so signs and formatting arrive unchanged; a value such as "-10" must
             * be parsed before any arithmetic.
             */
            private String gold;
            private String ticket;
            /**
             * Like the other primitive fields, this takes its default when the key is missing:
             * false here, and 0 for type and createTime.
             */
            private boolean showTicket;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getTicket() {
                return ticket;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            public boolean isShowTicket() {
                return showTicket;
            }

            public void setShowTicket(boolean showTicket) {
                this.showTicket = showTicket;
            }
        }
    }
}
