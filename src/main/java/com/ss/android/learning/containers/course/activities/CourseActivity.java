/*
 * Shows one course's detail page, which pairs a WebView with native presenters. onCreate reads the
 * content id, gd_ext_json and red_badge extras from the intent and, when a content id is present,
 * starts two independent network loads: the course info and its comments. Each success or failure
 * sets its own loaded flag, and renderWebContent builds the page script only once both flags are
 * set; onPageProgress then pushes that script into the WebView. Each course response decides which
 * presenters get attached (buy bar, or item list plus tabs plus VIP banner) and which title bar
 * icons appear. Bus events for comments, purchases, borrowing, tab switches and account changes
 * trigger reloads or view updates, while onResume and onPause time the visit for the stay-page
 * log.
 */
package com.ss.android.learning.containers.course.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.Logger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.share.ShareBuilder;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ActionListener;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.common.stats.StayPageLogger;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter2;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.course.buy.CourseBuyPresenter;
import com.ss.android.learning.containers.course.buy.CourseItemListPresenter;
import com.ss.android.learning.containers.course.buy.CourseSectionPresenter;
import com.ss.android.learning.containers.course.buy.CourseTabPresenter;
import com.ss.android.learning.containers.course.events.IntPair;
import com.ss.android.learning.containers.course.views.CourseView;
import com.ss.android.learning.containers.main.helpers.FeedChannelRecommendAutoOpenController;
import com.ss.android.learning.containers.purchasedvip.presenter.PurchasedVipBannerPresenter;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentListEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.promotionactivity.PromotionActivityDataManager;
import com.ss.android.learning.models.promotionactivity.entities.VipDistributionEntity;
import com.ss.android.learning.models.promotionactivity.utils.VipDistributionHelper;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.NotificationPermissionHelper;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.customerservice.CustomerServiceHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RouteUri registers this activity with the router under the path //course, so navigation to that
 * path opens this page.
 */
@RouteUri({"//course"})
public class CourseActivity extends BaseWebViewActivity<CourseView> {
    // Every method below first passes this field to PatchProxy.isSupport; when that call reports
    // support, the call goes to PatchProxy.accessDispatch with the same arguments and the method
    // returns before its own body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Stays null when the intent has no content_id extra; onCreate then starts neither load,
    // although onUserChanged and the bus handlers can still call loadCourseData with the null id.
    private String contentId = null;
    // Three states: null when the intent has no red_badge extra, so reportGoDetail leaves that
    // field out; otherwise true or false, logged as 1 or 0.
    private Boolean redBadge = null;
    // Starts as an empty entity rather than null, so code that runs before the first response
    // (onPause, the goods id checks in onNotifyEvent, the share button) never dereferences null;
    // bindCourseInfo swaps in each non-null response.
    private CourseInfoEntity course = new CourseInfoEntity();
    // Page script built by renderWebContent and loaded into the WebView by onPageProgress;
    // bindCourseInfo calls renderWebContent only while this is still empty.
    private String webContent;
    // Second value of the latest IntPair tab event; load-more is forwarded to the item list only
    // when this is neither 0 nor 4.
    private int currentTab = 0;
    // True until the first successful course response; only that response reports go_detail and
    // posts EnterContentDetail, and later reloads skip both.
    private boolean firstLoad = true;
    // One of the two gates in renderWebContent; isSlideAllowed also refuses sliding until it is
    // set.
    private boolean courseLoaded = false;
    // The other gate in renderWebContent; set on comment failure as well as success, so a failed
    // comment request does not block the page.
    private boolean commentLoaded = false;
    // Sent to the page as top_comments; on failure it becomes an empty entity, so the page data
    // still holds an object.
    private CommentListEntity topComment;
    // Copied from the launching intent and sent with every course-info request.
    private String gdExtJson;
    // Read from each course-info response before the course is bound; stays null until then, which
    // is why reportGoDetail checks for empty before parsing it. The presenters, share events and
    // stay-page log all receive it.
    private String responseGdExtJson;
    // Visit start time in milliseconds; onPause subtracts it from the current time for the
    // stay-page log.
    private long enterTime;

