/*
 * Models the user data returned for a WeChat login: uid, passport, mobile, ppinf, pprdig and
 * spinfo. Only ppinf and pprdig are normalized to empty strings. The other four getters return
 * their fields as stored, so callers must handle null for them.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * a model class of the WeChat user data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeChatModel extends BaseModel {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class WeChatUserData implements Serializable {
		private String uid;
		private String passport;
		private String mobile;
		private String ppinf;
		private String pprdig;
		private String spinfo;

		public String getUid() {
			// Not normalized: this returns null if the key was absent, unlike getPpinf and
			// getPprdig below.
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getPassport() {
			return passport;
		}

		public void setPassport(String passport) {
			this.passport = passport;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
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

		public String getSpinfo() {
			// Also raw, so the value can be null.
			return spinfo;
		}

		public void setSpinfo(String spinfo) {
			this.spinfo = spinfo;
		}
	}

	/**
	 * Null when the response has no data object, so check it before reading any field.
	 */
	private WeChatUserData data;

	public WeChatUserData getData() {
		return data;
	}

	public void setData(WeChatUserData data) {
		this.data = data;
	}
}
