/*
 * Lists followed second-hand houses with the shared paging, sending houseType 2 and reading each
 * answer as FollowedEsfHouseDTO, whose transformed form supplies the rows and the total.
 */
package com.sohu.focus.live.me.followed.presenter;

import com.sohu.focus.live.me.followed.model.FollowedEsfHouseDTO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.util.List;

/**
 * The second-hand houses the user follows.
 */
public class FollowedHousePresenter2 extends FollowedListPresenter<FollowedEsfHouseDTO, SecondHouseVO> {

    public FollowedHousePresenter2() {
        this(2);
    }

    /**
     * Lets a subclass reuse this DTO and mapping for another houseType, as the rent presenter does
     * with 3.
     */
    protected FollowedHousePresenter2(int houseType) {
        super(houseType, FollowedEsfHouseDTO.class);
    }

    @Override
    protected List<SecondHouseVO> items(FollowedEsfHouseDTO model) {
        return model.transform().houseVOS;
    }

    @Override
    protected int count(FollowedEsfHouseDTO model) {
        return model.transform().totalCount;
    }
}
