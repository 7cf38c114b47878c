package com.sohu.focus.live.im.adapter.holder.contract;

/**
 * What a Message shows itself on: every holder ChatAdapter creates is one.
 */
public interface MessageHolder {
}
