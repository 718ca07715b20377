/*
 * Reusable debug row whose label and target come from the constructor. onInit enables the row and
 * attaches a listener that passes the stored routerUrl to h.a(...).a() on each tap.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;

public class OpenRouterItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Set once in the constructor and read on every tap, so a null or empty value makes the row
     * inert.
     */
    private String routerUrl;

    public OpenRouterItem(Long id, Context contextRef, MessageBus messageBus, String label, String routerUrl) {
        super(id, contextRef, messageBus);
        this.routerUrl = routerUrl;
        // The label is given by the caller rather than set in onInit like the fixed rows.
        this.label = label;


    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4473, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4473, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        enabled = true;

        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4474, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4474, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // TextUtils.isEmpty covers both null and "", so neither reaches the h.a call.
                if (TextUtils.isEmpty(routerUrl)) return;
                // Uses the tapped view's context rather than contextRef.
                h.a(v.getContext(), routerUrl).a();
            }
        };


    }


}
