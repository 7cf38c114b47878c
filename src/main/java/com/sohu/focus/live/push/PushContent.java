package com.sohu.focus.live.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A push message's content (JSON): its type (1 a status, 2/3/6 a live room, 5 an auth status, 7 a
 * building, 8 a page), with the room, building or page it names, or the status and message shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushContent implements Serializable {

    private int type;
    private int status;
    private String msg;
    private String liveroomId;
    private String buildingId;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLiveroomId() {
        return liveroomId;
    }

    public void setLiveroomId(String liveroomId) {
        this.liveroomId = liveroomId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
