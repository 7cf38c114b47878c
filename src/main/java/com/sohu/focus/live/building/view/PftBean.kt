/*
 * Carries a single title string and can be Java-serialized as a whole.
 */
package com.sohu.focus.live.building.view

import java.io.Serializable

data class PftBean(val title: String) : Serializable
