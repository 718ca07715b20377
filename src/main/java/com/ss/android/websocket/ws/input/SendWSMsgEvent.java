/*
 * Immutable request to send one prepared message, held in a WSMsgHolder, to a URL.
 */
package com.ss.android.websocket.ws.input;

/**
 * 发送ws消息
 */
public class SendWSMsgEvent {

  private final String mUrl;
  private final WSMsgHolder mHolder;

  public SendWSMsgEvent(String url, WSMsgHolder holder) {
    this.mUrl = url;
    this.mHolder = holder;
  }

  public WSMsgHolder getWSMsgHolder() {
    return mHolder;
  }

  public String getUrl() {
    return mUrl;
  }
}
