/*
 * Models a login response whose data object carries uid, ppinf and pprdig. Each of these getters
 * converts a null field to an empty string, so callers can test for emptiness without null checks.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * a model when login result call back
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResultModel extends BaseModel {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginResultBean implements Serializable {
		private String ppinf;

		private String pprdig;

		private String uid;

		public String getUid() {
			return StringUtils.nullToEmpty(uid);
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getPpinf() {
			return StringUtils.nullToEmpty(ppinf);
		}

		public void setPpinf(String ppinf) {
			this.ppinf = ppinf;
		}

		public String getPprdig() {
			return StringUtils.nullToEmpty(pprdig);
		}

		public void setPprdig(String pprdig) {
			this.pprdig = pprdig;
		}
	}

	/**
	 * Only the nested fields are normalized; this object itself is null if the response lacks
	 * data.
	 */
	private LoginResultBean data;

	public LoginResultBean getData() {
		return data;
	}

	public void setData(LoginResultBean data) {
		this.data = data;
	}

}
