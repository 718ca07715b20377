// Stand-in for the crash SDK's custom-data callback (com.bytedance.crash.CustomDataCallback): the
// app adds tags to each crash report of the given kind.
package com.bytedance.crash;

import java.util.Map;

public interface CustomDataCallback {
    Map<? extends String, ? extends String> getCustomData(CrashType crashType);
}
