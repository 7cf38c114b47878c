package com.sohu.focus.live.live.videopublish.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The labels a live room or a short video can carry (LiveTagListRequest).
 */
public class LiveTagListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
