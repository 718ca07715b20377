/*
 * Debug row with a text value that opens the typed target on the secondary click. Text starting
 * with sslocal goes to h.a(...).a(), and anything else goes to RouterHelper.openWebWithExtra with
 * a fixed title.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.messagebus.MessageBus;

public class OpenWebviewItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public OpenWebviewItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef,messageBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4475, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4475, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        label = "打开webview";
        viewType = 2;
        // Starts with no value, and nothing is preloaded from settings.
        stringViewModel = new BindableStringViewModel();
        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4476, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4476, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The value is read at tap time, so whatever was typed last is used.
                String url = stringViewModel.getValue();
                if (TextUtils.isEmpty(url)) return;
                // The prefix test is case-sensitive and untrimmed, so SSLOCAL or a value with a
                // leading space takes the web branch.
                if (url.startsWith("sslocal")) {
                    h.a(contextRef.get(), url).a();
                } else {
                    // Other values are opened with the fixed title 测试页面 and a null final argument.
                    RouterHelper.openWebWithExtra(contextRef.get(), url, "测试页面", null);
                }
            }
        };
    }


}
