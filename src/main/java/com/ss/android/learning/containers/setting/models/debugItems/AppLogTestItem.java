/*
 * Debug-menu row that runs the AppLogVerifier checks on a secondary tap. The handler calls
 * AppLogVerifier in a fixed order: first the base check, then it collects the common-parameter
 * result for the item's context, then it shows that result as a report. Showing the report needs
 * the context to be an Activity.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.module.verify_applog.AppLogVerifier;

/**
 * Applog自动化测试
 */
public class AppLogTestItem extends DebugItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AppLogTestItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        label = "applog自动化测试";

        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4439, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4439, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // These are the same three calls as AppLogTestQrCodeItem.handleScanResult, without
                // the QR-code step.
                AppLogVerifier.checkBase(String.valueOf(1207), null, true);
                String applogCommonParamResult = AppLogVerifier.getCommonParamResult(contextRef.get());
                // The item's context must be an Activity. The constructor accepts any Context, and
                // another type fails this cast.
                AppLogVerifier.showReport((Activity) contextRef.get(), applogCommonParamResult);
            }
        };
    }
}
