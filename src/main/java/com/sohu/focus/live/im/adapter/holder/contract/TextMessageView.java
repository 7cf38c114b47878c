/*
 * An avatar bubble showing a message's text at a list position.
 */
package com.sohu.focus.live.im.adapter.holder.contract;

public interface TextMessageView extends AvatarHolder {

    void showMsg(int position, String msg);
}
