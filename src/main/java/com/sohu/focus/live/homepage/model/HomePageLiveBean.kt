/*
 * Wraps a single LiveDetailBean in its liveDetails property as a Serializable bean.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageLiveBean(
        val liveDetails:LiveDetailBean
):Serializable
