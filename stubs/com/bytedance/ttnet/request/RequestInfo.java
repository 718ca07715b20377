/*
 * Stand-in for the network library's request.RequestInfo (not served by any registry): the request record
 * image monitoring is given; the same fields as HttpRequestInfo.
 */
package com.bytedance.ttnet.request;

import com.bytedance.ttnet.model.HttpRequestInfo;

public class RequestInfo extends HttpRequestInfo {
}
