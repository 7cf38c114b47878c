package com.sohu.focus.live.im.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card of a building (or a home for sale) a chat is about, as it is sent in a project card message.
 */
public class IMNewProjectModel implements Serializable {
    private String pid = "";
    private String title = "";
    private String pic = "";
    private String district = "";
    private String price = "";
    private String status = "";
    private ArrayList<String> feature = new ArrayList<>();

    /** The card's fields as a message carries them; none when null. */
    public IMNewProjectModel(Map<String, Object> fields) {
        if (fields == null) {
            return;
        }
        pid = text(fields.get("pid"));
        title = text(fields.get("title"));
        pic = text(fields.get("pic"));
        district = text(fields.get("district"));
        price = text(fields.get("price"));
        status = text(fields.get("status"));
        if (fields.get("feature") instanceof List) {
            for (Object label : (List<?>) fields.get("feature")) {
                feature.add(text(label));
            }
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("pid", pid);
        fields.put("title", title);
        fields.put("pic", pic);
        fields.put("district", district);
        fields.put("price", price);
        fields.put("status", status);
        fields.put("feature", feature);
        return fields;
    }

    private static String text(Object value) {
        return value == null ? "" : StringUtils.nullToEmpty(String.valueOf(value));
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getDistrict() {
        return district;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getFeature() {
        return feature;
    }
}
