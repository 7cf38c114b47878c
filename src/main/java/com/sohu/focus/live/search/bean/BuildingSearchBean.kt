/*
 * Wraps one ProjectList as a serializable building search result; Java serialization also requires
 * ProjectList to be serializable.
 */
package com.sohu.focus.live.search.bean

import java.io.Serializable

data class BuildingSearchBean(val projectList: ProjectList) : Serializable {
}
