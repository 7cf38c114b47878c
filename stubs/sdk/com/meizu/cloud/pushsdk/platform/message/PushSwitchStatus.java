// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): a status reported to MzPushMessageReceiver.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class PushSwitchStatus implements Serializable {
}
