// Stand-in for the remote-diagnostics fetch result (com.monitor.cloudmessage.b.b).
package com.monitor.cloudmessage.b;

import org.json.JSONObject;

public class b {
    private final boolean success;
    private final String message;
    private final JSONObject extra;

    private b(boolean success, String message, JSONObject extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }

    public static b a(boolean success, String message, JSONObject extra) {
        return new b(success, message, extra);
    }
}
