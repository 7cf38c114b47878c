package com.sohu.focus.live.feedback.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * The answer to a feedback submission.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedbackResModel extends BaseModel {
}
