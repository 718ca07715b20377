/*
 * Error type for network failures that extends Throwable directly, not Exception, so catch
 * (Exception e) will not catch it; getMessage only returns the superclass message.
 */
package com.ss.android.baselibrary.network;

public class NetworkError extends Throwable {
    public NetworkError() {
        super();
    }

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }


}
