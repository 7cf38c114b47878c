package com.sohu.focus.live.request

/**
 * The suspending calls of the view models over the building-search API (each part in a file of its
 * own, as extensions: the home page's feeds in homepage.api.HomePageApi).
 */
object BuildingSearchApi {
    /** The name the Java-style callers use for the object. */
    val INSTANCE: BuildingSearchApi get() = this
}
