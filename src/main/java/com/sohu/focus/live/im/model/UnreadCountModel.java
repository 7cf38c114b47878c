/*
 * Jackson response model whose data holds the unread count. Unknown JSON properties are ignored at
 * both levels, and data stays null when the response carries none.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnreadCountModel extends BaseModel {
    private UnreadData data;

    public UnreadData getData() {
        return data;
    }

    public void setData(UnreadData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnreadData implements Serializable {
        /**
         * A String, not a number, so callers must parse it themselves.
         */
        private String unreadCount;

        public String getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(String unreadCount) {
            this.unreadCount = unreadCount;
        }
    }
}
