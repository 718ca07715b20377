/*
 * An empty WebChromeClient subclass that inherits every default callback unchanged.
 */
package com.ss.android.ttwebview;

import android.webkit.WebChromeClient;

public class DefaultWebChromeClient extends WebChromeClient {
}
