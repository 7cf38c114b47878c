/*
 * Result holder whose defaults make an empty result mean count 0 with an empty, non-null list.
 */
package com.sohu.focus.live.me.followed.model;

import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowedEsfHousesVO implements Serializable {
    public int totalCount = 0;
    public List<SecondHouseVO> houseVOS = new ArrayList<>();
}
