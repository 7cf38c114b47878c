/*
 * Supplies the decoration home screen's function entries: an instance list that callers can set,
 * and a static built-in default list. The built-in list comes from four parallel static arrays
 * plus getMocEventId, all read by the same index. getDefaultFunctionList zips them into
 * DecorationFunctionData objects, turning each relative path into a full page URL. Adding or
 * reordering an entry means editing every array and getMocEventId at the same position.
 */
package com.sohu.focus.live.decoration.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DecorationFunctionModel extends BaseModel {

    /**
     * Starts as an empty list, not the default list. getDefaultFunctionList() has to be called
     * explicitly for the built-in entries.
     */
    private ArrayList<DecorationFunctionData> functionList = new ArrayList<>();

    /**
     * The loop bound comes from this array, so the other three arrays must be at least as long and
     * in the same order.
     */
    private static final String[] FUNCTION_TITLES = {"装修公司", "设计师", "工长", "免费设计", "预算规划", "装修报价",
            "装修攻略", "设计作品", "装修实例", "装修日记"};
    /**
     * Relative paths. The base URL is prepended and ".html" appended, so no suffix belongs here.
     */
    private static final String[] FUNCTION_URLS = {"/decoration/list/company", "/decoration/list/designer",
            "/decoration/list/foreman", "/decoration/iwantdec", "/decoration/budgetPlan",
            "/decoration/decorationQuote", "/channel/3296cc12d50daec3fae73d527fcbdeb2",
            "/decoration/list/works", "/decoration/list/case", "/decoration/list/diary"};
    private static final String[] FUNCTION_SHARE_TITLES = {"高性价比装修公司推荐", "顶尖室内设计师推荐",
            "顶尖工长重磅推荐", "0元免费家装设计", "简单帮你进行装修预算规划", "超值装修报价", "装修不再头疼，多重装修攻略大放送",
            "卓越室内设计廊", "多重装修案例大收纳", "你我的装修故事"};
    private static final int[] FUNCTION_RES_ID = {R.drawable.decoration_icon_function_company,
            R.drawable.decoration_icon_function_designer, R.drawable.decoration_icon_function_foreman,
            R.drawable.decoration_icon_function_design_free, R.drawable.decoration_icon_function_budget_planning,
            R.drawable.decoration_icon_function_project_price, R.drawable.decoration_icon_function_article,
            R.drawable.decoration_icon_function_design_work, R.drawable.decoration_icon_function_case,
            R.drawable.decoration_icon_function_diary};

    public ArrayList<DecorationFunctionData> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(ArrayList<DecorationFunctionData> functionList) {
        this.functionList = functionList;
    }

    /**
     * Builds a new list on every call. For example, i = 0 yields name "装修公司", URL base +
     * "/decoration/list/company.html", the company drawable, and event id
     * "jiajuzhuangxiu_zhuangxiugongsi".
     */
    public static ArrayList<DecorationFunctionData> getDefaultFunctionList() {
        ArrayList<DecorationFunctionData> functionList = new ArrayList<>();
        for (int i = 0; i < FUNCTION_TITLES.length; i++) {
            DecorationFunctionData data = new DecorationFunctionData();
            data.setFunctionName(FUNCTION_TITLES[i]);
            // The base URL is read at call time, so each call reflects the current AppUrls
            // setting.
            data.setFunctionUrl(AppUrls.getBaseUrl() + FUNCTION_URLS[i] + ".html");
            data.setFunctionImgResId(FUNCTION_RES_ID[i]);
            data.setShareTitle(FUNCTION_SHARE_TITLES[i]);
            data.setMobClickId(getMocEventId(i));
            functionList.add(data);
        }
        return functionList;
    }

    /**
     * Maps an index to its analytics event id, matching the array positions. Any index outside 0–9
     * yields "".
     */
    private static String getMocEventId(int i) {
        if (i == 0) {
            return "jiajuzhuangxiu_zhuangxiugongsi";
        }
        if (i == 1) {
            return "jiajuzhuangxiu_shejishi";
        }
        if (i == 2) {
            return "jiajuzhuangxiu_gongzhang";
        }
        if (i == 3) {
            return "jiajuzhuangxiu_sheji";
        }
        if (i == 4) {
            return "jiajuzhuangxiu_yusuan";
        }
        if (i == 5) {
            return "jiajuzhuangxiu_baojia";
        }
        if (i == 6) {
            return "jiajuzhuangxiu_gonglve";
        }
        if (i == 7) {
            return "jiajuzhuangxiu_zuopin";
        }
        if (i == 8) {
            return "jiajuzhuangxiu_shili";
        }
        if (i == 9) {
            return "jiajuzhuangxiu_riji";
        }
        return "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationFunctionData implements Serializable {
        private int functionImgResId;
        private String functionName;
        private String functionUrl;
        private String mobClickId;
        private String shareTitle;

        public String getMobClickId() {
            return mobClickId;
        }

        public void setMobClickId(String mobClickId) {
            this.mobClickId = mobClickId;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public int getFunctionImgResId() {
            return functionImgResId;
        }

        public void setFunctionImgResId(int functionImgResId) {
            this.functionImgResId = functionImgResId;
        }

        public String getFunctionName() {
            // Returns "" instead of null, as the URL getter below does. The other getters return
            // fields unchanged.
            return StringUtils.nullToEmpty(functionName);
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getFunctionUrl() {
            return StringUtils.nullToEmpty(functionUrl);
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }
    }

}
