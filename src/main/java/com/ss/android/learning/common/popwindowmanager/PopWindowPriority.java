/*
 * Fixed table from pop-up type to priority number, where smaller numbers are shown first by
 * PopWindowControllerQueue.
 */
package com.ss.android.learning.common.popwindowmanager;

import java.util.HashMap;
import java.util.Map;

public class PopWindowPriority {

    private static Map<PopWindowType, Integer> priorities = new HashMap<>();

    static {
        priorities.put(PopWindowType.USER_PRIVACY_ALERT, 0);
        priorities.put(PopWindowType.CHANNEL_RECOMMEND_AUTO_OPEN, 1);
        priorities.put(PopWindowType.ACTIVATE_REWARD, 2);
        priorities.put(PopWindowType.FRESH_COUPON_ALERT, 3);
        priorities.put(PopWindowType.COUPON_POPUP_ALERT, 4);
        priorities.put(PopWindowType.VERSION_UPDATE, 7);
        priorities.put(PopWindowType.NOTIFICATION_POP, 20);
    }

    /**
     * Every PopWindowType has an entry; a null type has none, and unboxing the missing value
     * throws NullPointerException.
     */
    public static int getPriority(PopWindowType type) {
        return priorities.get(type);
    }
}
