/*
 * Holds the home activity response as Jackson deserializes it, ignoring unknown JSON properties;
 * transform hands back the same data object that getData returns, without copying or checking it.
 */
package com.sohu.focus.live.homepage.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.homepage.model.VO.HomeActivityVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeActivityDTO extends BaseMappingModel<HomeActivityVO> {

    private String message;

    private HomeActivityVO data;

    public HomeActivityVO getData() {
        return data;
    }

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public HomeActivityVO transform() {
        return data;
    }

    public void setData(HomeActivityVO data) {
        this.data = data;
    }
}
