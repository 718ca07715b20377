/*
 * Stand-in for the RPC library's SerializeType (not served by any registry): how a request object is
 * written - a JSON body, or form fields. With GET it always goes into the query.
 */
package com.bytedance.rpc.serialize;

public enum SerializeType {
    JSON,
    FORM
}
