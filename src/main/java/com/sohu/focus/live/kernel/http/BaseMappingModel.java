package com.sohu.focus.live.kernel.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An answer as the server sends it (a DTO) that maps itself to what the screen shows (a VO).
 * HttpCallback2 hands the screen the result of transform().
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseMappingModel<T> extends BaseModel {

    public abstract T transform();
}
