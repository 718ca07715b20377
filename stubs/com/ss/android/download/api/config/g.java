// Stand-in for the download SDK's event logger (obfuscated config.g); the app passes none.
package com.ss.android.download.api.config;

public interface g {
}
