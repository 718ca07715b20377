/*
 * Builds the debug tools screen, reached through the "//debug" route, as a flat list of debug item
 * view models handed to DebugSettingPage. onCreate runs the base setup and then initListeners,
 * which calls createItems and pushes the result to the page's view delegate, so the list is built
 * once per activity creation. Each item gets the activity and the messageBus from CommonActivity.
 * Every method first asks PatchProxy whether a replacement is registered; if so, the call is
 * forwarded there and the body is skipped. onResume also stops the shared QR scanner each time
 * this screen comes back.
 */
package com.ss.android.learning.containers.setting.activities;

import android.os.Bundle;

import com.bytedance.qrcode.QrScanner;
import com.bytedance.qrcode.QrScannerManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.containers.setting.models.debugItems.AbTestItem;
import com.ss.android.learning.containers.setting.models.debugItems.ActivateAwardDaySwitchItem;
import com.ss.android.learning.containers.setting.models.debugItems.ActivateRewardPathItem;
import com.ss.android.learning.containers.setting.models.debugItems.AppLogProxyItem;
import com.ss.android.learning.containers.setting.models.debugItems.AppLogTestItem;
import com.ss.android.learning.containers.setting.models.debugItems.AppLogTestQrCodeItem;
import com.ss.android.learning.containers.setting.models.debugItems.ChallengeEntryItem;
import com.ss.android.learning.containers.setting.models.debugItems.ClearFreshCouponAlertStatus;
import com.ss.android.learning.containers.setting.models.debugItems.CouponPopupConsumeItem;
import com.ss.android.learning.containers.setting.models.debugItems.DebugProxyItem;
import com.ss.android.learning.containers.setting.models.debugItems.DeviceIdItem;
import com.ss.android.learning.containers.setting.models.debugItems.DoctorXItem;
import com.ss.android.learning.containers.setting.models.debugItems.DomainConfigItem;
import com.ss.android.learning.containers.setting.models.debugItems.DownloadFlagClearItem;
import com.ss.android.learning.containers.setting.models.debugItems.FetchFeedbackItem;
import com.ss.android.learning.containers.setting.models.debugItems.GeckoAccessKeySwitchItem;
import com.ss.android.learning.containers.setting.models.debugItems.GeckoVersionsItem;
import com.ss.android.learning.containers.setting.models.debugItems.NewUserModeSwitcItem;
import com.ss.android.learning.containers.setting.models.debugItems.OpenRouterItem;
import com.ss.android.learning.containers.setting.models.debugItems.OpenWebviewItem;
import com.ss.android.learning.containers.setting.models.debugItems.RewardAcquireRemindItem;
import com.ss.android.learning.containers.setting.models.debugItems.SmartRouterNavigatorItem;
import com.ss.android.learning.containers.setting.models.debugItems.SplashOpenSwitchItem;
import com.ss.android.learning.containers.setting.models.debugItems.UserIdItem;
import com.ss.android.learning.containers.setting.models.debugItems.WebiviewChannelItem;
import com.ss.android.learning.containers.setting.models.debugItems.WebviewProxyItem;
import com.ss.android.learning.containers.setting.models.debugItems.WebviewProxySwitchItem;
import com.ss.android.learning.containers.setting.models.debugItems.WebviewRoutesJsonItem;
import com.ss.android.learning.containers.setting.models.debugItems.WebviewVersionItem;
import com.ss.android.learning.containers.setting.pages.DebugSettingPage;
import com.ss.android.learning.helpers.LocalEnvHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SettingActivity opens this route from its debug click listener, and the last item built below
 * points onward to "//debug/plugininfo".
 */
@RouteUri({"//debug"})
public class DebugActivity extends CommonActivity<DebugSettingPage> {
    // Shared by every PatchProxy check in this class and passed to isSupport and accessDispatch
    // along with each method's arguments.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<DebugSettingPage> getViewClass() {
        // Returns the page class that matches the activity's generic parameter.
        return DebugSettingPage.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a replacement is registered, it handles the whole call, including super.onCreate,
        // and no list is built here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4402, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4402, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Runs before initListeners so the base activity's setup is finished before the list is
        // pushed to viewDelegate.
        super.onCreate(savedInstanceState);
        initListeners();
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4403, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4403, new Class[0], Void.TYPE);
            return;
        }
        List<SimpleSectionListViewModel> newItems = createItems();
        // Replaces the page's items with the freshly built list; nothing in this class calls this
        // again after onCreate, so the items reflect the state at creation time.
        viewDelegate.updateItems(newItems);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // getInstance may return null, so the scanner is stopped only when one exists; this runs
        // on every resume, including the first one after onCreate.
        QrScanner scanner = QrScannerManager.getInstance();
        if (scanner != null) {
            scanner.stop();
        }
    }

    // Returns a new ArrayList on each call, filled in the insertion order below; the first
    // constructor argument is a long literal given per item, not derived from its position.
    public List<SimpleSectionListViewModel> createItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4406, new Class[0], List.class)) {
            // A patched version may return its own list in place of the one built below.
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4406, new Class[0], List.class);
        }
        List<SimpleSectionListViewModel> items = new ArrayList<>();
        // Every item receives this activity and the activity's messageBus.
        items.add(new UserIdItem(5L, this, messageBus));
        items.add(new DeviceIdItem(6L, this, messageBus));
        items.add(new AppLogTestItem(1L, this, messageBus));
        items.add(new AppLogTestQrCodeItem(24L, this, messageBus));
        items.add(new DownloadFlagClearItem(2L, this, messageBus));
        items.add(new AppLogProxyItem(3L, this, messageBus));
        // The debug proxy entry is added only when LocalEnvHelper reports a local environment, so
        // the list holds 29 items there and 28 otherwise.
        if (LocalEnvHelper.isLocalEnv()) {
            items.add(new DebugProxyItem(4L, this, messageBus));
        }
        items.add(new WebviewProxyItem(7L, this, messageBus));
        items.add(new WebviewProxySwitchItem(10L, this, messageBus));
        items.add(new OpenWebviewItem(9L, this, messageBus));
        items.add(new WebviewVersionItem(8L, this, messageBus));
        items.add(new GeckoVersionsItem(31L, this, messageBus));
        items.add(new FetchFeedbackItem(11L, this, messageBus));
        items.add(new ActivateAwardDaySwitchItem(12L, this, messageBus));
        items.add(new ActivateRewardPathItem(15L, this, messageBus));
        items.add(new ChallengeEntryItem(13L, this, messageBus));
        items.add(new SplashOpenSwitchItem(14L, this, messageBus));
        items.add(new NewUserModeSwitcItem(16L, this, messageBus));
        items.add(new WebiviewChannelItem(17L, this, messageBus));
        items.add(new WebviewRoutesJsonItem(18L, this, messageBus));
        items.add(new RewardAcquireRemindItem(22L, this, messageBus));
        items.add(new GeckoAccessKeySwitchItem(23L, this, messageBus));
        items.add(new ClearFreshCouponAlertStatus(25L, this, messageBus));
        items.add(new SmartRouterNavigatorItem(26L, this, messageBus));
        items.add(new AbTestItem(27L, this, messageBus));
        items.add(new DomainConfigItem(28L, this, messageBus));
        items.add(new CouponPopupConsumeItem(29L, this, messageBus));
        items.add(new DoctorXItem(29L, this, messageBus));
        // Unlike the others, this item also takes a label and a route; the route is the one
        // PluginInfoActivity registers, which links this list to the plugin info screen.
        items.add(new OpenRouterItem(32L, this, messageBus, "插件信息", "//debug/plugininfo"));
        return items;
    }
}
