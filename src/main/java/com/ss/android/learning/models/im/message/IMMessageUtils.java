/*
 * Reads and writes the read flag kept in a message's ext maps, and stamps outgoing messages with
 * device, app and entry details. isRead checks the local ext map and isReadFrom checks the ext
 * map, both against MESSAGE_READ. updateSendMessagesReadInfo copies a peer's read mark onto the
 * local flag of later own messages. Every write to the ext map goes through addExt, which drops
 * null keys or values.
 */
package com.ss.android.learning.models.im.message;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.model.Message;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.CommonParamsHelper;
import com.ss.android.learning.common.application.LearningApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMMessageUtils {

    private static final String TAG = IMMessageUtils.class.getSimpleName();

    public static boolean isRead(Message message) {
        return TextUtils.equals(getLocalExtVal(message, IMMessageConstants.MESSAGE_EXT_KEY_READ), IMMessageConstants.MESSAGE_READ);
    }

    public static boolean isReadFrom(Message message) {
        return TextUtils.equals(getExtVal(message, IMMessageConstants.MESSAGE_EXT_KEY_READ), IMMessageConstants.MESSAGE_READ);
    }

    /**
     * Writes only the local ext map, so isRead turns true while isReadFrom is unchanged.
     */
    public static void markReadLocal(Message message) {
        message.addLocalExt(IMMessageConstants.MESSAGE_EXT_KEY_READ, IMMessageConstants.MESSAGE_READ);
    }

    /**
     * 更新发送的消息的已读信息：从第一条对方已读的自己发送的消息起，之后自己发送的消息都在本地标记为已读。
     */
    public static void updateSendMessagesReadInfo(List<Message> messages) {
        // Once set, hasRead stays true for the rest of the list, and other people's messages are
        // skipped without resetting it. For own messages [A unread, B read, C unread], A is left
        // alone and B and C are marked.
        boolean hasRead = false;
        for (Message message : messages) {
            if (!message.isSelf()) {
                continue;
            }

            if (IMMessageUtils.isReadFrom(message)) {
                hasRead = true;
            }

            if (!hasRead) {
                continue;
            }

            markReadLocal(message);
        }
    }

    public static void appendCustomerServiceCommonMessageInfo(Message message) {
        Map<String, String> mapParams = new HashMap<>();

        // Filled first so the OS version, device type and language can be copied out of the map by
        // key.
        CommonParamsHelper.fillCommonParams(mapParams, false);
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_DEVICE_ID, AppLog.getDeviceId());
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_PLATFORM, "1");// 1:Android
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_APP_VERSION, LearningApplication.getInstance().getVersionName());
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_OS_VERSION,  mapParams.get("os_version"));
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_DEVICE,  mapParams.get("device_type"));
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_CHANNEL, LearningApplication.getInstance().getChannel());
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_UPDATE_VERSION_CODE, String.valueOf(LearningApplication.getInstance().getUpdateVersionCode()));
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_LANGUAGE, mapParams.get("language"));
    }

    public static void appendMessageEnterInfo(Message message, String enterFrom, String param) {
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_ENTER_FROM, enterFrom);
        addExt(message, IMMessageConstants.MESSAGE_EXT_KEY_PARAM, param);
    }

    private static String getExtVal(Message message, String key) {
        return message.getExt().get(key);
    }

    private static String getLocalExtVal(Message message, String key) {
        return message.getLocalExt().get(key);
    }

    /**
     * A null key or value is logged and skipped, so a missing common parameter simply leaves that
     * key off the message.
     */
    private static void addExt(Message message, String key, String value) {
        if (key == null || value == null) {
            Logger.d(TAG, "setExtVal: key or value is null: key =" + key);
            return;
        }
        message.addExt(key, value);
    }

}
