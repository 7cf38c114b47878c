/*
 * Keeps the search filters the user has picked, one SearchCondition per key constant, in a single
 * HashMap. Selections go through selectFinish, which stores a copy or updates the stored condition
 * in place. addExclusionSelectSearchCondition first drops the other two of district, subway and
 * loop line, so only one area kind stays, while addMoreCondition puts the value directly with no
 * such rule. Getters read single entries, and getParam and getMapParam turn every valid entry and
 * its sub-condition into request parameters.
 */
package com.sohu.focus.live.map.search.util.model;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/** 
 * 类描述: 此Model的作用是用来存储当前选择的搜索条件
 */

public class SearchSelectModel implements Serializable {
    
    /**
     * Marked transient, so serialization skips it and it is null on a deserialized instance; no
     * method shown here reads it.
     */
    private transient Context mContext;
    
    public static final String AREA_KEY = "area_key";
    public static final String SUBWAY_KEY = "subway_key";
    public static final String LOOPLINE_KEY = "loopline_key";
    public static final String TYPE_KEY = "type_key";
    public static final String PRICE_KEY = "price_key";
    public static final String OPENDATE_KEY = "opendate_key";
    public static final String HUXING_KEY = "huxing_key";
    public static final String DISTRICT_KEY = "district_key";
    public static final String SPECIALTYPE_KEY = "special_type_key";
    /**
     * All state lives here, at most one condition per key; both constructors create it empty, and
     * the KEY constants above are the keys the area and getter methods look for.
     */
    private HashMap<String, SearchCondition> conditionModelHashMap;
    
    public SearchSelectModel() {
        conditionModelHashMap = new HashMap<String, SearchCondition>();
    }
    
    public SearchSelectModel(Context context) {
        mContext = context;
        conditionModelHashMap = new HashMap<String, SearchCondition>();
    }
    
    /**
     * 清空全部已经选中的搜索条件
     */
    public void clearAllSelectSearchCondition() {
        if (conditionModelHashMap != null && !conditionModelHashMap.isEmpty()) {
            conditionModelHashMap.clear();
        }
    }
    
    /**
     * clearOneSelectSearchCondition:(清空一个已经指定key的选中搜索条件). <br/> 
     * 
     * @param key
     */
    public void clearOneSelectSearchCondition(String key) {
        // The containsKey guard makes an absent key a no-op; a null key is also accepted, as
        // HashMap allows one.
        if (conditionModelHashMap != null && !conditionModelHashMap.isEmpty() && conditionModelHashMap.containsKey(key)) {
            conditionModelHashMap.remove(key);
        }
    }
    
    /**
     * clearListSelectSearchCondition:(清空多个已经选中指定key的搜索条件). <br/> 
     * 
     * @param keyList
     */
    public void clearListSelectSearchCondition(List<String> keyList) {
        if (conditionModelHashMap != null && !conditionModelHashMap.isEmpty() && keyList != null) {
            // Keys not present are skipped, and a key repeated in keyList finds its entry already
            // gone the second time.
            for(String key : keyList){
                if (conditionModelHashMap.containsKey(key)) {
                    conditionModelHashMap.remove(key);
                }
            }
        }
    }
    
    /**
     * addSelectSearchCondition:(添加一个选中的搜索条件). <br/> 
     * 
     * @param key
     * @param conditionModel
     */
    public void addSelectSearchCondition(String key, SearchCondition conditionModel) {
        if (conditionModelHashMap != null) {
            // Same merge as the exclusion method but without the area rule, so a district and a
            // subway entry can both end up stored through this path.
            selectFinish(key, conditionModel);
        }
    }
    
    /**
     * addMoreCondition:(直接放入一个搜索条件，不做排他处理). <br/> 
     * 
     * @param key
     * @param conditionModel
     */
    public void addMoreCondition(String key, SearchCondition conditionModel) {
        if (conditionModelHashMap != null) {
            // Stores the caller's instance itself, with no copy() and no merge, replacing whatever
            // was under the key.
            conditionModelHashMap.put(key, conditionModel);
        }
    }
    
