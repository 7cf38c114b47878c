/*
 * Jackson-mapped response whose data holds the warning shown when creating a live room, plus its
 * update date; unknown JSON fields are skipped at both levels. Getters pass the raw fields through
 * StringUtils helpers rather than returning them as stored.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateWarnModel extends BaseModel {
    public WarnInfo data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WarnInfo implements Serializable {
        private String createLiveRoomWarning;
        private String updateDate;

        public String getCreateLiveRoomWarning() {
            // When the server value is empty or missing, the app's create_room_warn string is the
            // default, read through the FocusApplication singleton at each call.
            return StringUtils.defaultIfEmpty(createLiveRoomWarning, FocusApplication.getInstance().getString(R.string.create_room_warn));
        }

        public void setCreateLiveRoomWarning(String createLiveRoomWarning) {
            this.createLiveRoomWarning = createLiveRoomWarning;
        }

        public String getUpdateDate() {
            return StringUtils.nullToEmpty(updateDate);
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

    }


}
