package com.sohu.focus.live.im;

/**
 * The chat's faces: a face element's index names its text here (and its picture, assets emoticon/index.gif). This
 * build ships no face pictures, so the table is empty and faces carry only their index.
 */
public final class Emoticons {
    public static final String[] emoticons = {};

    private Emoticons() {
    }
}
