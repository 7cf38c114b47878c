package com.sohu.focus.live.kernel.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The envelope every answer of the API server comes in: {"code": 200, "msg": "...", "data": ...}.
 * Subclasses add their own data field. A code of 200 is success, any other is a server error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseModel implements Serializable {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
