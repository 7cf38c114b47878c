/*
 * Carries one home-page banner entry: an image plus a live room id, a web link or a red-packet
 * link, chosen by supportType and isRedPacket.
 */
package com.sohu.focus.live.decoration.model.VO;

import java.io.Serializable;

public class DecorationHomeAdvListItemVO implements Serializable {
    public String imgUrl;

    public String liveRoomId;

    public String webUrl;

    public String redPacketUrl;

    public String supportType;//活动链接类型，live：直播间

    //是否是红包活动，true：红包活动
    public boolean isRedPacket;
}
