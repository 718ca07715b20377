/*
 * Debug row whose tap resets the update manager's last cancel time to 0 and confirms with a toast,
 * and onInit only assigns the label and click listener.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.content.Context;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.learning.models.update.UpdateDataManager;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

public class DownloadFlagClearItem extends DebugItemModel {

    public static ChangeQuickRedirect changeRedirect;

    public DownloadFlagClearItem(Long id, Context contextRef, MessageBus messageBus) {
        super(id, contextRef, messageBus);
    }

    @Override
    public void onInit() {
        // When PatchProxy reports a patched onInit, the patch replaces the whole setup below.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4459, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4459, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();
        label = "清除下载更新取消标记";
        clickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4460, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4460, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Writing 0L replaces any stored cancel time, and the old value is never read, so
                // repeated taps just write 0 again.
                ServiceManager.getService(UpdateDataManager.class).setLastCancelTime(0L);

                // The toast always follows once the setter returns, but an exception from the
                // lookup or the setter stops before it.
                ViewUtils.showToast(contextRef.get(), "清除成功");
            }
        };
    }


}
