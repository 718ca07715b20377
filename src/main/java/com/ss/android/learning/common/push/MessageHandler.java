package com.ss.android.learning.common.push;

/**
 * Push messages: a notification the push SDK posts opens AppSdkActivity with this extra set, and the
 * message id under "msg_id".
 */
public class MessageHandler {
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
