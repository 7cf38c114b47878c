/*
 * POSTs the conversation's id, as parameter id, to delete it; the reply parses as a bare
 * BaseModel.
 */
package com.sohu.focus.live.im.api;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

public class DeleteConversationRequest extends ApiConfig {

    public DeleteConversationRequest(String conversationId) {
        super(POST, "api/im/chat/delete", BaseModel.class);
        putParam("id", conversationId);
    }
}
