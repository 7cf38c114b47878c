/*
 * Declares log levels from Verbose to Error; error forwards its message to log at Error level with
 * depth 4.
 */
package com.sohu.focus.live.util

object Logcat {

    enum class LogLevel {
        Verbose, Debug, Info, Warn, Error
    }

    fun log(level: LogLevel, obj: Any?, nextDepth: Int = 4) {

    }

    private var tag = ""

    fun error(msg: Any?) {
        log(LogLevel.Error, msg)
    }
}
