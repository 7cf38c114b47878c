/*
 * Holds the exchange options response: a rate description and a list of offers, each pairing a
 * ticket amount with a gold price as text. ExchangeAdapter shows each ListBean as a row and parses
 * its gold with Integer.valueOf, so gold must be integer text for that row to bind.
 */
package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetExchangeModel extends BaseModel {
    private ExchangeModel data;

    public ExchangeModel getData() {
        return data;
    }

    public void setData(ExchangeModel data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExchangeModel implements Serializable {
        private String rateDesc;
        private List<ListBean> list;

        public String getRateDesc() {
            return StringUtils.nullToEmpty(rateDesc);
        }

        public void setRateDesc(String rateDesc) {
            this.rateDesc = rateDesc;
        }

        /**
         * Returned as stored, so it is null when the response has no list. ExchangeAdapter takes
         * an ArrayList, so a list of another type has to be copied into one first.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ListBean implements Serializable {
            private String ticket;
            private String gold;

            public String getTicket() {
                return StringUtils.nullToEmpty(ticket);
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            /**
             * Empty when absent, which Integer.valueOf in ExchangeAdapter rejects with
             * NumberFormatException.
             */
            public String getGold() {
                return StringUtils.nullToEmpty(gold);
            }

            public void setGold(String gold) {
                this.gold = gold;
            }
        }
    }
}
