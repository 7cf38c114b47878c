/*
 * Holds a server response in which a ModelData wraps one default code entry and a list of top
 * entries, each entry carrying English and Chinese names plus the code and pysx strings. Every
 * level ignores unknown JSON keys, so extra fields sent by the server never fail parsing.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A model class of the CacodeList
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CacodeListModel extends BaseModel {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ModelData implements Serializable {
		/**
		 * Left null when the response omits it; nothing here substitutes a default entry.
		 */
		private CACodeModel defaultCACode;
		/**
		 * May be null or empty, and the getter hands back the list as stored.
		 */
		private List<CACodeModel> topCACodes;
		public CACodeModel getDefaultCACode() {
			return defaultCACode;
		}
		public void setDefaultCACode(CACodeModel defaultCACode) {
			this.defaultCACode = defaultCACode;
		}
		public List<CACodeModel> getTopCACodes() {
			return topCACodes;
		}
		public void setTopCACodes(List<CACodeModel> topCACodes) {
			this.topCACodes = topCACodes;
		}
	}
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CACodeModel implements Serializable {
		/**
		 * Every getter in this class returns the raw field, so any of these strings can be null
		 * when the key is absent.
		 */
		private String nameEn;
		private String nameZh;
		private String code;// 行政编码
		private String pysx;// 拼音缩写
		
		public String getNameEn() {
			return nameEn;
		}
		public void setNameEn(String nameEn) {
			this.nameEn = nameEn;
		}
		public String getNameZh() {
			return nameZh;
		}
		public void setNameZh(String nameZh) {
			this.nameZh = nameZh;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getPysx() {
			return pysx;
		}
		public void setPysx(String pysx) {
			this.pysx = pysx;
		}
	}

	/**
	 * Null when the response carries no data object, so callers check it before reading entries.
	 */
	private ModelData data;

	public ModelData getData() {
		return data;
	}

	public void setData(ModelData data) {
		this.data = data;
	}

}
