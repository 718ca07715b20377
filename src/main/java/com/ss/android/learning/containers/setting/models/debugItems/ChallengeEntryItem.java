/*
 * Debug-menu row whose secondary click opens the "challenge" page through RouterHelper.openWeb,
 * titled "挑战测试", using the item's context.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.messagebus.MessageBus;

public class ChallengeEntryItem extends DebugItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ChallengeEntryItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        // If a Robust patch is registered for this method, the patched body replaces it. Otherwise
        // the label and listener are set after super.onInit().
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4444, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4444, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        label = "挑战webview测试";

        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4445, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4445, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The null and the two true flags are passed to RouterHelper.openWeb unchanged.
                // Nothing is read from the row, so every tap opens the same page.
                RouterHelper.openWeb(contextRef.get(), "challenge", "挑战测试", null, true,true);
            }
        };
    }
}
