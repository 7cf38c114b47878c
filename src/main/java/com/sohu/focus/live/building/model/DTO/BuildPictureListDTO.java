/*
 * Maps the building picture response, a LinkedHashMap from picture-type key to that type's
 * pictures, and flattens it into one BuildPictureListItemVO per numeric type key. Each item
 * records its type, the 1-based position its first picture takes in one running sequence across
 * all groups, and the group's URL list built by listItemVOTransform. The LinkedHashMap keeps the
 * response's key order, which the running positions depend on.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.building.model.VO.BuildPictureListItemVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BuildPictureListDTO extends BaseMappingModel<ArrayList<BuildPictureListItemVO>> {
    
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class BuildPictureItemDTO implements Serializable{
        public String creator;
        public String editor;
        public String createTime;
        public String pid;
        public String updateTime;
        public String status;
        public String photoName;
        public String photoUrl;
        public String photoId;
        public String photoType;
        public String displayIndex;
        public String photoDesc;
        public String isCover;
        public String photoThumbUrl;
        
        /**
         * Returns "" when StringUtils.isEmpty holds for photoUrl; otherwise both branches return
         * photoUrl unchanged. The result is typed Object, and listItemVOTransform casts it to
         * String.
         */
        public Object transform(){
            String picUrl = "";
            if(StringUtils.isEmpty(photoUrl))
                return picUrl;
            if(photoUrl.contains("http")||photoUrl.contains("https")){
                picUrl = photoUrl;
            }else{
                picUrl = photoUrl;
            }
            return picUrl;
        }
        
    }
    
    private LinkedHashMap<String,ArrayList<BuildPictureItemDTO>> data;

    public LinkedHashMap<String,ArrayList<BuildPictureItemDTO>> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String,ArrayList<BuildPictureItemDTO>> data) {
        this.data = data;
    }

    @Override
    public ArrayList<BuildPictureListItemVO> transform() {
        ArrayList<BuildPictureListItemVO> list = new ArrayList<BuildPictureListItemVO>();
        if(data != null){
            int rollingIndex = 1;//规定轮播序列起始为1
            for(Map.Entry<String,ArrayList<BuildPictureItemDTO>> item:data.entrySet()){
                BuildPictureListItemVO listItemVO = new BuildPictureListItemVO();
                if(NumberUtils.parseInt(item.getKey(), -1) < 0) continue;// skip keys that are not non-negative numbers
                listItemVO.setBuildDetailPicType(item.getKey());
                ArrayList<BuildPictureItemDTO> itemList = item.getValue();
                listItemVO.setBuildDetailPicIndex(rollingIndex);//开始轮播序列即第几张图片
                
                if(itemList.size() > 0){
                    // For example, groups "1" with 3 pictures and "2" with 2 start at 1 and 4, and
                    // a third group would start at 6. A skipped key or an empty group leaves the
                    // counter unchanged, so an empty group shares its start with the next group.
                    rollingIndex += itemList.size();//此处相当于遍历一组图片中，修改其前一组分类结尾的序号。
                    
                }
                listItemVO.setBuildDetailPicUrlList(listItemVOTransform(itemList));
                list.add(listItemVO);
            }
        }
        return list;
    }
    
    /**
     * Returns null rather than an empty list when StringUtils.isNotEmpty rejects the group, so an
     * item's URL list can be null; otherwise the URLs keep the group's order.
     */
    private ArrayList<String> listItemVOTransform( ArrayList<BuildPictureItemDTO> itemList){
        
        ArrayList<String> urlList = null;
        if(StringUtils.isNotEmpty(itemList)){
             urlList = new ArrayList<String>();
            for(int i =0;i<itemList.size();i++){
               urlList.add((String) itemList.get(i).transform());
            }
        }
        return urlList;
    }
    
    /**
     * Screen width times four, divided by three in integer arithmetic: 1080 gives 1440 and 1081
     * gives 1441.
     */
    private int getPicHeight(){
        return ScreenUtil.getScreenWidth(FocusApplication.getInstance().getApplicationContext())  * 4 / 3;
    }
    

}
