/*
 * An avatar bubble showing a picture, either from a URL or from a local file, by position.
 */
package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

public interface ImageMessageView extends AvatarHolder {

    void showImage(int position, String url);

    void showLocalImage(int position, String filePath);

    void bindClickListener(int position, View.OnClickListener listener);
}
