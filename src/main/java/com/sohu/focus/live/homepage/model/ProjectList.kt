/*
 * Pairs a possibly null ProjectFeed with a photoDomain string, Java-serializable.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class ProjectList(val projectFeed: ProjectFeed?,val photoDomain:String): Serializable
