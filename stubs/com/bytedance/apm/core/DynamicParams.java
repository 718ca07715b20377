// Stand-in for the APM SDK's per-report parameters (com.bytedance.apm.core.DynamicParams), which the
// app supplies.
package com.bytedance.apm.core;

import java.util.Map;

public interface DynamicParams {
    Map<String, String> getCommonParams();

    String getSessionId();

    long getUserId();
}
