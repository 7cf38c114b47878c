package com.sohu.focus.live.headline.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of headlines and the page that lists them all on the web.
 */
public class HeadlineList implements Serializable {

    public List<HeadlineItem> list;
    public String newsWapUrl;
}
