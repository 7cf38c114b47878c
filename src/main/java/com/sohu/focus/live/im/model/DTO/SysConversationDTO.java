/*
 * Converts a map of system conversations, keyed by numeric strings, into a SparseArray of
 * SystemConversation indexed by that number. Each entry's key is parsed with ParseUtils.toInteger
 * and used both as the SparseArray index and as the second constructor argument.
 */
package com.sohu.focus.live.im.model.DTO;

import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.im.utils.ParseUtils;
import com.sohu.focus.live.im.model.SystemConversation;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysConversationDTO extends BaseMappingModel<SparseArray<SystemConversation>> {
    private Map<String, ConversationDTO> data;

    public Map<String, ConversationDTO> getData() {
        return data;
    }

    public void setData(Map<String, ConversationDTO> data) {
        this.data = data;
    }

    @Override
    public SparseArray<SystemConversation> transform() {
        // Returns null, not an empty SparseArray, when data is null or empty. Keys that parse to
        // the same integer overwrite one another, and the later entry in map iteration order wins.
        if (StringUtils.isNotEmpty(data)) {
            SparseArray<SystemConversation> list = new SparseArray<>(data.size());
            for (Map.Entry<String, ConversationDTO> dto : data.entrySet()) {
                SystemConversation conversation = new SystemConversation(dto.getValue(), ParseUtils.toInteger(dto.getKey()));
                list.put(ParseUtils.toInteger(dto.getKey()), conversation);
            }
            return list;
        }
        return null;
    }
}
