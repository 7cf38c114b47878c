package com.sohu.focus.live.wallet.model;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;

/**
 * The answer to a file upload: data.code 200 and data.msg the file's URL.
 */
public class UploadFileModel extends HttpResult<BaseModel> {
}
