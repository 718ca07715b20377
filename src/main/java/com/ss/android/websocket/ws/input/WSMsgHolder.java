/*
 * Immutable carrier for one outgoing message: target URL, service and method ids, sequence and log
 * ids, the raw payload with its type and encoding, and extra headers. The getters return the
 * stored array and map as they are, so whoever holds them can still change them.
 */
package com.ss.android.websocket.ws.input;

import com.ss.android.websocket.internal.proto.Frame;

import java.util.Map;

public class WSMsgHolder {
  private final String mUrl;
  private final int mService;
  private final int mMethod;
  private final byte[] mPayload;
  private final long mLogid;
  private final long mSeqid;
  private final String mPayloadType;
  private final String mPayloadEncoding;
  private final Map<String, String> mHeaders;

  /**
   * The argument order is seqid, then logid, then method, which differs from the field order, so
   * swapping the two long ids still compiles.
   */
  public WSMsgHolder(String mUrl, int mService, long seqid, long logid, int method, byte[] mPayload, String payloadType, String payloadEncoding, Map<String, String> headers) {
    this.mUrl = mUrl;
    this.mPayload = mPayload;
    this.mService = mService;
    this.mMethod = method;
    this.mSeqid = seqid;
    this.mLogid = logid;
    this.mPayloadType = payloadType;
    this.mPayloadEncoding = payloadEncoding;
    this.mHeaders = headers;
  }

  public String getUrl() {
    return mUrl;
  }

  public byte[] getPayload() {
    return mPayload;
  }

  public int getService() {
    return mService;
  }

  public int getMethod() {
    return mMethod;
  }

  public long getLogid() {
    return mLogid;
  }

  public long getSeqid() {
    return mSeqid;
  }

  public String getPayloadType() {
    return mPayloadType;
  }

  public String getPayloadEncoding() {
    return mPayloadEncoding;
  }

  public Map<String, String> getHeaders() {
    // The entry is created and discarded; the stored headers are returned unchanged.
    new Frame.ExtendedEntry("", "");
    return mHeaders;
  }
}
