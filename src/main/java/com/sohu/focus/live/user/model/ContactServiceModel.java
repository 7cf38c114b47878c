/*
 * Holds a JSON response whose data object carries a single hotline string, read by Jackson into
 * ContactServiceModel and its nested ContactServiceData. Because of ignoreUnknown, any extra JSON
 * properties are skipped instead of failing the parse.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactServiceModel extends BaseModel {

    /**
     * This is null when the response has no data object, so callers must check it before reading
     * the hotline.
     */
    private ContactServiceData data;

    /**
     * ===================================================================================================
     * ========================================= Getters and Setters ====================================
     */
    public ContactServiceData getData() {
        return data;
    }

    public void setData(ContactServiceData data) {
        this.data = data;
    }
    /**
     * ====================================== Getters and Setters End =====================================
     * ===================================================================================================
     */

    public static class ContactServiceData implements Serializable {

        /**
         * Jackson fills this through setHotline. The nested class is Serializable on its own,
         * apart from the outer model.
         */
        private String hotline;

        /**
         * ===================================================================================================
         * ========================================= Getters and Setters ====================================
         */
        public String getHotline() {
            // The field stays null when the response has no hotline. The getter hands it through
            // StringUtils.nullToEmpty instead of returning it directly.
            return StringUtils.nullToEmpty(hotline);
        }

        /**
         * Stores the raw value, including null; only the getter turns null into an empty string.
         */
        public void setHotline(String hotline) {
            this.hotline = hotline;
        }
        /**
         * ====================================== Getters and Setters End =====================================
         * ===================================================================================================
         */
    }
}
