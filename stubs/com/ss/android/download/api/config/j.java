// Stand-in for the download SDK's file-provider setting (obfuscated config.j): the authority.
package com.ss.android.download.api.config;

public interface j {
    String a();
}
