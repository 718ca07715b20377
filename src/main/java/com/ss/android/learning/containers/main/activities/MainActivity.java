/*
 * Hosts the app's main screen: five tab fragments in a tab host whose built-in tab widget is
 * hidden and replaced by custom tab buttons. onCreate builds the tabs in initListeners, then
 * selects the default tab, sets up push tracking and requests permissions; onResume and
 * onNewIntent switch tabs from intent extras. Message-bus subscribers, a foreground observer and
 * an Rx update check set red dots, record stay time and log tab entries. tabAdapter mirrors the
 * host's current tab, and notifyPopWindow2 and popWindowEnabled use it to decide whether the
 * reward pop window stays open and whether sliding is allowed.
 */
package com.ss.android.learning.containers.main.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.learning.customerservicesdk.CustomerServiceProxy;
import com.bytedance.learning.customerservicesdk.models.customerservice.events.CustomerServiceCountChangedEvent;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.FragmentPresenter;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowControllerQueue;
import com.ss.android.learning.containers.account.activities.ProfileFragment;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.containers.couponAlert.activities.FreshCouponAlertActivity;
import com.ss.android.learning.containers.found.activities.FoundListFragment;
import com.ss.android.learning.containers.main.adapters.TabSelector;
import com.ss.android.learning.containers.main.component.MainFragmentTabHost;
import com.ss.android.learning.containers.main.fragment.IndexFragment;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.containers.main.fragment.TabStateListener;
import com.ss.android.learning.containers.main.models.FeedDisplayManager;
import com.ss.android.learning.containers.main.views.MainPage;
import com.ss.android.learning.containers.main.views.TabItemView;
import com.ss.android.learning.containers.readingbook.activities.ReadingBookFragment;
import com.ss.android.learning.containers.subscribe.activities.SubscribeTabFragment;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.ActivateRewardListEntity;
import com.ss.android.learning.models.account.entities.PurchasedUpdateInfo;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.feedback.events.FeedbackNewCountChangedEvent;
import com.ss.android.learning.models.index.Events.TabChangeEvent;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.models.setting.events.SettingFetchedEvent;
import com.ss.android.learning.models.setting.events.WechatPlanSettingFetchedEvent;
import com.ss.android.learning.models.trade.event.EnterFromCouponPushEvent;
import com.ss.android.learning.models.trade.event.ReceiveCouponFromLoginEvent;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.NativePushScheduler;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.pushmanager.client.PushClient;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

@RouteUri({"//main"})
public class MainActivity extends CommonActivity<MainPage> implements View.OnClickListener {
    // When PatchProxy.isSupport finds a replacement registered here for a method id, every guarded
    // method below hands its arguments to PatchProxy.accessDispatch and skips its own body.
    public static ChangeQuickRedirect patchRedirect;
    private MainFragmentTabHost tabHost;
    private TabItemView.TabItemModel mineTabItem;
    // Stays an empty string unless onCreate reads the "main_enter_from" extra. That read may store
    // null, which is harmless because every comparison is written as
    // "native_push".equals(enterFrom).
    private String enterFrom = "";
    private Observer foregroundObserver;
    // tabNames and tabFragmentClasses are parallel arrays: the tab tagged tabNames[i] shows a
    // fragment of tabFragmentClasses[i], so both must keep the same length and order.
    protected String[] tabNames = {"recommend", "discovery", "book", "purchased", "mine"};
    protected Class[] tabFragmentClasses = {IndexFragment.class, FoundListFragment.class,
            ReadingBookFragment.class, SubscribeTabFragment.class, ProfileFragment.class};
    protected TabSelector tabAdapter;
    // Starts true; updatePopWindowFlag overwrites it on each tab change, and isSlideAllowed
    // requires it to be true.
    private boolean popWindowEnabled = true;

