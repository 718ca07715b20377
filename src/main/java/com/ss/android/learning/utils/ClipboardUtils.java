/*
 * Copies text to the system clipboard as plain-text ClipData labelled "text". The ClipboardManager
 * is obtained from whatever LearningApplication.initVersionAndChannel() returns. Both methods
 * check PatchProxy first and return the dispatched result when it applies.
 */
package com.ss.android.learning.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

public final class ClipboardUtils {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Supplies the context for getSystemService; the result of initVersionAndChannel is used as
     * the Application.
     */
    private static Application getApp() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 8400, new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 8400, new Class[0], Application.class);
        }
        return LearningApplication.initVersionAndChannel();
    }

    /**
     * Replaces the current primary clip; the label "text" is metadata only, not the copied
     * content.
     */
    public static void copyToClipboard(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, null, patchRedirect, true, 8401, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, null, patchRedirect, true, 8401, new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        ((ClipboardManager) getApp().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", charSequence));
    }
}
