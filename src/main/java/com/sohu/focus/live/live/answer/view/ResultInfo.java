package com.sohu.focus.live.live.answer.view;

/**
 * What a round's result card shows: its icon, title, text (html), the share button's text, in
 * the style of a defeat, a cash win or a won challenge.
 */
public class ResultInfo {

    public enum Style {
        defeat, success, challenge
    }

    public int index;
    public Style style;
    public int iconRes;
    public String title;
    public String content;
    public String shareText;
}
