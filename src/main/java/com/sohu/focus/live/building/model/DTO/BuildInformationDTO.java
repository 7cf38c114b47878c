/*
 * Parses a news page into public fields and turns it, through transform, into the
 * BuildInformationListVO with final fields that the news list uses.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.building.model.VO.BuildInformationListVO;
import com.sohu.focus.live.building.model.VO.BuildInformationVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a building's news as the server sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildInformationDTO extends BaseMappingModel<BuildInformationListVO> {

    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public int pageNo;
        public boolean hasNext;
        public List<News> list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class News {
        public String title;
        public String publisher;
        public long publishTime;
        public String headImg;
        public String url;
    }

    /**
     * Returns null when data is missing, but an empty item list when only data.list is missing:
     * {pageNo: 2, hasNext: false} with no list gives a page-2 VO with zero items and no next page.
     * The publisher becomes the VO's name and the url its newUrl.
     */
    @Override
    public BuildInformationListVO transform() {
        List<BuildInformationVO> list = new ArrayList<>();
        if (data == null) {
            return null;
        }
        if (data.list != null) {
            for (News news : data.list) {
                list.add(new BuildInformationVO(news.title, news.publisher, news.publishTime, news.headImg, news.url));
            }
        }
        return new BuildInformationListVO(list, data.pageNo, data.hasNext);
    }
}
