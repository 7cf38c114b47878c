package com.sohu.focus.live.live.chat.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the users muted in a live room (SilenceUsersRequest).
 */
public class SilenceUsersModel extends BaseModel {

    private SilenceUsersData data;

    public SilenceUsersData getData() {
        return data;
    }

    public static class SilenceUsersData implements Serializable {
        private List<String> userIdList;

        public List<String> getUserIdList() {
            return userIdList;
        }
    }
}
