/*
 * Sends crash text to the tracking backend as a click event, queued on a shared thread pool. It
 * runs only when ConfigFlags.disabled is false and EventConfigure reports that it is initialized;
 * otherwise the data is dropped silently.
 */
package analysis.util;

import android.text.TextUtils;

import com.sohu.shdataanalysis.pub.bean.BuryPointBean;

import org.json.JSONException;

import tracking.EventConfigure;
import tracking.EventReporter;
import tracking.SpmProvider;
import event.ClickEvent;
import executor.ThreadPool;
import settings.ConfigFlags;
import upload.UploadTask;

public class CrashReporter {
    public static void reportCrash(String data) {
        reportCrashDetail("8031", data);
    }

    public static void reportCrashDetail(String bid, String data) {
    	if(ConfigFlags.disabled){
    		return;
    	}
        if (EventConfigure.isInitialized()) {
            String now = System.currentTimeMillis() + "";
            ClickEvent event = new ClickEvent();
            BuryPointBean bean = new BuryPointBean();
            bean.spm = SpmProvider.getSpm();
            // The same timestamp is passed for both time arguments. A null result from
            // fillCommonFields means no event is sent.
            ClickEvent clickEvent = (ClickEvent) EventReporter.fillCommonFields(
                    event, now, now, null, null, bean);
            if (clickEvent == null) {
            	return;
            } else {
				clickEvent.setBid(bid);
				clickEvent.setData(data);
				try {
					String jsonStr = clickEvent.toJson().toString();
					Logger.debug("Crash    jsonStr   " + jsonStr);
					if (!TextUtils.isEmpty(jsonStr)) {
						// The upload runs on the executor, so this method returns before sending
						// finishes and never sees upload errors.
						ThreadPool.getExecutor().execute(new UploadTask(1, 4, jsonStr, null, System.currentTimeMillis()));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.error("------JSON解析错误-------" + e . getMessage());
				} catch (Exception e){
					e.printStackTrace();
				}
			}
        }
    }
}
