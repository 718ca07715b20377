// Stand-in for the download SDK's download-change listener (obfuscated download.api.b.a.b).
package com.ss.android.download.api.b.a;

import com.ss.android.download.api.model.e;

public interface b {
    /** the download changed: its info, status, bytes so far, total bytes and id */
    void a(e info, int status, long bytesSoFar, long totalBytes, long id);

    /** the download was removed */
    void a(long id);
}
