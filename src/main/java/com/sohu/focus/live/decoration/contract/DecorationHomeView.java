package com.sohu.focus.live.decoration.contract;

import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.decoration.tools.GetHttpResultState;

import java.util.ArrayList;

/**
 * The decoration channel's home as its presenter sees it: the banner ads and the feed's pages.
 */
public interface DecorationHomeView {

    void dealHomeAdvResult(ArrayList<DecorationHomeAdvListItemVO> list);

    void dealHomeAdvWithNoData();

    void dealFirstHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data);

    void dealMoreHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data);
}
