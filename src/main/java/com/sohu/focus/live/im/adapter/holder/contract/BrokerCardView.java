/*
 * A message holder that shows a BrokerCardVO and takes a single click listener.
 */
package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

import com.sohu.focus.live.im.model.VO.BrokerCardVO;

public interface BrokerCardView extends MessageHolder {

    void bindBroker(BrokerCardVO brokerCardVO);

    void bindClickListener(View.OnClickListener clickListener);
}
