package com.sohu.focus.live.building.model.VO;

import java.util.List;

/**
 * A page of a building's news: its items, its number and whether another follows.
 */
public class BuildInformationListVO {

    private final List<BuildInformationVO> list;
    private final int currentPage;
    private final boolean hasNext;

    public BuildInformationListVO(List<BuildInformationVO> list, int currentPage, boolean hasNext) {
        this.list = list;
        this.currentPage = currentPage;
        this.hasNext = hasNext;
    }

    public List<BuildInformationVO> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
