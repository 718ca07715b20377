/*
 * Immutable report that the connection for a URL failed or closed abnormally, with the
 * WSHandShakeState describing the failure.
 */
package com.ss.android.websocket.ws.output;

/**
 * 连接错误或异常关闭
 */
public final class WSFailEvent {
  private final WSHandShakeState failState;
  private final String url;

  public WSFailEvent(String url,WSHandShakeState failState) {
    this.url = url;
    this.failState = failState;
  }

  public String getUrl() {
    return url;
  }

  public WSHandShakeState getFailState() {
    return failState;
  }
}
