/*
 * Stand-in for the network library's legacy NameValuePair (not served by any registry): a name with an
 * optional value, such as a query or form parameter.
 */
package com.ss.android.http.legacy;

public interface NameValuePair {
    String getName();

    String getValue();
}
