/*
 * Activity with no members of its own; all behavior comes from WBShareCallBackActivity.
 */
package com.sohu.focus.live.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
