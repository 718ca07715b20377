/*
 * Builds a debug row whose onInit fills in the inherited label and clickListener, and the listener
 * calls DoctorX.stop() on each tap.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.performance.doctorx.DoctorX;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;

/**
 * Debug row whose tap stops DoctorX. It sets no value model, so only its label and click
 * listener take effect.
 */
public class DoctorXItem extends DebugItemModel {

    /**
     * PatchProxy hook for this class, which the guard in onInit consults before running the normal
     * body.
     */
    public static ChangeQuickRedirect changeRedirect;

    public DoctorXItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        // If PatchProxy reports a patch for this method, accessDispatch runs it and the setup
        // below is skipped, so label and listener are left to the patch.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4454, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4454, new Class[0], Void.TYPE);
            return;
        }
        // Base initialisation runs before the fields below are assigned, so these assignments
        // decide label and clickListener.
        super.onInit();
        this.label = "开发小工具DoctorX";
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4455, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4455, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Called on every tap, and the row keeps no record of an earlier stop.
                DoctorX.stop();
            }
        };
    }


}
