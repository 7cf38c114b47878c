package com.sohu.focus.live.kernel.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope with a data field of any type, for requests that need no model of their own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpResult<T> extends BaseModel {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
