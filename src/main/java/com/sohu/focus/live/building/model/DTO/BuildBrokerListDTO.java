/*
 * Maps the broker-list response and turns it into the list of BuildBrokerListItemVO rows that
 * BaseMappingModel's transform asks for. The response's data object holds a page of
 * BuildBrokerItemDTO entries plus paging counters. The outer transform walks the entries in order
 * and lets each entry build its own row. Only uid, name, avatar, grade, realtor id and a level
 * drawable reach the rows; description, counts, reply rate, city, role and liveness stay on the
 * DTO.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BuildBrokerListDTO extends BaseMappingModel<ArrayList<BuildBrokerListItemVO>>{

    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class BuildBrokerItemDTO implements Serializable{
        private String name;
        private String uid;
        private String avatar;
        private String description;
        private int likeCount;
        private int imCount;
        private String replyRate;
        private int cityId;
        private int role;
        private int liveness;
        private String realtorId;
        private int roleGrade;
        
        /**
         * Builds one row, passing each string through StringUtils.nullToEmpty; the grade text is
         * the decimal form of roleGrade, so a grade of 4 becomes "4".
         */
        public BuildBrokerListItemVO transform(){
            BuildBrokerListItemVO item = new BuildBrokerListItemVO();
            item.setUid(StringUtils.nullToEmpty(uid));
            item.setNickName(StringUtils.nullToEmpty(name));
            item.setAvatar(StringUtils.nullToEmpty(avatar));
            item.setGrade(StringUtils.nullToEmpty(""+roleGrade));
            item.setRealtorId(StringUtils.nullToEmpty(realtorId));
            // The level badge is chosen by roleGrade thresholds checked from the top: above 3
            // gives a5, 2 or 3 gives a3, 0 or 1 gives a1, and a negative grade such as -1 gives 0,
            // which is no drawable id.
            item.setLevel(roleGrade > 3 ? R.drawable.icon_broker_level_a5 :
                roleGrade > 1 ? R.drawable.icon_broker_level_a3 : roleGrade >= 0 ? R.drawable.icon_broker_level_a1 : 0);
            return item;
        }
        
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getUid() {
            return uid;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }
        public String getAvatar() {
            return avatar;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public String getDescription() {
            return description;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public int getLikeCount() {
            return likeCount;
        }
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
        public int getImCount() {
            return imCount;
        }
        public void setImCount(int imCount) {
            this.imCount = imCount;
        }
        public String getReplyRate() {
            return replyRate;
        }
        public void setReplyRate(String replyRate) {
            this.replyRate = replyRate;
        }
        public int getCityId() {
            return cityId;
        }
        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
        public int getRole() {
            return role;
        }
        public void setRole(int role) {
            this.role = role;
        }
        public int getLiveness() {
            return liveness;
        }
        public void setLiveness(int liveness) {
            this.liveness = liveness;
        }
        public String getRealtorId() {
            return realtorId;
        }
        public void setRealtorId(String realtorId) {
            this.realtorId = realtorId;
        }
        public int getRoleGrade() {
            return roleGrade;
        }
        public void setRoleGrade(int roleGrade) {
            this.roleGrade = roleGrade;
        }
        
    }
    
    /**
     * Paging wrapper with no unknown-key annotation of its own. count, totalPageSize and
     * currentPage are carried for callers, but transform reads only realtorList.
     */
    public static class BuildBrokerListData implements Serializable{
        private ArrayList<BuildBrokerItemDTO> realtorList;
        private int count;
        private int totalPageSize;
        private int currentPage;
        
        public ArrayList<BuildBrokerItemDTO> getRealtorList() {
            return realtorList;
        }
        public void setRealtorList(ArrayList<BuildBrokerItemDTO> realtorList) {
            this.realtorList = realtorList;
        }
        public int getCount() {
            return count;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public int getTotalPageSize() {
            return totalPageSize;
        }
        public void setTotalPageSize(int totalPageSize) {
            this.totalPageSize = totalPageSize;
        }
        public int getCurrentPage() {
            return currentPage;
        }
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
        
    }
    
    /**
     * Null until set, which transform checks before reading the broker list.
     */
    private BuildBrokerListData data;
    
    public BuildBrokerListDTO(){
        super();
    }
    
    public BuildBrokerListData getData() {
        return data;
    }

    public void setData(BuildBrokerListData data) {
        this.data = data;
    }

    /**
     * Never returns null: when data or its realtorList is missing the list is empty, and otherwise
     * it holds one row per entry in response order.
     */
    @Override
    public ArrayList<BuildBrokerListItemVO> transform() {
        ArrayList<BuildBrokerListItemVO> itemList = new ArrayList<BuildBrokerListItemVO>();
        if(data != null && data.getRealtorList() != null){
            for(BuildBrokerItemDTO item : data.getRealtorList()){
                itemList.add(item.transform());
            }
        }
        return itemList;
    }
}
