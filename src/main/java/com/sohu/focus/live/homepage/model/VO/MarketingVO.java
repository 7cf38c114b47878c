package com.sohu.focus.live.homepage.model.VO;

import java.io.Serializable;

public class MarketingVO implements Serializable {
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_WEB = 2;

    public String imgUrl = "";
    public String title = "";
    public String subTitle = "";
    public int type = 2;

    public String url = "";
    public String tag = "";
    public int marketType = TYPE_FILTER;

    /**
     * Only type, title and url decide equality, so items that differ only in image, subtitle, tag
     * or marketType count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketingVO that = (MarketingVO) o;

        if (type != that.type) return false;
        if (!title.equals(that.title)) return false;
        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, which keeps the two consistent.
        return title.hashCode() * 31 + type + url.hashCode();
    }
}
