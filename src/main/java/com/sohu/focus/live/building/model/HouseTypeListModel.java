/*
 * Holds a public, directly assignable list of HouseTypeItemVO entries, with no accessors or null
 * handling.
 */
package com.sohu.focus.live.building.model;

import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;

import java.io.Serializable;
import java.util.List;

public class HouseTypeListModel implements Serializable{

    public List<HouseTypeItemVO> list;

}
