/*
 * Maps each bridge name that web pages call, in the form namespace.method such as TTRPlayer.play,
 * to one handler object, and hands that whole table to the hybrid bridge's BridgeManager. The
 * static initializer fills the map when the class is first loaded, so the table is complete before
 * registerHandlers can run. registerHandlers then walks the entries and registers each one. The
 * map is the only state, and the shown code never writes to it after class initialization. To
 * expose a new bridge method, add a put to the initializer; its key is the exact string the page
 * must call.
 */
package com.ss.android.learning.components.webview.bridge;

import com.bytedance.hybrid.bridge.BridgeManager;
import com.bytedance.hybrid.bridge.api.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.modules.account.CurrentUserModule;
import com.ss.android.learning.components.webview.bridge.modules.account.RefreshUserModule;
import com.ss.android.learning.components.webview.bridge.modules.promotion.VipDistributionModule;
import com.ss.android.learning.components.webview.bridge.modules.apk.InstallApkModule;
import com.ss.android.learning.components.webview.bridge.modules.component.ComponentLifecycleModule;
import com.ss.android.learning.components.webview.bridge.modules.config.GetAppInfoBridge;
import com.ss.android.learning.components.webview.bridge.modules.config.InterceptTouchEventMethod;
import com.ss.android.learning.components.webview.bridge.modules.config.NotifyBridge;
import com.ss.android.learning.components.webview.bridge.modules.config.SetHeaderBridgeMethod;
import com.ss.android.learning.components.webview.bridge.modules.config.SetStatusBarMethod;
import com.ss.android.learning.components.webview.bridge.modules.config.ToggleFullScreenMethod;
import com.ss.android.learning.components.webview.bridge.modules.page.ShowWebViewBridge;
import com.ss.android.learning.components.webview.bridge.modules.device.GetDeviceCapacityBridge;
import com.ss.android.learning.components.webview.bridge.modules.device.GetScreenBrightnessBridge;
import com.ss.android.learning.components.webview.bridge.modules.device.IsConcaveDeviceBridge;
import com.ss.android.learning.components.webview.bridge.modules.device.SetScreenBrightnessBridge;
import com.ss.android.learning.components.webview.bridge.modules.download.EnqueueCourseBridge;
import com.ss.android.learning.components.webview.bridge.modules.download.RemoveDownloadsBridge;
import com.ss.android.learning.components.webview.bridge.modules.dragback.SetDisableDragBackModule;
import com.ss.android.learning.components.webview.bridge.modules.feedback.SetLatestFeedbackModule;
import com.ss.android.learning.components.webview.bridge.modules.gallery.GalleryModule;
import com.ss.android.learning.components.webview.bridge.modules.impression.OnWebImpressionModule;
import com.ss.android.learning.components.webview.bridge.modules.impression.SetAnchorModule;
import com.ss.android.learning.components.webview.bridge.modules.keyboard.HideKeyboardModule;
import com.ss.android.learning.components.webview.bridge.modules.keyboard.ShowKeyboardModule;
import com.ss.android.learning.components.webview.bridge.modules.diagnostics.DebugLogModule;
import com.ss.android.learning.components.webview.bridge.modules.diagnostics.EnabledStatusModule;
import com.ss.android.learning.components.webview.bridge.modules.log.OnBatchedEventV3Module;
import com.ss.android.learning.components.webview.bridge.modules.log.OnEventV3Module;
import com.ss.android.learning.components.webview.bridge.modules.log.SendALogModule;
import com.ss.android.learning.components.webview.bridge.modules.metric.MetricReportModule;
import com.ss.android.learning.components.webview.bridge.modules.navi.CloseNaviModule;
import com.ss.android.learning.components.webview.bridge.modules.navi.HideNaviModule;
import com.ss.android.learning.components.webview.bridge.modules.navi.OpenNaviModule;
import com.ss.android.learning.components.webview.bridge.modules.navi.RouteNaviModule;
import com.ss.android.learning.components.webview.bridge.modules.network.DownloadRawMethod;
import com.ss.android.learning.components.webview.bridge.modules.network.HttpRequestMethod;
import com.ss.android.learning.components.webview.bridge.modules.network.NetworkTypeMethod;
import com.ss.android.learning.components.webview.bridge.modules.payment.AlipayMethod;
import com.ss.android.learning.components.webview.bridge.modules.payment.RechargeListMethod;
import com.ss.android.learning.components.webview.bridge.modules.payment.RefreshRechargeListMethod;
import com.ss.android.learning.components.webview.bridge.modules.payment.ShowVipFreeTipMethod;
import com.ss.android.learning.components.webview.bridge.modules.payment.WxPayMethod;
import com.ss.android.learning.components.webview.bridge.modules.player.AudioStateModule;
import com.ss.android.learning.components.webview.bridge.modules.player.PlayBarModule;
import com.ss.android.learning.components.webview.bridge.modules.player.PlayToggleModule;
import com.ss.android.learning.components.webview.bridge.modules.player.PlaylistModule;
import com.ss.android.learning.components.webview.bridge.modules.player.ResourceProgressModule;
import com.ss.android.learning.components.webview.bridge.modules.share.ShareHandlerModule;
import com.ss.android.learning.components.webview.bridge.modules.share.SharePlatformModule;
import com.ss.android.learning.components.webview.bridge.modules.storage.GetLocalStorageModule;
import com.ss.android.learning.components.webview.bridge.modules.storage.SetLocalStorageModule;
import com.ss.android.learning.components.webview.bridge.modules.thirdsdk.IsAvailableModule;
import com.ss.android.learning.components.webview.bridge.modules.thirdsdk.MarketModule;
import com.ss.android.learning.components.webview.bridge.modules.ui.ConfirmModule;
import com.ss.android.learning.components.webview.bridge.modules.ui.ToastModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Has no instance state; everything is static, so the class works as a lookup table built once per
 * process.
 */
