package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in user applies to be an anchor: real name, ID number, city and the photo of the ID
 * card; the application is reviewed.
 */
public class AuthRequest extends ApiConfig {

    public AuthRequest() {
        super(POST, "api/live/anchor/auth", BaseModel.class);
    }

    public void setRealName(String realName) {
        putParam("realName", realName);
    }

    public void setIdCode(String idCode) {
        putParam("idCode", idCode);
    }

    public void setCityCode(int cityCode) {
        putParam("cityCode", cityCode);
    }

    public void setIdPic(String idPic) {
        putParam("idPic", idPic);
    }
}
