/*
 * Models a province list in which each province carries descriptive strings and a nested list of
 * cities. Most string getters pass their field through StringUtils.nullToEmpty, so a missing key
 * never reaches callers as null. The list getters and CityInfo.getProvinceId return raw values
 * instead. Provinces and cities define equality and hash codes by id alone, so two objects with
 * the same id match in sets, maps and contains lookups even when their names or other fields
 * differ.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * a model class of the hometown info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HometownInfoModel extends BaseModel {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ProvinceInfo implements Serializable {
		private String editor;
		private String creator;
		private String geoLng;
		private String adcode;
		private String createTime;
		private String provinceStatus;
		private String geoLat;
		private String updateTime;
		private String provinceName;
		private String provinceId;

		/**
		 * Not normalized like the string fields: the getter returns null when the province arrives
		 * without a cities key.
		 */
		private List<CityInfo> cities;

		/**
		 * Kept as a string, so ordering by it compares text rather than numbers unless the caller
		 * parses it.
		 */
		private String displayIndex;

		public String getEditor() {
			return StringUtils.nullToEmpty(editor);
		}

		public void setEditor(String editor) {
			this.editor = editor;
		}

		public String getCreator() {
			return StringUtils.nullToEmpty(creator);
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getGeoLng() {
			return StringUtils.nullToEmpty(geoLng);
		}

		public void setGeoLng(String geoLng) {
			this.geoLng = geoLng;
		}

		public String getAdcode() {
			return StringUtils.nullToEmpty(adcode);
		}

		public void setAdcode(String adcode) {
			this.adcode = adcode;
		}

		public String getCreateTime() {
			return StringUtils.nullToEmpty(createTime);
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getProvinceStatus() {
			return StringUtils.nullToEmpty(provinceStatus);
		}

		public void setProvinceStatus(String provinceStatus) {
			this.provinceStatus = provinceStatus;
		}

		public String getGeoLat() {
			return StringUtils.nullToEmpty(geoLat);
		}

		public void setGeoLat(String geoLat) {
			this.geoLat = geoLat;
		}

		public String getUpdateTime() {
			return StringUtils.nullToEmpty(updateTime);
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getProvinceName() {
			return StringUtils.nullToEmpty(provinceName);
		}

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}

		public String getProvinceId() {
			return StringUtils.nullToEmpty(provinceId);
		}

		public void setProvinceId(String provinceId) {
			this.provinceId = provinceId;
		}

		public String getDisplayIndex() {
			return StringUtils.nullToEmpty(displayIndex);
		}

		public void setDisplayIndex(String displayIndex) {
			this.displayIndex = displayIndex;
		}

		public List<CityInfo> getCities() {
			return cities;
		}

		public void setCities(List<CityInfo> cities) {
			this.cities = cities;
		}

		@Override
		public boolean equals(Object o) {
			// Identity and null checks come first; the instanceof test also accepts subclasses.
			if (this == o) {
				return true;
			}
			if (null == o) {
				return false;
			}
			if (!(o instanceof ProvinceInfo)) {
				return false;
			}
			ProvinceInfo info = (ProvinceInfo) o;
			// Only the id is compared, and both sides go through getProvinceId, so a null id and
			// an empty id are normalized the same way before comparison.
			if (!StringUtils.isEqual(getProvinceId(), info.getProvinceId())) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Depends only on the id, read through the same getter as equals, so equal provinces
			// always produce equal hashes; the factor 29 does not affect that.
			return getProvinceId().hashCode() * 29;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CityInfo implements Serializable {
		private String cityName;
		private String cityId;
		private String provinceId;

		public String getCityName() {
			return StringUtils.nullToEmpty(cityName);
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public String getCityId() {
			return StringUtils.nullToEmpty(cityId);
		}

		public void setCityId(String cityId) {
			this.cityId = cityId;
		}

		/**
		 * Unlike the other getters here, this returns the raw field, so it can be null when the
		 * key is absent.
		 */
		public String getProvinceId() {
			return provinceId;
		}

		public void setProvinceId(String provinceId) {
			this.provinceId = provinceId;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (null == o) {
				return false;
			}
			if (!(o instanceof CityInfo)) {
				return false;
			}
			CityInfo info = (CityInfo) o;
			// Equality ignores cityName and provinceId, so cities with the same id in different
			// provinces compare equal.
			if (!StringUtils.isEqual(getCityId(), info.getCityId())) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Uses the normalized cityId, matching equals.
			return getCityId().hashCode() * 29;
		}
	}

	/**
	 * The top-level payload is a list of provinces; it is null when the response has no data key.
	 */
	private List<ProvinceInfo> data;

	public List<ProvinceInfo> getData() {
		return data;
	}

	public void setData(List<ProvinceInfo> data) {
		this.data = data;
	}
}
