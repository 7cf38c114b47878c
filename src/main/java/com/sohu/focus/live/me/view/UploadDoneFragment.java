package com.sohu.focus.live.me.view;

import android.view.ViewGroup;

import com.sohu.focus.live.me.adapter.VideoUploadDoneHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

/**
 * MyVideoActivity's second tab: the published videos, each opening its video room, with delete and
 * modify in the row's swipe menu.
 */
public class UploadDoneFragment extends UploadingFragment implements VideoUploadDoneHolder.OnItemDeleteListener {

    @Override
    protected boolean isDone() {
        return true;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent) {
        return new VideoUploadDoneHolder(parent, this);
    }
}
