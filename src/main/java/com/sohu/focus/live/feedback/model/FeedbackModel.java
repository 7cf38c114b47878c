/*
 * Request body for a feedback submission. FeedBackActivity fills cityId, contact and content,
 * takes the platform code from the first constant group, and puts the app version string in url.
 */
package com.sohu.focus.live.feedback.model;

import java.io.Serializable;

public class FeedbackModel implements Serializable {

    public int cityId;
    public String contact;      // 联系方式
    public String content;      // 反馈内容
    /**
     * The activity writes "AndroidV" followed by the app's version name here, not a web address.
     */
    public String url;          // 当前的版本
    public int from;            // 哪个平台

    /** 反馈来源 */
    public static final int FEEDBACK_FROM_WAP = 1;
    public static final int FEEDBACK_FROM_PC = 2;
    public static final int FEEDBACK_FROM_MICRO_PROGRAM = 3;
    /**
     * The app submits with this code, so from is 4 for every in-app submission.
     */
    public static final int FEEDBACK_FROM_APP = 4;

    /** 反馈内容来源 */
    public static final int FEEDBACK_SOURCE_BUILD = 1;
    public static final int FEEDBACK_SOURCE_RUZHU = 2;
    public static final int FEEDBACK_SOURCE_BBS = 3;
    public static final int FEEDBACK_SOURCE_AD = 4;
    public static final int FEEDBACK_SOURCE_LIVE = 5;

    /** 反馈类型 */
    public static final int FEEDBACK_TYPE_ERROR_CORRECTION = 1;
    public static final int FEEDBACK_TYPE_FEEDBACK = 2;
}
