/*
 * Carries an incoming message for a URL: the raw payload bytes and a parsed object. Method and
 * service are set after construction and read 0 until then.
 */
package com.ss.android.websocket.ws.output;

/**
 * 获取ws消息
 */
public final class ReceivedMsgEvent {

  private final String url;
  private final byte[] payload;
  private final Object object;
  private int method;
  private int service;

  public ReceivedMsgEvent(String url, byte[] payload, Object object) {
    this.url = url;
    this.payload = payload;
    this.object = object;
  }

  public String getUrl() {
    return url;
  }

  public byte[] getPayload() {
    return payload;
  }

  public Object getObject() {
    return object;
  }

  public int getMethod() {
    return method;
  }

  public void setMethod(int method) {
    this.method = method;
  }

  /**
   * Passing a null Integer throws a NullPointerException when it is unboxed.
   */
  public void setServiceId(Integer serviceId) {
    service = serviceId;
  }

  public int getService() {
    return service;
  }
}
