/*
 * Generic response envelope implementing ApiResponse, with a code, a message and a typed data
 * payload. Success is judged only by the message text, not by the numeric code.
 */
package com.ss.android.learning.models.account.responses;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ApiResponse;

public class TTBaseResponse<T> implements ApiResponse<T> {
    public static final String STATUS_SUCCESS = "success";
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public T data;
    public String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public T getData() {
        return this.data;
    }

    @Override
    public Boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7549, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7549, new Class[0], Boolean.class);
        }
        // Returns true only when message equals "success" (the value of STATUS_SUCCESS); a null
        // message or any other text gives false, whatever code holds.
        return Boolean.valueOf(this.message != null && this.message.equals("success"));
    }
}
