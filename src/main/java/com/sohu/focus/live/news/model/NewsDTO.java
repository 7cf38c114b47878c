/*
 * Reads a news list answer with Jackson, ignoring unknown fields. transform hands back the data
 * object as it is, which is null when the answer has no data.
 */
package com.sohu.focus.live.news.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a news channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsDTO extends BaseMappingModel<NewsDTO.Data> {

    public Data data;

    @Override
    public Data transform() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        /**
         * Left null by the mapper when the answer has no list.
         */
        public List<NewsVO> list;

        public List<NewsVO> getList() {
            return list;
        }
    }
}
