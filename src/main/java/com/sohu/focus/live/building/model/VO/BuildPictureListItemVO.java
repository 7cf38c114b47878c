/*
 * Serializable holder for one group of building pictures: a type label, the list of picture URLs
 * in that group and an int index, all exposed as plain get/set properties with no checking.
 */
package com.sohu.focus.live.building.model.VO;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildPictureListItemVO implements Serializable {

    private String buildDetailPicType;
    /**
     * The getter and setter pass the same list reference in and out, so a caller that edits the
     * list changes this item.
     */
    private ArrayList<String> buildDetailPicUrlList;
    private int buildDetailPicIndex;

    public String getBuildDetailPicType() {
        return buildDetailPicType;
    }

    public void setBuildDetailPicType(String buildDetailPicType) {
        this.buildDetailPicType = buildDetailPicType;
    }

    public ArrayList<String> getBuildDetailPicUrlList() {
        return buildDetailPicUrlList;
    }

    public void setBuildDetailPicUrlList(ArrayList<String> buildDetailPicUrlList) {
        this.buildDetailPicUrlList = buildDetailPicUrlList;
    }

    public int getBuildDetailPicIndex() {
        return buildDetailPicIndex;
    }

    public void setBuildDetailPicIndex(int buildDetailPicIndex) {
        this.buildDetailPicIndex = buildDetailPicIndex;
    }
}
