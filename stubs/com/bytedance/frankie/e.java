// Stand-in for the hot-patch loader's listener (com.bytedance.frankie.e), which the app implements.
package com.bytedance.frankie;

import com.meituan.robust.Patch;

public interface e {
    void a(boolean success, Patch patch);

    void b(String patchHash);

    void a(String message);

    void a(int status, String patchMd5);
}
