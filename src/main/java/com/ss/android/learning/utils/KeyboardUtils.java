/*
 * Shows, hides or toggles the soft keyboard and reports whether the input method is active, each
 * through the context's InputMethodManager. The show and hide methods swallow every Exception, so
 * a bad context does nothing, while toggleSoftInput and isInputMethodActive let failures reach the
 * caller.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.MainThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardUtils {
    /**
     * When PatchProxy accepts a call against this redirect, the dispatched code runs instead of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showSoftInput(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 8595, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 8595, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // This is a toggle rather than a plain show: when the keyboard is already up, the call
            // can hide it instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignore) {
            // ignore this exception.
        }
    }

    @MainThread
    public static void hideSoftInput(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 8596, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 8596, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the Activity's decor view, so ctx must be an Activity;
            // any other Context throws ClassCastException, which is swallowed and nothing is
            // hidden.
            imm.hideSoftInputFromWindow(((Activity) ctx).getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception ignore) {
            // ignore this exception
        }
    }

    @MainThread
    public static void hideSoftInputFromBinder(Context ctx, IBinder token) {
        if (PatchProxy.isSupport(new Object[]{ctx, token}, null, changeQuickRedirect, true, 8597, new Class[]{Context.class, IBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, token}, null, changeQuickRedirect, true, 8597, new Class[]{Context.class, IBinder.class}, Void.TYPE);
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is taken directly, so this works with any Context that returns an
            // InputMethodManager, unlike hideSoftInput.
            imm.hideSoftInputFromWindow(token, 0);
        } catch (Exception ignore) {
            // ignore this exception
        }
    }

    public static void toggleSoftInput(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8599, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8599, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Unlike showSoftInput, nothing is caught here; with HIDE_NOT_ALWAYS the toggle does not
        // hide a keyboard that was opened with SHOW_FORCED, such as one from showSoftInput.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @MainThread
    public static boolean isInputMethodActive(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 8601, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 8601, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive with no argument reports whether any view is active in the input method;
        // exceptions are not caught.
        return imm.isActive();
    }
}
