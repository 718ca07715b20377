/*
 * Asks WebSocketService to close the channel for its url for good.
 */
package com.ss.android.websocket.ws.input;

/**
 * 关闭ws连接
 */
public final class CloseWSEvent {

  private final String url;

  public CloseWSEvent(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
