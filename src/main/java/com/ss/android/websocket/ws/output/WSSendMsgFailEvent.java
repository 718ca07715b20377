/*
 * Reports that a message could not be sent, with its URL, the original holder and an error code.
 */
package com.ss.android.websocket.ws.output;

import com.ss.android.websocket.ws.input.WSMsgHolder;

public class WSSendMsgFailEvent {

  /**
   * The codes are consecutive values 0 to 3 counted from FAIL_UNCONNECTED, so changing the base or
   * the order shifts every value that receivers compare.
   */
  public static final int FAIL_UNCONNECTED = 0;
  public static final int FAIL_INTERNAL_ERROR = FAIL_UNCONNECTED+1;
  public static final int FAIL_CONNECT_STAUT_ERROR = FAIL_UNCONNECTED+2;
  public static final int FAIL_NETWORK_UNAVAILABLE = FAIL_UNCONNECTED+3;

  private final String mUrl;
  private final WSMsgHolder mHolder;
  private final int mErrorCode;

  public WSSendMsgFailEvent(String url, WSMsgHolder holder, int errorCode) {
    mUrl = url;
    mHolder = holder;
    mErrorCode = errorCode;
  }

  public String getUrl() {
    return mUrl;
  }

  public WSMsgHolder getHolder() {
    return mHolder;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
