package com.sohu.focus.live.homepage.model

enum class NewHouseFeedType(val type: Int) {
    VideoAd(0),//视频广告
    FeedAd(1),//图文广告
    Feed(2),//信息流 直播feed
    Footer(3),//信息流footer

    /**
     * This semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {

    }
}
