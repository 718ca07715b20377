// Stand-in for the remote-diagnostics log provider (com.monitor.cloudmessage.a.c), which the app
// implements: the log lines of a time range, and the result of the last fetch.
package com.monitor.cloudmessage.a;

import com.monitor.cloudmessage.b.b;

import org.json.JSONObject;

import java.util.List;

public interface c {
    List<String> a(long tailTime, long mainTailTime, JSONObject filters);

    b b();
}
