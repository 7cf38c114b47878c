/*
 * Response model whose data wraps a single cover string, read through nullToEmpty. Unknown JSON
 * fields are skipped at both levels, and getData returns null if data never arrived.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RandomCoverModel extends BaseModel {
    private RandomCover data;

    public RandomCover getData() {
        return data;
    }

    public void setData(RandomCover data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RandomCover implements Serializable {
        private String randomCover;

        public String getRandomCover() {
            return StringUtils.nullToEmpty(randomCover);
        }

        public void setRandomCover(String randomCover) {
            this.randomCover = randomCover;
        }
    }
}
