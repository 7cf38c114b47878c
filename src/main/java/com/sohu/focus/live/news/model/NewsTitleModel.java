package com.sohu.focus.live.news.model;

import java.io.Serializable;

/**
 * A news channel: its tab title and its category id.
 */
public class NewsTitleModel implements Serializable {

    private final String title;
    private final String id;

    public NewsTitleModel(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
