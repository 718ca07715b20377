// Stand-in for the pay SDK's "WeChat is not installed" error (com.ss.android.pay.WXNotInstalledException).
package com.ss.android.pay;

public class WXNotInstalledException extends Exception {
    public WXNotInstalledException() {
        super("WeChat is not installed");
    }
}
