/*
 * Debug-menu row that shows which A/B group applies for the experiment key
 * "learning_android_open_screen_login_test". onInit looks up the A/B service through
 * ServiceLocator, reads the group once and binds it under the label "open_screen_login". No click
 * handler is set, so the value stays fixed until the item is initialised again.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.AbReader;
import com.ss.android.messagebus.MessageBus;

public class AbTestItem extends DebugItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AbTestItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        // When a Robust patch is registered for this method, the patched body runs instead and
        // nothing below executes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        AbReader service = (AbReader) ServiceLocator.getInstance().findService(AbManager.class);
        String group = service.getGroup("learning_android_open_screen_login_test");
        label = "open_screen_login";
        stringViewModel = new BindableStringViewModel(group);
    }
}