    /**
     * addExclusionSelectSearchCondition:(排他性选择语法). <br/> 
     * 
     * @param key
     * @param conditionModel 
     */
    public void addExclusionSelectSearchCondition(String key, SearchCondition conditionModel) {
        if (conditionModelHashMap != null) {
            // Example: with a subway entry stored, adding under DISTRICT_KEY removes SUBWAY_KEY
            // and LOOPLINE_KEY before the merge, leaving the district as the only area filter. Any
            // other key goes straight to selectFinish with nothing removed.
            if(DISTRICT_KEY.equals(key)){
                removeSubway();
                removeLoopLine();
            }else if(SUBWAY_KEY.equals(key)){
                removeDistrict();
                removeLoopLine();
            }else if(LOOPLINE_KEY.equals(key)){
                removeDistrict();
                removeSubway();
            }
            selectFinish(key, conditionModel);
        }
    }

    /** 
     * 外部调用，用来清空所有已选择的地域
     */
    public void clearAreas() {
        removeDistrict();
        removeSubway();
        removeLoopLine();
    }

    /** 
     * 判断当前是否选中了区域条件
     * @return true 已选中 否则反之
     */
    public boolean currentSelectArea() {
        if (conditionModelHashMap != null){
            if(conditionModelHashMap.containsKey(DISTRICT_KEY)){
                return true;
            }
        }
        return false;
    }
    
    public boolean currentSelectSubway() {
        // Looks only at SUBWAY_KEY; a stored loop line entry does not make this true.
        if (conditionModelHashMap != null){
            if(conditionModelHashMap.containsKey(SUBWAY_KEY)){
                return true;
            }
        }
        return false;
    }

    private void removeDistrict(){
        if (conditionModelHashMap != null){
            if(conditionModelHashMap.containsKey(DISTRICT_KEY)){
                conditionModelHashMap.remove(DISTRICT_KEY);
            }
        }
    }
    
    private void removeSubway(){
        if (conditionModelHashMap != null){
            if(conditionModelHashMap.containsKey(SUBWAY_KEY)){
                conditionModelHashMap.remove(SUBWAY_KEY);
            }
        }
    }
    
    private void removeLoopLine(){
        if (conditionModelHashMap != null){
            if(conditionModelHashMap.containsKey(LOOPLINE_KEY)){
                conditionModelHashMap.remove(LOOPLINE_KEY);
            }
        }
    }

    /**
     * selectFinish:(筛选条件的选择处理). <br/> 
     * 
     * @param key
     * @param conditionModel
     */
    public void selectFinish(String key, SearchCondition conditionModel) {
        // conditionModel must be non-null whenever the key is already stored, since its hashCode
        // is read. Equal hash codes replace the entry with a fresh copy(). Different hash codes
        // keep the stored object and overwrite its value, label and param name in place, so a
        // reference earlier returned by getObjectCondition sees the new values.
        if (conditionModelHashMap != null) {
            if (conditionModelHashMap.containsKey(key)) {
                if (conditionModelHashMap.get(key).hashCode() == conditionModel.hashCode()) {
                    conditionModelHashMap.put(key, conditionModel.copy());
                } else {
                    SearchCondition tempConditionModel = conditionModelHashMap.get(key);
                    tempConditionModel.setValue(conditionModel.getValue());
                    tempConditionModel.setLabel(conditionModel.getLabel());
                    tempConditionModel.setParamName(conditionModel.getParamName());
                    
                    // Sub-condition merge: if both have one, its fields are copied across. If only
                    // the incoming one has it, a copy is attached. If the incoming one has none,
                    // the stored sub-condition is kept and still appears in getParam (the map's
                    // area pop clears the areas first, so its 不限 keeps no circle).
                    if(tempConditionModel.getSubCondition() != null && conditionModel.getSubCondition() != null){
                        tempConditionModel.getSubCondition().setValue(conditionModel.getSubCondition().getValue());
                        tempConditionModel.getSubCondition().setLabel(conditionModel.getSubCondition().getLabel());
                        tempConditionModel.getSubCondition().setParamName(conditionModel.getSubCondition().getParamName());
                    }else if(tempConditionModel.getSubCondition() == null && conditionModel.getSubCondition() != null){
                        tempConditionModel.setSubCondition(conditionModel.getSubCondition().copy());
                    }
                }
            } else {
                // A first selection for a key stores the result of copy(), not the passed
                // instance.
                conditionModelHashMap.put(key, conditionModel.copy());
            }
        }
    }
    
