/*
 * Two building kinds; BuildsViewHolder checks OVERSEA_BUILDING to choose address format.
 */
package com.sohu.focus.live.live.publisher.model;

public enum BuildingType {
    DOMESTIC_BUILDING, // 楼盘
    OVERSEA_BUILDING // 海外房产
}