    // Starts as a default entity so the share button and buildShareActions can call
    // isDistributionEnable before loadVipDistribution returns.
    private VipDistributionEntity vipDistribution = new VipDistributionEntity();
    // Created only for courses where isRestrictedPerm is false; later course loads rebind it
    // through bindCourse instead of creating a new one.
    protected CourseBuyPresenter buyActionBarPresenter;
    // Created together with both tab presenters only for courses where isRestrictedPerm is true;
    // also the target of load-more from the refresh layout.
    protected CourseItemListPresenter itemListPresenter;
    // Created the first time the current user qualifies for the banner and then only shown or
    // hidden; stays null for users who never qualify.
    private PurchasedVipBannerPresenter vipPresenter;
    // Tab presenter built with true; it receives every tab switch alongside the embedded one.
    protected CourseTabPresenter fixedTabsPresenter;
    // Tab presenter built with false; its top offset drives the loading state as the page scrolls.
    protected CourseTabPresenter embedTabsPresenter;
    private CommentPresenter2 commentPresenter;
    private CourseSectionPresenter sectionPresenter;
    // Used for the login checks made by the share and customer service buttons and for the current
    // user when deciding the VIP banner.
    private AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);

    // Set when startActivityForResult is called with request code 30000. onPause then skips the
    // stay log, and onResume keeps the old enterTime and clears the flag. For example: enter at 0
    // s, start that request at 5 s, return at 20 s, leave at 30 s. The pause at 5 s logs nothing,
    // and the pause at 30 s logs 30000 ms for the whole visit.
    private boolean returningFromActivityResult = false;

    @Override
    public Class<CourseView> getViewClass() {
        // The base activity builds its viewDelegate from this class, which is why viewDelegate
        // calls in this activity resolve against CourseView.
        return CourseView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2949, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2949, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registers the Subscriber methods below with the bus; onDestroy unregisters them.
        BusProvider.register(this);

        contentId = getIntent().getStringExtra("content_id");
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        // Checking hasExtra first keeps redBadge null when the extra is missing, instead of
        // turning the missing value into false.
        if (getIntent().hasExtra("red_badge")) {
            redBadge = getIntent().getBooleanExtra("red_badge", false);
        }

        // The two loads run independently and may finish in either order; renderWebContent waits
        // for both.
        if (contentId != null) {
            loadCourseData(null);
            loadComments();
        }

        // The comment presenter goes into the score list stub and receives the comment list from
        // the comments success handler.
        commentPresenter = new CommentPresenter2();
        addFragment(commentPresenter, R.id.course_score_list_stub);
        // The section presenter is given the WebView returned by getWebView3 and is added with
        // container id 0.
        sectionPresenter = new CourseSectionPresenter(viewDelegate.getWebView3());
        addFragment(sectionPresenter, 0);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2950, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2950, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        // A normal resume starts a fresh visit timer; a resume after a request 30000 round trip
        // keeps the earlier start time and only clears the flag.
        if (!returningFromActivityResult) {
            enterTime = System.currentTimeMillis();
        } else {
            returningFromActivityResult = false;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 2951, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, 2951, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only request code 30000 is flagged; the 20000 login requests started from this class
        // leave the flag alone, so those trips end the timed visit as usual.
        if (requestCode == 30000) {
            returningFromActivityResult = true;
        }

        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onUserChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2952, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2952, new Class[0], Void.TYPE);
            return;
        }
        super.onUserChanged();
        // Both loads are repeated because their results depend on the user, for example the
        // permission type and the user's own comment that controls the action button.
        loadComments();
        loadCourseData(null);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2953, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2953, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (course == null) {
            return;
        }

        // For restricted-permission courses the purchase data manager records this content id as
        // visited on every pause.
        if (CourseHelper.isRestrictedPerm(course.getUserPermType())) {
            ServiceManager.getService(PurchaseCourseDataManager.class).updateLastVisitTime(contentId);
        }
        // The logged duration is now minus enterTime; for example, entering at 1,000,000 ms and
        // pausing at 1,045,000 ms logs 45000 ms.
        if (!returningFromActivityResult) {
            StayPageLogger.logStayPage(responseGdExtJson, contentId, "content_detail", System.currentTimeMillis() - enterTime);
        }
    }

    public void refreshCourseViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE);
            return;
        }
        // The permission type picks one of two mutually exclusive layouts: a buy action bar, or an
        // item list with fixed and embedded tabs plus the VIP banner.
        if (!CourseHelper.isRestrictedPerm(course.getUserPermType())) {
            // The first course load creates the bar with the course and response gd_ext_json;
            // later loads only rebind the new course.
            if (buyActionBarPresenter == null) {
                buyActionBarPresenter = new CourseBuyPresenter(course, responseGdExtJson);
                addFragment(buyActionBarPresenter, R.id.course_buy_action_bar_stub);
            } else {
                buyActionBarPresenter.bindCourse(course);
            }
        } else {
            // The item list and both tab presenters are created once with the first qualifying
            // course and are not rebound on later loads.
            if (itemListPresenter == null) {
                itemListPresenter = new CourseItemListPresenter(course, responseGdExtJson);
                addFragment(itemListPresenter, R.id.course_item_list_stub);

                fixedTabsPresenter = new CourseTabPresenter(contentId, course.getContentFileType(), true, responseGdExtJson);
                addFragment(fixedTabsPresenter, R.id.course_fixed_tabs_stub);

                embedTabsPresenter = new CourseTabPresenter(contentId, course.getContentFileType(), false, responseGdExtJson);
                addFragment(embedTabsPresenter, R.id.course_embed_tabs_stub);
            }
            // The banner check runs on every refresh in this branch, using whoever is logged in
            // now.
            updatePurchasedUserToVipPresenter2(accountDataManager.getCurrentUser());
        }

        // The comment and section presenters are rebound on every refresh, whichever layout branch
        // ran.
        commentPresenter.bindCourse(course, "content_detail", responseGdExtJson);
        sectionPresenter.bindContent(course, responseGdExtJson);
    }

    private void updatePurchasedUserToVipPresenter2(@Nullable final UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 2955, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 2955, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        AppLogger.debug("CourseActivity", "updatePurchasedUserToVipPresenter()");
        if (course == null) {
            AppLogger.warn("CourseActivity", "updatePurchasedUserToVipPresenter(): mCourse == null, return");
            return;
        }

        // The banner applies only when the course is restricted-permission and
        // PurchasedVipBannerPresenter accepts the user; a null user is passed through unchanged to
        // that check.
        final boolean purchasedUserToVip =
                CourseHelper.isRestrictedPerm(course.getUserPermType())
                        && PurchasedVipBannerPresenter.isPurchasedUserToVip(user);
        if (purchasedUserToVip) {
            // The presenter is created lazily the first time the banner is needed and reused for
            // every later show or hide.
            if (vipPresenter == null) {
                vipPresenter = new PurchasedVipBannerPresenter(contentId, responseGdExtJson);
                addFragment(vipPresenter, R.id.purchased_user_to_vip_stub);
            }
            vipPresenter.setBannerVisible(true);

        } else {
            // When the user no longer qualifies, the banner is hidden, but the presenter stays
            // attached for a later account change.
            if (vipPresenter != null) {
                vipPresenter.setBannerVisible(false);
            }
        }
    }

    public void loadCourseData(final Function<CourseInfoEntity, Boolean> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 2956, new Class[]{Function.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 2956, new Class[]{Function.class}, Void.TYPE);
            return;
        }
        CourseDataManager dataManager = ServiceManager.getService(CourseDataManager.class);
        // getCourseInfo fills this holder with the full response, so the success handler can read
        // gd_ext_json, which the entity passed to it does not carry.
        final ValueHolder<BaseResponse<CourseInfoEntity>> holder = new ValueHolder<>();

        // The tracked subscription is handed resourceHolder along with separate success and error
        // consumers.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(dataManager
                .getCourseInfo(contentId, 1, 1, 1, this.gdExtJson, holder), new Consumer<CourseInfoEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(CourseInfoEntity courseEntity) throws Exception {
                onCourseLoaded(courseEntity);
            }

            public void onCourseLoaded(CourseInfoEntity courseEntity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{courseEntity}, this, changeQuickRedirect, false, 2981, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{courseEntity}, this, changeQuickRedirect, false, 2981, new Class[]{CourseInfoEntity.class}, Void.TYPE);
                    return;
                }
                // Read before bindCourseInfo because the presenters created during binding are
                // built with responseGdExtJson.
                responseGdExtJson = holder.getValue().getGdExtJson();
                bindCourseInfo(courseEntity);
                viewDelegate.hideLoadingView();

                // The callback runs only after binding, so it sees the newly created or rebound
                // presenters; checkPurchase in onActivityResult relies on buyActionBarPresenter
                // existing by then.
                if (callback != null) {
                    callback.apply(courseEntity);
                }
                // go_detail and the EnterContentDetail bridge call fire only for the first
                // successful load, not for reloads after comments, purchases or account changes.
                if (firstLoad) {
                    reportGoDetail();
                    BridgeCall bridgeCall = new BridgeCall("EnterContentDetail", JsonUtils.toJsonObject(courseEntity));
                    BusProvider.post(bridgeCall);
                }
                firstLoad = false;
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadFailed(throwable);
            }

            public void onLoadFailed(Throwable e) throws Exception {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2987, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 2987, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                Logger.w("CourseActivity", "getCourseData fail: ", e);
                viewDelegate.hideLoadingView();

                // NetworkError gets the network error view; any other throwable, including a
                // server response failure, gets the server error view.
                if (e instanceof NetworkError) {
                    viewDelegate.showNetworkError();
                } else {
                    viewDelegate.showServerError();
                }
            }
        }, resourceHolder);
    }

    public void reportGoDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Builds the event from the response's gd_ext_json fields when present, otherwise from
            // an empty object; a malformed string throws JSONException, which is caught below and
            // drops the whole event.
            JSONObject logObject = TextUtils.isEmpty(responseGdExtJson) ? new JSONObject() : new JSONObject(responseGdExtJson);
            logObject.put("group_id", contentId);
            logObject.put("page_type", "content_detail");

            // red_badge is added only when the launching intent carried the extra, as 1 for true
            // and 0 for false.
            if (redBadge != null) {
                logObject.put("red_badge", redBadge ? 1 : 0);
            }
            logObject.put("content_type", course.contentType);
            EventTracker.onEvent("go_detail", logObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void bindCourseInfo(CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 2958, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 2958, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        // A null response keeps the previous course but still marks the course as loaded; an
        // identical instance is not reassigned.
        if (courseInfo != null && courseInfo != course) {
            course = courseInfo;
            // The course id is always taken from the intent's content id rather than from the
            // response.
            course.courseId = contentId;
        }
        // Set before the offline check below, so even an offline, unbought course counts as loaded
        // for renderWebContent and sliding.
        courseLoaded = true;
        viewDelegate.bindCourseInfo(course);

        // An offline course that the user has not bought shows only the tip. The layout offset,
        // page content, title bar icons, presenters and audio bar placement are all skipped.
        if (courseInfo != null && courseInfo.isOfflineAndNotBuy()) {
            viewDelegate.showOfflineTip();
            return;
        }

        // state becomes 0 for restricted-permission courses and the buy bar height in whole pixels
        // otherwise, the same case in which refreshCourseViews adds the buy bar.
        if (CourseHelper.isRestrictedPerm(course.getUserPermType())) {
            state = 0;
        } else {
            state = (int) getResources().getDimension(R.dimen.container_course_buy_action_bar_height);
        }

        // Only the first bind can build the page here; later course reloads leave webContent
        // unchanged, while each comment response still rebuilds it.
        if (TextUtils.isEmpty(webContent)) {
            renderWebContent();
        }

        // Title bar icons are set before the presenters are refreshed, and collapseSlide runs
        // last, after all views are bound.
        updateTitleBarIcons();
        setCustomerServiceIcon();
        refreshCourseViews();
        collapseSlide();
    }

    private void loadComments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2959, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2959, new Class[0], Void.TYPE);
            return;
        }
        CommentDataManager dataManager = ServiceManager.getService(CommentDataManager.class);

        // The comment request for this content id uses the arguments null, "content", 0 and 20.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(dataManager.getComments(contentId, null, "content", 0, 20), new Consumer<CommentListEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(CommentListEntity commentListEntity) throws Exception {
                onCommentsLoaded(commentListEntity);
            }

            public void onCommentsLoaded(CommentListEntity entity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 2988, new Class[]{CommentListEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 2988, new Class[]{CommentListEntity.class}, Void.TYPE);
                    return;
                }
                // The comments are stored and marked loaded before renderWebContent, which returns
                // early until the course has also arrived.
                topComment = entity;
                commentLoaded = true;
                // Unlike bindCourseInfo, every comment response rebuilds the page script, so a
                // reload from onUserChanged refreshes the page data.
                renderWebContent();

                // The action button appears only when the response holds the current user's own
                // comment; a null response hides it.
                viewDelegate.setActionVisible(entity != null && entity.selfComment != null);
                commentPresenter.setCommentList(entity);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onCommentsFailed(throwable);
            }

            public void onCommentsFailed(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2989, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2989, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Failure still opens the gate and substitutes an empty comment list, so the page
                // renders without comments rather than waiting.
                commentLoaded = true;
                topComment = new CommentListEntity();
                renderWebContent();
            }
        }, resourceHolder);

    }

    public void renderWebContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE);
            return;
        }
        // the page data is built only once both the course and its comments have arrived
        if (!courseLoaded || !commentLoaded) {
            return;
        }

        JSONObject extra = new JSONObject();
        try {
            // The course and comments are converted to JSON objects under content and
            // top_comments, the two keys the page data always tries to carry.
            extra.put("content", JsonUtils.toJsonObject(course));
            extra.put("top_comments", JsonUtils.toJsonObject(topComment));

            // Progress records are included only for courses that are not restricted-permission,
            // built by CourseHelper from the content id.
            if (!CourseHelper.isRestrictedPerm(course.getUserPermType())) {
                extra.put("records", CourseHelper.buildProgressJson(contentId));
            }
        } catch (Exception e) {
            // Any exception here is printed and the partly filled object is still rendered.
            e.printStackTrace();
        }

        // The script is assembled from two models: the extra JSON string and the response
        // gd_ext_json.
        List<WebDataModel> modelList = new ArrayList<>();
        WebDataScriptBuilder.addExtra(modelList, extra.toString());
        WebDataScriptBuilder.addGdExtJson(modelList, responseGdExtJson);
        webContent = WebDataScriptBuilder.buildScript(modelList);
        // loadLessons starts the page; onPageProgress then loads webContent into the WebView.
        viewDelegate.loadLessons();
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();
        // The scroll listener and title bar are wired after the base listeners.
        bindScrollListener();
        initTitleBar();
        viewDelegate.setRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2990, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2990, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Load-more reaches the item list only on tabs other than 0 and 4, and only when
                // the restricted-permission layout created it.
                if (currentTab != 0 && currentTab != 4
                        && itemListPresenter != null) {
                    itemListPresenter.loadMore();
                }
            }
        });
        viewDelegate.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2991, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2991, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The action click always opens the comment writer for the current course.
                openWriteComment();
            }
        });
    }

    private void bindScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2962, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2962, new Class[0], Void.TYPE);
            return;
        }
        // The title bar is held weakly so the long-lived scroll listener does not keep it alive.
        final WeakReference<TitleBar> titleBarRef = new WeakReference<>(viewDelegate.getTitleBar());
        viewDelegate.addScrollListener(new UIScrollView.ScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 2992, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 2992, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Each scroll first forwards the offsets to the title bar helper, then compares
                // the embedded tabs' position with the bottom of the title bar.
                if (viewDelegate != null) {
                    TitleBarAdapters.ScrollListener titleBarHelper = viewDelegate.getTitleBarHelper();
                    if (titleBarHelper != null) {
                        titleBarHelper.onScroll(l, t, oldl, oldt);
                    }

                    if (embedTabsPresenter != null && titleBarRef.get() != null) {
                        int topOffset = embedTabsPresenter.getTopOffset();
                        // True once the tabs reach the bottom edge of the title bar. For example,
                        // with topOffset 800 and a 120-pixel title bar, scrollY 700 gives 800 <
                        // 820, which is true, and scrollY 600 gives 800 < 720, which is false.
                        boolean state = topOffset < t + titleBarRef.get().getMeasuredHeight();
                        viewDelegate.setLoadingState(state);
                    }
                }
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean down, boolean slow) {

            }
        });
    }

    private void openWriteComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2963, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2963, new Class[0], Void.TYPE);
            return;
        }
        // Opens the comment editor for the current course, then logs a click_write_comment
        // entrance with an empty third argument.
        RouterHelper.openLessonComment(this, course);
        ContentDetailAnalytics.logContentDetailEntrance("click_write_comment", contentId, "", responseGdExtJson);
    }

    @Override
    public void onPageProgress(WebView webView, String url, boolean isInternounce) {
        if (PatchProxy.isSupport(new Object[]{webView, url, new Byte(isInternounce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2964, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, url, new Byte(isInternounce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2964, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onPageProgress(webView, url, isInternounce);
        // Every progress callback loads the current webContent into the WebView it receives.
        if (webView != null) {
            webView.loadUrl(webContent);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (PatchProxy.isSupport(new Object[]{webView, url}, this, changeQuickRedirect, false, 2965, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, url}, this, changeQuickRedirect, false, 2965, new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        super.onPageFinished(webView, url);
        // When the page finishes, the content layout is shown and the comment presenter, if
        // created, is told its comments are loaded.
        viewDelegate.showContentLayout();
        if (commentPresenter != null) {
            commentPresenter.markCommentsLoaded();
        }
    }

    @Subscriber
    public void onNotifyEvent(BridgeCall bridgeCall) {
        if (PatchProxy.isSupport(new Object[]{bridgeCall}, this, changeQuickRedirect, false, 2966, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridgeCall}, this, changeQuickRedirect, false, 2966, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        // getParams may be null, so each case checks the event before reading from it.
        JSONObject event = bridgeCall.getParams();
        switch (bridgeCall.getName()) {
            // A successful comment for this same content id reloads the course and shows the
            // action button without waiting for a comment reload.
            case "CourseDoCommentSuccess":
                if (event != null && TextUtils.equals(event.optString("content_id"), contentId)) {
                    loadCourseData(null);
                    viewDelegate.setActionVisible(true);
                }
                break;
            case "BorrowGoodsSuccess":
            // Borrow and purchase share one branch; the notification helper runs for any such
            // event, but the course reloads only when the goods id matches this course.
            case "PurchaseGoodsSuccess":
                NotificationPermissionHelper.onFirstPurchase(this);

                if (event != null && TextUtils.equals(event.optString("goods_id"), course.getGoodsId())) {
                    loadCourseData(null);
                }
                break;
            case "UnBorrowGoodsSuccess":
                // cancelBorrowCourse posts this event; on a goods id match the course reloads and
                // the loading state is cleared.
                if (event != null && TextUtils.equals(event.optString("goods_id"), course.getGoodsId())) {
                    loadCourseData(null);
                    viewDelegate.setLoadingState(false);
                }
                break;
            default:
        }
    }

    @Subscriber
    public void onTabSwitch(IntPair pair) {
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, 2967, new Class[]{IntPair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, 2967, new Class[]{IntPair.class}, Void.TYPE);
            return;
        }
        // Only the second value of the pair is used; it is forwarded to both tab presenters, the
        // comment presenter's permission state and the view.
        currentTab = pair.getSecond();
        if (fixedTabsPresenter != null) {
            fixedTabsPresenter.updateTab(currentTab);
        }
        if (embedTabsPresenter != null) {
            embedTabsPresenter.updateTab(currentTab);
        }
        if (commentPresenter != null) {
            commentPresenter.setPermissionState(currentTab);
        }
        viewDelegate.updateStatus(currentTab);
    }

    @Subscriber
    public void onItemsLoadFinish(FlagEvent flag) {
        if (PatchProxy.isSupport(new Object[]{flag}, this, changeQuickRedirect, false, 2968, new Class[]{FlagEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flag}, this, changeQuickRedirect, false, 2968, new Class[]{FlagEvent.class}, Void.TYPE);
            return;
        }
        // Forwards the flag's enabled and visible values to the refresh layout after item loads
        // finish.
        viewDelegate.updateRefreshState(flag.getEnabled(), flag.isVisible());
    }

    @Subscriber
    public void onAccountChange(AccountChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2969, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2969, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        // A login or logout rechecks the VIP banner with the user carried by the event.
        updatePurchasedUserToVipPresenter2(event.getUser());
    }

    @Override
    public boolean isSlideAllowed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Sliding stays blocked until a course response has been bound, and after that still needs
        // the base class to allow it.
        return courseLoaded && super.isSlideAllowed();
    }

    /**
     * A title bar laid over the status bar needs the page drawn under a see-through status bar.
     */
    public void setTitleBarOverStatusBar(boolean over) {
        // Passing false changes nothing, so flags set by an earlier true call stay in place.
        if (over) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], Void.TYPE);
            return;
        }
        // The view decides whether the title bar lies over the status bar; that answer decides
        // whether the window is laid out fullscreen with a transparent status bar.
        setTitleBarOverStatusBar(viewDelegate.isTitleBarOverStatusBar());
        TitleBar titleBar = viewDelegate.getTitleBar();
        // The share handler gets the activity through a weak reference; if the activity is gone,
        // it is handed null.
        final WeakReference<Activity> activityRef = new WeakReference<>(this);
        titleBar.setRightItemClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2993, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2993, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ShareBuilder shareBuilder = ShareFactory.createShareHandler(activityRef.get());
                // When distribution is enabled, logged-in users get the distribution title;
                // logged-out users get a generic title and a click that opens login with request
                // code 20000.
                if (vipDistribution.isDistributionEnable()) {
                    if (accountDataManager.isLogin()) {
                        shareBuilder.setText(VipDistributionHelper.getDistributionShareTitle(vipDistribution));
                    } else {
                        shareBuilder.setText(VipDistributionHelper.getNotLoginTitle());
                        shareBuilder.setClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2994, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2994, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                Intent intent = RouterHelper.createUserRequestWithPopup(CourseActivity.this, "share", true).buildIntent();
                                startActivityForResult(intent, 20000);
                            }
                        });
                    }
                }
                // The course is flagged with the current distribution state before the share panel
                // is built, so the panel reads it from the course.
                course.setActivityEnable(vipDistribution.isDistributionEnable());
                shareBuilder.setChannel(course)
                        .setActions(buildShareActions())
                        .setListener(new ShareCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResult(boolean result, String code) {
                                if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), code}, this, changeQuickRedirect, false, 2996, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), code}, this, changeQuickRedirect, false, 2996, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                                    return;
                                }
                                // Each share result is recorded as a share event with the platform
                                // code returned by the share callback.
                                new ShareEvent.ShareEventBuilder(responseGdExtJson, course.getCourseId(), "content_detail")
                                        .setPlatform(code)
                                        .build();
                            }
                        })
                        .setShareContent(new ActionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAction(IAction.Action action) {
                                if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, 2995, new Class[]{IAction.Action.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, 2995, new Class[]{IAction.Action.class}, Void.TYPE);
                                    return;
                                }
                                // Action 1001 cancels the borrow; action 1002 logs a promo_poster
                                // share and opens the invite-poster page with this content id.
                                switch (action.getActionId()) {
                                    case 1001:
                                        cancelBorrowCourse();
                                        break;
                                    case 1002:
                                        new ShareEvent.ShareEventBuilder(responseGdExtJson, course.getCourseId(), "content_detail")
                                                .setPlatform("promo_poster")
                                                .build();
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("content_id", contentId);
                                        RouterHelper.openWebWithExtra(CourseActivity.this, "invite-poster", null, jsonObject.toString());
                                        break;
                                    default:
                                }
                            }
                        })
                        .show();
            }
        });
        titleBar.setRightSecondItemClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2997, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2997, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The customer service popup is disabled on any click; logged-out users go through
                // login with request code 20000 and return through onActivityResult.
                CustomerServiceHelper.disablePopWindow();
                if (accountDataManager.isLogin()) {
                    openOnlineService();
                } else {
                    Intent intent = RouterHelper.createUserRequestWithPopup(CourseActivity.this, "online_service", true).buildIntent();
                    startActivityForResult(intent, 20000);
                }
            }
        });
    }

    public void updateTitleBarIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE);
            return;
        }
        TitleBar titleBar = viewDelegate.getTitleBar();
        // Setting -1 applies only when the course has no user goods id and isNotWechatPlan is
        // false; otherwise the share item is shown and distribution data is fetched.
        if (TextUtils.isEmpty(course.getUserGoodsId())
                && !TitleBarAdapters.isNotWechatPlan()) {
            titleBar.setRightIcon(-1);
        } else {
            titleBar.setRightItem("icon", "share");
            // The distribution fetch happens only for courses that show the share item.
            loadVipDistribution();
        }

    }

    public void setCustomerServiceIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Void.TYPE);
            return;
        }
        TitleBar titleBar = viewDelegate.getTitleBar();
        // The customer service icon is set on every course bind, whatever the course.
        titleBar.setRightSecondItem("icon", "customer_service");
    }

    private void loadVipDistribution() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2974, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2974, new Class[0], Void.TYPE);
            return;
        }
        final TitleBar titleBar = viewDelegate.getTitleBar();
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(PromotionActivityDataManager.class).getVipDistributionActivity(),
                new Consumer<VipDistributionEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(VipDistributionEntity vipDistributionEntity) throws Exception {
                        onDistributionLoaded(vipDistributionEntity);
                    }

                    public void onDistributionLoaded(VipDistributionEntity vipDistributionEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 2982, new Class[]{VipDistributionEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{vipDistributionEntity}, this, changeQuickRedirect, false, 2982, new Class[]{VipDistributionEntity.class}, Void.TYPE);
                            return;
                        }
                        // The stored entity replaces the default one; the share icon shakes only
                        // when distribution is enabled.
                        vipDistribution = vipDistributionEntity;
                        if (vipDistributionEntity.isDistributionEnable()) {
                            titleBar.shakeIcon();
                        }
                        // Success and failure both end in updateShareAlert, so the customer
                        // service popup can still appear when the fetch fails.
                        updateShareAlert();
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDistributionFailed(throwable);
                    }

                    public void onDistributionFailed(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2983, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2983, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        updateShareAlert();
                    }
                }, resourceHolder);

    }

    private void updateShareAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Void.TYPE);
            return;
        }
        TitleBar titleBar = viewDelegate.getTitleBar();
        // At most one popup is shown: the distribution alert takes priority, and the customer
        // service alert is shown otherwise when the helper allows it, each time incrementing the
        // helper's count.
        if (vipDistribution.isDistributionEnable()) {
            titleBar.setRightAlertPopWindow(R.drawable.titlebar_alert_vip_distribution);
        } else if (CustomerServiceHelper.shouldShowPopWindow()) {
            titleBar.setRightSecondAlertPopWindow(getResources().getString(R.string.customer_service_title_alert));
            CustomerServiceHelper.incrementPopWindowTimes();
        }
    }

    private List<IAction> buildShareActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0], List.class)) {
            return (List<IAction>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0], List.class);
        }
        List<IAction> actions = new ArrayList<>();
        // Poster generation needs both a login and enabled distribution; the WeChat targets depend
        // only on isNotWechatPlan. For example, logged out with distribution on and
        // isNotWechatPlan true gives WEIXIN and WEIXIN_MOMENTS only.
        if (accountDataManager.isLogin() && vipDistribution.isDistributionEnable()) {
            actions.add(IAction.Action.GENERATE_POSTER);
        }
        if (TitleBarAdapters.isNotWechatPlan()) {
            actions.add(IAction.ShareType.WEIXIN);
            actions.add(IAction.ShareType.WEIXIN_MOMENTS);
        }
        return actions;
    }

    private void cancelBorrowCourse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Void.TYPE);
            return;
        }
        // The unsubscribe click is logged before the null checks below, using the current course.
        ContentDetailAnalytics.logUnsubscribeClick(course.getCourseId(), course.getContentType());
        CourseDataManager manager = ServiceManager.getService(CourseDataManager.class);
        if (manager != null && course != null) {
            // Cancels the borrow by user goods id; the result is logged as a success or a failure.
            manager.cancelBorrow(course.getUserGoodsId()).subscribe(new Consumer<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object o) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 2984, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 2984, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    ContentDetailAnalytics.logUnsubscribeResult(course.getCourseId(), course.getContentType(), true);
                    // Success posts UnBorrowGoodsSuccess with this course's goods id, which
                    // onNotifyEvent receives to reload the course.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("goods_id", course.getGoodsId());
                    BusProvider.post(new BridgeCall("UnBorrowGoodsSuccess", jsonObject));
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Throwable throwable) throws Exception {
                    onCancelFailed(throwable);
                }

                public void onCancelFailed(Throwable e) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 2985, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 2985, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    ContentDetailAnalytics.logUnsubscribeResult(course.getCourseId(), course.getContentType(), false);
                    // On failure an error toast built from the throwable is shown using the
                    // application context.
                    ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), e);
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2978, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2978, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 20000 covers both login flows started here; the from extra tells purchase
        // apart from online_service.
        if (requestCode == 20000) {
            if (TextUtils.equals("purchase", data.getStringExtra("from"))) {
                // After a purchase login both loads repeat, and the purchase step runs in the
                // course callback once the fresh course is bound.
                loadComments();
                loadCourseData(new Function<CourseInfoEntity, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(CourseInfoEntity courseInfoEntity) throws Exception {
                        return checkPurchase(courseInfoEntity);
                    }

                    public Boolean checkPurchase(CourseInfoEntity courseInfoEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 2986, new Class[]{CourseInfoEntity.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 2986, new Class[]{CourseInfoEntity.class}, Boolean.class);
                        }
                        // A free course is taken straight through the buy bar; if no bar exists,
                        // the step logs an error and stops.
                        if (CourseHelper.isPriceFree(courseInfoEntity)) {
                            if (buyActionBarPresenter == null) {
                                AppLogger.error("CourseActivity", "onActivityResult() login from course buy, mBuyActionBarPresenter is null, return");
                                return null;
                            }
                            buyActionBarPresenter.buyCourse();

                        } else if (!CourseHelper.hasVipAccess(courseInfoEntity)) {
                            // A paid course without VIP access opens payment confirmation; a
                            // course with VIP access needs nothing more, and the callback returns
                            // null either way.
                            RouterHelper.openConfirmPaymentForCourse(CourseActivity.this, course, responseGdExtJson);
                        }
                        return null;
                    }
                });
            } else if (TextUtils.equals("online_service", data.getStringExtra("from"))
                    && accountDataManager.isLogin()) {
                // Customer service opens only if the login actually left the user logged in.
                openOnlineService();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2979, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2979, new Class[0], Void.TYPE);
            return;
        }
        // The view's countdown is cancelled before the base teardown runs.
        viewDelegate.cancelCountDown();

        super.onDestroy();
        buyActionBarPresenter = null;
        itemListPresenter = null;
        embedTabsPresenter = null;
        // Unregistering stops bus events from reaching this destroyed activity; the feed auto-open
        // controller is then closed for this content id.
        BusProvider.unregister(this);
        FeedChannelRecommendAutoOpenController.getInstance().closeForTarget(contentId);
    }

    private void openOnlineService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0], Void.TYPE);
            return;
        }
        // The customer service request carries the content id both as an argument and inside this
        // extra JSON; a JSONException leaves the extra empty.
        JSONObject extra = new JSONObject();
        try {
            extra.put("content_id", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RouterHelper.openCustomerService(this, "content_detail", contentId, extra.toString(), responseGdExtJson);
    }
}
