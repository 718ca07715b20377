/*
 * Stand-in for the vendor network error classifier (com.ss.android.common.util.NetworkErrorUtils, not
 * served): getHttpErrorStatus maps a failed request's exception to an error code (the HTTP status
 * when the exception carries one through getStatusCode(), else a negative code of its kind) and
 * writes its message into errMessage[0] when given.
 */
package com.ss.android.common.util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.lang.reflect.Method;

public final class NetworkErrorUtils {
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_NO_HOST = -3;
    public static final int ERROR_CONNECT = -4;
    public static final int ERROR_IO = -5;

    private NetworkErrorUtils() {
    }

    public static int getHttpErrorStatus(Throwable throwable, String[] errMessage) {
        if (errMessage != null && errMessage.length > 0 && throwable != null) {
            errMessage[0] = throwable.getMessage();
        }
        if (throwable == null) {
            return ERROR_UNKNOWN;
        }
        try {
            Method statusCode = throwable.getClass().getMethod("getStatusCode");
            Object code = statusCode.invoke(throwable);
            if (code instanceof Integer && (Integer) code > 0) {
                return (Integer) code;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        if (throwable instanceof SocketTimeoutException) {
            return ERROR_TIMEOUT;
        }
        if (throwable instanceof UnknownHostException) {
            return ERROR_NO_HOST;
        }
        if (throwable instanceof ConnectException) {
            return ERROR_CONNECT;
        }
        if (throwable instanceof IOException) {
            return ERROR_IO;
        }
        return ERROR_UNKNOWN;
    }
}
