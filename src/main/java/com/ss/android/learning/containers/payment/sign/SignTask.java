/*
 * Holds one sign attempt: the caller's context, the parsed order and the callback that receives
 * the outcome. The result code starts at -1 (cancelled) and is switched by markSuccess or
 * markCancelled. notifyResult turns the code into a message for the callback. release drops the
 * callback and the order, so afterwards notifyResult reaches no one and openAlipayEntry does
 * nothing.
 */
package com.ss.android.learning.containers.payment.sign;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.payment.activities.AlipayEntryActivity;

import java.lang.ref.WeakReference;

public class SignTask {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Held weakly so a pending task does not keep the launching activity alive; if that context
     * has been collected, openAlipayEntry opens nothing.
     */
    private WeakReference<Context> contextRef;
    private SignCallback callback;
    private SignOrderInfo orderInfo;
    private int resultCode = -1;
    private boolean finished = false;

    public SignTask(Context context, SignOrderInfo orderInfo, SignCallback callback) {
        this.contextRef = new WeakReference<Context>(context);
        this.callback = callback;
        this.orderInfo = orderInfo;
    }

    // Notify result to callback
    public void notifyResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4083, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4083, new Class[0], Void.TYPE);
            return;
        }
        String info = "签约代扣失败";
        // Example: code 0 gives the success message, -1 the cancel message, and any other value,
        // such as -2 after release, the failure message.
        if (this.resultCode == 0) {
            info = "签约代扣成功";
        } else if (this.resultCode == -1) {
            info = "取消签约代扣";
        }
        if (callback != null) {
            callback.onSignResult(resultCode, info);
        }
    }

    public void markSuccess() {
        this.resultCode = 0;
    }

    public void markCancelled() {
        this.resultCode = -1;
    }

    public void release() {
        this.callback = null;
        this.orderInfo = null;
        this.resultCode = -2;
        this.finished = false;
    }

    public void openAlipayEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4084, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4084, new Class[0], Void.TYPE);
            return;
        }
        if (orderInfo == null) {
            return;
        }
        if (contextRef.get() != null) {
            Intent intent = new Intent(contextRef.get(), AlipayEntryActivity.class);
            contextRef.get().startActivity(intent);
        }
    }


    public SignOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
