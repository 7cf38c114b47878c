/*
 * Serializable gift record with a combo count that starts at 1. The setter clamps the count so it
 * is never stored below 1, and increaseGiftNum adds one for each repeat of the same gift. String
 * getters pass their fields through nullToEmpty.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveGift implements Serializable {
    private String giftName;
    private String giftPicUrl;
    private int giftCombo = 1;
    private int giftId ;

    public String getGiftName() {
        return StringUtils.nullToEmpty(giftName);
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPicUrl() {
        return StringUtils.nullToEmpty(giftPicUrl);
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public int getGiftCombo() {
        return giftCombo;
    }

    public void setGiftCombo(int giftcombo) {
        // Values below 1 are raised to 1: setGiftCombo(0) or setGiftCombo(-3) stores 1, while
        // setGiftCombo(5) stores 5.
        this.giftCombo = Math.max(giftcombo,1);
    }

    public void increaseGiftNum() {
        this.giftCombo++;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    @Override
    public String toString() {
        // Parts are joined without a separator, e.g. name "Rose" with combo 2 gives "giftName :
        // RosegiftCombo : 2".
        return "giftName : "+getGiftName() +"giftCombo : "+giftCombo;
    }
}
