package com.sohu.focus.live.im.adapter;

/**
 * What the user does on the chat's messages.
 */
public interface ChatListener {

    void retry(int position);

    void clickLeftProfile();

    void clickRightProfile();

    void clickPrise(boolean isSelf);

    void clickTel(boolean isSelf);

    void clickWx(boolean isSelf);

    void clickProject(String pid);

    void clickImage(String imgUrl);
}
