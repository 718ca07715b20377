/*
 * Account response that adds a retry time and groups the server's numeric error codes into yes/no
 * checks. isNeedAuthCode is true for 1101, 1102 and 1103 (need code, wrong code, invalid code),
 * isAlreadyRegistered for 1001 and isRequestFrequently for 1206. None of the three checks reads
 * 1202 or 1203.
 */
package com.ss.android.learning.models.account.responses;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class AuthCodeResponse extends AccountBaseResponse {
    public static final int ACCOUNT_AUTH_ALREADY_REGISTERED = 1001;
    public static final int ACCOUNT_AUTH_CODE_ERROR = 1202;
    public static final int ACCOUNT_AUTH_CODE_EXPIRED = 1203;
    public static final int ACCOUNT_AUTH_CODE_FREQUENT_CONTROL = 1206;
    public static final int ACCOUNT_AUTH_CODE_INVALID = 1103;
    public static final int ACCOUNT_AUTH_CODE_WRONG = 1102;
    public static final int ACCOUNT_NEED_AUTH_CODE = 1101;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("retry_time")
    public double retryTime;

    /**
     * True for three codes, so an error of 1102 (ACCOUNT_AUTH_CODE_WRONG) still counts as needing
     * an auth code.
     */
    public boolean isNeedAuthCode() {
        return this.errorCode == 1101 || this.errorCode == 1102 || this.errorCode == 1103;
    }

    public boolean isAlreadyRegistered() {
        return this.errorCode == 1001;
    }

    public boolean isRequestFrequently() {
        return this.errorCode == 1206;
    }
}
