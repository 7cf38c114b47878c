package com.sohu.focus.live.plus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * The answers of the housing-demand campaign's endpoints (code and msg like every answer).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlusBaseModel extends BaseModel {
}
