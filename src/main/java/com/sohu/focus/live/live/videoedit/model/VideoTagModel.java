package com.sohu.focus.live.live.videoedit.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.util.List;

/**
 * The kinds a live room's replay can be submitted as a selected video under (TagListRequest).
 */
public class VideoTagModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
