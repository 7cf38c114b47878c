/*
 * Pairs a list of photo entries with photo count data; either may be null.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PhotoDetailListData(
        val photoListInfo: MutableList<PhotoListData>?,
        val photoNum: PhotoNumData?
) : Serializable
