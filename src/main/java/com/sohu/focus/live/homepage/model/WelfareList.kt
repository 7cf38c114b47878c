/*
 * Serializable record of a nullable title, Double unitPrice and integer type.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class WelfareList(val title:String?,val unitPrice:Double,val type:Int):Serializable
