/*
 * One marketing entry whose public string fields start empty, with equality on type, title and url
 * only, plus a helper that turns a list of entries into HomePageHouseBean items in the same order.
 */
package com.sohu.focus.live.homepage.model.VO;

import com.sohu.focus.live.homepage.model.HomePageHouseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketingVO implements Serializable {
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_WEB = 2;

    public String imgUrl = "";
    public String title = "";
    public String subTitle = "";
    /**
     * Starts at 2, the value of TYPE_WEB, while marketType starts at TYPE_FILTER.
     */
    public int type = 2;

    public String url = "";
    public String tag = "";
    public int marketType = TYPE_FILTER;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketingVO that = (MarketingVO) o;

        // imgUrl, subTitle, tag and marketType do not affect equality, and a null title or url
        // would throw here.
        if (type != that.type) return false;
        if (!title.equals(that.title)) return false;
        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal entries hash alike.
        return title.hashCode() * 31 + type + url.hashCode();
    }

    /**
     * The items as the marketing header shows them: the subtitle as the description, the tag (if
     * any) as the one tag.
     */
    public static List<HomePageHouseBean> toHouses(List<MarketingVO> items) {
        List<HomePageHouseBean> houses = new ArrayList<>();
        for (MarketingVO item : items) {
            houses.add(new HomePageHouseBean(item.title, item.subTitle, item.imgUrl, item.type, item.url,
                    item.tag.isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(item.tag)));
        }
        return houses;
    }
}
