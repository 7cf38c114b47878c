/*
 * Turns lists of report items into a single JSON upload body, with one builder per payload kind.
 * Every builder starts from the common fields of CommonParams and adds the dife value from Config,
 * plus difeDebug when DebugSwitch is on. It then parses each item's getJson() text into an object
 * and stores the list under a key for that kind. A null or empty list, or any failure while
 * building, yields an empty string, so callers can test for "" before sending.
 */
package analysis.util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventConfigure;
import debug.DebugSwitch;
import model.CommonParams;
import model.Config;
import model.ReportItem;

public final class ActionJsonBuilder {
    /**
     * Shared instance; the builders keep no fields of their own, so one instance serves every
     * caller.
     */
    public static final ActionJsonBuilder instance = new ActionJsonBuilder();

    /**
     * Builds the page-view body under "pv_modules". The dife value is read before the debug check
     * but written after it, so both fields still end up in the same object as in the other
     * builders.
     */
    public final String buildPvJson(List<? extends ReportItem> itemList) {
        String jsonStr="";
        if (itemList == null || itemList.isEmpty()) {
            return "";
        }
        try {
            JSONObject commonJson = CommonParams.getInstance().buildCommonJson();
            String dife = Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), false);
            if(DebugSwitch.isEnabled()){
                commonJson.put("difeDebug", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), true));
            }
            commonJson.put("dife", dife);
            JSONArray pvArray = new JSONArray();
            for (ReportItem item : itemList) {
                // Each item's getJson() must be the text of a JSON object. One malformed item
                // throws, the catch below swallows it, and the whole batch returns "" rather than
                // a partial body.
                pvArray.put(new JSONObject(item.getJson()));
            }
            commonJson.put("pv_modules", pvArray);
            jsonStr = commonJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Same steps as buildPvJson, but the array goes under "exp_info".
     */
    public final String buildExposureJson(List<? extends ReportItem> itemList) {
        String jsonStr="";
        if (itemList == null || itemList.isEmpty()) {
            return "";
        }
        try {
            JSONObject commonJson = CommonParams.getInstance().buildCommonJson();
            commonJson.put("dife", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), false));
            if(DebugSwitch.isEnabled()){
                commonJson.put("difeDebug", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), true));
            }
            JSONArray expArray = new JSONArray();
            for (ReportItem item : itemList) {
                expArray.put(new JSONObject(item.getJson()));
            }
            commonJson.put("exp_info", expArray);
            jsonStr = commonJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Same steps again, with the array under "action_info"; buildActionJsonWithVersion adds an app
     * version on top of this.
     */
    public final String buildActionJson(List<? extends ReportItem> itemList) {
        String jsonStr="";
        if (itemList == null || itemList.isEmpty()) {
            return "";
        }
        try {
            JSONObject commonJson = CommonParams.getInstance().buildCommonJson();
            commonJson.put("dife", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), false));
            if(DebugSwitch.isEnabled()){
                commonJson.put("difeDebug", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), true));
            }

            JSONArray actArray = new JSONArray();
            for (ReportItem item : itemList) {
                actArray.put(new JSONObject(item.getJson()));
            }
            commonJson.put("action_info", actArray);
            jsonStr = commonJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Like buildActionJson, but also copies an item's app version into the common part of the
     * body.
     */
    public final String buildActionJsonWithVersion(List<? extends ReportItem> itemList) {
        String jsonStr="";
        if (itemList == null || itemList.isEmpty()) {
            return "";
        }
        try {
            JSONObject commonJson = CommonParams.getInstance().buildCommonJson();
            commonJson.put("dife", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), false));
            if(DebugSwitch.isEnabled()){
                commonJson.put("difeDebug", Config.Companion.getInstance().getDife(EventConfigure.isDebugEnabled(), true));
            }

            JSONArray actArray = new JSONArray();
            for (ReportItem item : itemList) {
                CharSequence version = item.getAppVersion();
                // Items without a version leave the field alone. When several items carry one,
                // each put overwrites the previous value, so the last non-empty version in list
                // order wins. Example: versions [null, "5.1", "5.2"] give app_version "5.2".
                if(version != null && version.length() != 0){
                    commonJson.put("app_version", item.getAppVersion());
                }
                actArray.put(new JSONObject(item.getJson()));
            }
            commonJson.put("action_info", actArray);
            jsonStr = commonJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
