/*
 * Models the result of a password-retrieval check, whose data object carries a single token
 * string.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * model of retrieve the password verify result
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrievePasswordModel extends BaseModel {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class RetrievePasswordData implements Serializable {
		private String token;

		public String getToken() {
			// Returns an empty string rather than null when no token came back.
			return StringUtils.nullToEmpty(token);
		}

		public void setToken(String token) {
			this.token = token;
		}
	}

	/**
	 * Null when the response has no data object, so check it before calling getToken.
	 */
	private RetrievePasswordData data;

	public RetrievePasswordData getData() {
		return data;
	}

	public void setData(RetrievePasswordData data) {
		this.data = data;
	}

}
