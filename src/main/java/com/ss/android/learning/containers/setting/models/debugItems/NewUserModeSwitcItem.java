/*
 * Debug row that shows whether new user mode is on and, after a confirmation dialog, flips it and
 * clears the app's data. onInit reads the mode once from AppLog.c(...).A() to fill the row's text,
 * and a tap opens showClearDialog. That method reads the mode again and picks the warning text
 * from it. On confirmation it writes the inverted value through AppLog.c(...).c(...) and then runs
 * pm clear for this package.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;

public class NewUserModeSwitcItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public NewUserModeSwitcItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4469, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4469, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        BindableStringViewModel stringViewModel = new BindableStringViewModel();
        // The mode is read once here, and the row text is not refreshed after a toggle, since the
        // confirm path goes straight to clearing data.
        boolean newUserMode =
                AppLog.c(contextRef.get()).A();
        // true shows 启用 and false shows 禁用.
        stringViewModel.setValue(newUserMode ? "启用" : "禁用");

        this.label = "是否启用新用户模式";
        this.stringViewModel = stringViewModel;
        this.clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4471, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4471, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showClearDialog();
            }
        };

    }

    /**
     * Builds and shows a modal confirmation dialog. The mode is read again here rather than taken
     * from onInit, so the message and the value written on confirm both match the current state.
     */
    private void showClearDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4470, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4470, new Class[0], Void.TYPE);
            return;
        }
        final boolean newUserMode = AppLog.c(contextRef.get()).A();
        AlertDialog alertDialog = new AlertDialog
                .Builder(contextRef.get())
                .setTitle("警告")
                .setMessage(newUserMode ? "重启App后会还原did，并会清除app数据" : "打开后会为你重新生成一个did，并会清除app数据")
                .setPositiveButton("确认清除", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeRedirect, false, 4472, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeRedirect, false, 4472, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Inverts the value read when the dialog was built; for example, if the
                        // mode was on at that moment, false is written.
                        final boolean newMode = !newUserMode;
                        // The mode is written before the clear is attempted, so if exec throws,
                        // the write has still happened and the exception is only printed.
                        AppLog.c(contextRef.get()).c(newMode);
                        // Wipe the app's data so the switched mode takes effect
                        try {
                            // pm clear removes this package's data, and the package name comes
                            // from the context the row holds.
                            Runtime.getRuntime().exec("pm clear " + contextRef.get().getPackageName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond closing the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).create();
        // With cancel and outside-touch dismissal both off, only the two buttons close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


}
