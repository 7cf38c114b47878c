package com.sohu.focus.live.main;

import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

/**
 * Follows the lifecycle of a FocusBaseFragmentActivity it was added to
 * (addLifeCycleListener), one call per lifecycle step.
 */
public interface LifeCycleListener {

    void onActivityCreated(FocusBaseFragmentActivity activity);

    void onActivityStarted(FocusBaseFragmentActivity activity);

    void onActivityResumed(FocusBaseFragmentActivity activity);

    void onActivityPaused(FocusBaseFragmentActivity activity);

    void onActivityStopped(FocusBaseFragmentActivity activity);

    void onSaveInstanceState(FocusBaseFragmentActivity activity);

    void onRestoreInstanceState(FocusBaseFragmentActivity activity);

    void onActivityDestroyed(FocusBaseFragmentActivity activity);
}