public class BridgeRegistry {
    /**
     * Keys are full bridge names. Each value is created once and shared by every call to that
     * name, from every page. ConcurrentHashMap rejects null keys and null values, so a null
     * handler here would throw during class initialization. Iteration order does not follow the
     * order of the puts below, so registration order can't be relied on. A repeated key silently
     * replaces the earlier handler, because put overwrites.
     */
    private static final Map<String, BridgeMethod> HANDLERS = new ConcurrentHashMap<>();
    static {
        // for account
        HANDLERS.put("TTRAccount.getUserInfo", new CurrentUserModule());
        // The comment over each group only groups the entries; the key is the whole string,
        // namespace prefix and method name together.
        HANDLERS.put("TTRAccount.refreshUserInfo", new RefreshUserModule());

        // for config
        HANDLERS.put("TTRConfig.getAppInfo", new GetAppInfoBridge());
        HANDLERS.put("TTRConfig.notify", new NotifyBridge());
        HANDLERS.put("TTRConfig.setHeader", new SetHeaderBridgeMethod());
        HANDLERS.put("TTRConfig.toggleFullScreen", new ToggleFullScreenMethod());
        HANDLERS.put("TTRConfig.interceptTouchEvent", new InterceptTouchEventMethod());
        HANDLERS.put("TTRConfig.setStatusBar", new SetStatusBarMethod());
        // This key is in the TTRConfig namespace although its handler class comes from the
        // dragback package; pages see only the key.
        HANDLERS.put("TTRConfig.setDisableDragBack",new SetDisableDragBackModule());
        
        // for download
        HANDLERS.put("TTRDownload.download", new EnqueueCourseBridge());
        HANDLERS.put("TTRDownload.remove", new RemoveDownloadsBridge());

        // for feedback
        HANDLERS.put("TTRFeedback.setLatestFeedback",new SetLatestFeedbackModule());

        // for keyboard
        HANDLERS.put("TTRKeyboard.show", new ShowKeyboardModule());
        HANDLERS.put("TTRKeyboard.hide", new HideKeyboardModule());

        // for log
        HANDLERS.put("TTRLog.onEventV3", new OnEventV3Module());
        HANDLERS.put("TTRLog.onBatchedEventV3", new OnBatchedEventV3Module());
        // This key uses the separate TTRALog namespace, so pages must call TTRALog.sendALog, not
        // TTRLog.sendALog, even though it sits in the log group.
        HANDLERS.put("TTRALog.sendALog", new SendALogModule());

        // for navi
        HANDLERS.put("TTRNavi.close", new CloseNaviModule());
        HANDLERS.put("TTRNavi.open", new OpenNaviModule());
        HANDLERS.put("TTRNavi.hide", new HideNaviModule());
        HANDLERS.put("TTRNavi.route", new RouteNaviModule());

        // for network
        HANDLERS.put("TTRNetwork.getBase64", new DownloadRawMethod());
        HANDLERS.put("TTRNetwork.request", new HttpRequestMethod());
        // The key and the handler class name are tied together only by this put, so renaming the
        // class changes nothing for pages, and changing the key breaks every page calling the old
        // name.
        HANDLERS.put("TTRNetwork.getNetworkType", new NetworkTypeMethod());

        // for payment
        HANDLERS.put("TTRPay.getRechargeAmountList", new RechargeListMethod());
        // Pages call TTRPay.pay and never see which class answers it. Swapping the handler here
        // changes the behaviour for every caller without any page changing.
        HANDLERS.put("TTRPay.pay", new WxPayMethod());
        HANDLERS.put("TTRPay.updateRechargeAmountList", new RefreshRechargeListMethod());
        HANDLERS.put("TTRPay.monthlyPayment", new AlipayMethod());
        HANDLERS.put("TTRPay.showVipFreeTip",new ShowVipFreeTipMethod());

        // for player
        HANDLERS.put("TTRPlayer.getPlayerProgress", new ResourceProgressModule());
        HANDLERS.put("TTRPlayer.getPlayState", new AudioStateModule());
        HANDLERS.put("TTRPlayer.play", new PlaylistModule());
        HANDLERS.put("TTRPlayer.setPlayBar", new PlayBarModule());
        HANDLERS.put("TTRPlayer.toggle", new PlayToggleModule());

        // for share
        HANDLERS.put("TTRShare.showAll", new ShareHandlerModule());
        HANDLERS.put("TTRShare.shareTo", new SharePlatformModule());

        // for thirdSdk
        HANDLERS.put("TTRThirdSDK.isAvailable",new IsAvailableModule());
        HANDLERS.put("TTRThirdSDK.market",new MarketModule());
        // for ui
        HANDLERS.put("TTRUI.toast", new ToastModule());
        HANDLERS.put("TTRUI.confirm", new ConfirmModule());

        // for gallery
        HANDLERS.put("TTRGallery.gallery", new GalleryModule());

        // for local push
        HANDLERS.put("TTRLocalPush.getState",new EnabledStatusModule());
        // Both TTRLocalPush keys are served by classes from the diagnostics package; that binding
        // exists only in these two lines.
        HANDLERS.put("TTRLocalPush.openSetting",new DebugLogModule());

        // for local storage
        HANDLERS.put("TTRLocalStorage.set", new SetLocalStorageModule());
        // Set and get are registered as separate objects, and nothing in this table links them, so
        // any storage they share must live outside these handlers.
        HANDLERS.put("TTRLocalStorage.get", new GetLocalStorageModule());

        // for apkInstall
        HANDLERS.put("TTRApk.install", new InstallApkModule());

        // for component lifecycle
        HANDLERS.put("TTRComponent.lifecycle", new ComponentLifecycleModule());

        // for impression
        HANDLERS.put("TTRImpression.onWebImpression", new OnWebImpressionModule());
        HANDLERS.put("TTRImpression.setAnchor", new SetAnchorModule());

        // For Customer Service
        HANDLERS.put("TTRCustomerService.toggleCustomerServiceButton", new ShowWebViewBridge());

        // for Device
        HANDLERS.put("TTRDevice.isConcaveDevice", new IsConcaveDeviceBridge());
        HANDLERS.put("TTRDevice.getBatteryCapacity", new GetDeviceCapacityBridge());
        HANDLERS.put("TTRDevice.getScreenBrightness", new GetScreenBrightnessBridge());
        // Each device key has its own handler instance, so removing one entry leaves the others
        // callable.
        HANDLERS.put("TTRDevice.setScreenBrightness", new SetScreenBrightnessBridge());

        // for monitor
        HANDLERS.put("TTRMonitor.track",new MetricReportModule());

        // for vipDistribution
        HANDLERS.put("TTRActivity.getVipDistributionActivity",new VipDistributionModule());
    }

    /**
     * Pushes every entry into the BridgeManager singleton; this must run before pages invoke these
     * names. Calling it again registers the same shared instances a second time, and what that
     * does is left to BridgeManager.
     */
    public static void registerHandlers() {
        // Fetched on each call rather than stored, so the registry keeps no reference to the
        // manager.
        BridgeManager bridgeManager = BridgeManager.getInstance();
        // Iteration over a ConcurrentHashMap is weakly consistent. Nothing writes to the map after
        // the static block, so this loop still sees every entry.
        for (Map.Entry<String, BridgeMethod> entry: HANDLERS.entrySet()) {
            bridgeManager.registerHandler(entry.getKey(), entry.getValue());
        }
    }
}
