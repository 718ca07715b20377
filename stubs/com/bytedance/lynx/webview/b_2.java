// Stand-in for the web engine's kernel check (com.bytedance.lynx.webview.b_2): its own kernel is
// not on the device, so it is never available.
package com.bytedance.lynx.webview;

public class b_2 {
    public static boolean a() {
        return false;
    }
}
