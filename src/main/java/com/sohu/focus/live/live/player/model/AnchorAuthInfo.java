package com.sohu.focus.live.live.player.model;

import android.text.TextUtils;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The two-step anchor application (AnchorAuthActivity), sent where AuthRequest's goes: real name, ID number and the
 * ID card's photo, the phone with its SMS code when the account has none, the rank and up to two certificate photos.
 */
public class AnchorAuthInfo extends ApiConfig {

    private final List<String> certPhotos = new ArrayList<>();

    public AnchorAuthInfo() {
        super(POST, "api/live/anchor/auth", HttpResult.class);
    }

    public void setRealName(String realName) {
        putParam("realName", realName);
    }

    public void setPhone(String phone) {
        putParam("phone", phone);
    }

    public void setCode(String code) {
        putParam("code", code);
    }

    public void setIdNumber(String idNumber) {
        putParam("idCode", idNumber);
    }

    public void setRank(String rank) {
        putParam("rank", rank);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }

    public void setIdPhoto(File idPhoto) {
        putParam("idPic", idPhoto.getPath());
    }

    public void addCertPhoto(File certPhoto) {
        certPhotos.add(certPhoto.getPath());
        putParam("certPics", TextUtils.join(",", certPhotos));
    }
}
