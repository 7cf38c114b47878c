/*
 * Serializable bundle of arguments for opening a chat, assembled through the fluent Builder. The
 * Builder writes straight into one IMChatParams instance and returns it from build().
 */
package com.sohu.focus.live.im.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

public class IMChatParams implements Serializable {

    /**
     * Never null when set through the Builder, which maps a null peer to an empty string.
     */
    public String conversationPeer = ""; // 会话标识
    public ConversationType conversationType = ConversationType.IM_C2C; // 会话类型
    public int extraAction = 0;
    public String liveRoomId = "";

    public IMNewProjectModel imProjectModel;
    public String projectName;
    public String titleName;


    /**
     * build() returns the same instance each time, so chaining further setters after build changes
     * an object already handed out.
     */
    public static class Builder implements Serializable {
        IMChatParams imChatParams = new IMChatParams();

        public Builder peer(String peer) {
            imChatParams.conversationPeer = StringUtils.nullToEmpty(peer);
            return this;
        }

        public Builder conversationType(ConversationType type) {
            imChatParams.conversationType = type;
            return this;
        }

        public Builder extraAction(int extraAction) {
            imChatParams.extraAction = extraAction;
            return this;
        }

        public Builder liveRoomId(String livingRoomId) {
            imChatParams.liveRoomId = StringUtils.nullToEmpty(livingRoomId);
            return this;
        }

        /**
         * Also copies the project's title into projectName, so call buildProjectName afterwards if
         * an explicit name should win; a null model leaves projectName unchanged.
         */
        public Builder buildCardModel(IMNewProjectModel imProjectModel) {
            this.imChatParams.imProjectModel = imProjectModel;
            if (imProjectModel != null) {
                this.imChatParams.projectName = this.imChatParams.imProjectModel.getTitle();
            }
            return this;
        }

        public Builder buildProjectName(String projectName){
            this.imChatParams.projectName = projectName;
            return this;
        }

        public Builder buildTitleName(String titleName){
            this.imChatParams.titleName = titleName;
            return this;
        }



        public IMChatParams build() {
            return imChatParams;
        }
    }
}
