package com.bytedance.article.common.utility;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The UTF-8 bytes of the text as lowercase hex; null stays null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return HexUtils.toHex(bytes, 0, bytes.length);
    }
}
