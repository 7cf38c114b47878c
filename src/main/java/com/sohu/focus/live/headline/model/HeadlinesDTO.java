/*
 * Maps the headline list response onto app models. JSON is read into HeadlinesDTO, then DataUnit,
 * then HeadLineDTO, with unknown properties ignored at every level. transform() walks down the
 * same chain to build a HeadlineList of HeadlineItem plus the more-news URL. A missing data block
 * or a list that isStringUtils.isEmpty reports empty gives a null result.
 */
package com.sohu.focus.live.headline.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HeadlinesDTO extends BaseMappingModel<HeadlineList> {

    public DataUnit data;

    @Override
    public HeadlineList transform() {
        // A null data block yields null, which the fragment handles like a page with no items.
        if (data == null) return null;
        return data.transform();
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class DataUnit extends BaseMappingModel<HeadlineList> {
        public List<HeadLineDTO> list;
        public String newsWapUrl;
        @Override
        public HeadlineList transform() {
            // When the list is empty, null is returned even if newsWapUrl is set, so that URL is
            // dropped as well.
            if (StringUtils.isEmpty(list)) return null;
            List<HeadlineItem> results = new ArrayList<>();
            // One item is produced for each server entry, in the server's order.
            for (HeadLineDTO dto: list) {
                results.add(dto.transform());
            }
            HeadlineList headlineList = new HeadlineList();
            headlineList.list = results;
            headlineList.newsWapUrl = newsWapUrl;
            return headlineList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class HeadLineDTO extends BaseMappingModel<HeadlineItem> {

        public String newsId;
        public String title;
        public String publishTime;
        /**
         * The JSON key headPictureUrl fills picUrl.
         */
        @JsonProperty("headPictureUrl")
        public String picUrl;
        public String author;
        public String url;

        @Override
        public HeadlineItem transform() {
            HeadlineItem headlineItem = new HeadlineItem();
            // A newsId that cannot be parsed gets 0L as the fallback argument, the same value the
            // fragment uses when no headline id was passed.
            headlineItem.id = NumberUtils.parseLong(newsId,0L);
            headlineItem.title = title;
            headlineItem.author = author;
            // publishTime is parsed as a long, with 0L as the fallback, and then turned into
            // display text by TimeUtils.formatTime.
            headlineItem.publishTime = TimeUtils.formatTime(NumberUtils.parseLong(publishTime,0L));
            headlineItem.picUrl = picUrl;
            // The raw url goes through StringUtils.formatUrl before it is stored for the web view.
            headlineItem.url = StringUtils.formatUrl(url);
            return headlineItem;
        }
    }
}
