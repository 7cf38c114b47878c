/*
 * Response model that carries a realtor id and profile link. When the response has no realtorUrl,
 * getRealtorUrl builds one from a fixed base, the current city's suffix from LocationManager, and
 * the id.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetRealtorIdModel extends BaseModel {

    private RealtorId data;

    private static String getRealtorProfileUrl(String id){
        // The city suffix is read at call time, so the link follows whichever city is current when
        // getRealtorUrl runs.
        String Url = "https://esf.housing.example/"+ LocationManager.INSTANCE.getCurrentCity().getCitySuffix()+"/realtors/";
        return Url + id;
    }

    public RealtorId getData() {
        return data;
    }

    public void setData(RealtorId data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RealtorId implements Serializable{

        private String realtorId;
        private String realtorUrl;

        public String getRealtorUrl() {
            // The fallback argument is a plain String expression, so Java builds it before the
            // call, even when realtorUrl is set. That runs the city lookup every time.
            return StringUtils.defaultIfEmpty(realtorUrl,getRealtorProfileUrl(getRealtorId()));
        }

        public void setRealtorUrl(String realtorUrl) {
            this.realtorUrl = realtorUrl;
        }

        public String getRealtorId() {
            // A null id becomes empty, so without an id the built link ends at the realtors path.
            return StringUtils.nullToEmpty(realtorId);
        }

        public void setRealtorId(String realtorId) {
            this.realtorId = realtorId;
        }
    }
}
