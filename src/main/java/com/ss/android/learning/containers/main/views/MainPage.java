/*
 * Hosts the main activity layout as a bound fragment. When inflated, it turns on the light
 * status-bar mode and stores the boolean that call returns. Later calls may toggle the mode only
 * when that stored value is true. It also derives the starting tab from the launching intent, and
 * holds a tabs-ready flag that this class only stores and returns.
 */
package com.ss.android.learning.containers.main.views;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.databinding.ActivityMainBinding;
import com.ss.android.learning.utils.StatusBarUtil;

public class MainPage extends BaseBindingFragment<ActivityMainBinding> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the result of the light-mode call made in onInflated and gates setSettingEnabled.
     */
    protected boolean settingEnabled = false;
    private boolean tabsReady;

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4053, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4053, new Class[0], Void.TYPE);
            return;
        }
        super.onInflated();
        // If false is stored here, every later setSettingEnabled call is ignored.
        settingEnabled = StatusBarUtil.setStatusBarLightMode(getActivity(), true);

    }

    public void setSettingEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4054, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4054, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if(settingEnabled){
            StatusBarUtil.setStatusBarLightMode(getActivity(), enabled);
        }
    }

    public boolean getSettingEnabled(){
        return settingEnabled;
    }

    /**
     * The tab the intent names under tab_name, or the recommend tab.
     */
    public String getDefaultTab() {
        // With no activity attached the tab stays null; TextUtils.isEmpty treats null and an empty
        // extra alike, so both fall back to recommend.
        String tab = getActivity() == null ? null : getActivity().getIntent().getStringExtra("tab_name");
        return TextUtils.isEmpty(tab) ? "recommend" : tab;
    }

    public void setTabsReady(boolean tabsReady) {
        this.tabsReady = tabsReady;
    }

    public boolean isTabsReady() {
        return tabsReady;
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
