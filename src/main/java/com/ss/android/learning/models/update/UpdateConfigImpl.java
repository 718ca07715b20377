/*
 * Supplies the update SDK's settings through IUpdateConfig. Each getUpdateConfig call reuses one
 * q_2 object and points its field a at the current top activity. It then builds a new result from
 * an application context wrapper, an UpdateForceExitImpl, the launcher icon, a file provider
 * authority and that q_2 object.
 */
package com.ss.android.learning.models.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.AppCommonContextWrapper;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.i;
import com.ss.android.update.q_2;

import java.lang.ref.WeakReference;

/**
 * 升级配置类
 */
public class UpdateConfigImpl implements IUpdateConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UpdateConfigImpl";

    private q_2 mUpdateStrategyInfo;

    @Override
    public i getUpdateConfig() {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8249, new Class[0], i.class)) {
            return (i) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8249, new Class[0], i.class);
        }
        if (mUpdateStrategyInfo == null) {
            mUpdateStrategyInfo = new q_2();
        }
        // Overwritten on every call and held weakly, so a destroyed activity is not kept alive by
        // this object.
        mUpdateStrategyInfo.a = new WeakReference<>(ActivityStack.getTopActivity());
        return new i.a_2().a(new AppCommonContextWrapper()).a(new UpdateForceExitImpl()).a(R.mipmap.ic_launcher).a(
                "com.ss.baselibrary.learning1207.fileprovider").a(mUpdateStrategyInfo).a();
    }
}
