/*
 * Kinds of pop-up window, each mapped to a priority in PopWindowPriority.
 */
package com.ss.android.learning.common.popwindowmanager;

public enum PopWindowType {
    CHANNEL_RECOMMEND_AUTO_OPEN, USER_PRIVACY_ALERT, ACTIVATE_REWARD, FRESH_COUPON_ALERT, COUPON_POPUP_ALERT, VERSION_UPDATE, NOTIFICATION_POP
}
