/*
 * Stand-in for the network library's CronetInitState (not served by any registry): the message of a
 * failed Cronet engine start. No Cronet engine is started here (requests go over OkHttp), so there is none.
 */
package com.bytedance.ttnet;

public class CronetInitState {
    public static String getInitExceptionMessage() {
        return null;
    }
}
