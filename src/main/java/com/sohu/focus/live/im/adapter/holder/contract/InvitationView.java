package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

/**
 * An invitation: to exchange phone numbers or WeChat accounts, or to praise the realtor.
 */
public interface InvitationView extends AvatarHolder {

    void bindTel(int position, String phone);

    void bindWechat(int position, String wx);

    void bindPrise(int position, boolean isPrise);

    void bindWXClickListener(int position, View.OnClickListener listener);

    void bindPriseClickListener(int position, View.OnClickListener listener);

    void bindTelClickListener(int position, View.OnClickListener listener);
}
