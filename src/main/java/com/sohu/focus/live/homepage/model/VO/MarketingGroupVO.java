package com.sohu.focus.live.homepage.model.VO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A marketing group of the home page: its title, its place (1 to 3) among the headers, its kind
 * (2 second-hand picks) and its items.
 */
public class MarketingGroupVO implements Serializable {

    public String title;
    public int position;
    public int type;
    public List<MarketingVO> items = new ArrayList<>();
}
