/*
 * Exception that can carry the parsed ApiResponse and the raw SsResponse of a failed request. The
 * three-argument constructors set the ApiResponse; only the one taking an SsResponse sets the raw
 * response, and the other constructors leave both fields null.
 */
package com.ss.android.baselibrary.network;

import com.bytedance.retrofit2.SsResponse;

public class ResponseError extends Exception {

    private ApiResponse mResponse;
    private SsResponse mRawResponse;

    public ResponseError(String message,ApiResponse response,SsResponse rawResponse) {
        super(message);
        mResponse=response;
        mRawResponse=rawResponse;
    }

    public ResponseError(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseError(Throwable cause) {
        super(cause);
    }

    public ResponseError(String message) {
        super(message);
    }

    public ResponseError(String message, ApiResponse response,Throwable cause) {
        super(message, cause);
        mResponse=response;
    }

    public ApiResponse getResponse(){
        return mResponse;
    }

    /**
     * Returns null for any throwable that is not a ResponseError, so callers can pass any failure.
     */
    static public  <T> T getResponseData(Throwable throwable){
        if(!(throwable instanceof ResponseError)){
            return null;
        }
        return getResponseData((ResponseError) throwable);

    }

    /**
     * The cast to T is unchecked, so a type mismatch surfaces at the caller. A null response makes
     * getResponse().getData() throw, which the catch turns into a null result.
     */
    static public <T> T getResponseData(ResponseError error){
        try{
            Object data=error.getResponse().getData();
            return (T) data;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }


    }

    public SsResponse getRawResponse() {
        return mRawResponse;
    }
}
