/*
 * Debug-settings entry that lets a tester type a router scheme and navigate with it. onInit sets
 * the label, builds an input dialog once through showRouteDialog, and makes the secondary click
 * show that stored dialog. The dialog's navigate button reads the typed text, passes it and its
 * extracted map to the router builder, fires it, toasts the scheme and dismisses. The other button
 * cancels. routerDialog is the one piece of state shared by onInit, the builder and the button
 * listeners.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bytedance.router.g;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.dialog.InputAlertDialog;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;

import java.util.Map;

public class SmartRouterNavigatorItem extends DebugItemModel {
    public SmartRouterNavigatorItem(Long id, Context context, MessageBus messageBus) {
        super(id, context, messageBus);
    }

    private InputAlertDialog routerDialog;

    @Override
    public void onInit() {
        // Robust hot-patch guard, repeated at the top of every method and listener in these items.
        // When PatchProxy reports a patch for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4479, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4479, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        label = "使用路由进行跳转";
        // The null check keeps a repeated onInit from rebuilding the dialog, so the same instance
        // is reused for every secondary click.
        if (routerDialog == null) {
            showRouteDialog();
        }
        secondaryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4481, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4481, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                routerDialog.show();
            }
        };
    }

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Despite its name, this only builds and configures routerDialog; it never shows it.
     */
    private void showRouteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4480, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4480, new Class[0], Void.TYPE);
            return;
        }
        final Context context = contextRef.get();
        // Without a live context, no dialog is built and routerDialog keeps its previous value.
        if (context == null) {
            return;
        }
        routerDialog = new InputAlertDialog(context);
        routerDialog.setMessage("使用路由进行跳转");
        // The navigate action is bound to the negative-button slot and cancel to the
        // positive-button slot, so the button roles are set by these calls, not by their usual
        // meaning.
        routerDialog.setNegativeButton("跳转", new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4482, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4482, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String scheme = routerDialog.getInput();
                // Query parameters of the entered scheme are passed on to the route
                Map<String, String> routeMetaMap =  com.bytedance.router.f.b.d(scheme);
                g routeBuilder = h.a(context, scheme);
                // Every key/value pair from the map is handed to routeBuilder.a before the
                // no-argument a() call below, so all of them are applied before that final call
                // runs.
                for (Map.Entry<String, String> entry : routeMetaMap.entrySet()) {
                    routeBuilder.a(entry.getKey(), entry.getValue());
                }
                routeBuilder.a();
                // The toast echoes the raw input string, not the parsed map.
                Toast.makeText(context, "跳转到 " + scheme, Toast.LENGTH_SHORT).show();
                routerDialog.dismiss();

            }
        });
        routerDialog.setPositiveButton("取消", new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4483, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4483, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                routerDialog.cancel();
            }
        });
    }

}
