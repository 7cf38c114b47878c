package com.sohu.focus.live.push.parser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.push.PushContent;

/**
 * Reads a push message's JSON content; null when there is none or it can't be read.
 */
public class PushContentParser {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static PushContent parse(String content) {
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        try {
            return MAPPER.readValue(content, PushContent.class);
        } catch (Exception e) {
            Logger.getInstance().error("push content: " + e);
            return null;
        }
    }
}
