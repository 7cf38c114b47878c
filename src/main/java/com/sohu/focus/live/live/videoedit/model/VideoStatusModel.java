package com.sohu.focus.live.live.videoedit.model;

import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * A live room's replay video: its file id and where its processing stands (0 not cut, 1 being
 * cut, 2 being transcoded).
 */
public class VideoStatusModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileId;
        private int status;

        public String getFileId() {
            return fileId;
        }

        public int getStatus() {
            return status;
        }
    }
}
