/*
 * Builds and runs the account tab: a header bound to the current user, plus a list of rows in
 * which each SimpleSectionListViewModel's numeric itemId sets both its sort position and the click
 * handler it triggers. bindViews creates the tracker, wires the header listeners and builds the
 * rows through buildSectionItems and addBaseItems, which fill each row's trailing text from the
 * user and the settings and start a version check. Message-bus subscribers, registered in onCreate
 * and unregistered in onDestroy, refresh row text on account changes, feedback unread counts,
 * fetched settings and logout. Click handlers send logged-out users to the login screen, either
 * with a redirect target or through the two ensureLoggedIn helpers. Each method of the fragment
 * first asks PatchProxy whether its body should be replaced.
 */
package com.ss.android.learning.containers.account.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bytedance.learning.customerservicesdk.models.customerservice.events.CustomerServiceCountChangedEvent;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.containers.account.tracking.TrackEvent;
import com.ss.android.learning.containers.account.b.VipUtils;
import com.ss.android.learning.containers.account.views.AccountProfileView;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.containers.version.dialog.VersionUpdateEntity;
import com.ss.android.learning.databinding.ContainerAccountProfileBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.events.SettingFetchedEvent;
import com.ss.android.learning.models.update.UpdateDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends TabFragment<AccountProfileView> {
    /**
     * Passed to PatchProxy.isSupport at the top of each fragment method; when that check returns
     * true, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Set once an update has been found; later checks are skipped.
    private static boolean hasVersionUpdate;

    /**
     * Receives the result of the version check that loadVersionUpdate starts, and runs on the main
     * thread because the source is observed there before subscription.
     */
    class VersionUpdateConsumer implements Consumer<VersionUpdateEntity> {
        public static ChangeQuickRedirect changeRedirect;

        /**
         * The version row (itemId 11) that the result marks; this is the same object that was
         * added to the list, so setting its flag updates the bound view.
         */
        private final SimpleSectionListViewModel versionItem;

        VersionUpdateConsumer(SimpleSectionListViewModel versionItem) {
            this.versionItem = versionItem;
        }

        @Override
        public void accept(VersionUpdateEntity versionUpdateEntity) throws Exception {
            if (PatchProxy.isSupport(new Object[]{versionUpdateEntity}, this, changeRedirect, false, 2081, new Class[]{VersionUpdateEntity.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{versionUpdateEntity}, this, changeRedirect, false, 2081, new Class[]{VersionUpdateEntity.class}, void.class);
                return;
            }
            // The row flag and the static field both take the same value, so a later rebuild skips
            // the check only when this result reported an update.
            boolean isNeedUpdate = versionUpdateEntity.isNeedUpdate();
            versionItem.loadingState.set(isNeedUpdate);
            hasVersionUpdate = isNeedUpdate;
        }
    }

    /**
     * Created in bindViews; the click listeners and handlers call builder methods on it, so they
     * rely on bindViews having run first.
     */
    protected TrackEvent.Builder tracker;

    /**
     * Looked up once when the fragment is constructed and used for every login check and for the
     * current-user reads below.
     */
    private AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);

    /**
     * Starts as an empty list, so findItemById returns null before bindViews runs; setSectionItems
     * replaces it with the built list, which is then sorted in place.
     */
    protected List<SimpleSectionListViewModel> sectionItems = new ArrayList();

    /**
     * The feedback row (itemId 10), stored by addBaseItems so that setFeedbackUnread and
     * onFeedbackClick can reach its flag without searching; it stays null until the rows are
     * built.
     */
    protected SimpleSectionListViewModel feedbackItem;

    /**
     * Written by onTabVisibilityChanged and read by onResume, which uses it to decide whether to
     * toggle the mini player.
     */
    protected boolean visibleToUser;

    /**
     * Holds the latest tab state from onTabStateChanged; initDelegates passes it to applyTopMargin.
     */
    protected boolean needsRefresh = false;

    /**
     * Empty hook, called by buildSectionItems only while a user is logged in; a subclass that
     * overrides it can add rows before the base rows are appended.
     */
    public void addExtraItems(List<SimpleSectionListViewModel> list) {
    }

    /**
     * Empty hook, called by addBaseItems and again by onSettingDataChange with the same list; rows
     * added here are sorted by itemId along with the rest.
     */
    public void addSettingItems(SettingData settingData, List<SimpleSectionListViewModel> list) {
    }

    @Override
    public Class<AccountProfileView> getViewClass() {
        return AccountProfileView.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2032, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2032, new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2033, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2033, new Class[0], void.class);
            return;
        }
        // The user info is refreshed on every resume, but the mini player is toggled only while
        // this tab is the visible one.
        super.onResume();
        if (this.visibleToUser) {
            AudioPlayHelper.toggleMiniPlayer();
        }
        refreshUser();
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2034, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2034, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // Showing the tab refreshes the user and toggles the mini player; hiding it only updates
        // the player view, and only when the mini player is already showing.
        super.onTabVisibilityChanged(visible);
        this.visibleToUser = visible;
        if (visible) {
            refreshUser();
            AudioPlayHelper.toggleMiniPlayer();
            return;
        }
        if (AudioPlayHelper.isMiniPlayerShowing()) {
            AudioPlayHelper.updatePlayerView(true);
        }
    }

    /**
     * Order matters here: the tracker must exist before any listener that uses it fires, and the
     * rows are set and sorted before the item click listener is attached to the delegate.
     */
    public void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2035, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2035, new Class[0], void.class);
            return;
        }
        this.tracker = new TrackEvent.Builder();
        ContainerAccountProfileBinding binding = this.viewDelegate.getBinding();
        // Binds the user known at this moment; onAccountChange later replaces it with the user
        // carried by each AccountChangeEvent.
        binding.setUser(this.accountManager.getCurrentUser());
        // One instance is shared by the primary and quaternary targets, so both check for login
        // before opening the profile editor.
        View.OnClickListener editProfileListener = new LoginEditProfileClickListener();
        // The tertiary target only runs the login check: a logged-out user is sent to login with
        // the "mine_profile" source, and a logged-in user gets no action.
        binding.setTertiaryClickListener(new LoginCheckClickListener());
        binding.setPrimaryClickListener(editProfileListener);
        binding.setQuaternaryClickListener(editProfileListener);
        binding.setSecondaryClickListener(new VipClickListener());
        binding.setBackClickListener(new LearningDataClickListener());
        setSectionItems(buildSectionItems());
        this.viewDelegate.setOnItemClickListener(new SectionItemClickListener());
        // Unlike the shared listener above, the quinary target opens the profile editor without
        // checking for login first.
        binding.setQuinaryClickListener(new EditProfileClickListener());
    }

    /**
     * Opens the profile editor only after ensureLoggedInForProfile returns true; when it returns
     * false, that helper has already opened the login screen.
     */
    class LoginEditProfileClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;

        LoginEditProfileClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2075, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2075, new Class[]{View.class}, void.class);
                return;
            }
            if (!ProfileFragment.this.ensureLoggedInForProfile()) {
                return;
            }
            ProfileFragment.this.onEditProfileClick();
        }
    }

    class LoginCheckClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;

        LoginCheckClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2076, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2076, new Class[]{View.class}, void.class);
            } else {
                ProfileFragment.this.ensureLoggedInForProfile();
            }
        }
    }

    class VipClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;

        VipClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2077, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2077, new Class[]{View.class}, void.class);
            } else {
                ProfileFragment.this.onVipClick();
            }
        }
    }

    /**
     * Opens the learning-data page. When logged in, the account params go along as the extra; when
     * logged out, the path and title are placed in a bundle so the login flow can redirect to
     * "//web" afterward.
     */
    class LearningDataClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;

        LearningDataClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2078, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2078, new Class[]{View.class}, void.class);
                return;
            }
            ProfileFragment.this.tracker.clickLearningProgress().build();
            String title = ProfileFragment.this.getString(R.string.account_learning_data_statistics_title);
            if (!ProfileFragment.this.accountManager.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("path", "account-hadoop");
                bundle.putString("title", title);
                RouterHelper.openUserWithRedirect(ProfileFragment.this.getContext(), "mine_other", false, "//web", bundle);
                return;
            }
            RouterHelper.openWebWithExtra(ProfileFragment.this.getContext(), "account-hadoop", title, ProfileFragment.this.buildAccountParams());
        }
    }

    /**
     * Maps a tapped row to its handler by itemId. Row ids with no branch here, such as 4 or 8, do
     * nothing when tapped.
     */
    class SectionItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeRedirect;

        SectionItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeRedirect, false, 2079, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeRedirect, false, 2079, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, void.class);
                return;
            }
            // The position indexes the delegate's items, which are the sorted sectionItems list,
            // so the row is looked up rather than inferred from the position.
            SimpleSectionListViewModel simpleSectionListViewModel = ProfileFragment.this.viewDelegate.getItem(position);
            if (simpleSectionListViewModel.itemId == 2) {
                ProfileFragment.this.onBalanceClick();
            } else if (simpleSectionListViewModel.itemId == 9) {
                ProfileFragment.this.onSettingClick();
            } else if (simpleSectionListViewModel.itemId == 10) {
                ProfileFragment.this.onFeedbackClick();
            } else if (simpleSectionListViewModel.itemId == 7) {
                ProfileFragment.this.onDownloadClick();
            } else if (simpleSectionListViewModel.itemId == 1) {
                ProfileFragment.this.onIntegralClick();
            } else if (simpleSectionListViewModel.itemId == 3) {
                ProfileFragment.this.onInviteClick();
            } else if (simpleSectionListViewModel.itemId == 5) {
                ProfileFragment.this.onCouponClick();
            } else if (simpleSectionListViewModel.itemId == 11) {
                ProfileFragment.this.onVersionClick();
            } else if (simpleSectionListViewModel.itemId == 6) {
                ProfileFragment.this.onRedemptionClick();
            }
        }
    }

    /**
     * Opens the profile editor with no login check, unlike LoginEditProfileClickListener.
     */
    class EditProfileClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;

        EditProfileClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2080, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2080, new Class[]{View.class}, void.class);
            } else {
                ProfileFragment.this.onEditProfileClick();
            }
        }
    }

    /**
     * Returns a fresh list: extra rows first when logged in, then the base rows. setSectionItems
     * sorts it by itemId afterward, so the order of insertion does not matter for display.
     */
    public List<SimpleSectionListViewModel> buildSectionItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2036, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2036, new Class[0], List.class);
        }
        ArrayList items = new ArrayList();
        if (this.accountManager.isLogin()) {
            addExtraItems(items);
        }
        addBaseItems(items);
        return items;
    }

    /**
     * A logged-in user goes straight to "my-balance" with the entrance params; a logged-out user
     * goes to login, with the same path and params carried in a bundle as "path" and "extra" for
     * the redirect to "//web".
     */
    public void onBalanceClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2037, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2037, new Class[0], void.class);
            return;
        }
        EventTracker.onEvent("mine_tab_click_balance");
        JSONObject buildEntranceParams = AppLogConfig.buildEntranceParams("mine_account");
        if (this.accountManager.isLogin()) {
            RouterHelper.openWeb(getContext(), "my-balance", null, buildEntranceParams.toString(), false, true);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", "my-balance");
        bundle.putString("extra", buildEntranceParams.toString());
        RouterHelper.openUserWithRedirect(getContext(), "mine_other", false, "//web", bundle);
    }

    public void onSettingClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], void.class);
        } else {
            h.a(getContext(), "//setting").a("type", 0).a();
        }
    }

    /**
     * A logged-in user whose feedback flag is set goes to customer service; every other case goes
     * to the web feedback list. The tracking event that follows reports the flag as "1" or "0",
     * and this method never changes that flag.
     */
    public void onFeedbackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2039, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2039, new Class[0], void.class);
            return;
        }
        if (this.accountManager.isLogin() && this.feedbackItem.loadingState.get().booleanValue()) {
            RouterHelper.openCustomerService(getContext(), "mine", null, null, null);
        } else {
            FeedbackDataManager feedbackDataManager = ServiceLocator.getInstance().getService(FeedbackDataManager.class);
            JsonObject jsonObject = new JsonObject();
            // has_msg is captured before readByClickMineFeedbackItem marks the item as read, so
            // the page receives the state from before this click.
            jsonObject.addProperty("has_msg", Boolean.valueOf(feedbackDataManager.hasNewForMineFeedbackItem()));
            feedbackDataManager.readByClickMineFeedbackItem();
            RouterHelper.openWeb(getContext(), "feedback-list", "\u53cd\u9988\u4e0e\u5e2e\u52a9", jsonObject.toString(), false, true);
        }
        EventTracker.onEventWithParam("user_feedback", "new_message_notice", this.feedbackItem.loadingState.get().booleanValue() ? "1" : "0");
    }

    public void onDownloadClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2040, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2040, new Class[0], void.class);
            return;
        }
        EventTracker.onEvent("click_mydownload");
        h.a(getContext(), "//downloaded").a();
    }

    /**
     * Opens the points page with the account params only when ensureLoggedInForIntegral returns
     * true; when it returns false, the login screen has already been opened.
     */
    public void onIntegralClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2041, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2041, new Class[0], void.class);
        } else if (ensureLoggedInForIntegral()) {
            RouterHelper.openWebWithExtra(getContext(), "account-integral", "\u6211\u7684\u79ef\u5206", buildAccountParams());
        }
    }

    /**
     * The click is tracked and the visited state is recorded even when the user is not logged in
     * and is sent to login instead of the invite page.
     */
    public void onInviteClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2042, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2042, new Class[0], void.class);
            return;
        }
        this.tracker.clickInviteFriends().build();
        if (ensureLoggedInForIntegral()) {
            RouterHelper.openWeb(getContext(), "invite", "", null, false, true);
        }
        // Saving the visited flag stops addBaseItems from setting the invite row's flag the next
        // time the rows are rebuilt; the row that is already built is cleared just below.
        ServiceLocator.getInstance().obtainService(LocalSettingDataManager.class).setHasVisitedProfileInvite(true);
        SimpleSectionListViewModel findItemById = findItemById(3);
        if (findItemById != null) {
            findItemById.loadingState.set(false);
        }
    }

    public void onVipClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2043, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2043, new Class[0], void.class);
            return;
        }
        // Maps the VIP state to the tracked button type: -1 or 0 gives "open", 2 through 5 give
        // "renew", and any other value, such as 1, leaves an empty string.
        int vipState = VipUtils.getVipState(this.accountManager.getCurrentUser());
        String buttonType = "";
        switch (vipState) {
            case -1:
            case 0:
                buttonType = "open";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                buttonType = "renew";
                break;
        }
        this.tracker.clickVipPurchase(buttonType).build();
        String entranceParams = AppLogConfig.buildEntranceParams("mine").toString();
        JSONObject gdExt = new JSONObject();
        // JSONException is checked, so the put is wrapped. If it failed, gdExt would stay empty
        // and the page would still open.
        try {
            gdExt.put("enter_from", "mine");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RouterHelper.openWebWithGdExtDefault(getContext(), "vip-buy", null, entranceParams, gdExt.toString());
    }

    /**
     * The tracked coupon count is the user's availableCouponNum when logged in and -1 when logged
     * out, so the logged-out case can be told apart from a count of zero.
     */
    public void onCouponClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], void.class);
            return;
        }
        String title = getResources().getString(R.string.container_account_profile_coupon);
        if (this.accountManager.isLogin()) {
            this.tracker.clickCoupon(this.accountManager.getCurrentUser().availableCouponNum).build();
            RouterHelper.openWebWithExtra(getContext(), "my-coupon", title, null);
            return;
        }
        this.tracker.clickCoupon(-1).build();
        Bundle bundle = new Bundle();
        bundle.putString("path", "my-coupon");
        bundle.putString("title", title);
        RouterHelper.openUserWithRedirect(getContext(), "mine_other", false, "//web", bundle);
    }

    /**
     * The version row's flag is cleared before leaving, so the row no longer shows that an update
     * is pending once the user has opened it.
     */
    private void onVersionClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], void.class);
            return;
        }
        SimpleSectionListViewModel findItemById = findItemById(11);
        if (findItemById != null) {
            findItemById.loadingState.set(false);
        }
        h.a(getContext(), "//version").a();
    }

    /**
     * The click is always tracked. A logged-out user goes to login with "//redemption" as the
     * redirect target and no extra bundle.
     */
    private void onRedemptionClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2047, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2047, new Class[0], void.class);
            return;
        }
        this.tracker.clickRedeem().build();
        if (this.accountManager.isLogin()) {
            h.a(getContext(), "//redemption").a();
        } else {
            RouterHelper.openUserWithRedirect(getContext(), "mine_other", false, "//redemption", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2048, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2048, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy; the @Subscriber
        // methods below receive events only between these two calls.
        BusProvider.register(this);
    }

    @Override
    public void initDelegates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], void.class);
            return;
        }
        // Reapplies the top margin from the last recorded tab state each time the delegates are
        // initialized, so a rebuilt view keeps the same offset.
        super.initDelegates();
        applyTopMargin(this.needsRefresh);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Subscriber
    public void onAccountChange(AccountChangeEvent accountChangeEvent) {
        if (PatchProxy.isSupport(new Object[]{accountChangeEvent}, this, changeQuickRedirect, false, 2051, new Class[]{AccountChangeEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{accountChangeEvent}, this, changeQuickRedirect, false, 2051, new Class[]{AccountChangeEvent.class}, void.class);
            return;
        }
        // Rebinds the header to the user carried by the event. The row texts below, however, read
        // accountManager.getCurrentUser() instead of the event's user.
        ContainerAccountProfileBinding binding = this.viewDelegate.getBinding();
        binding.getUser();
        binding.setUser(accountChangeEvent.getUser());
        // Only the wallet (2), invite (3) and coupon (5) rows carry user-dependent text. Each is
        // updated in place only if it is in the current list; the invite row is absent when the
        // setting conditions in addBaseItems were not met.
        if (this.sectionItems != null) {
            SimpleSectionListViewModel findItemById = findItemById(2);
            if (findItemById != null) {
                updateBalanceText(findItemById);
            }
            findItemById = findItemById(3);
            if (findItemById != null) {
                updateInviteText(findItemById);
            }
            findItemById = findItemById(5);
            if (findItemById != null) {
                updateCouponText(findItemById);
            }
        }
    }

    /**
     * Shows the formatted balance when there is a user with a positive balance; a null user or a
     * balance of zero or less clears the text to an empty string.
     */
    public void updateBalanceText(SimpleSectionListViewModel simpleSectionListViewModel) {
        if (PatchProxy.isSupport(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2052, new Class[]{SimpleSectionListViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2052, new Class[]{SimpleSectionListViewModel.class}, void.class);
            return;
        }
        UserEntity currentUser = this.accountManager.getCurrentUser();
        // The trailing text model is created on first use, so the same method can fill a new row
        // or update an existing one.
        if (simpleSectionListViewModel.stringViewModel == null) {
            simpleSectionListViewModel.stringViewModel = new BindableStringViewModel();
        }
        if (currentUser == null || currentUser.balance <= 0) {
            simpleSectionListViewModel.stringViewModel.setValue("");
        } else {
            simpleSectionListViewModel.stringViewModel.setValue(formatBalance(currentUser.balance));
        }
    }

    /**
     * Three cases: no user or no available coupons gives an empty string; coupons with an empty
     * couponCellText give a label built from the count (3 coupons puts 3 into the format);
     * otherwise couponCellText is shown as it is.
     */
    public void updateCouponText(SimpleSectionListViewModel simpleSectionListViewModel) {
        if (PatchProxy.isSupport(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2053, new Class[]{SimpleSectionListViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2053, new Class[]{SimpleSectionListViewModel.class}, void.class);
            return;
        }
        UserEntity currentUser = this.accountManager.getCurrentUser();
        if (simpleSectionListViewModel.stringViewModel == null) {
            simpleSectionListViewModel.stringViewModel = new BindableStringViewModel();
        }
        if (currentUser == null || currentUser.availableCouponNum <= 0) {
            simpleSectionListViewModel.stringViewModel.setValue("");
        } else if (TextUtils.isEmpty(currentUser.couponCellText)) {
            simpleSectionListViewModel.stringViewModel.setValue(String.format("%d张可用", currentUser.availableCouponNum));
        } else {
            simpleSectionListViewModel.stringViewModel.setValue(currentUser.couponCellText);
        }
    }

    /**
     * Starts from the setting's default invite text, using an empty default when the key is
     * missing, and replaces it with the formatted reward whenever that reward is positive; for
     * example, a reward of 500 shows "￥5.00". A null user counts as a reward of 0.
     */
    public void updateInviteText(SimpleSectionListViewModel simpleSectionListViewModel) {
        if (PatchProxy.isSupport(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2055, new Class[]{SimpleSectionListViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2055, new Class[]{SimpleSectionListViewModel.class}, void.class);
            return;
        }
        UserEntity currentUser = this.accountManager.getCurrentUser();
        SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);
        // Ensures the locally stored settings are loaded before getSettingData is read.
        settingDataManager.loadLocalSettingIfNull();
        String value = settingDataManager.getSettingData().getValue("tt_learning_config.invite_default_text", "");
        int i = currentUser != null ? currentUser.rewardBalanceAmount : 0;
        if (i > 0) {
            value = formatBalance(i);
        }
        // The checked state is set to true on every call, whichever text is chosen.
        simpleSectionListViewModel.checkedState.set(true);
        if (simpleSectionListViewModel.stringViewModel == null) {
            simpleSectionListViewModel.stringViewModel = new BindableStringViewModel();
        }
        simpleSectionListViewModel.stringViewModel.setValue(value);
    }

    /**
     * Treats the amount as hundredths and prints two decimals: 1234 becomes "￥12.34" and 5 becomes
     * "￥0.05". The int is converted to float before dividing, so the fraction is kept.
     */
    private String formatBalance(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2056, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2056, new Class[]{Integer.TYPE}, String.class);
        }
        return String.format("￥%.2f", ((float) i) / 100.0F);
    }

    /**
     * Fills the version row's trailing text with the app's version name.
     */
    private void setCacheText(SimpleSectionListViewModel simpleSectionListViewModel) {
        if (PatchProxy.isSupport(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2057, new Class[]{SimpleSectionListViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2057, new Class[]{SimpleSectionListViewModel.class}, void.class);
            return;
        }
        if (simpleSectionListViewModel.stringViewModel == null) {
            simpleSectionListViewModel.stringViewModel = new BindableStringViewModel();
        }
        simpleSectionListViewModel.stringViewModel.setValue(LearningApplication.initVersionAndChannel().getVersionName());
    }

    /**
     * Rows are created in a fixed sequence: wallet, then invite when the settings allow it, then
     * coupon, redemption, download, settings, feedback and version. Their display order comes only
     * from the itemId sort in setSectionItems.
     */
    public void addBaseItems(List<SimpleSectionListViewModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2058, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2058, new Class[]{List.class}, void.class);
            return;
        }
        SimpleSectionListViewModel simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_wallet);
        simpleSectionListViewModel.itemId = 2;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_mywallet;
        updateBalanceText(simpleSectionListViewModel);
        list.add(simpleSectionListViewModel);
        SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);
        settingDataManager.loadLocalSettingIfNull();
        SettingData settingData = settingDataManager.getSettingData();
        // With no settings available, the setting hook, the VIP header state and the invite row
        // are all skipped; every other row is still added.
        if (settingData != null) {
            addSettingItems(settingData, list);
            applyVipSetting(settingData);
            // The invite row needs both the VIP test flag and a non-zero profile-invite setting.
            // Its flag is set only until the user has visited the invite page once.
            if (settingData.getAbTestHasVip() && settingData.getIsShowProfileInvite() != 0) {
                simpleSectionListViewModel = new SimpleSectionListViewModel();
                simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_invite);
                simpleSectionListViewModel.itemId = 3;
                simpleSectionListViewModel.sectionIndex = R.drawable.profile_addfriend;
                boolean hasVisitedProfileInvite = ServiceLocator.getInstance().obtainService(LocalSettingDataManager.class).getHasVisitedProfileInvite();
                simpleSectionListViewModel.loadingState.set(!hasVisitedProfileInvite);
                updateInviteText(simpleSectionListViewModel);
                list.add(simpleSectionListViewModel);
            }
        }
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_coupon);
        simpleSectionListViewModel.itemId = 5;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_coupon;
        updateCouponText(simpleSectionListViewModel);
        list.add(simpleSectionListViewModel);
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_redemption);
        simpleSectionListViewModel.itemId = 6;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_redemption;
        list.add(simpleSectionListViewModel);
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_my_download);
        simpleSectionListViewModel.itemId = 7;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_mydownload;
        list.add(simpleSectionListViewModel);
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_setting);
        simpleSectionListViewModel.itemId = 9;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_mysetting;
        list.add(simpleSectionListViewModel);
        // The feedback row's flag starts from whether there is new feedback, and later changes
        // arrive through setFeedbackUnread.
        FeedbackDataManager feedbackDataManager = ServiceLocator.getInstance().getService(FeedbackDataManager.class);
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_feedback);
        simpleSectionListViewModel.itemId = 10;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_feedback;
        simpleSectionListViewModel.loadingState.set(Boolean.valueOf(feedbackDataManager.hasNewForMineFeedbackItem()));
        this.feedbackItem = simpleSectionListViewModel;
        list.add(simpleSectionListViewModel);
        simpleSectionListViewModel = new SimpleSectionListViewModel();
        simpleSectionListViewModel.label = getResources().getString(R.string.container_account_profile_version);
        simpleSectionListViewModel.itemId = 11;
        simpleSectionListViewModel.sectionIndex = R.drawable.profile_version;
        // The version text is set synchronously. loadVersionUpdate may set the row's flag later,
        // once its asynchronous result arrives.
        setCacheText(simpleSectionListViewModel);
        loadVersionUpdate(simpleSectionListViewModel);
        list.add(simpleSectionListViewModel);
    }

    public void removeDuplicateItems(List<SimpleSectionListViewModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2059, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2059, new Class[]{List.class}, void.class);
            return;
        }
        // The id list is empty, so no item is removed here.
        List removedIds = new ArrayList();
        Iterator<SimpleSectionListViewModel> it = list.iterator();
        while (it.hasNext()) {
            if (removedIds.indexOf(Long.valueOf(it.next().itemId)) != -1) {
                it.remove();
            }
        }
    }

    /**
     * Stores the given list itself rather than a copy, sorts it ascending by itemId in place (for
     * example, ids 5, 2, 3 become 2, 3, 5) and hands it to the delegate. Later calls to
     * findItemById and addSettingItems work on this same object.
     */
    public void setSectionItems(List<SimpleSectionListViewModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2060, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2060, new Class[]{List.class}, void.class);
            return;
        }
        this.sectionItems = list;
        Collections.sort(this.sectionItems, new Comparator<SimpleSectionListViewModel>() {
            @Override
            public int compare(SimpleSectionListViewModel simpleSectionListViewModel, SimpleSectionListViewModel simpleSectionListViewModel2) {
                // The long difference is narrowed to int; for the small ids used here the sign,
                // and so the order, is kept.
                return (int) (simpleSectionListViewModel.itemId - simpleSectionListViewModel2.itemId);
            }
        });
        this.viewDelegate.setViewModels(this.sectionItems);
    }

    /**
     * Performs a linear scan and returns the first row with a matching id, or null when there is
     * none. Callers in this class null-check the result before using it.
     */
    public SimpleSectionListViewModel findItemById(long itemId) {
        if (PatchProxy.isSupport(new Object[]{new Long(itemId)}, this, changeQuickRedirect, false, 2061, new Class[]{Long.TYPE}, SimpleSectionListViewModel.class)) {
            return (SimpleSectionListViewModel) PatchProxy.accessDispatch(new Object[]{new Long(itemId)}, this, changeQuickRedirect, false, 2061, new Class[]{Long.TYPE}, SimpleSectionListViewModel.class);
        }
        for (SimpleSectionListViewModel simpleSectionListViewModel : this.sectionItems) {
            if (simpleSectionListViewModel.itemId == itemId) {
                return simpleSectionListViewModel;
            }
        }
        return null;
    }

    public void onEditProfileClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2062, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2062, new Class[0], void.class);
        } else {
            RouterHelper.openWeb(getContext(), "profile-edit", null, null, true, true);
        }
    }

    @Override
    public void onTabStateChanged(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2063, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2063, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // The margin is applied now, and needsRefresh then records selected. Every later
        // initDelegates calls applyTopMargin with the latest tab state. Before the first tab
        // state change, reloads pass false.
        applyTopMargin(selected);
        this.needsRefresh = selected;
    }

    /**
     * Does nothing when the delegate has not been created yet, so it can be called from
     * onTabStateChanged before the view exists.
     */
    public void applyTopMargin(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2064, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2064, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        if (this.viewDelegate != null) {
            ContainerAccountProfileBinding binding = this.viewDelegate.getBinding();
            // For example, a 20px base margin with a 24px status bar gives 44 when selected is true
            // and 20 when it is false. The sum goes to setTabIndex.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.container_account_profile_edit_btn_margin_top);
            if (selected) {
                dimensionPixelSize += StatusBarUtil.getStatusBarHeight(getContext());
            }
            binding.setTabIndex(dimensionPixelSize);
        }
    }

    public void setFeedbackUnread(boolean unread) {
        if (PatchProxy.isSupport(new Object[]{new Byte(unread ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2065, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(unread ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2065, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // Does nothing until addBaseItems has set feedbackItem, or when the flag already equals
        // unread, so repeated events don't re-set the field.
        if (!(this.feedbackItem == null || this.feedbackItem.loadingState.get().booleanValue() == unread)) {
            this.feedbackItem.loadingState.set(Boolean.valueOf(unread));
        }
    }

    /**
     * Forwards only the event's hasUnread flag; setFeedbackUnread decides whether the row needs to
     * change.
     */
    @Subscriber
    public void onCustomerServiceCountChangedChange(CustomerServiceCountChangedEvent customerServiceCountChangedEvent) {
        if (PatchProxy.isSupport(new Object[]{customerServiceCountChangedEvent}, this, changeQuickRedirect, false, 2066, new Class[]{CustomerServiceCountChangedEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{customerServiceCountChangedEvent}, this, changeQuickRedirect, false, 2066, new Class[]{CustomerServiceCountChangedEvent.class}, void.class);
        } else {
            setFeedbackUnread(customerServiceCountChangedEvent.hasUnread);
        }
    }

    /**
     * Subscribes to a refresh of the user info, passing true, and leaves the result to that
     * helper; nothing here reads the returned data.
     */
    public void refreshUser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2067, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2067, new Class[0], void.class);
        } else {
            RxSubscribeUtil.subscribe2(this.accountManager.refreshUserInfo(true));
        }
    }

    /**
     * Only ever sets the header's VIP state to true; settings that lack the VIP test flag leave it
     * as it was.
     */
    public void applyVipSetting(SettingData settingData) {
        if (PatchProxy.isSupport(new Object[]{settingData}, this, changeQuickRedirect, false, 2068, new Class[]{SettingData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{settingData}, this, changeQuickRedirect, false, 2068, new Class[]{SettingData.class}, void.class);
        } else if (settingData.getAbTestHasVip()) {
            this.viewDelegate.getBinding().setHasVip(true);
        }
    }

    /**
     * Fired when settings are fetched; ignores events with no value. The VIP state is reapplied,
     * the hook may append rows to the current list, and the list is then re-sorted and pushed to
     * the view again.
     */
    @Subscriber
    public void onSettingDataChange(SettingFetchedEvent settingFetchedEvent) {
        if (PatchProxy.isSupport(new Object[]{settingFetchedEvent}, this, changeQuickRedirect, false, 2069, new Class[]{SettingFetchedEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{settingFetchedEvent}, this, changeQuickRedirect, false, 2069, new Class[]{SettingFetchedEvent.class}, void.class);
        } else if (settingFetchedEvent != null && settingFetchedEvent.getValue() != null) {
            applyVipSetting(settingFetchedEvent.getValue());
            addSettingItems(settingFetchedEvent.getValue(), this.sectionItems);
            setSectionItems(this.sectionItems);
        }
    }

    /**
     * Calls removeDuplicateItems on the current rows for any non-null logout event.
     */
    @Subscriber
    public void handleUserLogout(AccountLogoutEvent accountLogoutEvent) {
        if (PatchProxy.isSupport(new Object[]{accountLogoutEvent}, this, changeQuickRedirect, false, 2070, new Class[]{AccountLogoutEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{accountLogoutEvent}, this, changeQuickRedirect, false, 2070, new Class[]{AccountLogoutEvent.class}, void.class);
        } else if (accountLogoutEvent != null) {
            removeDuplicateItems(this.sectionItems);
        }
    }

    /**
     * The result is {"params":{"entrance":"mine_account"}}. If building it throws, the error is
     * printed and whatever has been built so far is returned, which may be an empty object.
     */
    public String buildAccountParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2071, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2071, new Class[0], String.class);
        }
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "mine_account");
            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The check runs only while the static flag is false. The subscription is added to
     * disposables, and errors go to the shared error consumer.
     */
    private void loadVersionUpdate(SimpleSectionListViewModel simpleSectionListViewModel) {
        if (PatchProxy.isSupport(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2072, new Class[]{SimpleSectionListViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{simpleSectionListViewModel}, this, changeQuickRedirect, false, 2072, new Class[]{SimpleSectionListViewModel.class}, void.class);
        } else if (!hasVersionUpdate) {
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(UpdateDataManager.class).getVersionUpdateInfo().observeOn(AndroidSchedulers.mainThread()), new VersionUpdateConsumer(simpleSectionListViewModel), RxSubscribeUtil.errorConsumer, this.disposables);
        }
    }

    /**
     * Returns true when logged in. Otherwise it opens login with the "mine_other" source and
     * returns false, and the caller must stop.
     */
    private boolean ensureLoggedInForIntegral() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2073, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2073, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.accountManager.isLogin()) {
            return true;
        } else {
            RouterHelper.openUser(getContext(), "mine_other", false);
            return false;
        }
    }

    /**
     * Works the same way as ensureLoggedInForIntegral but uses the "mine_profile" source, so the
     * two login entry points can be told apart.
     */
    private boolean ensureLoggedInForProfile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2074, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2074, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.accountManager.isLogin()) {
            return true;
        } else {
            RouterHelper.openUser(getContext(), "mine_profile", false);
            return false;
        }
    }
}
