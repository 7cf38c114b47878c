/*
 * Holds one news item, set once by the constructor and read only through getters;
 * BuildInformationDTO.transform builds one from each parsed item.
 */
package com.sohu.focus.live.building.model.VO;

import java.io.Serializable;

/**
 * One news item of a building as its list shows it: title, publisher, time, picture and page.
 */
public class BuildInformationVO implements Serializable {

    private String title;
    private String name;
    /**
     * A boxed Long; when BuildInformationDTO.transform builds the item it is boxed from a
     * primitive long, so it is never null there.
     */
    private Long publishTime;
    private String headImg;
    private String newUrl;

    public BuildInformationVO(String title, String name, Long publishTime, String headImg, String newUrl) {
        this.title = title;
        this.name = name;
        this.publishTime = publishTime;
        this.headImg = headImg;
        this.newUrl = newUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNewUrl() {
        return newUrl;
    }
}
