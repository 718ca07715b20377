/*
 * Builds the settings screen under the "//setting" route. initListeners picks an item list from
 * the intent, pushes it and the tab index to SettingPage, and wires the debug entry and the
 * agreement and privacy links on the data binding. Items are built from the account login state at
 * the moment the screen is created. The debug entry is enabled only in a local environment and
 * opens the "//debug" route.
 */
package com.ss.android.learning.containers.setting.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.RouteBuilder;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.learning.containers.setting.models.items.AccountBindItem;
import com.ss.android.learning.containers.setting.models.items.BusinessLicenseItem;
import com.ss.android.learning.containers.setting.models.items.LogoutItem;
import com.ss.android.learning.containers.setting.pages.SettingPage;
import com.ss.android.learning.databinding.ActivitySettingBinding;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen; the "type" intent extra selects which items are shown.
 */

@RouteUri({"//setting"})
public class SettingActivity extends CommonActivity<SettingPage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The last list passed to the page; it stays null until initListeners assigns it.
    protected List<SettingItem> items;
    // Read from the "type" extra with a default of 0; it is also given to each setting item and
    // used as the tab index.
    protected int type;

    @Override
    public Class<SettingPage> getViewClass() {
        return SettingPage.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4413, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4413, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        initListeners();
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4414, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4414, new Class[0], Void.TYPE);
            return;
        }
        // Must be set before the switch, because createSettingItems passes this field to each item
        // it builds.
        type = getIntent().getIntExtra("type", 0);
        // Only 0 and 1 are handled; any other value leaves items as it was, which is null on first
        // creation, and that value is still passed to updateItems.
        switch (type) {
            case 0: {
                items = createSettingItems();
                break;
            }

            case 1: {
                items = createEmptyItems();
                break;
            }
        }
        viewDelegate.updateItems(items);
        // The same type value selects the visible tab, so extra 1 shows tab 1 with an empty list.
        viewDelegate.setCurrentTab(type);
        ActivitySettingBinding binding = viewDelegate.getBinding();
        // Listeners are attached only when the page has a binding; without one, the list is still
        // shown but the debug and link actions are not wired.
        if (binding != null) {
            // LocalEnvHelper decides whether the debug entry is enabled; its click opens
            // DebugActivity through "//debug".
            binding.setDebugEnabled(LocalEnvHelper.isLocalEnv());
            binding.setDebugClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4417, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4417, new Class[]{View.class}, Void.TYPE);
                    } else {
                        RouteBuilder.build(SettingActivity.this, "//debug").open();
                    }
                }
            });
            binding.setBackClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4418, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4418, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Maps the clicked view to a web key: the user agreement view gives
                    // "agreement", the privacy policy view gives "privacy-policy", and any other
                    // view leaves key null and opens nothing.
                    String key = null;
                    switch (v.getId()) {
                        case R.id.container_setting_user_agreement:
                            key = "agreement";
                            break;
                        case R.id.container_setting_privacy_policy:
                            key = "privacy-policy";
                            break;
                    }
                    if (key != null) {
                        RouterHelper.openWeb(SettingActivity.this, key, null, null, false, true);
                    }
                }
            });
        }
    }

    public List<SettingItem> createSettingItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4415, new Class[0], List.class)) {
            return (List<SettingItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4415, new Class[0], List.class);
        }
        List<SettingItem> items = new ArrayList<>();
        // The account service is looked up on each call, and isLogin is checked on both sides of
        // the license item.
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // Logged in, the list is bind, license and logout, three items in that order; logged out,
        // it holds the license item alone.
        if (accountDataManager.isLogin()) {
            items.add(new AccountBindItem(this, type, messageBus));
        }
        items.add(new BusinessLicenseItem(this, type, messageBus));
        if (accountDataManager.isLogin()) {
            items.add(new LogoutItem(this, type, messageBus));
        }
        return items;
    }

    // Returns a new, empty, mutable list, which is used for type 1.
    public List<SettingItem> createEmptyItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4416, new Class[0], List.class)) {
            return (List<SettingItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4416, new Class[0], List.class);
        }
        List<SettingItem> items = new ArrayList<>();
        return items;
    }
}
