/*
 * Pairs a key string with an int code, both fixed at construction.
 */
package com.ss.android.learning.components.webview.state;

public class WebKeyCode {
    private String key;
    private int code;

    public WebKeyCode(String key, int code){
        this.key=key;
        this.code=code;
    }
}
