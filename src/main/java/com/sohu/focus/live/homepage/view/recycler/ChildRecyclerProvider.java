package com.sohu.focus.live.homepage.view.recycler;

/**
 * Gives the feed list the user sees now, inside the home list.
 */
public interface ChildRecyclerProvider {

    FocusFeedRecyclerView getCurrentChildRecyclerView();
}
