package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An overseas house a live room or video can be bound to: its address and its listing (MLS)
 * number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OverSeaHouseData implements Serializable {

    private String address;
    private String mlsNumber;

    public String getAddress() {
        return address;
    }

    public String getMlsNumber() {
        return mlsNumber;
    }
}