    @Override
    public Class<MainPage> getViewClass() {
        return MainPage.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 3693, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 3693, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The reward and coupon activities are told the main screen is ready, and the settings
        // manager is notified if it is registered.
        super.onCreate(savedInstanceState);
        ActivateRewardActivity.signalReady();
        FreshCouponAlertActivity.markReady();

        SettingDataManager manager = ServiceManager.getService(SettingDataManager.class);
        if (manager != null) {
            manager.mainPagePrepeared();
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        if (getIntent() != null) {
            enterFrom = getIntent().getStringExtra("main_enter_from");
        }
        // initListeners creates tabHost and tabAdapter, so it must run before selectTab and before
        // anything that reads either of them.
        BusProvider.register(this);
        initListeners();
        selectTab(viewDelegate.getDefaultTab());
        initPushTracking();
        // Stores the tab bar height from resources in the inherited state field.
        state = getResources().getDimensionPixelSize(R.dimen.container_main_tab_height);


        foregroundObserver = new Observer() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void update(Observable o, Object arg) {
                if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeRedirect, false, 3724, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeRedirect, false, 3724, new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                // The tracker's argument is a Boolean that is true when the app goes to the
                // background. The current tab's stay time is then reported under its tag, and the
                // start time is reset when the app returns.
                Boolean isBackground = (Boolean) arg;
                if (isBackground) {
                    TabFragment.setTabName(tabHost.getCurrentTabTag());
                    TabFragment.reportStayTime();
                } else {
                    TabFragment.resetStartTime();
                }
            }
        };
        // The observer is removed again in onDestroy, so the tracker does not keep holding this
        // activity.
        ForegroundTracker.getInstance().addObserver(foregroundObserver);
        requestPermissions();
    }

