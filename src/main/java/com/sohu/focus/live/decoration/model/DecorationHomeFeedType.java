package com.sohu.focus.live.decoration.model;

/**
 * Decoration home feed kinds; the comment above each constant gives its display title.
 */
public enum  DecorationHomeFeedType {

    //装修攻略
    ARTICLE,
    //设计作品
    DESIGN,
    //装修日记
    DIARY,
    //装修实例
    CASE
}
