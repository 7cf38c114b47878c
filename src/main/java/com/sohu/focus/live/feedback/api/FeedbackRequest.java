package com.sohu.focus.live.feedback.api;

import com.sohu.focus.live.feedback.model.FeedbackModel;
import com.sohu.focus.live.feedback.model.FeedbackResModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Sends a user's feedback: the city, the contact, the text, the platform it comes from and the app
 * version (FeedbackResModel).
 */
public class FeedbackRequest extends ApiConfig {

    public FeedbackRequest() {
        super(POST, "api/feedback", FeedbackResModel.class);
    }

    public void setModel(FeedbackModel model) {
        putParam("cityId", model.cityId);
        putParam("contact", model.contact);
        putParam("content", model.content);
        putParam("from", model.from);
        putParam("url", model.url);
    }
}
