/*
 * Models the shared JSON envelope of API replies: an error number, a message, a typed data payload
 * and an extra JSON string, mapped through Gson SerializedName keys. isSuccess treats code 0 as
 * success, and needToRedirectToLogin groups the three login-related codes. The static helpers turn
 * a raw string, a ResponseError or an SsResponse body into a BaseResponse. On failure they return
 * null or false instead of throwing. Each non-trivial method first lets PatchProxy run a
 * replacement registered on changeQuickRedirect.
 */
package com.ss.android.learning.common.network;

import com.bytedance.retrofit2.SsResponse;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.ApiResponse;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.utils.JsonUtils;

public class BaseResponse<T> implements ApiResponse<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(ERR_NO)
    public int code;

    @SerializedName(ERR_MSG)
    public String message;

    /**
     * Has no SerializedName, so it maps from the field name, which equals the DATA constant.
     */
    public T data;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public static final String ERR_NO = "err_no";
    public static final String ERR_MSG = "err_msg";

    public static final int ERROR_NOT_LOGIN = 100001;            // 未登录
    public static final int ERROR_LOGIN_IN_OTHER_DEVICE = 100002;
    public static final int ERROR_EXPIRED = 100003;

    public static final String STATUS_SUCCESS = "success";
    public static final String DATA = "data";

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public T getData() {
        return data;
    }

    public String getGdExtJson() {
        return gdExtJson;
    }

    @Override
    public Boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 361, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 361,
                    new Class[0], Boolean.class);
        }
        // A reply without an err_no key leaves code at its default of 0, so it counts as success.
        return this.code == 0;
    }

    public boolean needToRedirectToLogin() {
        // Example: code 100003 gives true, while 100004 gives false.
        return this.code == ERROR_LOGIN_IN_OTHER_DEVICE
                || this.code == ERROR_EXPIRED
                || this.code == ERROR_NOT_LOGIN;
    }

    /**
     * Returns true only when e is a ResponseError whose response is a BaseResponse carrying one of
     * the three codes that needToRedirectToLogin checks. Any other throwable, including null,
     * gives false.
     */
    public static boolean isLoginInOtherDeviceError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, 362, new Class[]{Throwable.class},
                boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, 362,
                    new Class[]{Throwable.class}, boolean.class);
        }
        if (e instanceof ResponseError) {
            ApiResponse apiResponse = ((ResponseError) e).getResponse();
            if (apiResponse instanceof BaseResponse) {
                return ((BaseResponse) apiResponse).needToRedirectToLogin();
            }
        }
        return false;
    }

    public static BaseResponse convertStringToBaseResponse(String responseString) {
        if (PatchProxy.isSupport(new Object[]{responseString}, null, changeQuickRedirect, true, 363,
                new Class[]{String.class}, BaseResponse.class)) {
            return (BaseResponse) PatchProxy.accessDispatch(new Object[]{responseString}, null, changeQuickRedirect,
                    true, 363, new Class[]{String.class}, BaseResponse.class);
        }
        BaseResponse baseResponse = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type BaseResponse<Object> at
            // runtime, so data is parsed with only Object as its type.
            baseResponse = (BaseResponse) JsonUtils.fromJsonType(responseString, new TypeToken<BaseResponse<Object>>() {}.getType());
        } catch (Exception e) {
            // Parse failures are printed and swallowed, and the method then returns null.
            e.printStackTrace();
        }
        return baseResponse;
    }

    public static <T> BaseResponse convertToBaseResponse(SsResponse<T> resp) {
        if (PatchProxy.isSupport(new Object[]{resp}, null, changeQuickRedirect, true, 364,
                new Class[]{SsResponse.class}, BaseResponse.class)) {
            return (BaseResponse) PatchProxy.accessDispatch(new Object[]{resp}, null, changeQuickRedirect, true,
                    364, new Class[]{SsResponse.class}, BaseResponse.class);
        }
        BaseResponse baseResponse = null;
        try {
            T body = resp.body();
            // A null body returns null before any conversion is tried.
            if (body == null) {
                return null;
            }
            // A body already typed as BaseResponse is returned as it is, and a String body is
            // parsed. Any other body type yields null, as does a null resp, because the exception
            // it causes is caught below.
            if (body instanceof BaseResponse) {
                baseResponse = (BaseResponse) body;
            } else if (body instanceof String) {
                baseResponse = convertStringToBaseResponse((String) body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseResponse;
    }
}
