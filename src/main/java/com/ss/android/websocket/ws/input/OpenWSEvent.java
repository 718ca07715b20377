/*
 * Immutable request to open a WebSocket on a URL, carrying the parser for its payloads and a
 * getter for extra open parameters. The four-argument constructor also passes a proto adapter to
 * ProtoAdapterWrapper.initWrapper.
 */
package com.ss.android.websocket.ws.input;

import com.squareup.wire.ProtoAdapter;
import com.ss.android.websocket.internal.ProtoAdapterWrapper;
import com.ss.android.websocket.ws.parser.PayloadParser;

/**
 * ws连接信息
 */
public final class OpenWSEvent {

  private final String url;
  private final PayloadParser mPayloadParser;
  private final OpenWSExtraParamsGetter mOpenWSExtraParamsGetter;

  public OpenWSEvent(String url, PayloadParser payloadParser
      , OpenWSExtraParamsGetter openWSExtraParamsGetter, ProtoAdapter payLoadProtoAdapter) {
    // Fields are assigned through the three-argument constructor before the adapter is handed
    // over.
    this(url,payloadParser,openWSExtraParamsGetter);
    ProtoAdapterWrapper.initWrapper(payLoadProtoAdapter);
  }


  public OpenWSEvent(String url, PayloadParser payloadParser
                   , OpenWSExtraParamsGetter openWSExtraParamsGetter){
    this.url = url;
    mPayloadParser = payloadParser;
    mOpenWSExtraParamsGetter = openWSExtraParamsGetter;
  }

  public String getUrl() {
    return url;
  }

  public PayloadParser getPayloadParser() {
    return mPayloadParser;
  }

  public OpenWSExtraParamsGetter getOpenWSExtraParamsGetter() {
    return mOpenWSExtraParamsGetter;
  }
}
