package com.sohu.focus.live.advertisement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * The red-envelope sign-in's answer: its message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedEnvelopeSignModel extends BaseModel {
}
