/*
 * Shows one course article in a web view, with a comment list, a comment bar and a comment input
 * below it, and logs reading and comment impressions. An item id from the launch or new intent
 * drives loadCourseItem, which fetches the course item and keeps the response's gd ext json for
 * logging. It then builds articleUrl for the page and sets up the comment bar. When the page
 * finishes, a CommentPresenter is bound; each FlagEvent it posts re-measures the list's offset
 * inside the scroll view and rebinds impression tracking. onResume and onPause bracket the stay
 * time, and pausing also stores how far the article was scrolled.
 */
package com.ss.android.learning.containers.article.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.common.stats.StayPageLogger;
import com.ss.android.learning.common.webview.BaseWebViewActivity;
import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.commentinput.CommentInputPresenter;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.containers.article.page.ArticlePageActivity;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.helpers.WebDataScriptBuilder;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.ttwebview.TTWebView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RouteUri({"//article"})
public class ArticleActivity extends BaseWebViewActivity<ArticlePageActivity> {
    // Handle that PatchProxy checks at the top of most methods here; while it reports support for
    // a method index, the body below the guard is skipped.
    public static ChangeQuickRedirect changeRedirect;
    // Rebuilt on every showCommentInput call, so after onNewIntent this points at the newest
    // presenter, which the comment bar's input click uses.
    private CommentInputPresenter commentInput;
    // Distance in pixels from the top of the scroll view's content to the top of the comment list.
    // It is the sum of getTop() for the list view and each ancestor below the UIScrollView. It is
    // passed to getItemPositions so impression blocks line up with scroll positions.
    private int contentOffset;
    // Built by loadWebContent from the course item and response ext json; onPageProgress loads it
    // into the web view.
    private String articleUrl;
    // Timestamps in milliseconds; onPause logs their difference as the stay time for the visit
    // just ended.
    private long resumeTime;
    private long pauseTime;
    private String itemId;
    // Ext json received from the intent and sent with the course item request, unlike
    // responseExtJson, which comes back from that request and is used for every log call.
    private String gdExtJson;
    private String responseExtJson;
    // Starts as an empty entity rather than null, so getCourseId() and JsonUtils.toJson work even
    // if they run before the request succeeds.
    private CourseItemInfoEntity courseItem = new CourseItemInfoEntity();
    private CommentPresenter commentListFragment;
    private String enterPosition;
    private boolean animated;
    private List<ImpressionTracker.ImpressionBlock> comments = new ArrayList<>();
    // Watches the scroll view and reports comment blocks that come into view; released in
    // onDestroy.
    private ImpressionTracker commentLoader = new ImpressionTracker();
    // Set only by the comment bar's first layout pass; isSlideAllowed stays false until then.
    private boolean commentBarReady = false;

    @Override
    public Class<ArticlePageActivity> getViewClass() {
        return ArticlePageActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Most methods here open with the same guard. When PatchProxy supports the given index,
        // accessDispatch runs instead and the rest of the method is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 2257, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 2257, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A missing extra counts as animated; false switches both the enter and the exit
        // transition to no_anim.
        animated = getIntent().getBooleanExtra("animated", true);
        // Called before super.onCreate so the transition override applies to this activity's
        // entry.
        applyTransition(animated);
        super.onCreate(savedInstanceState);
        // Pan mode moves the window up instead of resizing it when the keyboard opens for the
        // comment input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registration makes the @Subscriber methods receive FlagEvent and BridgeCall events until
        // onDestroy unregisters them.
        BusProvider.register(this);

        itemId = getIntent().getStringExtra("item_id");
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        enterPosition = getIntent().getStringExtra("enter_position");
        // With no item id nothing is requested, and the page keeps the empty courseItem.
        if (itemId != null) {
            loadCourseItem(false);
        }

        initTitleBar();
        showCommentInput();

    }

