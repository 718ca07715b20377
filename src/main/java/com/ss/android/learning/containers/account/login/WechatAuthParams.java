/*
 * Carries the login state and WeChat auth code passed to loginFrom.
 */
package com.ss.android.learning.containers.account.login;

public class WechatAuthParams {
    public String state;
    public String code;
}
