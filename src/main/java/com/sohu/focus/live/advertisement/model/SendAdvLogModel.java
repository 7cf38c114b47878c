package com.sohu.focus.live.advertisement.model;

/**
 * One ad log line: what happened to a slot's ad (type: 0 a click, 2 a view) and on which page.
 */
public class SendAdvLogModel {

    private String ad_pos_id;
    private String city_id;
    private int type;
    private String referer_url;

    public SendAdvLogModel() {
    }

    public SendAdvLogModel(AdvModel.AdvData data) {
        ad_pos_id = data.getAd_pos_id();
        city_id = data.getCity_id();
    }

    public String getAd_pos_id() {
        return ad_pos_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReferer_url() {
        return referer_url;
    }

    public void setReferer_url(String referer_url) {
        this.referer_url = referer_url;
    }
}