    /**
     * Registers a one-shot layout listener; it is added again on every FlagEvent, so
     * the offset is measured afresh after each comment load.
     */
    private void measureArticleOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2258, new Class[0], Void.TYPE);
            return;
        }
        final View contentView = commentListFragment.getView();
        // Listener on the comment list view; it unregisters itself on the first layout so each
        // measurement runs once per FlagEvent.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2281, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2281, new Class[0], Void.TYPE);
                    return;
                }
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                contentOffset = 0;
                // Walks up from the list view and adds each view's top. Example: list top 40
                // inside a container whose top is 1200, the container's parent being the
                // UIScrollView, gives 1240. If the climb reaches a non-View parent first, it
                // returns without loading comments.
                for (View p = contentView; p.getParent() != null; p = (View) p.getParent()) {
                    contentOffset += p.getTop();
                    ViewParent parent = p.getParent();
                    if (!(parent instanceof View)) {
                        return;
                    }
                    // Only when the next parent is the scroll view is the offset complete, so only
                    // then are impression blocks bound.
                    if (parent instanceof UIScrollView) {
                        //这个是文章
                        loadComments();

                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2259, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Wall clock time, so a clock change between resume and pause skews the logged duration.
        resumeTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2260, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        pauseTime = Calendar.getInstance().getTimeInMillis();

        // Stay time in milliseconds, e.g. resume at 10000 and pause at 25000 logs 15000, tagged
        // with the response ext json and item id.
        StayPageLogger.logStayPage(
                responseExtJson,
                itemId,
                "article_detail",
                pauseTime - resumeTime
        );
        // Runs on every pause, so the stored progress reflects the last position before leaving or
        // backgrounding.
        reportReadProgress();
    }

    private void reportReadProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2261, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2261, new Class[0], Void.TYPE);
            return;
        }
        // The view returned by initListeners is used as the article web view; its height is the
        // total against which progress is measured.
        TTWebView webView = initListeners();
        if (webView == null) {
            return;
        }
        UIScrollView scrollView = viewDelegate.getScrollView();
        if (scrollView == null) {
            return;
        }
        // Read height is the bottom edge of the viewport in content coordinates. Example: scrollY
        // 1200 plus scroll view height 800 stores 2000 read out of a web view height of, say,
        // 5000.
        saveReadProgress(scrollView.getScrollY() + scrollView.getHeight(), webView.getHeight());
    }

    private void saveReadProgress(int read, int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(read), new Integer(total)}, this, changeRedirect, false, 2262, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(read), new Integer(total)}, this, changeRedirect, false, 2262, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Updates the resource row for this item, creating one with course, item and user ids when
        // none exists yet.
        ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
        UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        // A logged-out user is stored as user id "0".
        long userId = 0;
        if (user != null) {
            userId = user.id;
        }
        ResourceEntity resourceEntity = resourceDataManager.getResource(itemId);
        if (resourceEntity == null) {
            resourceEntity = new ResourceEntity();
            resourceEntity.setCourseId(courseItem.getCourseId());
            resourceEntity.setItemId(itemId);
            resourceEntity.setUserId(Long.toString(userId));
        }
        // Only the two heights are overwritten; other fields of an existing row, such as its
        // status, are kept.
        resourceEntity.setArticleReadHeight(read);
        resourceEntity.setArticleTotalHeight(total);
        resourceDataManager.insertOrReplaceResource(resourceEntity);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2263, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Runs after super.finish so the override replaces the exit animation when animated is
        // false.
        applyTransition(animated);
    }

    // Reuses this activity for a new article: the intent extras replace the old ones and loading
    // runs with refresh true. With refresh true the page is reloaded directly and any existing
    // comment list is reloaded for the new item.
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeRedirect, false, 2264, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeRedirect, false, 2264, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        animated = intent.getBooleanExtra("animated", true);
        applyTransition(animated);
        itemId = intent.getStringExtra("item_id");
        gdExtJson = intent.getStringExtra("gd_ext_json");
        enterPosition = intent.getStringExtra("enter_position");
        if (itemId != null) {
            loadCourseItem(true);
        }
        // Resets the scroll position so the new article starts at the top.
        viewDelegate.scrollToTop();
        // Replaces commentInput with a fresh presenter bound again through bindComponent.
        showCommentInput();
    }

    @Override
    public boolean isSlideAllowed() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2265, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2265, new Class[0], Boolean.TYPE);
        } else {
            // Blocks the slide gesture until the comment bar has been measured, after that defers
            // to the base rule.
            return (commentBarReady && super.isSlideAllowed());
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2266, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2266, new Class[0], Void.TYPE);
            return;
        }
        BusProvider.unregister(this);
        // Stops impression tracking before the base class tears down the views it observes.
        commentLoader.release();
        super.onDestroy();
    }

    public void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2267, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2267, new Class[0], Void.TYPE);
            return;
        }
        TitleBar titleBar = viewDelegate.getTitleBar();
        // The share handler gets the activity through a weak reference, so the click listener does
        // not hold the activity strongly. If it is already collected, get() returns null.
        WeakReference<ArticleActivity> activityRef = new WeakReference<>(this);
        if (titleBar != null) {
            titleBar.setRightItemClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2283, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2283, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Shares the current courseItem; the callback logs a share event with the
                    // platform name chosen.
                    ShareFactory.createShareHandler(activityRef.get())
                            .setChannel(courseItem)
                            .setListener(new ShareCallback() {
                                public static ChangeQuickRedirect changeRedirect;

                                @Override
                                public void onResult(boolean result, String platformName) {
                                    if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), platformName}, this, changeRedirect, false, 2284, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), platformName}, this, changeRedirect, false, 2284, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                                        return;
                                    }
                                    ShareEvent.ShareEventBuilder builder =
                                            new ShareEvent.ShareEventBuilder(
                                                    responseExtJson,
                                                    courseItem.getItemId(),
                                                    "article_detail");
                                    // The builder is given the response ext json and the item id
                                    // taken from the loaded course item, not from the intent.
                                    builder.setPlatform(platformName).build();
                                }
                            })
                            .show();
                }
            });
        }
        // Pulling past the end asks the comment presenter for the next page; ignored until
        // showCommentList has created it.
        viewDelegate.setRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeRedirect, false, 2285, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshlayout}, this, changeRedirect, false, 2285, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                if (commentListFragment != null) {
                    commentListFragment.loadComments(true);
                }

            }
        });

    }

    @Override
    public void onPageProgress(WebView view, String url, boolean ok) {
        if (PatchProxy.isSupport(new Object[]{view, url, new Byte(ok ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2268, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url, new Byte(ok ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2268, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onPageProgress(view, url, ok);
        // Loads the built article url each time progress is reported; articleUrl is null until the
        // course item request succeeds.
        view.loadUrl(articleUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, this, changeRedirect, false, 2269, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url}, this, changeRedirect, false, 2269, new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        super.onPageFinished(view, url);
        // After the page finishes, the comment list is created and bound; its later FlagEvent
        // drives showContent and the offset measurement.
        viewDelegate.showLoading();
        showCommentList();
    }

    // Fired when the comment presenter finishes a load. It shows the content with the event's
    // visibility flags and re-measures the list offset, which triggers loadComments. It also
    // copies the presenter's comment count into the view.
    @Subscriber
    public void onLoadCommentsFinish(FlagEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeRedirect, false, 2270, new Class[]{FlagEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeRedirect, false, 2270, new Class[]{FlagEvent.class}, Void.TYPE);
            return;
        }
        viewDelegate.showContent(event.isVisible(), event.isPersistent());
        measureArticleOffset();
        viewDelegate.setCommentCount(commentListFragment.getCommentCount());

    }

    private void loadComments() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2271, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2271, new Class[0], Void.TYPE);
            return;
        }
        // Block positions are shifted by contentOffset so they are relative to the scroll view's
        // content, and the viewport height tells the tracker which blocks are on screen.
        comments = commentListFragment.getItemPositions(contentOffset);
        commentLoader.bindScrollView(viewDelegate.getScrollView(), comments, viewDelegate.getScrollView().getHeight(), new ImpressionTracker.ImpressionCallback() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> blocks) {
                if (PatchProxy.isSupport(new Object[]{blocks}, this, changeRedirect, false, 2286, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{blocks}, this, changeRedirect, false, 2286, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // One client-show event per block reported visible, each with the course id, item
                // id and block id.
                for (ImpressionTracker.ImpressionBlock b : blocks) {
                    CommentSender.commentClientShow(
                            courseItem.getCourseId(),
                            courseItem.getItemId(),
                            b.blockId,
                            true,
                            responseExtJson
                    );

                }
            }
        });
    }

    // Reacts to the web bridge's comment success call for this item only. It scrolls to the
    // comments and adds one to the shown count locally instead of reloading. Calls with another
    // name, no params, or another item_id are ignored; optString yields "" for a missing key,
    // which never equals a null itemId.
    @Subscriber
    public void onItemCommentSuccess(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, changeRedirect, false, 2272, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeRedirect, false, 2272, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals("DetailDoCommentSuccess", call.getName())) {
            JSONObject params = call.getParams();
            if (params != null && TextUtils.equals(itemId, params.optString("item_id"))) {
                viewDelegate.scrollToComments();
                viewDelegate.setCommentCount(viewDelegate.getCommentCount() + 1);
            }

        }
    }

    // Requests the course item for itemId with the intent's ext json; refresh is true when called
    // from onNewIntent. The full response is captured through a ValueHolder so the success path
    // can read its gd ext json next to the entity. Errors choose a network or server error view by
    // the throwable's type.
    public void loadCourseItem(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2273, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2273, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        viewDelegate.hideLoading();
        // resourceHolder is released before the new subscription is registered with it.
        resourceHolder.release();
        CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);
        final ValueHolder<BaseResponse<CourseItemInfoEntity>> holder = new ValueHolder<>();
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                courseDataManager.getCourseItemInfo(itemId, gdExtJson, holder),
                new Consumer<CourseItemInfoEntity>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(CourseItemInfoEntity courseItemEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{courseItemEntity}, this, changeRedirect, false, 2287, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{courseItemEntity}, this, changeRedirect, false, 2287, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                            return;
                        }
                        // Order matters here. courseItem and responseExtJson are set first because
                        // reportDetailEnter, loadWebContent and setupCommentBar all read them.
                        courseItem = courseItemEntity;
                        responseExtJson = holder.getValue().getGdExtJson();
                        reportDetailEnter();
                        loadWebContent(refresh);
                        viewDelegate.bindCourseItem(courseItemEntity);
                        // The comment bar is wired only for a non-null entity; bindCourseItem
                        // above is still called with whatever arrived.
                        if (courseItemEntity != null) {
                            setupCommentBar();
                        }
                        // On first load no presenter exists yet (it is created when the page
                        // finishes), so only a refresh reloads the list here.
                        if (refresh && commentListFragment != null) {
                            commentListFragment.reload(
                                    courseItem.getCourseId(),
                                    itemId,
                                    "article_detail"
                            );
                        }
                        // Marks the item read in the local resource store as soon as its data has
                        // loaded, before any scrolling.
                        markResourceRead();
                        viewDelegate.showLoading();
                    }
                },
                new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 2288, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 2288, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // NetworkError shows the network error view; any other failure shows the
                        // server error view.
                        if (throwable instanceof NetworkError) {
                            viewDelegate.showNetworkError();
                        } else {
                            viewDelegate.showServerError();
                        }
                        viewDelegate.showLoading();
                    }
                },
                resourceHolder);
    }

    // Logs go_detail with the response ext json fields plus group_id and page_type. enter_position
    // is added only when the intent supplied a non-empty one.
    public void reportDetailEnter() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2274, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2274, new Class[0], Void.TYPE);
            return;
        }
        try {
            JSONObject json;
            // An empty or null response ext json starts from an empty object; malformed json
            // throws JSONException, which is caught, so the event is not sent.
            if (!TextUtils.isEmpty(responseExtJson)) {
                json = new JSONObject(responseExtJson);
            } else {
                json = new JSONObject();
            }
            json.put("group_id", itemId);
            json.put("page_type", "article_detail");
            if (!TextUtils.isEmpty(enterPosition)) {
                json.put("enter_position", enterPosition);
            }
            EventTracker.onEvent(
                    "go_detail",
                    json
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void loadWebContent(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2275, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2275, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Packs the course item as json plus the response ext json into the script that articleUrl
        // holds.
        ArrayList<WebDataModel> models = new ArrayList<>();
        WebDataScriptBuilder.addExtra(models, JsonUtils.toJson(courseItem));
        WebDataScriptBuilder.addGdExtJson(models, responseExtJson);
        articleUrl = WebDataScriptBuilder.buildScript(models);
        // On first load the url is only stored and onPageProgress loads it. On refresh it is
        // loaded straight away and force-ready is sent.
        if (isRefresh) {
            initListeners().loadUrl(articleUrl);
            webViewHelper.sendEvent("force-ready", null);

        }
    }

    public void showCommentList() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2276, new Class[0], Void.TYPE);
            return;
        }
        // A new presenter each time the page finishes, created with the course and item ids loaded
        // so far and the response ext json.
        commentListFragment = new CommentPresenter(courseItem.getCourseId(), itemId, "article_detail", responseExtJson);
        bindComponent(commentListFragment, R.id.article_comment_list);

    }

    private void showCommentInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2277, new Class[0], Void.TYPE);
            return;
        }
        commentInput = new CommentInputPresenter();
        commentInput.setListener(new CommentInputPresenter.PresenterCallback() {
            @Override
            public void onCommentPosted() {

            }

            @Override
            public void onDialogDismissed() {

            }
        });
        // The 0 container id here, unlike the comment list's layout id, attaches the input
        // presenter without a list slot.
        bindComponent(commentInput, 0);
    }

    public void setupCommentBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2278, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2278, new Class[0], Void.TYPE);
            return;
        }
        // Fills the comment bar's logging params from the response ext json plus page_type and
        // group_id. It also attaches the input, layout and comment button listeners.
        viewDelegate.setBindingEnabled(true);
        final CommentBarView commentBarView = viewDelegate.getCommentBar();
        try {
            JSONObject json;
            // setExtJson is skipped for an empty ext json. If the json is malformed, log params
            // and page type stay unset, but the listeners below are still attached.
            if (!TextUtils.isEmpty(responseExtJson)) {
                json = new JSONObject(responseExtJson);
                commentBarView.setExtJson(responseExtJson);
            } else {
                json = new JSONObject();
            }
            json.put("page_type", "article_detail");
            json.put("group_id", itemId);
            commentBarView.setLogParams(json);
            commentBarView.setPageType("article_detail");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentBarView.setCommentInputClick(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2289, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2289, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
                UserEntity user = accountDataManager.getCurrentUser();
                // A logged-out user is sent to the user page with source "comment" instead of
                // opening the comment dialog.
                if (user == null) {
                    RouterHelper.openUserPage(ArticleActivity.this, "comment");
                    return;
                }
                // The dialog opens only once an item id has been loaded into courseItem.
                if (courseItem != null && !TextUtils.isEmpty(courseItem.getItemId())) {
                    commentInput.showCommentDialog(courseItem.courseId, courseItem.itemId, "article_detail", true, responseExtJson);
                }
            }
        });
        // One-shot listener: on the bar's first layout it records its measured height into state
        // and enables sliding through commentBarReady. It then calls collapseSlide.
        commentBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2290, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2290, new Class[0], Void.TYPE);
                    return;
                }
                commentBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                commentBarReady = true;
                state = commentBarView.getMeasuredHeight();
                collapseSlide();
            }
        });
        commentBarView.setCommentBtnClick(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2282, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2282, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Toggles the comment area, passing the bar's current comment number.
                viewDelegate.toggleComments(commentBarView.getCommentNumber());
            }
        });
    }

    private void applyTransition(boolean animated) {
        if (PatchProxy.isSupport(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2279, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2279, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Animated true leaves the default transition; only false overrides both directions with
        // no_anim.
        if (!animated) {
            this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    // Sets the read flag on the item's resource row, creating the row like saveReadProgress does
    // if it is missing.
    private void markResourceRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2280, new Class[0], Void.TYPE);
            return;
        }
        ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
        UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        long userId = 0;
        if (user != null) {
            userId = user.id;
        }
        ResourceEntity resourceEntity = resourceDataManager.getResource(itemId);
        if (resourceEntity == null) {
            resourceEntity = new ResourceEntity();
            resourceEntity.setCourseId(courseItem.getCourseId());
            resourceEntity.setItemId(itemId);
            resourceEntity.setUserId(Long.toString(userId));
        }
        // flag bit 4 marks the article as read
        resourceEntity.setStatus(resourceEntity.getStatus() | 4);
        // OR keeps the other status bits and makes repeats harmless: status 1 becomes 5, and 5
        // stays 5.
        resourceDataManager.insertOrReplaceResource(resourceEntity);
    }
}
