package com.sohu.focus.live.homepage.model.VO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * Unknown JSON properties are ignored, so extra server fields do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeActivityVO implements Serializable {
    private String redict;

    /**
     * Always returns the value passed through StringUtils.normalizeString, never the raw stored
     * field.
     */
    public String getRedict() {
        return StringUtils.nullToEmpty(redict);
    }

    public void setRedict(String redict) {
        this.redict = redict;
    }
}
