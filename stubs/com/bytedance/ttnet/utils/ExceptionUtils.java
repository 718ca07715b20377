/*
 * Stand-in for the network library's utils.ExceptionUtils (not served by any registry): a one-line
 * description of an exception and its causes.
 */
package com.bytedance.ttnet.utils;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static String getExceptionMessage(Throwable throwable) {
        StringBuilder message = new StringBuilder();
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (message.length() > 0) {
                message.append(" <- ");
            }
            message.append(t.getClass().getName());
            if (t.getMessage() != null) {
                message.append(": ").append(t.getMessage());
            }
        }
        return message.toString();
    }
}
