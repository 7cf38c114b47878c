// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): a notification the user clicked.
package com.meizu.cloud.pushsdk.handler;

import java.io.Serializable;

public class MzPushMessage implements Serializable {
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String content, String selfDefineContentString) {
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