    // Asks only for what is missing. A missing write-storage grant requests both read and write
    // storage, and a missing phone-state grant adds phone state. With a null callback the user's
    // answer is not handled here.
    private void requestPermissions() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3694, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3694, new Class[0], Void.TYPE);
            return;
        }
        PermissionManager permissionManager = PermissionManager.getInstance();
        boolean hasWriteExternalStorage = permissionManager.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasReadPhoneState = permissionManager.hasPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (hasWriteExternalStorage && hasReadPhoneState) {
            return;
        }
        List<String> requestPermissions = new ArrayList<>();
        if (!hasWriteExternalStorage) {
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!hasReadPhoneState) {

            requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        permissionManager.requestPermissions((Activity) this, requestPermissions.toArray(new String[0]), (PermissionCallback) null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, 3695, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, 3695, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent != null) {
            // setIntent makes later getIntent calls see the new extras, such as "tab_name" in
            // onResume and "from_pending_coupon" in handleCouponPush.
            setIntent(intent);
            handleCouponPush();
        }
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 3696, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 3696, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3697, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3697, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        fetchNewFeedback();

        // A non-empty "tab_name" extra switches tabs. selectTab then blanks the extra, so later
        // resumes do not switch again.
        String data = getIntent().getStringExtra("tab_name");

        if (!TextUtils.isEmpty(data)) {
            selectTab(data);
        }
        // Re-checks the reward pop window each time the screen comes back.
        notifyPopWindow2();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3698, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Undoes the registrations made in onCreate and initListeners so that bus events,
        // foreground changes and tab callbacks no longer reach a destroyed activity.
        BusProvider.unregister(this);
        ForegroundTracker.getInstance().deleteObserver(foregroundObserver);
        PushClient.onDestroy(getApplicationContext());
        tabHost.setOnTabChangedListener(null);
        tabHost.setFragmentTabHostListener(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, patchRedirect, false, 3699, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, patchRedirect, false, 3699, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        try {
            // Dropping the support library's saved fragment state means a recreated activity does
            // not restore old tab fragments; the tab host builds them again instead.
            if (null != outState)
                outState.remove("android:support:fragments");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3700, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3700, new Class[0], Void.TYPE);
            return;
        }
        // Back sends the whole task to the background instead of finishing this activity, so its
        // tab state survives.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 3701, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 3701, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each custom tab button maps to one tag in tabNames. Switching through tabHost fires the
        // tab-change listener, which updates tabAdapter and the fragments.
        switch (v.getId()) {
            case R.id.home_button:
                tabHost.setCurrentTabByTag("recommend");
                break;
            case R.id.book_button:
                tabHost.setCurrentTabByTag("book");
                break;

            case R.id.buy_button:
                tabHost.setCurrentTabByTag("purchased");
                break;
            case R.id.found_button:
                tabHost.setCurrentTabByTag("discovery");
                break;

            case R.id.mine_button:
                tabHost.setCurrentTabByTag("mine");
                break;
        }
    }


    private void initPushTracking() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3702, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3702, new Class[0], Void.TYPE);
            return;
        }
        // Native push is scheduled on every creation. A click event with push id "1" is logged
        // only when the activity was opened from a native push.
        NativePushScheduler.scheduleNativePush(getApplicationContext());
        if ("native_push".equals(enterFrom)) {
            EventTracker.onEvent("click_client_push", "client_push_id", "1");
        }
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3703, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3703, new Class[0], Void.TYPE);
            return;
        }
        tabHost = (MainFragmentTabHost) findViewById(android.R.id.tabhost);
        // The stock tab widget is hidden; the TabItemView buttons below are the only visible tab
        // controls.
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        tabHost.getTabWidget().setVisibility(View.GONE);

        // Registers one tab per tag. Fragments are created by the host when their tab is first
        // shown, and they are passed to bindFragmentPresenter through the listener set further
        // down.
        for (int i = 0; i < tabNames.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(tabNames[i]).setIndicator(tabNames[i]), tabFragmentClasses[i], null);
        }

        TabItemView homeBtn = (TabItemView) findViewById(R.id.home_button);
        TabItemView foundBtn = (TabItemView) findViewById(R.id.found_button);
        TabItemView bookBtn = (TabItemView) findViewById(R.id.book_button);
        TabItemView buyBtn = (TabItemView) findViewById(R.id.buy_button);
        TabItemView mineBtn = (TabItemView) findViewById(R.id.mine_button);
        // Loads local settings first if none are loaded yet. Unlike onCreate, this assumes the
        // settings service is registered.
        SettingDataManager mSettingDataManager = ServiceManager.getService(SettingDataManager.class);
        mSettingDataManager.loadLocalSettingIfNull();
        SettingData settingData = mSettingDataManager.getSettingData();
        if (settingData != null) {
            Boolean has_chanllenge = settingData.getAbTestHasChallenge();
        }

        homeBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        mineBtn.setOnClickListener(this);
        bookBtn.setOnClickListener(this);
        foundBtn.setOnClickListener(this);


        // Each model carries a label, normal and selected icons, and an animation path. The book
        // tab passes an empty animation path.
        TabItemView.TabItemModel feedTabItem = new TabItemView.TabItemModel(getString(R.string.container_main_tab_feed), R.drawable.tab_feed, R.drawable.tab_feed_selected, "animations/tab_feed.json", false, true);
        TabItemView.TabItemModel foundTabItem = new TabItemView.TabItemModel(getString(R.string.container_main_tab_found), R.drawable.tab_found, R.drawable.tab_found_selected, "animations/tab_found.json", false, false);
        TabItemView.TabItemModel bookTabItem = new TabItemView.TabItemModel(getString(R.string.container_main_tab_book), R.drawable.tab_book, R.drawable.tab_book_selected, "", false, false);
        TabItemView.TabItemModel subscribeTabItem = new TabItemView.TabItemModel(getString(R.string.container_main_tab_subscribe), R.drawable.tab_bought, R.drawable.tab_bought_selected, "animations/tab_bought.json", false, false);
        CustomerServiceProxy customerServiceProxy = ServiceManager.getService(CustomerServiceProxy.class);
        // Without the customer-service service, the mine tab starts with no unread flag.
        boolean hasUnread = false;
        if (customerServiceProxy != null) {
            hasUnread = customerServiceProxy.hasBackgroundMessage();
        }
        mineTabItem = new TabItemView.TabItemModel(getString(R.string.container_main_tab_mine), R.drawable.tab_mine_new, R.drawable.tab_mine_new_selected, "animations/tab_mine_new.json", hasUnread, false);
        // mineTabItem is kept in a field so that customer-service events can update it later. Its
        // clickable flag is what updatePopWindowFlag copies into popWindowEnabled when the mine
        // tab is selected.
        mineTabItem.setClickable(false);

        // The adapter's tags must match tabNames, because onTabChanged and setTabRedDot look tabs
        // up by the host's tag.
        tabAdapter = new TabSelector();
        tabAdapter.addTab(new TabSelector.TabItem("recommend", homeBtn, feedTabItem));
        tabAdapter.addTab(new TabSelector.TabItem("discovery", foundBtn, foundTabItem));
        tabAdapter.addTab(new TabSelector.TabItem("book", bookBtn, bookTabItem));
        tabAdapter.addTab(new TabSelector.TabItem("purchased", buyBtn, subscribeTabItem));
        tabAdapter.addTab(new TabSelector.TabItem("mine", mineBtn, mineTabItem));

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onTabChanged(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeRedirect, false, 3725, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeRedirect, false, 3725, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The previous tab is read before selectTab moves the selection, so it can be
                // hidden and logged as last_tab_name.
                TabSelector.TabItem lastItem = tabAdapter.getSelectedTab();
                tabAdapter.selectTab(s);
                switch (s) {
                    // Opening purchased clears its red dot. Opening mine marks feedback as read
                    // and fetches new feedback.
                    case "purchased":
                        setTabRedDot("purchased", false);
                        break;
                    case "mine":
                        markFeedbackRead();
                        fetchNewFeedback();
                        break;
                }
                TabFragment.setTabName(lastItem.getTitle());
                trackTabEnter(s, lastItem != null ? lastItem.getTitle() : null);
                updatePopWindowFlag(s);
                // The old fragment is hidden before the new one is shown, so visibility callbacks
                // arrive in that order.
                if (lastItem != null) {
                    Fragment lastFragment = tabHost.findFragmentByTab(lastItem.getTitle());
                    setFragmentVisible(lastFragment, false);
                }
                Fragment currentFragment = tabHost.findFragmentByTab(s);
                setFragmentVisible(currentFragment, true);
                notifyPopWindow2();
            }

        });

        // The first tab's selection, its enter_tab event (with no previous tab) and the tabs-ready
        // flag are set directly here.
        tabHost.setCurrentTabByTag("recommend");
        tabAdapter.updateSelection("recommend");
        trackTabEnter("recommend", null);
        viewDelegate.setTabsReady(true);

        // Fragments are bound both when the host creates them and when it re-attaches them, so the
        // message bus and tab state are set up in both cases.
        tabHost.setFragmentTabHostListener(new MainFragmentTabHost.FragmentTabHostListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onFragmentCreated(Fragment fragment, String tab) {
                if (PatchProxy.isSupport(new Object[]{fragment, tab}, this, changeRedirect, false, 3726, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, tab}, this, changeRedirect, false, 3726, new Class[]{Fragment.class, String.class}, Void.TYPE);
                    return;
                }
                bindFragmentPresenter(fragment, tab);
            }

            @Override
            public void onFragmentAttached(Fragment fragment, String tab) {
                if (PatchProxy.isSupport(new Object[]{fragment, tab}, this, changeRedirect, false, 3727, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, tab}, this, changeRedirect, false, 3727, new Class[]{Fragment.class, String.class}, Void.TYPE);
                    return;
                }
                bindFragmentPresenter(fragment, tab);
            }
        });
        // Runs last, after tabAdapter exists, because its result calls setTabRedDot, which returns
        // without effect while tabAdapter is null.
        checkPurchasedUpdate();
    }

    private void updatePopWindowFlag(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 3704, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 3704, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Does nothing while tabs are not built or for a null title. An unknown tag leaves
        // popWindowEnabled as it was.
        if (tabAdapter == null || title == null) {
            return;
        }
        TabSelector.TabItem item = tabAdapter.getTab(title);
        if (item != null && item.getModel() != null) {
            popWindowEnabled = item.getModel().clickable;
        }
    }

    @Subscriber
    public void onCustomerServiceCountChangedChange(CustomerServiceCountChangedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3705, new Class[]{CustomerServiceCountChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3705, new Class[]{CustomerServiceCountChangedEvent.class}, Void.TYPE);
            return;
        }
        // The model's selected flag serves as the mine tab's unread marker here, the same flag
        // setTabRedDot sets.
        TabItemView.TabItemModel model = mineTabItem;
        if (model != null)
            model.selected.set(event.hasUnread);
    }

    private void checkPurchasedUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3706, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3706, new Class[0], Void.TYPE);
            return;
        }
        // The stored time is replaced before the request is sent, so a failed request still moves
        // the check point forward. The next check then starts from this call's time.
        Long lastCheckTime = getAndUpdateLastCheckTime();
        ServiceManager.getService(AccountDataManager.class).getUpdateInfo(lastCheckTime).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Object o) throws Exception {
                PurchasedUpdateInfo info = (PurchasedUpdateInfo) o;
                handleUpdateInfo(info);
            }

            public void handleUpdateInfo(PurchasedUpdateInfo info) throws Exception {
                if (PatchProxy.isSupport(new Object[]{info}, this, changeRedirect, false, 3728, new Class[]{PurchasedUpdateInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{info}, this, changeRedirect, false, 3728, new Class[]{PurchasedUpdateInfo.class}, Void.TYPE);
                    return;
                }
                // The purchased tab gets a red dot when the server reports content updates since
                // the last check.
                setTabRedDot("purchased", info.hasContentUpdate());
            }

        }, RxSubscribeUtil.errorConsumer);
    }

    private Long getAndUpdateLastCheckTime() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3707, new Class[0], Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3707, new Class[0], Long.class);
        }
        // Times are stored in whole seconds. With 1000 stored and a clock of 1500000 ms, 1500 is
        // saved and 1000 is returned. The first call returns 0.
        SharedPreferences preferences = getPreferences(0);
        Long lastCheckInfoTime = Long.valueOf(preferences.getLong("LastCheckUpdateInfoTime", 0L));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("LastCheckUpdateInfoTime", Long.valueOf(System.currentTimeMillis() / 1000L));
        editor.commit();
        return lastCheckInfoTime;
    }

    private void notifyPopWindow2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3708, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3708, new Class[0], Void.TYPE);
            return;
        }
        // Assumes a tab is already selected, which holds once initListeners has run.
        TabSelector.TabItem tabItem = tabAdapter.getSelectedTab();
        String tab = tabItem.getTitle();
        Logger.d("MainActivity", "notifyPopWindow(): " + tab);
        PopWindowControllerQueue controllerQueue = PopWindowControllerQueue.getInstance();
        // When the recommend tab is in front and the queue's current window is the activate-reward
        // pop window, that window is closed; any other window is left alone.
        if (TextUtils.equals(tab, "recommend") && controllerQueue.isShowing()) {
            PopWindow<ActivateRewardListEntity> activateRewardPopWindow = ActivateRewardActivity.getPopWindow();
            if (activateRewardPopWindow.equals(controllerQueue.getCurrentWindow())) {
                Logger.d("MainActivity", "notifyPopWindow(): close activateRewardPopWindow");
                activateRewardPopWindow.close();
            }
        }
    }

    public void bindFragmentPresenter(Fragment fragment, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragment, tag}, this, patchRedirect, false, 3709, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, tag}, this, patchRedirect, false, 3709, new Class[]{Fragment.class, String.class}, Void.TYPE);
            return;
        }
        if (fragment instanceof FragmentPresenter) {
            FragmentPresenter fragmentPresenter = (FragmentPresenter) fragment;
            fragmentPresenter.bindMessageBus(messageBus);
        }
        if (fragment instanceof TabStateListener) {
            TabStateListener stateFragment = (TabStateListener) fragment;
            // Fragments are told whether the tabs are ready, not whether their own tab is the one
            // selected.
            stateFragment.onTabStateChanged(viewDelegate.isTabsReady());
        }
    }

    public void fetchNewFeedback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3710, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3710, new Class[0], Void.TYPE);
            return;
        }
        // Whether a fetch actually happens is decided by fetchNewFeedbackIfNeed; the subscription
        // is handed to RxSubscribeUtil.subscribe2.
        RxSubscribeUtil.subscribe2(ServiceLocator.getInstance().getService(FeedbackDataManager.class).fetchNewFeedbackIfNeed());
    }

    public void markFeedbackRead() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3711, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3711, new Class[0], Void.TYPE);
        } else {
            // If a replacement is dispatched, the method returns after it through the else branch
            // instead of an early return.
            ServiceLocator.getInstance().getService(FeedbackDataManager.class).readByClickTab();
        }
    }

    public void setTabRedDot(String tabId, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{tabId, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3712, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabId, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3712, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Ignores calls before the tabs exist.
        if (tabAdapter == null) {
            return;
        }
        TabSelector.TabItem selectedTab = tabAdapter.getSelectedTab();
        // A dot is never turned on for the tab already selected, while turning it off always goes
        // through. For example, setTabRedDot("purchased", true) while purchased is open does
        // nothing.
        if (selectedTab != null && selectedTab.getTitle().equals(tabId) && selected) {
            return;
        }
        TabSelector.TabItem tab = tabAdapter.getTab(tabId);
        // An unknown tabId is ignored.
        if (tab != null && tab.getModel() != null) {
            tab.getModel().selected.set(selected);
        }
    }

    @Subscriber
    public void onFeedbackCountChanged(FeedbackNewCountChangedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3713, new Class[]{FeedbackNewCountChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3713, new Class[]{FeedbackNewCountChangedEvent.class}, Void.TYPE);
            return;
        }
        if (event != null && event.getNewValue() != null) {
            // The mine tab dot follows the feedback manager's hasNewForTab value; events without a
            // value are ignored.
            setTabRedDot("mine", event.getNewValue().hasNewForTab());
        }
    }

    @Subscriber
    public void onSettingsFetched(SettingFetchedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3714, new Class[]{SettingFetchedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3714, new Class[]{SettingFetchedEvent.class}, Void.TYPE);
            return;
        }
        SettingData data = event.getValue();
        TabItemView foundBtn = (TabItemView) findViewById(R.id.found_button);
        // Returns early when the layout has no found button.
        if (foundBtn == null) {
            return;
        }
        if (data != null) {
            Boolean has_chanllenge = data.getAbTestHasChallenge();
        }
    }

    @Subscriber
    public void onTabChange(TabChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3715, new Class[]{TabChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3715, new Class[]{TabChangeEvent.class}, Void.TYPE);
            return;
        }
        // Routes through selectTab, so the tab-change listener runs and the "tab_name" extra is
        // cleared.
        selectTab(event.tabName);
    }

    public void trackTabEnter(String tabName, String lastTabName) {
        if (PatchProxy.isSupport(new Object[]{tabName, lastTabName}, this, patchRedirect, false, 3716, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabName, lastTabName}, this, patchRedirect, false, 3716, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Every enter_tab event is suppressed for the whole life of an activity opened from a
        // native push.
        if ("native_push".equals(enterFrom)) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("tab_name", tabName);
            data.put("last_tab_name", lastTabName);
            // Only entries into mine add new_message_notice, "1" when customer service has a
            // background message and "0" otherwise, including when that service is missing.
            if (TextUtils.equals("mine", tabName)) {
                CustomerServiceProxy csProxy = ServiceManager.getService(CustomerServiceProxy.class);
                data.put("new_message_notice", ((csProxy != null ? csProxy.hasBackgroundMessage() : false) ? "1" : "0"));
            }
            EventTracker.onEventJson("enter_tab", data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setFragmentVisible(Fragment fragment, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3717, new Class[]{Fragment.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3717, new Class[]{Fragment.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (fragment == null) {
            return;
        }
        // The order is mirrored. On show, the TabFragment callback runs before the visible hint is
        // set; on hide, the hint is cleared before the callback.
        if (visible) {
            if (fragment instanceof TabFragment) {
                ((TabFragment) fragment).onTabVisibilityChanged(visible);
            }
            fragment.setUserVisibleHint(visible);
        } else {
            fragment.setUserVisibleHint(visible);
            if (fragment instanceof TabFragment) {
                ((TabFragment) fragment).onTabVisibilityChanged(visible);
            }
        }
    }


    @Subscriber
    public void handleChallengeParticipated(BridgeCall bridgeCall) {
        if (PatchProxy.isSupport(new Object[]{bridgeCall}, this, patchRedirect, false, 3718, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridgeCall}, this, patchRedirect, false, 3718, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        // Either bridge call name turns the feed display on.
        if (bridgeCall.getName().equals("challenge_done") || bridgeCall.getName().equals("challenge_participated")) {
            FeedDisplayManager.getInstance().setEnabled(true);
        }
    }

    @Subscriber
    public void handleWechatPlanSettingFetched(WechatPlanSettingFetchedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3719, new Class[]{WechatPlanSettingFetchedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3719, new Class[]{WechatPlanSettingFetchedEvent.class}, Void.TYPE);
            return;
        }
        WechatPlanSettingEntity wechatPlanSettingEntity = event.getEventData();
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        UserEntity userEntity = accountDataManager.getCurrentUser();
        // On the WeChat plan, a user without a bound mobile is sent to the bind screen on every
        // event. Otherwise that prompt appears at most once per calendar day.
        if (wechatPlanSettingEntity.isWechatPlan()) {
            if (userEntity != null && userEntity.notBindMobile()) {
                RouterHelper.openUser(LearningApplication.initVersionAndChannel().getApplicationContext(), "bindMobile", false);
            }
        } else if (userEntity != null && userEntity.notBindMobile()) {
            SharedPreferences preferences = getSharedPreferences("bindMobilHintTime", MODE_PRIVATE);
            String bindMobilHintStartTime = preferences.getString("start_time", "");
            // The date is formatted as yyyy-MM-dd in the device's default time zone; a stored
            // value that differs from today, or none, allows the prompt and stores today.
            String todayTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (StringUtils.isEmpty(bindMobilHintStartTime) || !bindMobilHintStartTime.equals(todayTime)) {
                android.content.SharedPreferences.Editor editor = preferences.edit();
                editor.putString("start_time", todayTime);
                editor.commit();
                RouterHelper.openUser(LearningApplication.initVersionAndChannel().getApplicationContext(), "bindMobile", false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 3720, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 3720, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For request code 20000, the "from" extra decides the follow-up: "feed_coupon" posts an
        // event to receive the coupon, and "mine_coupon" opens the coupon web page.
        if (requestCode == 20000) {
            if (TextUtils.equals("feed_coupon", data.getStringExtra("from"))) {
                BusProvider.post(new ReceiveCouponFromLoginEvent());
            } else if (TextUtils.equals("mine_coupon", data.getStringExtra("from"))) {
                RouterHelper.openWebWithExtra(this, "my-coupon", getResources().getString(R.string.container_account_profile_coupon), null);
            }
        }
    }

    private void handleCouponPush() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3721, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3721, new Class[0], Void.TYPE);
        } else if (TextUtils.equals(getIntent().getStringExtra("from_pending_coupon"), "true")) {
            selectTab("recommend");
            BusProvider.post(new EnterFromCouponPushEvent());
        }
    }

    private void selectTab(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, patchRedirect, false, 3722, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, patchRedirect, false, 3722, new Class[]{String.class}, Void.TYPE);
            return;
        }
        tabHost.setCurrentTabByTag(tag);
        // Blanking the extra keeps onResume from selecting this tab again on every later resume.
        getIntent().putExtra("tab_name", "");
    }

    @Override
    public boolean isSlideAllowed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3723, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3723, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Sliding needs both the current tab's flag and whatever the base activity allows.
        return popWindowEnabled && super.isSlideAllowed();
    }
}
