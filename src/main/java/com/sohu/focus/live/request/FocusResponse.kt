package com.sohu.focus.live.request

/**
 * The server's answer as it comes (code, msg and data of any shape), for the suspending APIs that
 * read data into the caller's bean and hand a failed answer on whole.
 */
class FocusResponse(var code: Int = 0, var msg: String? = null, var data: Any? = null)
