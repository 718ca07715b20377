/*
 * Debug-menu row that edits the event-sender proxy host value held by AppLogDataManager. onInit
 * shows the stored value for editing. On click the trimmed text is checked against a host:port
 * pattern and is either rejected with a toast or saved with a success toast.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.setting.AppLogDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppLogProxyItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppLogProxyItem(Long id, Context context, MessageBus eventBus) {
        super(id, context, eventBus);
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        AppLogDataManager settingDataManager = ServiceLocator.getInstance().getService(AppLogDataManager.class);
        String reward = settingDataManager.getEventSenderProxyHost();
        final BindableStringViewModel viewModel = new BindableStringViewModel(reward);
        label = "事件发送主机：";
        stringViewModel = viewModel;
        viewType = 2;

        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4437, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4437, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Trimming happens before matching, so surrounding spaces never cause a rejection.
                String rawHost = viewModel.getValue().trim();
                Pattern pattern = Pattern.compile("^\\s*(.*?):(\\d+)\\s*$");
                Matcher matcher = pattern.matcher(rawHost);
                // An empty entry skips the format check and is saved, so clearing the field stores
                // an empty host.
                if (!TextUtils.isEmpty(rawHost) && !matcher.matches()) {
                    ViewUtils.showToast(contextRef.get(), "请输入正确格式，如127.0.0.1:80");
                } else {
                    AppLogDataManager settingDataManager = ServiceLocator.getInstance().getService(AppLogDataManager.class);
                    settingDataManager.setEventSenderProxyHost(rawHost);
                    ViewUtils.showToast(contextRef.get(), "设置成功");
                }
            }
        };
    }
}
