/*
 * Debug row that, when tapped, turns each local Gecko package from GeckoAdapter.getLocalPackages()
 * into one formatted line and shows all of the text in a single toast.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.GeckoAdapter;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class GeckoVersionsItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public GeckoVersionsItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4467, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4467, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        // The label invites a tap, and no value model is set for this row.
        label = "点击查看gecko channels";
        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4468, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4468, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The text is rebuilt on every tap, so it reflects the packages present at that
                // moment; with no packages the toast text is empty.
                StringBuilder builder = new StringBuilder();
                for (com.bytedance.ies.geckoclient.b.a_2 localPackage : GeckoAdapter.getLocalPackages()) {
                    // b() fills the channel slot and a() the version slot, and each line ends with
                    // a space and a newline, so two packages give two lines and a trailing
                    // newline.
                    builder.append(String.format("channel: %s, version: %s \n", localPackage.b(),
                            localPackage.a()));
                }
                ViewUtils.showToast(contextRef.get(), builder.toString());
            }
        };

    }


}
