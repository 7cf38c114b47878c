/*
 * Maps a paged property-listing response into the homepage list model through Jackson, ignoring
 * unknown JSON fields at every level. HomeRecommendDTO holds a DataBean. DataBean holds the paging
 * counts and a list of ContentBean items, and each item may carry a BuildFirstBrokerBean with
 * agent details. Calling transform() runs data.toCommonListVO(), which calls toListItemVO() on
 * every ContentBean in order, so data and content must be populated before it is called.
 */
package com.sohu.focus.live.homepage.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地产直播房源DTO
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRecommendDTO extends BaseMappingModel<HomeCommonListVO> {

	/**
	 * Paging wrapper for the response. Both counts and the content list are filled only by
	 * deserialization or the setters.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable{

		private int totalElements;
		private int totalPages;
		/**
		 * Iterated without a null check in toCommonListVO, so it must be set before conversion.
		 */
		private List<ContentBean> content;

		public int getTotalElements() {
			return totalElements;
		}

		public void setTotalElements(int totalElements) {
			this.totalElements = totalElements;
		}

		public int getTotalPages() {
			return totalPages;
		}

		public void setTotalPages(int totalPages) {
			this.totalPages = totalPages;
		}

		public List<ContentBean> getContent() {
			return content;
		}

		public void setContent(List<ContentBean> content) {
			this.content = content;
		}

		/**
		 * One listing as delivered by the server. Its district and circle lists are combined into
		 * a single label during conversion.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class ContentBean implements Serializable{

			private String pid;
			private String projName;
			private String projPhotoPath;
			private String marketingInfo;
			private String projAddress;
			/**
			 * Optional agent block. When it is absent, the converted item gets hasBroker false and
			 * leaves the agent strings unset.
			 */
			private BuildFirstBrokerBean buildFirstBroker;
			private int saleStatus;
			private String priceDesc;
			private boolean hasLive;
			private boolean hasPlayback;
			private List<String> proTags;
			private List<String> districtNames;
			private List<String> circleDesc;
			/**
			 * Written only through its setter and copied into the view item. It has no getter.
			 */
			private boolean hasActivity;

			public String getPid() {
				return pid;
			}

			public void setPid(String pid) {
				this.pid = pid;
			}

			public String getProjName() {
				return projName;
			}

			public void setProjName(String projName) {
				this.projName = projName;
			}

			public String getMarketingInfo() {
				return marketingInfo;
			}

			public void setMarketingInfo(String marketingInfo) {
				this.marketingInfo = marketingInfo;
			}

			public String getProjAddress() {
				return projAddress;
			}

			public void setProjAddress(String projAddress) {
				this.projAddress = projAddress;
			}

			public String getPriceDesc() {
				return priceDesc;
			}

			public void setPriceDesc(String priceDesc) {
				this.priceDesc = priceDesc;
			}

			public int getSaleStatus() {
				return saleStatus;
			}

			public void setSaleStatus(int saleStatus) {
				this.saleStatus = saleStatus;
			}

			public String getProjPhotoPath() {
				return projPhotoPath;
			}

			public void setProjPhotoPath(String projPhotoPath) {
				this.projPhotoPath = projPhotoPath;
			}

			public boolean isHasLive() {
				return hasLive;
			}

			public void setHasLive(boolean hasLive) {
				this.hasLive = hasLive;
			}

			public boolean isHasPlayback() {
				return hasPlayback;
			}

			public void setHasPlayback(boolean hasPlayback) {
				this.hasPlayback = hasPlayback;
			}

			public void setHasActivity(boolean hasActivity) {
				this.hasActivity = hasActivity;
			}


			public List<String> getProTags() {
				return proTags;
			}

			public void setProTags(List<String> proTags) {
				this.proTags = proTags;
			}

			public BuildFirstBrokerBean getBuildFirstBroker() {
				return buildFirstBroker;
			}

			public void setBuildFirstBroker(BuildFirstBrokerBean buildFirstBroker) {
				this.buildFirstBroker = buildFirstBroker;
			}

			public List<String> getCircleDesc() {
				return circleDesc;
			}

			public void setCircleDesc(List<String> circleDesc) {
				this.circleDesc = circleDesc;
			}

			public List<String> getDistrictNames() {
				return districtNames;
			}

			public void setDistrictNames(List<String> districtNames) {
				this.districtNames = districtNames;
			}

			/**
			 * Agent summary attached to a listing. A uid of "0" is treated as having no agent.
			 */
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class BuildFirstBrokerBean implements Serializable{

				private String uid;
				private String avatar;
				private String levelStr;
				private String userName;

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

				public String getLevelStr() {
					return levelStr;
				}

				public void setLevelStr(String levelStr) {
					this.levelStr = levelStr;
				}

				public String getUserName() {
					return userName;
				}

				public void setUserName(String userName) {
					this.userName = userName;
				}
			}
			/**
			 * Untyped alias of toListItemVO().
			 */
			public Object transform() {
				return toListItemVO();
			}

			/**
			 * Builds one list item. pid, priceDesc and projName pass through nullToEmpty.
			 * marketingInfo, projAddress and proTags are copied as they are and may stay null. The
			 * photo path is resolved through ImageUrlUtil.
			 */
			public HomeCommonListVO.ListItemVO toListItemVO() {
				HomeCommonListVO.ListItemVO listItemVO = new HomeCommonListVO.ListItemVO();
				listItemVO.hasActivity = hasActivity;
				listItemVO.hasLive = hasLive;
				listItemVO.hasPlayback = hasPlayback;
				listItemVO.marketingInfo = marketingInfo;
				listItemVO.pid = StringUtils.nullToEmpty(pid);
				listItemVO.priceDesc = StringUtils.nullToEmpty(priceDesc);
				listItemVO.projName = StringUtils.nullToEmpty(projName);
				listItemVO.projAddress = projAddress;
				listItemVO.proTags = proTags;
				listItemVO.projPhotoPath = ImageUrlUtil.getImageUrl(projPhotoPath);
				listItemVO.saleStatus = saleStatus;
				// Label rule. With districtNames ["A"] and circleDesc ["B"] the label is "A-B".
				// With only districts it is "A", with only circles it is "B", and with neither it
				// is "". Only index 0 of each list is used.
				StringBuilder sb = new StringBuilder();
				if (listNotEmpty(districtNames) && listNotEmpty(circleDesc)) {
					String district = districtNames.get(0);
					sb.append(district);
					sb.append("-");
					String circle = circleDesc.get(0);
					sb.append(circle);
				} else if (listNotEmpty(districtNames)) {
					String district = districtNames.get(0);
					sb.append(district);
				} else if (listNotEmpty(circleDesc)) {
					String circle = circleDesc.get(0);
					sb.append(circle);
				}
				listItemVO.circle = sb.toString();

				if (getBuildFirstBroker() != null) {
					// Any uid other than "0" counts as an agent. A null uid gives "0".equals(null)
					// == false, so hasBroker is true even though uid becomes "".
					listItemVO.hasBroker = !"0".equals(getBuildFirstBroker().getUid());
					listItemVO.avatar = StringUtils.nullToEmpty(getBuildFirstBroker().getAvatar());
					listItemVO.uid = StringUtils.nullToEmpty(getBuildFirstBroker().getUid());
					listItemVO.userName = StringUtils.nullToEmpty(getBuildFirstBroker().getUserName());
					listItemVO.levelStr = StringUtils.nullToEmpty(getBuildFirstBroker().getLevelStr());
				} else {
					listItemVO.hasBroker = false;
				}

				return listItemVO;
			}

			/**
			 * True only when the list is non-null, non-empty, and its first element is not null,
			 * "" or the literal "null". For example, ["null", "X"] counts as empty because only
			 * element 0 is checked.
			 */
			private boolean listNotEmpty(List<String> list) {
				if (list != null && list.size() > 0) {
					if (objectNotNull(list.get(0))) {
						return true;
					}
				}
				return false;
			}

			private boolean objectNotNull(Object object) {
				if (object == null || object.equals("") || object.equals("null")) {
					return false;
				}
				return true;
			}

		}

		/**
		 * Untyped alias of toCommonListVO().
		 */
		public Object transform() {
			return toCommonListVO();
		}

		public HomeCommonListVO toCommonListVO() {
			HomeCommonListVO commonListVO = new HomeCommonListVO();
			// totalCount is filled from the page count, not from totalElements.
			commonListVO.totalCount = totalPages;
			ArrayList<HomeCommonListVO.ListItemVO> list = new ArrayList<>();
			// Preserves server order, with one item per ContentBean. An empty content list yields
			// an empty but non-null list.
			for (ContentBean contentBean : content) {
				list.add(contentBean.toListItemVO());
			}

			commonListVO.list = list;

			return commonListVO;
		}

	}

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Delegates to the inner DataBean, so data must have been deserialized first.
	 */
	@Override
	public HomeCommonListVO transform() {
		return data.toCommonListVO();
	}
}
