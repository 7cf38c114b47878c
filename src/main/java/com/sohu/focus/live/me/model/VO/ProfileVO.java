/*
 * Holds one row of a profile screen. type picks a row layout from the TYPE_ constants, and
 * paramType names which profile attribute the row shows or edits. An optional typed value can be
 * attached through addValue and read back through getVaule.
 */
package com.sohu.focus.live.me.model.VO;

import java.io.Serializable;

/**
 * 个人信息VO
 */
public class ProfileVO<T> implements Serializable{
    /**
     * Layout codes run from 16 to 22 and attribute codes from 256 upward, so the two ranges never
     * overlap.
     */
    public static final int TYPE_AVATAR = 16;
    public static final int TYPE_TEXT = 17;
    public static final int TYPE_SMALL_LINE = 18;
    public static final int TYPE_BIG_LINE = 19;
    public static final int TYPE_SWITCH = 20;
    public static final int TYPE_EDIT_TEXT = 21;
    public static final int TYPE_MIDDLE_LINE = 22;

    public static final int PARAM_TYPE_AVATAR = 256;
    public static final int PARAM_TYPE_NICKNAME = 257;
    public static final int PARAM_TYPE_GENDER = 258;
    public static final int PARAM_TYPE_JOB = 259;
    public static final int PARAM_TYPE_BIRTHDAY = 260;
    public static final int PARAM_TYPE_HOMETOWN = 261;
    public static final int PARAM_TYPE_TITLE = 262;
    public static final int PARAM_TYPE_CONTACT = 263;
    public static final int PARAM_TYPE_WX = 264;
    public static final int PARAM_TYPE_IDENTITY = 272;
    public static final int PARAM_TYPE_OTHER = 512;

    public int type;
    public String paramName;
    public String paramValue;
    public int paramType;
    private T value;

    public ProfileVO(int type) {
        this.type = type;
    }
    /**
     * Rows built without an explicit attribute code get PARAM_TYPE_OTHER. Rows built with only a
     * type leave name and value null and paramType at 0.
     */
    public ProfileVO(int type, String paramName, String paramValue){
        this(type, paramName, paramValue, PARAM_TYPE_OTHER);
    }
    public ProfileVO(int type, String paramName, String paramValue, int paramType){
        this.type = type;
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.paramType = paramType;
    }
    public void addValue(T value){
        this.value = value;
    }
    public T getVaule(){
        return this.value;
    }

}
