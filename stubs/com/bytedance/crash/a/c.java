// Stand-in for the crash SDK's log-flush hook (com.bytedance.crash.a.c).
package com.bytedance.crash.a;

public interface c {
    void a();
}
