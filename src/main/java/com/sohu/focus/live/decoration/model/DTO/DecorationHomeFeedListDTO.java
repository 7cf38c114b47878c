/*
 * Converts a decoration home-feed response into the single flat list the view model holds,
 * annotated so Jackson skips unknown JSON properties at every level. The outer DTO carries a data
 * object with four lists: articles, designs, diaries and cases. transform() hands off to that data
 * object's toVO, which converts each element through its own toVO and appends it to feedList in
 * that fixed category order. It also builds totalCount from the first element of each non-empty
 * list. Each item conversion sets a feed type, a fixed label, a count label and a web URL made of
 * AppUrls.getWebBaseUrl() followed by the item's relative path.
 */
package com.sohu.focus.live.decoration.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.decoration.model.DecorationHomeFeedType;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response envelope whose transform result is a DecorationHomeFeedListVO; all feed content sits in
 * the nested data object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DecorationHomeFeedListDTO extends BaseMappingModel<DecorationHomeFeedListVO> {
    /**
     * Stays null until setData is called or the parser fills it; transform dereferences it
     * directly, so it assumes this has been set.
     */
    private DecorationHomeFeedDataDTO data;

    /**
     * Reports a code of 0 from the base model as 200 and passes every other code through
     * unchanged, e.g. 0 becomes 200 while 404 stays 404.
     */
    @Override
    public int getCode() {
        if (super.getCode() == 0) {
            return 200;
        }
        return super.getCode();
    }

    public DecorationHomeFeedDataDTO getData() {
        return data;
    }

    public void setData(DecorationHomeFeedDataDTO data) {
        this.data = data;
    }

    /**
     * Delegates wholly to the data object's toVO, so the envelope adds nothing to the converted
     * result.
     */
    @Override
    public DecorationHomeFeedListVO transform() {
        return data.toVO();
    }

    // 数据
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationHomeFeedDataDTO implements Serializable {
        /**
         * 文章
         * articleNum	文章数
         * articleId	文章ID
         * categoryId	栏目号
         * cover	封面图
         * brief	简介
         * title	文章标题
         * nick	作者昵称
         * dataUrl	文章详情链接
         */
        private ArrayList<DecorationFeedArticleListDTO> articleAry = new ArrayList<>();
        /**
         * 设计作品
         * designNum	设计作品数
         * designerNick	设计师昵称
         * designerAvatar	设计师头像url
         * caseImg	封面图
         * caseName	案例名称
         * tagString	标签
         * title	标题
         * dataUrl	分享h5 详情链接
         */
        private ArrayList<DecorationFeedDesignListDTO> designArry = new ArrayList<>();
        /**
         * 日记
         * unitCount	日记章节
         * avatar	头像
         * nick	昵称
         * caseId	案例ID
         * caseImg	案例图
         * caseName	案例名称
         * tagString	标签
         * title	日记标题
         * dataUrl	分享h5 详情链接
         */
        private ArrayList<DecorationFeedDiaryListDTO> diaryArry = new ArrayList<>();
        /**
         * 案例
         * instanceNum	案例数
         * caseImg	案例图
         * caseName	案例名称
         * tagString	标签
         * foremanNick	工长昵称
         * foremanAvatar	工长头像url
         * title	标题
         * dataUrl	分享h5 详情链接
         */
        private ArrayList<DecorationFeedCaseListDTO> instanceArry = new ArrayList<>();

        /**
         * Same result as toVO, typed as Object.
         */
        public Object transform() {
            return toVO();
        }

        public ArrayList<DecorationFeedArticleListDTO> getArticleAry() {
            return articleAry;
        }

        public void setArticleAry(ArrayList<DecorationFeedArticleListDTO> articleAry) {
            this.articleAry = articleAry;
        }

        public ArrayList<DecorationFeedDesignListDTO> getDesignArry() {
            return designArry;
        }

        public void setDesignArry(ArrayList<DecorationFeedDesignListDTO> designArry) {
            this.designArry = designArry;
        }

        public ArrayList<DecorationFeedDiaryListDTO> getDiaryArry() {
            return diaryArry;
        }

        public void setDiaryArry(ArrayList<DecorationFeedDiaryListDTO> diaryArry) {
            this.diaryArry = diaryArry;
        }

        public ArrayList<DecorationFeedCaseListDTO> getInstanceArry() {
            return instanceArry;
        }

        public void setInstanceArry(ArrayList<DecorationFeedCaseListDTO> instanceArry) {
            this.instanceArry = instanceArry;
        }

        /**
         * Builds one mixed feed from the four category lists. Worked example: articles
         * [a(articleNum=12), b], designs [d(designNum=5)], no diaries, cases [c(instanceNum=3)]
         * give a feedList of a, b, d, c and a totalCount of 12 + 5 + 3 = 20. Each category's count
         * comes from its first element only; later elements' counts are ignored for the total.
         */
        public DecorationHomeFeedListVO toVO() {
            DecorationHomeFeedListVO decorationHomeFeedListVO = new DecorationHomeFeedListVO();
            // Makes sure the list starts empty, whatever the VO constructor put into it, so only
            // items from this response appear.
            decorationHomeFeedListVO.feedList.clear();
            // A category adds items and count only when its list passes isNotEmpty; otherwise its
            // block is skipped and contributes nothing.
            if (StringUtils.isNotEmpty(articleAry)) {
                for (DecorationFeedArticleListDTO eventDO : articleAry) {
                    decorationHomeFeedListVO.feedList.add(eventDO.toVO());
                }
                // This assigns rather than adds, because articles are the first category. When
                // there are no articles, the later categories add onto whatever totalCount the new
                // VO started with.
                decorationHomeFeedListVO.totalCount = articleAry.get(0).getArticleNum();
            }
            if (StringUtils.isNotEmpty(designArry)) {
                for (DecorationFeedDesignListDTO eventDO : designArry) {
                    decorationHomeFeedListVO.feedList.add(eventDO.toVO());
                }
                // Adds the first design's designNum to the running total. It is read only after
                // the loop has shown the list has an element, so get(0) has one to return.
                decorationHomeFeedListVO.totalCount = decorationHomeFeedListVO.totalCount + designArry.get(0).getDesignNum();
            }
            if (StringUtils.isNotEmpty(diaryArry)) {
                for (DecorationFeedDiaryListDTO eventDO : diaryArry) {
                    decorationHomeFeedListVO.feedList.add(eventDO.toVO());
                }
                // The diary contribution to the total is the first diary's unitCount, the same
                // field each diary item also uses for its own label.
                decorationHomeFeedListVO.totalCount = decorationHomeFeedListVO.totalCount + diaryArry.get(0).getUnitCount();
            }
            if (StringUtils.isNotEmpty(instanceArry)) {
                for (DecorationFeedCaseListDTO eventDO : instanceArry) {
                    decorationHomeFeedListVO.feedList.add(eventDO.toVO());
                }
                // The case contribution closes the sum. With the example above, the total goes 12,
                // then 17 after designs, unchanged for diaries, then 20 after cases.
                decorationHomeFeedListVO.totalCount = decorationHomeFeedListVO.totalCount + instanceArry.get(0).getInstanceNum();
            }
            return decorationHomeFeedListVO;
        }
    }

    /**
     * One article entry. Its toVO builds an ARTICLE feed item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationFeedArticleListDTO implements Serializable {
        private String articleId;
        /**
         * Used in the item's count label and, for the first article only, as the article
         * category's share of the feed total.
         */
        private int articleNum;
        private String categoryId;
        private String cover;
        /**
         * Supplies the item's name in toVO.
         */
        private String expertName;
        private String brief;
        private String nick;
        private String title;
        private String dataUrl;

        /**
         * Same result as toVO, typed as Object.
         */
        public Object transform() {
            return toVO();
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public int getArticleNum() {
            return articleNum;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        /**
         * Null strings become empty through nullToEmpty, so the item's text fields are never null.
         * The id comes from articleId, and the image comes from cover.
         */
        public DecorationHomeFeedListVO.DecorationHomeFeedItemVO toVO() {
            DecorationHomeFeedListVO.DecorationHomeFeedItemVO feedItemVO = new DecorationHomeFeedListVO.DecorationHomeFeedItemVO();
            feedItemVO.id = StringUtils.nullToEmpty(articleId);
            feedItemVO.feedType = DecorationHomeFeedType.ARTICLE;
            feedItemVO.name = StringUtils.nullToEmpty(expertName);
            feedItemVO.imgUrl = StringUtils.nullToEmpty(cover);
            // The count label is the number followed by a fixed suffix, e.g. articleNum 12 gives
            // "12文章"; an unset int gives "0文章".
            feedItemVO.caseNum = articleNum + "文章";
            feedItemVO.title = StringUtils.nullToEmpty(title);
            String urlBase = AppUrls.getWebBaseUrl();
            // The web URL is the base URL with the relative dataUrl appended; a null dataUrl
            // leaves just the base URL.
            feedItemVO.webUrl = urlBase + StringUtils.nullToEmpty(dataUrl);
            feedItemVO.typeName = "装修攻略";
            return feedItemVO;
        }
    }

    /**
     * One design entry. Its toVO builds a DESIGN feed item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationFeedDesignListDTO implements Serializable {
        private String designerAvatar;
        private String designerNick;
        /**
         * Becomes the feed item's id in toVO.
         */
        private String caseId;
        private String caseImg;
        private String caseName;
        private String tagString;
        private String title;
        /**
         * Used in the item's count label and, for the first design only, in the feed total.
         */
        private int designNum;
        private String dataUrl;

        public Object transform() {
            return toVO();
        }

        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getCaseImg() {
            return caseImg;
        }

        public void setCaseImg(String caseImg) {
            this.caseImg = caseImg;
        }

        public String getCaseName() {
            return caseName;
        }

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public int getDesignNum() {
            return designNum;
        }

        public void setDesignNum(int designNum) {
            this.designNum = designNum;
        }

        public String getDesignerAvatar() {
            return designerAvatar;
        }

        public void setDesignerAvatar(String designerAvatar) {
            this.designerAvatar = designerAvatar;
        }

        public String getDesignerNick() {
            return designerNick;
        }

        public void setDesignerNick(String designerNick) {
            this.designerNick = designerNick;
        }

        public String getTagString() {
            return tagString;
        }

        public void setTagString(String tagString) {
            this.tagString = tagString;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        /**
         * Name comes from designerNick and image from caseImg. Null strings become empty; the URL
         * follows the same base-plus-path rule as articles.
         */
        public DecorationHomeFeedListVO.DecorationHomeFeedItemVO toVO() {
            DecorationHomeFeedListVO.DecorationHomeFeedItemVO feedItemVO = new DecorationHomeFeedListVO.DecorationHomeFeedItemVO();
            feedItemVO.id = StringUtils.nullToEmpty(caseId);
            feedItemVO.feedType = DecorationHomeFeedType.DESIGN;
            feedItemVO.name = StringUtils.nullToEmpty(designerNick);
            feedItemVO.imgUrl = StringUtils.nullToEmpty(caseImg);
            // e.g. designNum 5 gives "5作品".
            feedItemVO.caseNum = designNum + "作品";
            feedItemVO.title = StringUtils.nullToEmpty(title);
            String urlBase = AppUrls.getWebBaseUrl();
            feedItemVO.webUrl = urlBase + StringUtils.nullToEmpty(dataUrl);
            feedItemVO.typeName = "设计作品";
            return feedItemVO;
        }
    }

    /**
     * One diary entry. Its toVO builds a DIARY feed item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationFeedDiaryListDTO implements Serializable {
        private String avatar;
        private String nick;
        private String caseId;
        private String caseImg;
        private String caseName;
        private String tagString;
        private String title;
        /**
         * Used in the item's label and, for the first diary only, as the diary category's share of
         * the feed total.
         */
        private int unitCount;
        private String dataUrl;

        public Object transform() {
            return toVO();
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getCaseImg() {
            return caseImg;
        }

        public void setCaseImg(String caseImg) {
            this.caseImg = caseImg;
        }

        public String getCaseName() {
            return caseName;
        }

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTagString() {
            return tagString;
        }

        public void setTagString(String tagString) {
            this.tagString = tagString;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUnitCount() {
            return unitCount;
        }

        public void setUnitCount(int unitCount) {
            this.unitCount = unitCount;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        /**
         * Name comes from nick and image from caseImg. Null strings go through nullToEmpty except
         * for the id.
         */
        public DecorationHomeFeedListVO.DecorationHomeFeedItemVO toVO() {
            DecorationHomeFeedListVO.DecorationHomeFeedItemVO feedItemVO = new DecorationHomeFeedListVO.DecorationHomeFeedItemVO();
            // The id takes caseId as is, without nullToEmpty. A missing caseId leaves id null
            // here, whereas the other three item types give an empty string.
            feedItemVO.id = caseId;
            feedItemVO.feedType = DecorationHomeFeedType.DIARY;
            feedItemVO.name = StringUtils.nullToEmpty(nick);
            feedItemVO.imgUrl = StringUtils.nullToEmpty(caseImg);
            // e.g. unitCount 4 gives "4日记章节".
            feedItemVO.caseNum = unitCount + "日记章节";
            feedItemVO.title = StringUtils.nullToEmpty(title);
            String urlBase = AppUrls.getWebBaseUrl();
            feedItemVO.webUrl = urlBase + StringUtils.nullToEmpty(dataUrl);
            feedItemVO.typeName = "装修日记";
            return feedItemVO;
        }
    }

    /**
     * One case entry. Its toVO builds a CASE feed item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationFeedCaseListDTO implements Serializable {
        private String foremanAvatar;
        private String foremanNick;
        private String caseId;
        private String caseImg;
        private String caseName;
        private String tagString;
        private String title;
        /**
         * Used in the item's count label and, for the first case only, in the feed total.
         */
        private int instanceNum;
        private String dataUrl;

        public Object transform() {
            return toVO();
        }

        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getCaseImg() {
            return caseImg;
        }

        public void setCaseImg(String caseImg) {
            this.caseImg = caseImg;
        }

        public String getCaseName() {
            return caseName;
        }

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public String getForemanAvatar() {
            return foremanAvatar;
        }

        public void setForemanAvatar(String foremanAvatar) {
            this.foremanAvatar = foremanAvatar;
        }

        public String getForemanNick() {
            return foremanNick;
        }

        public void setForemanNick(String foremanNick) {
            this.foremanNick = foremanNick;
        }

        public String getTagString() {
            return tagString;
        }

        public void setTagString(String tagString) {
            this.tagString = tagString;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getInstanceNum() {
            return instanceNum;
        }

        public void setInstanceNum(int instanceNum) {
            this.instanceNum = instanceNum;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        /**
         * Name comes from foremanNick and image from caseImg. The id, name, image and title all
         * pass through nullToEmpty.
         */
        public DecorationHomeFeedListVO.DecorationHomeFeedItemVO toVO() {
            DecorationHomeFeedListVO.DecorationHomeFeedItemVO feedItemVO = new DecorationHomeFeedListVO.DecorationHomeFeedItemVO();
            feedItemVO.id = StringUtils.nullToEmpty(caseId);
            feedItemVO.feedType = DecorationHomeFeedType.CASE;
            feedItemVO.name = StringUtils.nullToEmpty(foremanNick);
            feedItemVO.imgUrl = StringUtils.nullToEmpty(caseImg);
            // e.g. instanceNum 3 gives "3案例".
            feedItemVO.caseNum = instanceNum + "案例";
            feedItemVO.title = StringUtils.nullToEmpty(title);
            String urlBase = AppUrls.getWebBaseUrl();
            // Same URL rule as the other types: the base URL followed by dataUrl, or the base URL
            // alone when dataUrl is null.
            feedItemVO.webUrl = urlBase + StringUtils.nullToEmpty(dataUrl);
            feedItemVO.typeName = "装修案例";
            return feedItemVO;
        }
    }
}
