package com.sohu.focus.live.im.adapter.holder.contract;

import java.util.List;

public interface NewProjectCardView extends ProjectCardView {

    void bindStatus(int position, String status);

    void bindLabels(int position, List<String> labels);
}
