package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

import java.util.List;

/**
 * The card of a type 7 message. Not a ProjectCardView: ChatAdapter binds a ProjectCardView holder
 * to type 4 messages only.
 */
public interface NewProjectCardView extends AvatarHolder {

    void bindName(int position, String name);

    void bindPrice(int position, String price);

    void bindPic(int position, String pic);

    void bindDetail(int position, String detail);

    void bindClickListener(int position, View.OnClickListener listener);

    void bindFrom(int position);

    void bindStatus(int position, String status);

    void bindLabels(int position, List<String> labels);
}
