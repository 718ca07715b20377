// Stand-in for the crash SDK's log-attach options (com.bytedance.crash.a.b): the defaults.
package com.bytedance.crash.a;

public class b {
}
