/*
 * Shared constants for IM messages: integer message-type codes, the string keys used in a
 * message's extension map, and the string values stored for read state and satisfaction.
 */
package com.bytedance.learning.customerservicesdk.models.im.message;

import androidx.annotation.Keep;

@Keep
public class IMMessageConstants {
    /**
     * Type codes are not consecutive: system, image and text use small numbers, while the two
     * satisfaction types use 6023 and 6024.
     */
    public static final int MESSAGE_TYPE_SYSTEM = 1;
    public static final int MESSAGE_TYPE_SATISFACTION_VALUE = 6023;
    public static final int MESSAGE_TYPE_SATISFACTION_REASON = 6024;

    public static final int MESSAGE_TYPE_TEXT = 7;
    public static final int MESSAGE_TYPE_IMAGE = 2;

    /**
     * Every extension key starts with "a:"; the satisfaction keys add a second level, as in
     * "a:Satisfaction:Value".
     */
    public static final String MESSAGE_EXT_KEY_CHANNEL = "a:Channel";
    public static final String MESSAGE_EXT_KEY_DEVICE = "a:Device";
    public static final String MESSAGE_EXT_KEY_IP = "a:Ip";
    public static final String MESSAGE_EXT_KEY_COUNTY = "a:Country";
    public static final String MESSAGE_EXT_KEY_CITY = "a:City";
    public static final String MESSAGE_EXT_KEY_LANGUAGE = "a:Language";
    public static final String MESSAGE_EXT_KEY_APP_VERSION = "a:AppVersion";
    public static final String MESSAGE_EXT_KEY_HELP_DESK_VERSION = "a:HelpdeskVersion";
    public static final String MESSAGE_EXT_KEY_OS_VERSION = "a:OsVersion";
    public static final String MESSAGE_EXT_KEY_PLATFORM = "a:Platform";
    public static final String MESSAGE_EXT_KEY_NETWORK_TYPE = "a:NetworkType";
    public static final String MESSAGE_EXT_KEY_PARAM = "a:Param";
    public static final String MESSAGE_EXT_KEY_DEVICE_ID = "a:DeviceId";

    public static final String MESSAGE_EXT_KEY_ENTER_FROM = "a:EnterFrom";


    public static final String MESSAGE_EXT_KEY_SATISFACTION_VALUE = "a:Satisfaction:Value";
    public static final String MESSAGE_EXT_KEY_SATISFACTION_REASON ="a:Satisfaction:Reason" ;

    /**
     * Read state is a string, not a boolean: "1" means read and "0" means unread, so checks must
     * compare strings with equals.
     */
    public static final String MESSAGE_EXT_KEY_READ = "a:Read";
    public static final String MESSAGE_READ = "1";
    public static final String MESSAGE_UNREAD = "0";

    public static final String MESSAGE_EXT_KEY_UPDATE_VERSION_CODE = "a:UpdateVersionCode";
    public static final String MESSAGE_EXT_KEY_REAL_IP = "a:RealIp";
    /**
     * Satisfaction values are strings as well, "10" and "0", so they too must be compared as
     * strings and not as numbers.
     */
    public static final String SATISFACTION_VALUE_SATISFIED = "10";
    public static final String SATISFACTION_VALUE_DISSATISFIED = "0";
}
