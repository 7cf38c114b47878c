package com.sohu.focus.live.request

/**
 * The suspending calls of the view models over the building-filter API (each part in a file of its
 * own, as extensions: the live feed in live.home.request.LiveFeedRequest).
 */
object BuildingFilterApi {
    /** The name the Java-style callers use for the object. */
    val INSTANCE: BuildingFilterApi get() = this
}
