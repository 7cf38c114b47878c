/*
 * Holds a building project's detail sections as one immutable value that Jackson builds from JSON
 * and that implements Serializable. Every section except photoDomain is nullable, so callers must
 * handle absent parts.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.sohu.focus.live.homepage.model.HomeLiveItem
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra fields in the input
 * do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProjectDetails(
        val projectHeader: ProjectHeaderInfo?,
        val projectDetail: ProjectDetailInfo?,
        val projectLayouts: List<ProjectLayoutBean>?,
        val agents: List<AgentBean>?,
        val photoDomain: String, // 图片地址前缀
        val dynamicList: DynamicListData?,
        val phone: PhoneBean?,
        val liveList: List<HomeLiveItem>?,
        val commentList: List<UserCommentBean>?,
        val welfareList: List<WelfareBean>?, // 置业福利
        val showingsGroup: ShowingsGroupBean?, // 看房团
        val photoDetailListWithPhotoNum: PhotoDetailListData?, // 楼盘实景
        val projectNewsList: NewsListBean? // 楼盘资讯
) : Serializable
