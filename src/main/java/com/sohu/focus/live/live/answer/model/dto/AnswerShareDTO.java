/*
 * Maps a share response to AnswerShareModel by copying the share URL and invite code from the
 * nested data object as strings. When data is missing, transform returns an empty AnswerShareModel
 * instead of null.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.AnswerShareModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerShareDTO extends BaseMappingModel<AnswerShareModel> {

    private AnswerShareData data;

    public AnswerShareData getData() {
        return data;
    }

    public void setData(AnswerShareData data) {
        this.data = data;
    }

    /**
     * Returns a new default model when data is null; otherwise each call builds a fresh
     * AnswerShareModel from the nested object.
     */
    @Override
    public AnswerShareModel transform() {
        return data == null ? new AnswerShareModel() : getData().transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnswerShareData implements Serializable {
        /**
         * 分享URL
         */
        private String url;

        /**
         * 邀请码
         */
        private String inviteCode;

        public String getUrl() {
            return StringUtils.nullToEmpty(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getInviteCode() {
            return StringUtils.nullToEmpty(inviteCode);
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        /**
         * No parsing happens here; both values come from getters that pass them through
         * StringUtils.nullToEmpty, and the model receives them as returned.
         */
        public AnswerShareModel transform() {
            AnswerShareModel model = new AnswerShareModel();
            model.url = getUrl();
            model.inviteCode = getInviteCode();
            return model;
        }
    }
}
