// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a message pushed to this device.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * No getter returns content here, unlike the SDK's getContent(), so only toString() shows it.
 */
public class MiPushMessage implements Serializable {
    private final String content;
    private final String topic;
    private final String alias;
    private final int notifyId;
    private final HashMap<String, String> extra;

    public MiPushMessage(String content, String topic, String alias, int notifyId, Map<String, String> extra) {
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.notifyId = notifyId;
        this.extra = new HashMap<>(extra);
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + ", notifyId=" + notifyId
                + ", extra=" + extra + "}";
    }
}
