/*
 * Holds a coin income response whose data object carries the user's gold balance, frozen gold,
 * gold value, and gold gained in total and today, all kept as text. Jackson fills the fields and
 * ignores unknown properties. Each getter returns an empty string in place of a null, so a missing
 * amount shows as blank instead of throwing when set on a view.
 */
package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoinIncomeModel extends BaseModel {
    private CoinIncomeModel data;

    public CoinIncomeModel getData() {
        return data;
    }

    public void setData(CoinIncomeModel data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CoinIncomeModel implements Serializable {
        /**
         * Kept as a String, so any arithmetic needs the caller to parse it first, and an absent
         * value reaches callers as an empty string that will not parse as a number.
         */
        private String gold;
        private String frozenGold;
        private String goldValue;
        private String goldGainTotal;
        private String goldGainToday;

        public String getGold() {
            return StringUtils.nullToEmpty(gold);
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getFrozenGold() {
            return StringUtils.nullToEmpty(frozenGold);
        }

        public void setFrozenGold(String frozenGold) {
            this.frozenGold = frozenGold;
        }

        public String getGoldValue() {
            return StringUtils.nullToEmpty(goldValue);
        }

        public void setGoldValue(String goldValue) {
            this.goldValue = goldValue;
        }

        public String getGoldGainTotal() {
            return StringUtils.nullToEmpty(goldGainTotal);
        }

        public void setGoldGainTotal(String goldGainTotal) {
            this.goldGainTotal = goldGainTotal;
        }

        public String getGoldGainToday() {
            return StringUtils.nullToEmpty(goldGainToday);
        }

        public void setGoldGainToday(String goldGainToday) {
            this.goldGainToday = goldGainToday;
        }
    }
}
