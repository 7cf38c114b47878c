/*
 * Serializable holder for an id, a name and a share URL.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkBuildModel implements Serializable{
    public String id;
    public String name;
    public String shareUrl;
}
