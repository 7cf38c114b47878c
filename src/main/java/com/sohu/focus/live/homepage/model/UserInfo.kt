/*
 * Holds one non-null nickName string in a Java-serializable data class.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class UserInfo(val nickName:String):Serializable
