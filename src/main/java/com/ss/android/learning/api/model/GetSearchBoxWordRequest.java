/*
 * Request for the search box word call; it has no fields.
 */
package com.ss.android.learning.api.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchBoxWordRequest implements Serializable {
    private static final long serialVersionUID = 0;
}
