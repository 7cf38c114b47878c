/*
 * Carries a project's id, share link and image, forum link, name, live-tip flag and selected tab
 * as public fields, each starting as "", false or 0.
 */
package com.sohu.focus.live.building.model;

import java.io.Serializable;

public class NaviBuildData implements Serializable{

    public String pid = "";
    public String shareUrl = "";
    public String shareImage = "";
    //论坛地址
    public String bbsUrl = "";
    public String projName = "";
    public boolean showLiveTip = false;
    public int tabPos = 0;
}
