// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** How a message is announced by the vendor push channel when its receiver is offline; kept on the message. */
public class TIMMessageOfflinePushSettings {
    private boolean enabled;
    private String descr;
    private byte[] ext;
    private AndroidSettings androidSettings;

    public boolean isEnabled() {
        return enabled;
    }

    public TIMMessageOfflinePushSettings setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getDescr() {
        return descr;
    }

    public TIMMessageOfflinePushSettings setDescr(String descr) {
        this.descr = descr;
        return this;
    }

    public byte[] getExt() {
        return ext;
    }

    public TIMMessageOfflinePushSettings setExt(byte[] ext) {
        this.ext = ext;
        return this;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public TIMMessageOfflinePushSettings setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
        return this;
    }

    public enum NotifyMode {
        Normal, Custom
    }

    public static class AndroidSettings {
        private String title;
        private NotifyMode notifyMode = NotifyMode.Normal;

        public String getTitle() {
            return title;
        }

        public AndroidSettings setTitle(String title) {
            this.title = title;
            return this;
        }

        public NotifyMode getNotifyMode() {
            return notifyMode;
        }

        public AndroidSettings setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
            return this;
        }
    }

    public static class IOSSettings {
        private boolean badgeEnabled;

        public boolean isBadgeEnabled() {
            return badgeEnabled;
        }

        public IOSSettings setBadgeEnabled(boolean badgeEnabled) {
            this.badgeEnabled = badgeEnabled;
            return this;
        }
    }
}
