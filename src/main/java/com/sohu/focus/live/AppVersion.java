package com.sohu.focus.live;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The newest release of the app: its version code and name, the APK's address, whether the
 * upgrade may be skipped, and what is new.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersion extends BaseModel {

    public Data data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        public long versionCode;
        public String versionName;
        public String apkUrl;
        public String title;
        public String message;
        public List<String> features;
        public boolean skipable;

        public boolean isSkipable() {
            return skipable;
        }
    }
}
