package com.sohu.focus.live.credit.request;

import com.sohu.focus.live.credit.model.DoTaskModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Reports a credit task done by the logged-in user; the answer holds the task's title and the
 * credits it earned (DoTaskModel).
 */
public class DoTaskRequest extends ApiConfig {

    public DoTaskRequest(String taskId) {
        super(POST, "api/credit/task", DoTaskModel.class);
        putParam("taskId", taskId);
    }
}
