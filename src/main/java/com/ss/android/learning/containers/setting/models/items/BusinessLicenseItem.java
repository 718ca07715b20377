/*
 * Settings row for the business license. Its tap handler builds a "//web" call carrying a fixed
 * url, the row title, no_header false and no_audio_bar true.
 */
package com.ss.android.learning.containers.setting.models.items;

import android.content.Context;
import android.view.View;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.messagebus.MessageBus;

public class BusinessLicenseItem extends SettingItem {
    public BusinessLicenseItem(Context context, int position, MessageBus messageBus) {
        super(context, position, messageBus);

        title = getString(R.string.container_setting_label_business_license);
        enabled = true;
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View view) {
                // When a patch is registered on this listener's own changeRedirect, the patched
                // handler runs and the built-in chain is skipped.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4499, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4499, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the clicked view's context rather than contextRef, so it does not depend on
                // the weakly held context still being alive.
                h.a(view.getContext(), "//web")
                        .a("url", "https://pages.example/magic/page/ejs/5d1da9550f5c2f0231192dc4")
                        .a("title", title)
                        .a("no_header", false)
                        .a("no_audio_bar", true)
                        .a();
            }
        };
    }

}
