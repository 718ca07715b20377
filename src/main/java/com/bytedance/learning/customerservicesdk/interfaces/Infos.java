/*
 * Read-only values the host supplies to init: IM and service ids, device and user identity, debug
 * and connection flags, colours and extra message fields.
 */
package com.bytedance.learning.customerservicesdk.interfaces;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface Infos {
    int getIMAid();

    int getServiceId();

    String getDeviceId();

    boolean isWsConnected();

    boolean isDebugMode();

    boolean isBOE();

    int getSendTextColor();

    Map<String,String> getMessageExt();

    int getBaseColor();

    boolean isExternalImClient();

    String getUserAvatarUrl();

    long getUserId();
}
