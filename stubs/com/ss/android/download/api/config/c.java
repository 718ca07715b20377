// Stand-in for the download SDK's download settings (obfuscated config.c), which the app supplies.
package com.ss.android.download.api.config;

public interface c {
    /** whether a download may go on over mobile data */
    boolean a(boolean isMobileTrafficDownload);
}
