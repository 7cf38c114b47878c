/*
 * Each setter puts one parameter into the POST, and fields never set are left out. Setters do not
 * check their values: the birthday and the show flags are sent as given.
 */
package com.sohu.focus.live.me.api;

import android.util.Base64;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Changes the logged-in user's profile: only the fields set are sent. The new avatar goes as the
 * image file's bytes in Base64; the birthday as yyyyMMdd.
 */
public class ProfileUpdateRequest extends ApiConfig {

    public ProfileUpdateRequest() {
        super(POST, "api/user/update", HttpResult.class);
    }

    public void setNickName(String nickName) {
        putParam("nickName", nickName);
    }

    public void setGender(String gender) {
        putParam("gender", gender);
    }

    /**
     * A null file leaves the avatar out. The whole file is read into memory and encoded without
     * line breaks, so the value holds no newlines. A read failure is rethrown unchecked when this
     * setter is called, before anything is sent.
     */
    public void setAvatarFile(File avatar) {
        if (avatar != null) {
            try {
                putParam("avatar", Base64.encodeToString(Files.readAllBytes(avatar.toPath()), Base64.NO_WRAP));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void setJob(String job) {
        putParam("job", job);
    }

    public void setBirthday(String birthday) {
        putParam("birthday", birthday);
    }

    /**
     * Sent as a number; the setter does not restrict which values are allowed.
     */
    public void setShowContactMobile(int show) {
        putParam("showContactMobile", show);
    }

    public void setContactMobile(String mobile) {
        putParam("contactMobile", mobile);
    }

    public void setShowContactWechat(int show) {
        putParam("showContactWechat", show);
    }

    public void setContactWechat(String wechat) {
        putParam("contactWechat", wechat);
    }
}
