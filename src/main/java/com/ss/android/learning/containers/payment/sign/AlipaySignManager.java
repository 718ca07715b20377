/*
 * Keeps one process-wide sign manager that owns at most one SignTask at a time. startSign parses
 * the raw response into a SignOrderInfo and hands it to startSignWithInfo, which replaces any
 * earlier task. The result activity then calls markSignSuccess or markSignCancelled to set the
 * task's code. finishSign delivers that code to the callback, releases the task and clears it, so
 * the marks must come before finishSign to have any effect.
 */
package com.ss.android.learning.containers.payment.sign;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlipaySignManager {
    public static ChangeQuickRedirect changeRedirect;

    private SignTask signTask;
    private static AlipaySignManager instance = null;

    private AlipaySignManager() {

    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building a manager.
     */
    public static AlipaySignManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 4076, new Class[0], AlipaySignManager.class)) {
            return (AlipaySignManager)PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 4076, new Class[0], AlipaySignManager.class);
        }
        if (instance == null) {
            synchronized (AlipaySignManager.class) {
                if (instance == null) {
                    instance = new AlipaySignManager();
                }
            }
        }
        return instance;
    }

    /**
     * Start sign
     * @param context context
     * @param orderInfo response JSON holding the order info under data.sdk_info
     * @param callback callback
     * @return a task for current sign process.
     */
    public SignTask startSign(Context context, String orderInfo, SignCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, orderInfo, callback}, this, changeRedirect, false, 4077, new Class[]{Context.class, String.class, SignCallback.class}, SignTask.class)) {
            return (SignTask)PatchProxy.accessDispatch(new Object[]{context, orderInfo, callback}, this, changeRedirect, false, 4077, new Class[]{Context.class, String.class, SignCallback.class}, SignTask.class);
        }
        // Malformed JSON is caught inside parse, and the caller still gets an info object whose
        // orderInfo stays null.
        return startSignWithInfo(context, SignOrderInfo.parse(orderInfo), callback);
    }

    public SignTask startSignWithInfo(Context context, SignOrderInfo orderInfo, SignCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, orderInfo, callback}, this, changeRedirect, false, 4078, new Class[]{Context.class, SignOrderInfo.class, SignCallback.class}, SignTask.class)) {
            return (SignTask)PatchProxy.accessDispatch(new Object[]{context, orderInfo, callback}, this, changeRedirect, false, 4078, new Class[]{Context.class, SignOrderInfo.class, SignCallback.class}, SignTask.class);
        }
        // The previous task, if any, is overwritten without its callback being called, so only the
        // newest caller can receive a result.
        signTask = new SignTask(context, orderInfo, callback);
        return signTask;
    }

    public SignTask getCurrentTask() {
        return signTask;
    }

    /**
     * Finish sign and notify result.
     */
    public void finishSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4079, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4079, new Class[0], Void.TYPE);
            return;
        }
        // The null check makes repeated or early calls harmless; after the first call the task is
        // gone, and later marks are ignored.
        if (signTask != null) {
            signTask.notifyResult();
            signTask.release();
            signTask = null;
        }
    }

    public void markSignSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4080, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4080, new Class[0], Void.TYPE);
            return;
        }
        if (signTask != null) {
            signTask.markSuccess();
        }
    }

    public void markSignCancelled() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4081, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4081, new Class[0], Void.TYPE);
            return;
        }
        if (signTask != null) {
            signTask.markCancelled();
        }
    }
}
