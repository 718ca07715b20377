package com.ss.android.learning.models.im.common;

/**
 * The IM login service, looked up in the service registry by whoever hosts IM (the customer-service
 * plugin): login() starts the IM login, whose result arrives as an IMInitResultEvent on the bus.
 */
public interface IMManager {
    boolean isLogin();

    void login();

    IMApi getIMApi();
}
