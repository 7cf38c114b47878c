package com.sohu.focus.live.me.followed.model;

import com.sohu.focus.live.secondhouse.model.ParkVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the communities the user follows, with their total count.
 */
public class FollowedParksVO implements Serializable {
    public int totalCount = 0;
    public List<ParkVO> parks = new ArrayList<>();
}
