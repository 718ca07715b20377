/*
 * Read-only view of a server reply: a Boolean success flag, a typed payload and a message.
 */
package com.ss.android.baselibrary.network;

public interface ApiResponse<T> {
    Boolean isSuccess();

    T getData();

    String getMessage();
}
