/*
 * Builds page-view, exposure and custom events and queues their JSON on the shared thread pool as
 * UploadTask jobs. Each sender first checks that reporting is not disabled and that EventConfigure
 * has finished initializing. fillCommonFields then stamps the spm root, time, id and page, plus
 * reference data from BeanHolder's current bean. The second UploadTask argument differs by kind: 1
 * for page views, 2 for exposures and 3 for custom events.
 */
package tracking;

import android.text.TextUtils;

import com.sohu.shdataanalysis.pub.bean.BuryPointBean;
import com.sohu.shdataanalysis.pub.bean.PageInfoBean;

import analysis.util.JsonFormatter;
import analysis.util.Logger;
import threads.ThreadPool;
import org.json.JSONException;
import org.json.JSONObject;
import events.BaseEvent;
import events.ClickEvent;
import events.ExposeEvent;
import events.PvEvent;
import model.CommonSettings;
import settings.ConfigFlags;
import upload.UploadTask;

import java.util.HashMap;

/**
 * Creates the analytics events and sends them to the background thread.
 */
public final class EventReporter {

    public static void sendEvent(PageInfoBean btPageData, PageInfoBean currentPageData, PageInfoBean referPageData, BuryPointBean spmPageBuryData) {
        if (!ConfigFlags.disabled && EventConfigure.isInitialized()) {
            // The same millisecond string serves as both the event id and the creation time.
            String timeStamp = System.currentTimeMillis() + "";
            ExposeEvent event = (ExposeEvent) fillCommonFields(new ExposeEvent(), timeStamp, timeStamp, currentPageData, referPageData, spmPageBuryData);
            // Null means fillCommonFields found reporting disabled or not initialized.
            if (event == null) {
                return;
            }
            event.setExposeInfo(btPageData);
            try {
                String jsonStr = event.toJsonObject().toString();
                Logger.debug("EV   jsonStr   ------->" + jsonStr);
                // Empty JSON is not queued. A JSON or other exception is printed and the event is
                // dropped.
                if (!TextUtils.isEmpty(jsonStr)) {
                    ThreadPool.getExecutor().execute(new UploadTask(1, 2, jsonStr, null,System.currentTimeMillis()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendCustomEvent(String elementID, BuryPointBean spmPageBuryData, PageInfoBean currentPageData, PageInfoBean referPageData, String eventName) {
        if (!ConfigFlags.disabled && EventConfigure.isInitialized()) {
            // As in sendEvent, the time string doubles as the event id.
            String timeStamp = System.currentTimeMillis() + "";
            ClickEvent event = (ClickEvent) fillCommonFields(new ClickEvent(), timeStamp, timeStamp, currentPageData, referPageData, spmPageBuryData);
            if (event == null) {
                return;
            }
            event.setElementId(elementID);
            // eventName becomes the element name. The Builder's open event passes a JSON string
            // from toJson here.
            event.setElementName(eventName);
            try {
                String stringer = event.toJsonObject().toString();
                Logger.debug("Event    jsonStr   " + stringer);
                if (!TextUtils.isEmpty(stringer)) {
                    ThreadPool.getExecutor().execute(new UploadTask(1, 3, stringer, null,System.currentTimeMillis()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.debug("------JSON解析错误-------" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendCustomEventSimple(String elementID, BuryPointBean spmPageBuryData, PageInfoBean currentPageData, String eventName) {
        // Passes null as the reference page, so fillCommonFields falls back to the current bean's
        // page.
        sendCustomEvent(elementID, spmPageBuryData, currentPageData, null, eventName);
    }

    public static String toJson(HashMap<String, String> hashMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : hashMap.keySet()) {
                // Each value passes through replaceJsonSymbols first. A JSONException ends the
                // loop, and the keys added so far are still returned.
                jsonObject.put(key, JsonFormatter.replaceJsonSymbols(hashMap.get(key)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static BaseEvent fillCommonFields(
            BaseEvent event,
            String eventId,
            String timestamp,
            PageInfoBean targetPage,
            PageInfoBean referencePage,
            BuryPointBean spmBean) {
        // Repeats the senders' check, so direct callers also get null instead of an event.
        if (ConfigFlags.disabled || !EventConfigure.isInitialized()) {
            return null;
        }
        if (targetPage != null && !TextUtils.isEmpty(targetPage.getContent_title())) {
            // Replaces double quotes in the title with single quotes on the caller's own
            // PageInfoBean.
            targetPage.setContent_title(targetPage.getContent_title().replace("\"", "\'"));
        }
        event.setSpmRoot(CommonSettings.spmRoot);
        event.setCreateTime(timestamp);
        event.setId(eventId);
        event.setPageInfo(targetPage);
        // getCurrentBean creates an empty bean when none is held, so the reference fields below
        // may be set to null values.
        BuryPointBean currentBean = BeanHolder.getCurrentBean();
        BuryPointBean currentBean1 = currentBean;
        // An explicit reference page wins. Otherwise the current bean's page is used.
        event.setRefPage(referencePage == null ? (currentBean1 != null ? currentBean1.pageInfoBean : null) : referencePage);

        if (currentBean1 != null) {
            event.setRefScm(currentBean1.scm);
            event.setRefSpm(currentBean1.spm);
            event.setRefPvId(currentBean1.pvId);
        }
        // A null spmBean leaves scm, spm and pvId unset.
        if (spmBean != null) {
            event.setScm(spmBean.scm);
            event.setSpm(spmBean.spm);
            event.setPvId(spmBean.pvId);
        }
        return event;
    }

    public static void sendPageViewSimple(String eventId, String timestamp, PageInfoBean currentPageData, BuryPointBean nowSpmData) {
        sendPageView(eventId, timestamp, currentPageData, null, nowSpmData);
    }

    public static void sendPageView(
            String eventID,
            String mTimeStamp,
            PageInfoBean currentPageData,
            PageInfoBean referPageData,
            BuryPointBean spmPageBuryData) {
        // Checked here as well, so SpmBuilder.nextPage is not reached while reporting is off.
        if (ConfigFlags.disabled || !EventConfigure.isInitialized()) {
            return;
        }
        PvEvent event = (PvEvent) fillCommonFields(
                new PvEvent(),
                eventID,
                mTimeStamp,
                currentPageData,
                referPageData,
                spmPageBuryData
        );
        if (event == null) {
            return;
        }
        try {
            String jsonStr = event.toJsonObject().toString();
            Logger.debug("PV    jsonStr   " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                ThreadPool.getExecutor().execute(new UploadTask(1, 1, jsonStr, null,System.currentTimeMillis()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("error!!" + e.getMessage());
        }
        // Runs after queuing, and also when building the JSON failed, but not after the early
        // returns above.
        SpmBuilder.nextPage();
    }
}
