/*
 * An avatar bubble filled field by field with a project's name, price, picture and detail, each
 * call keyed by message position.
 */
package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

public interface ProjectCardView extends AvatarHolder {

    void bindName(int position, String name);

    void bindPrice(int position, String price);

    void bindPic(int position, String pic);

    void bindDetail(int position, String detail);

    void bindClickListener(int position, View.OnClickListener listener);

    void bindFrom(int position);
}