    /**
     * getObjectCondition:(取出指定key的条件). <br/> 
     * 
     * @param key
     */
    public SearchCondition getObjectCondition(String key) {
        // Returns the stored object itself, so setters called on it change this model's state; an
        // absent key gives null.
        if (conditionModelHashMap != null && conditionModelHashMap.containsKey(key)) {
            return conditionModelHashMap.get(key);
        }
        return null;
    }
    
    /**
     * 取出地域条件
     * @return
     */
    public SearchCondition getConditionAreaData() {
        // When more than one area entry is stored, which only addMoreCondition or
        // addSelectSearchCondition can produce, this order decides the winner: district, then
        // subway, then loop line.
        if (conditionModelHashMap != null) {
            if(conditionModelHashMap.containsKey(DISTRICT_KEY)){
                return conditionModelHashMap.get(DISTRICT_KEY);
            }else if(conditionModelHashMap.containsKey(SUBWAY_KEY)){
                return conditionModelHashMap.get(SUBWAY_KEY);
            }else if(conditionModelHashMap.containsKey(LOOPLINE_KEY)){
                return conditionModelHashMap.get(LOOPLINE_KEY);
            }
        }
        return null;
    }
    
    /**
     * 取出类型条件
     * @return
     */
    public SearchCondition getConditionTypeData() {
        if (conditionModelHashMap != null) {
            if(conditionModelHashMap.containsKey(TYPE_KEY)){
                return conditionModelHashMap.get(TYPE_KEY);
            }
        }
        return null;
    }
    
    /**
     * 取出价格条件
     * @return
     */
    public SearchCondition getConditionPriceData() {
        if (conditionModelHashMap != null) {
            if(conditionModelHashMap.containsKey(PRICE_KEY)){
                return conditionModelHashMap.get(PRICE_KEY);
            }
        }
        return null;
    }

    /**
     * 格式化输出字符串，以供其它地方使用
     *
     * @return
     */
    public String getParam(){
        StringBuilder sb = new StringBuilder("");
        // HashMap iteration order is unspecified, so the order of pairs can vary, and entries
        // whose isValid() is false add nothing. Example: a valid entry with param name p and value
        // 3 plus a sub-condition q=5 adds "&p=3&q=5". With no valid entries the result is empty,
        // and a non-empty result always starts with "&".
        for (String key : conditionModelHashMap.keySet()) {
            SearchCondition model = conditionModelHashMap.get(key);
            if(model.isValid()){
                sb.append("&" + model.getParamName() + "=" + model.getValue());
                if(model.getSubCondition() != null)
                    sb.append("&" + model.getSubCondition().getParamName() + "=" + model.getSubCondition().getValue());
            }
        }
        return sb.toString();
    }

    /**
     * 格式化输出Map，以供其它地方使用
     *
     * @return
     */
    public HashMap<String, String> getMapParam(){
        HashMap<String, String> params = new HashMap<String, String>();
        // Same walk as getParam, but pairs go into a map, so an entry or sub-condition sharing a
        // param name with another overwrites it, and which one wins depends on iteration order.
        for (String key : conditionModelHashMap.keySet()) {
            SearchCondition model = conditionModelHashMap.get(key);
            if(model.isValid()){
                params.put(model.getParamName() , model.getValue());
                if(model.getSubCondition() != null)
                    params.put(model.getSubCondition().getParamName() , model.getSubCondition().getValue());
            }
        }
        return params;
    }
}
