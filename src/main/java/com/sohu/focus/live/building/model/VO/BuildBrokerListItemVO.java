package com.sohu.focus.live.building.model.VO;

import java.io.Serializable;

/**
 * One broker of a building as its lists show him: avatar, name, grade text, the grade's badge
 * drawable (level, 0 for none) and the ids that chat (uid) and calls (realtorId) go to.
 */
public class BuildBrokerListItemVO implements Serializable {

    private String uid;
    private String nickName;
    private String avatar;
    private String grade;
    private int level;
    private String realtorId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRealtorId() {
        return realtorId;
    }

    public void setRealtorId(String realtorId) {
        this.realtorId = realtorId;
    }
}
