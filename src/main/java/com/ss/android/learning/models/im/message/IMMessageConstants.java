/*
 * Shared message type codes and read-flag values, plus the string keys under which IMMessageUtils
 * stores read state, device details and entry details in a message's ext maps.
 */
package com.ss.android.learning.models.im.message;

public class IMMessageConstants {
    public static final int MESSAGE_TYPE_SYSTEM = 1; //额外扩展系统消息
    public static final int MESSAGE_TYPE_IMAGE = 2; //图片
    public static final int MESSAGE_TYPE_TEXT = 7; //文本

    /**
     * Values stored under MESSAGE_EXT_KEY_READ. IMMessageUtils tests only for MESSAGE_READ, so any
     * other value, or no value, reads as unread.
     */
    public static final String MESSAGE_UNREAD = "0";
    public static final String MESSAGE_READ = "1";
    public static final String MESSAGE_EXT_KEY_READ = "a:Read";

    /**
     * Device, app and language keys filled by
     * IMMessageUtils.appendCustomerServiceCommonMessageInfo; a null value leaves its key absent.
     */
    public static final String MESSAGE_EXT_KEY_DEVICE_ID = "a:DeviceId";

    public static final String MESSAGE_EXT_KEY_PLATFORM = "a:Platform"; //1:Android
    public static final String MESSAGE_EXT_KEY_APP_VERSION = "a:AppVersion";
    public static final String MESSAGE_EXT_KEY_OS_VERSION = "a:OsVersion";
    public static final String MESSAGE_EXT_KEY_DEVICE = "a:Device";
    public static final String MESSAGE_EXT_KEY_CHANNEL = "a:Channel";
    public static final String MESSAGE_EXT_KEY_UPDATE_VERSION_CODE = "a:UpdateVersionCode";
    public static final String MESSAGE_EXT_KEY_IP = "a:Ip";
    public static final String MESSAGE_EXT_KEY_REAL_IP = "a:RealIp";
    public static final String MESSAGE_EXT_KEY_COUNTY = "a:Country";
    public static final String MESSAGE_EXT_KEY_CITY = "a:City";
    public static final String MESSAGE_EXT_KEY_LANGUAGE = "a:Language";
    /**
     * Written together with MESSAGE_EXT_KEY_PARAM by IMMessageUtils.appendMessageEnterInfo.
     */
    public static final String MESSAGE_EXT_KEY_ENTER_FROM = "a:EnterFrom"; // 会话进入来源
    public static final String MESSAGE_EXT_KEY_NETWORK_TYPE = "a:NetworkType";
    public static final String MESSAGE_EXT_KEY_PARAM = "a:Param"; // 带入的参数
}
