/*
 * Maps the follow-list response into FollowVO view objects. The outer wrapper hands off to its
 * data unit, which builds the result list by calling transform on each user. Each user in turn
 * converts its latest moment when one is present. Missing strings become empty text or defaults
 * along the way, so views receive filled fields. Unknown JSON keys are ignored at every level.
 */
package com.sohu.focus.live.me.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.model.VO.FollowVO;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDTO extends BaseMappingModel<FollowVO> {

    public FollowUnit data;
    public int totalCount;
    @Override
    public FollowVO transform() {
        // Returns null rather than an empty FollowVO when the response had no data object, so
        // callers must check for null.
        return this.data == null ? null : this.data.transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowUser extends BaseMappingModel<FollowVO.FollowUserVO>{

        public String nickName;
        public String avatar;
        public String gender;
        public String title;
        public String uid;
        public String agentLevelStr;
        public FollowUserLastMoment latestMoment;

        @Override
        public FollowVO.FollowUserVO transform() {
            FollowVO.FollowUserVO userVO = new FollowVO.FollowUserVO();
            // Gender is parsed from text with -1 as the fallback passed to NumberUtils.parseInt,
            // the same value FollowUserVO starts with; for example "2" becomes 2, which equals
            // GENDER_WOMEN.
            userVO.gender = NumberUtils.parseInt(gender, -1);
            // An empty or missing nickname is replaced by the default_nick_name string resource,
            // read through the FocusApplication instance.
            userVO.name = StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
            userVO.title = StringUtils.defaultIfEmpty(title, "");
            userVO.uid = StringUtils.nullToEmpty(uid);
            userVO.avatarUrl = StringUtils.nullToEmpty(avatar);
            userVO.brokerLevel = StringUtils.nullToEmpty(agentLevelStr);

            // followLatestMoment stays null when the user has no latest moment, so views must
            // handle its absence.
            if (latestMoment != null) {
                userVO.followLatestMoment = latestMoment.transform();
            }
            return userVO;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowUserLastMoment extends BaseMappingModel<FollowVO.FollowLatestMomentVO>{
        public long mid;
        public long topicId;
        public String text;
        public String createTime;
        public String timeDesc;
        public String link;
        public String sourceId;
        public String title;
        public int type;

        @Override
        public FollowVO.FollowLatestMomentVO transform() {
            FollowVO.FollowLatestMomentVO latestMomentVO = new FollowVO.FollowLatestMomentVO();
            latestMomentVO.mid = mid;
            latestMomentVO.topicId = topicId;
            latestMomentVO.text = StringUtils.nullToEmpty(text);
            latestMomentVO.createTime = StringUtils.nullToEmpty(createTime);
            latestMomentVO.timeDesc = StringUtils.nullToEmpty(timeDesc);
            latestMomentVO.link = StringUtils.nullToEmpty(link);
            latestMomentVO.sourceId = StringUtils.nullToEmpty(sourceId);
            latestMomentVO.title = StringUtils.nullToEmpty(title);
            latestMomentVO.type = type;
            return latestMomentVO;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowUnit extends BaseMappingModel<FollowVO> {

        public int totalCount;

        public List<FollowUser> users;

        @Override
        public FollowVO transform() {
            // The list is created up front, so the FollowVO always carries a non-null users list
            // that keeps the response order and is empty when the response has no users.
            List<FollowVO.FollowUserVO> followUserVOs = new ArrayList<>();

            FollowVO followVO = new FollowVO();
            followVO.totalCount = totalCount;

            if (StringUtils.isNotEmpty(users)) {
                for (FollowUser user : users) {
                    followUserVOs.add(user.transform());
                }
            }
            followVO.users = followUserVOs;
            return followVO;
        }
    }


}
