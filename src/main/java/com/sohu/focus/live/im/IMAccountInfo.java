/*
 * Holds the single process-wide record of the IM login. Account type, app id, user signature,
 * identity and the guest flag are cached in fields and backed by PreferenceHelper, while the login
 * status and the current conversation peer live only in memory. Each getter returns the field
 * first and falls back to preferences when the field is empty, so the save methods and clear()
 * must keep the field and the stored value in step.
 */
package com.sohu.focus.live.im;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;

public enum IMAccountInfo {
    INSTANCE;

    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_APPID = "app_id";
    private static final String KEY_IS_GUEST = "is_guest";
    private static final String KEY_IDENTIFY = "user_identify";
    private static final String KEY_USER_SIG = "user_sig";
    /**
     * -1 means not yet read from preferences; after that, 1 means guest and 0 means not a guest.
     */
    private int isGuest = -1;
    private static final String NO_CONVERSATION = "no_conversation";
    /**
     * Sentinel peer returned by getCurConversationPeer while no chat is open; endConversation puts
     * it back.
     */
    private String myConversation = NO_CONVERSATION;
    private String accountType;
    private String appId;
    private String userSig;
    private String identify;
    public static final int STATUS_LOGIN = 32;
    public static final int STATUS_LOG_OUT = 33;
    public static final int STATUS_FORCE_OFFLINE = 34;
    public static final int STATUS_SIG_EXPIRED = 35;
    public static final int STATUS_SIG_LOGINING = 36;
    /**
     * Starts as STATUS_LOG_OUT and changes only through setStatus, so it always holds one of the
     * five status constants.
     */
    private int curStatus;

    IMAccountInfo() {
        curStatus = STATUS_LOG_OUT;
    }

    /**
     * An empty field counts as not loaded, so after clear() the next call reads preferences again.
     * With nothing stored it picks the fixed default and writes it back, so a fresh install and a
     * cleared account return the same value.
     */
    public String getAccountType() {
        if (StringUtils.isNotEmpty(accountType)) {
            return accountType;
        }
        accountType = PreferenceHelper.getInstance().getString(KEY_ACCOUNT_TYPE, "");
        if (StringUtils.isEmpty(accountType)) {
            accountType = "8727";
            //保证下次取出来时能有值
            PreferenceHelper.getInstance().putString(KEY_ACCOUNT_TYPE, accountType);
        }
        return accountType;
    }

    public String getAppId() {
        if (StringUtils.isNotEmpty(appId)) {
            return appId;
        }
        appId = PreferenceHelper.getInstance().getString(KEY_APPID, "");
        if (StringUtils.isEmpty(appId)) {
            // Same fallback as getAccountType: the default is persisted at once so later reads
            // from preferences find it.
            appId = "1400018644";
            PreferenceHelper.getInstance().putString(KEY_APPID, appId);
        }
        return appId;
    }

    public String getUserSig() {
        if (StringUtils.isNotEmpty(userSig)) {
            return userSig;
        }
        // Unlike account type and app id there is no default: this returns an empty string until
        // saveUserSig has run, and an empty result is re-read from preferences on every call.
        userSig = PreferenceHelper.getInstance().getString(KEY_USER_SIG, "");
        return userSig;
    }

    public String getIdentify() {
        if (StringUtils.isNotEmpty(identify)) {
            return identify;
        }
        identify = PreferenceHelper.getInstance().getString(KEY_IDENTIFY, "");
        return identify;
    }

    public void saveAccountType(String accType) {
        accountType = accType;
        PreferenceHelper.getInstance().putString(KEY_ACCOUNT_TYPE, accountType);
    }

    public void saveAppId(String aId) {
        appId = aId;
        PreferenceHelper.getInstance().putString(KEY_APPID, appId);
    }

    public void saveUserSig(String uSigFromServer) {
        userSig = uSigFromServer;
        PreferenceHelper.getInstance().putString(KEY_USER_SIG, userSig);
    }

    public void saveIdentify(String identifyId) {
        identify = identifyId;
        PreferenceHelper.getInstance().putString(KEY_IDENTIFY, identify);
    }

    public void saveIsGuest(boolean guest) {
        // Writing 1 or 0 to both the field and preferences also ends the -1 not-loaded state.
        isGuest = guest ? 1 : 0;
        PreferenceHelper.getInstance().putInt(KEY_IS_GUEST, isGuest);
    }

    public boolean isGuest() {
        if (isGuest != -1) {
            return isGuest == 1;
        }
        // With nothing saved the stored default is 1, so a user for whom saveIsGuest never ran
        // counts as a guest.
        isGuest = PreferenceHelper.getInstance().getInt(KEY_IS_GUEST, 1);
        return isGuest == 1;
    }

    public void setStatus(int status) {
        // Rejects any int outside the five STATUS_ constants; for example, 37 throws
        // IllegalArgumentException and leaves curStatus unchanged.
        if (status != STATUS_LOGIN && status != STATUS_LOG_OUT && status != STATUS_FORCE_OFFLINE && status != STATUS_SIG_EXPIRED && status != STATUS_SIG_LOGINING) {
            throw new IllegalArgumentException("value must be STATUS_LOGIN , STATUS_LOG_OUT,STATUS_FORCE_OFFLINE!STATUS_SIG_EXPIRED");
        }
        curStatus = status;
    }

    public boolean isLoginIM() {
        return curStatus == STATUS_LOGIN;
    }

    public int getStatus() {
        return curStatus;
    }

    public String getCurConversationPeer() {
        return myConversation;
    }

    public void endConversation() {
        myConversation = NO_CONVERSATION;
    }

    public void startConversation(String myConversation) {
        this.myConversation = myConversation;
    }

    /**
     * Logs out and erases the four stored credentials. Fields are set to empty rather than null so
     * the lazy getters reload them, and getAccountType and getAppId then restore their defaults.
     * The guest flag and the current conversation peer are left as they are.
     */
    public void clear() {
        setStatus(STATUS_LOG_OUT);
        PreferenceHelper.getInstance().remove(KEY_IDENTIFY);
        PreferenceHelper.getInstance().remove(KEY_APPID);
        PreferenceHelper.getInstance().remove(KEY_ACCOUNT_TYPE);
        PreferenceHelper.getInstance().remove(KEY_USER_SIG);
        accountType = "";
        appId = "";
        userSig = "";
        identify = "";
    }
}
