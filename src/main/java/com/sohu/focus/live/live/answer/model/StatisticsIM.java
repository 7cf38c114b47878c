package com.sohu.focus.live.live.answer.model;

import com.sohu.focus.live.live.answer.model.dto.HeroListDTO.HeroListModel;

import java.io.Serializable;

/**
 * The push that shows the round's winners (heroes), from startTime to endTime (server ms).
 */
public class StatisticsIM implements Serializable {
    public long startTime;
    public long endTime;
    public HeroListModel heroes;
}
