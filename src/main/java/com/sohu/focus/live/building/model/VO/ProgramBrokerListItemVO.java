/*
 * One realtor entry from the broker list. Jackson skips fields it does not know. toBuildItem
 * copies the avatar, name, uid and realtorId into a BuildBrokerListItemVO, turns the numbers into
 * strings, and picks a level icon from roleGrade.
 */
package com.sohu.focus.live.building.model.VO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.R;

import java.io.Serializable;

/**
 * description：realtorList里的item
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramBrokerListItemVO implements Serializable {

    private static final long serialVersionUID = -5932632100308403422L;

    private int realtorId;
    /**
     * The uid is a boxed Long, so it can be null. String.valueOf then yields the text "null", not
     * an empty string.
     */
    private Long uid;
    private String name;
    private String avatar;
    private String description;
    /**
     * toBuildItem does not copy likeCount, imCount, replyRate, cityId, role or liveness. They are
     * reachable only through their getters.
     */
    private int likeCount;
    private int imCount;
    private int replyRate;
    private int cityId;
    private int role;
    private int liveness;
    private int roleGrade;

    /**
     * Returns the same object as toBuildItem, typed as Object.
     */
    public Object transform() {
        return toBuildItem();
    }

    public int getRealtorId() {
        return realtorId;
    }

    public void setRealtorId(int realtorId) {
        this.realtorId = realtorId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getImCount() {
        return imCount;
    }

    public void setImCount(int imCount) {
        this.imCount = imCount;
    }

    public int getReplyRate() {
        return replyRate;
    }

    public void setReplyRate(int replyRate) {
        this.replyRate = replyRate;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getRoleGrade() {
        return roleGrade;
    }

    public void setRoleGrade(int roleGrade) {
        this.roleGrade = roleGrade;
    }

    public BuildBrokerListItemVO toBuildItem(){
        BuildBrokerListItemVO vo = new BuildBrokerListItemVO();

        vo.setAvatar(this.avatar);

        // The grade is the raw number as text, so roleGrade 4 gives "4" and the a5 icon below.
        vo.setGrade(String.valueOf(roleGrade));
        // level icon by grade: above 3 -> a5, above 1 -> a3, 0 or 1 -> a1, negative -> none
        vo.setLevel(roleGrade > 3 ? R.drawable.icon_broker_level_a5
                : roleGrade > 1 ? R.drawable.icon_broker_level_a3
                : roleGrade >= 0 ? R.drawable.icon_broker_level_a1 : 0);

        vo.setNickName(this.name);
        // A missing uid becomes "null" here.
        vo.setUid(String.valueOf(this.uid));
        // A realtorId missing from the JSON stays at the int default 0, which gives "0".
        vo.setRealtorId(String.valueOf(this.realtorId));

        return vo;
    }
}
