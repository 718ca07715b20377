// Stand-in for the remote-diagnostics registry (com.monitor.cloudmessage.a_2): keeps the app's log
// provider, which a diagnostic command would ask for log lines.
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.a.c;

public class a_2 {
    private static c logProvider;

    public static synchronized void a(c provider) {
        logProvider = provider;
    }
}
