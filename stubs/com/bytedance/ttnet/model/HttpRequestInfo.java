/*
 * Stand-in for the network library's model.HttpRequestInfo (not served by any registry): what one HTTP
 * request took, as handed to the monitor hook. Times are epoch milliseconds; fields this stack cannot
 * measure stay 0.
 */
package com.bytedance.ttnet.model;

import org.json.JSONObject;

public class HttpRequestInfo {
    public Object extraInfo;
    public String remoteIp;
    public boolean downloadFile;
    public int httpClientType;
    public int recycleCount;
    public long requestStart;
    public long responseBack;
    public long completeReadResponse;
    public long requestEnd;
    public long timingDns;
    public long timingConnect;
    public long timingSsl;
    public long timingSend;
    public long timingWaiting;
    public long timingReceive;
    public long timingTotal;
    public boolean timingIsSocketReused;
    public long timingTotalSendBytes;
    public long timingTotalReceivedBytes;
    public JSONObject reqInfo;
}
