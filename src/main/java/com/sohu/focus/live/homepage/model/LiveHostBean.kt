package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * 主播信息
 */
data class LiveHostBean(val id: String, val uid: String,
                        val status: Int, val title: String,
                        val nickName: String, val avatar: String,
                        val profileUrl: String, val realName: String,
                        val accredit: String, val moment: String,
                        val role: String, val roleGrade: String,
                        val type: Int) : Serializable
