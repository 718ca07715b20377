/*
 * Common error fields that Gson fills in account API responses; errorCode stays 0 when the JSON
 * omits it.
 */
package com.ss.android.learning.models.account.responses;

import com.google.gson.annotations.SerializedName;

public class AccountBaseResponse {
    @SerializedName("alert_text")
    public String alertText;
    public String captcha;
    @SerializedName("description")
    public String description;
    @SerializedName("dialog_tips")
    public String dialogTips;
    @SerializedName("error_code")
    public int errorCode;
}
