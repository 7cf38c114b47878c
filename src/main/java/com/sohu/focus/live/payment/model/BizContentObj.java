/*
 * Maps the JSON carried in a deep link's biz_content parameter; biz_no is kept as it is, and
 * passed decides whether the result is sent to the server or the failure state is shown.
 */
package com.sohu.focus.live.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BizContentObj implements Serializable {
    private String biz_no;
    private boolean passed;

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }
}
