/*
 * Holds a building photo album as immutable data: the list of photos, the currently selected
 * picture type, number and type name, and the first picture's details. Jackson can build it from
 * JSON and skips unknown top-level properties because of the class annotation. The outer class and
 * both nested types implement Serializable, so the whole object graph can be written by Java
 * serialization. photoThumbUrl is typed Any?, so that step succeeds only if whatever value it
 * holds is itself serializable.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * 楼盘图集列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PhotoListData(
        val photoList: List<PhotoListBean>,
        /**
         * currentPicType
         */
        val currentPicType: Int,
        /**
         * currentPicNum
         */
        val currentPicNum: Int,
        /**
         * currentPicTypeName
         */
        val currentPicTypeName: String,
        val firstPicInfo: FirstPicInfoBean) : Serializable {

    /**
     * One entry of photoList. As a data class it gets equals and hashCode over all fourteen
     * constructor fields, so two entries are equal only if every field, timestamps included,
     * matches. photoThumbUrl is its only var, so it can be reassigned after parsing.
     */
    data class PhotoListBean(
            /**
             * photoId
             */
            val photoId: Int,
            /**
             * pid
             */
            val pid: Int,
            /**
             * photoName
             */
            val photoName: String,
            /**
             * photoType
             */
            val photoType: Int,
            /**
             * photoUrl
             */
            val photoUrl: String,
            /**
             * photoThumbUrl
             */
            var photoThumbUrl: Any?,
            /**
             * photoDesc
             */
            val photoDesc: String,
            /**
             * isCover
             */
            val isCover: Int,
            /**
             * status
             */
            val status: Int,
            /**
             * displayIndex
             */
            val displayIndex: Int,
            val creator: Int,
            val editor: Int,
            /**
             * createTime
             */
            val createTime: Long,
            /**
             * updateTime
             */
            val updateTime: Long
    ) : Serializable

    /**
     * Has the same field layout as PhotoListBean but is a separate type, used only for
     * firstPicInfo. A PhotoListBean cannot be passed where this type is expected, so moving data
     * between them means copying the fields one by one.
     */
    data class FirstPicInfoBean(
            /**
             * photoId
             */
            val photoId: Int,
            /**
             * pid
             */
            val pid: Int,
            /**
             * photoName
             */
            val photoName: String,
            /**
             * photoType
             */
            val photoType: Int,
            /**
             * photoUrl
             */
            val photoUrl: String,
            /**
             * photoThumbUrl
             */
            var photoThumbUrl: Any?,
            /**
             * photoDesc
             */
            val photoDesc: String,
            /**
             * isCover
             */
            val isCover: Int,
            /**
             * status
             */
            val status: Int,
            /**
             * displayIndex
             */
            val displayIndex: Int,
            val creator: Int,
            val editor: Int,
            /**
             * createTime
             */
            val createTime: Long,
            /**
             * updateTime
             */
            val updateTime: Long
    ) : Serializable

}
