/*
 * Settings row for account binding. When tapped, it opens a web page through RouterHelper under
 * the key "account-bind", using the row's title.
 */
package com.ss.android.learning.containers.setting.models.items;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.messagebus.MessageBus;

public class AccountBindItem extends SettingItem {
    public AccountBindItem(Context context, int position, MessageBus messageBus) {
        super(context, position, messageBus);

        // Resolved while the constructor still holds the context strongly, so the weak lookup
        // succeeds unless the context passed in was null.
        title = getString(R.string.container_setting_label_account);
        enabled = true;
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4497, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4497, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // contextRef.get() may be null here if the context has been collected since
                // construction; title is read at click time.
                RouterHelper.openWebWithExtra(contextRef.get(), "account-bind", title, null);
            }
        };
    }
}
