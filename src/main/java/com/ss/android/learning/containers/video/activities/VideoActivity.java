/*
 * Runs the video item detail page: it reads the item id and tracking json from the intent, fetches
 * the item through CourseDataManager, and hands each accepted item to the player presenter, bottom
 * purchase guide, course card or operate buttons, and the comment list. VideoDetailPresenter calls
 * back through PresenterCallback to advance to the next item, switch fullscreen, start login or
 * purchase, and claim free courses. Several paths share state: courseItem holds the item on
 * screen, and each successful load replaces gdExtJson with the json from the server response.
 * Lifecycle callbacks pause and resume the shared VideoPlayer, keep system UI in step with the
 * play state, and send page-view and stay-time events. Most methods first offer the call to
 * PatchProxy and skip their own body when it dispatches elsewhere.
 */
package com.ss.android.learning.containers.video.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.learning.serviceInjector.annotations.ServiceInject;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.purchase.PurchaseFreeCourse;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.player.VideoPlayer;
import com.ss.android.learning.components.commentinput.CommentInputPresenter;
import com.ss.android.learning.containers.audio.challenge.ChallengeTaskReporter;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.containers.course.buy.CoursePurchasePresenter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.video.playback.VideoEventReporter;
import com.ss.android.learning.containers.video.presenter.CourseCardPresenter;
import com.ss.android.learning.containers.video.presenter.ItemDetailPresenter;
import com.ss.android.learning.containers.video.presenter.VideoDetailPresenter;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.views.VideoDetailView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoItemList;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttvideoengine.PlayerStateListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through the "//video" route; onCreate expects item_id in the intent and optionally reads
 * content_id, gd_ext_json and entrance_type, while showCourseItem later reads log_params.
 */
@RouteUri({"//video"})
public class VideoActivity extends BaseActivity<VideoDetailView> implements VideoDetailPresenter.PresenterCallback {

    // Consulted by the PatchProxy guard at the top of each guarded method in this class, with one
    // method id per method.
    public static ChangeQuickRedirect redirect;
    // The constructor also assigns this field from ServiceLocator, so it is set before any
    // lifecycle callback uses it.
    @ServiceInject
    private CourseDataManager courseDataManager;
    // Only created in onCreate when item_id is present; on the error path it stays null, which is
    // why several callbacks check it first.
    private VideoDetailPresenter playerController;
    // The item id the page was opened with; it is not advanced by playNext, which only checks it
    // for null, and onResume keeps reporting it.
    private String itemId;
    // Used only for the go-detail event that onResume sends on essence pages.
    private String contentId;
    // Starts as the intent's gd_ext_json and is replaced by the response's value on every
    // successful loadItem, so later events and presenters see the server's json.
    private String gdExtJson;
    // Created in the constructor and passed to playerController, while onPause, onResume and
    // onDestroy also call it directly.
    private VideoPlayer mediaPlayer;
    // Set in onPause to whether p() returned 1, and read by onResume to decide whether to call
    // b().
    private boolean wasPlayingBeforePause = false;
    // True from onResume until onPause; onConfigurationChanged only refreshes system UI while this
    // is set.
    private boolean isResumed = false;
    // Starts as an empty entity so lookups such as getItemList() made before the first load do not
    // hit a null reference; showCourseItem and onActivityResult replace it.
    private CourseItemInfoEntity courseItem;
    // Created lazily for the first accepted item and reloaded with new ids afterwards, so it is
    // null until an item has been shown.
    private CommentPresenter commentList;
    // Bound to the page scroll view in refreshComments each time comments finish loading, and
    // released in onDestroy.
    private ImpressionTracker commentPanel;
    // Created during onCreate through initCommentViews; shouldAutoPlayNext and the comment click
    // listeners dereference it.
    private CommentInputPresenter commentInput;
    // Rebuilt and rebound for every accepted item on pages that are not of the essence type.
    private ItemDetailPresenter operateButtonPresenter;
    // Only assigned on essence pages, when showCourseItem accepts an item; refreshEssenceCard and
    // fetchCardData rebind it.
    private CourseCardPresenter essenceCardPresenter;
    private CoursePurchasePresenter bottomGuide;
    // Built in initComponents; reportImpression skips its work while this is null.
    private ImpressionPresenter impressionHelper;
    // Built from logParams whenever showCourseItem accepts an item; the player attach listener
    // submits to it only when logParams is non-null.
    private ChallengeTaskReporter audioEntityHolder;
    private String logParams;
    /**
     * Held per page; onCreate sets it from this page's own intent.
     */
    private String entranceType = "";
    // Wall-clock time of the last onResume; onPause subtracts it to get the stay time, so a resume
    // at 1,000,000 ms followed by a pause at 1,045,000 ms reports 45,000 ms.
    private long resumeTimeMillis;

    // Returns the current field, which reflects the latest loadItem response rather than the
    // intent; the comment impression callback reads it this way.
    public String getGdExtJson2() {
        return gdExtJson;
    }

    // Builds the collaborators before onCreate runs, so mediaPlayer, courseItem and commentPanel
    // are never null in later lifecycle methods, including the error path.
    public VideoActivity() {
        courseDataManager = ServiceLocator.locateService(CourseDataManager.class);
        mediaPlayer = VideoPlayer.newInstance();
        courseItem = new CourseItemInfoEntity();
        commentPanel = new ImpressionTracker();
    }

    // The order of steps matters: the player presenter is bound before the view binds its play
    // state, comment input is created before the first load, and the bottom guide is created last,
    // after loadItem has been started.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // When PatchProxy reports a replacement registered on redirect for this method id, the
        // call is routed there and the body below is skipped; the same guard pattern repeats in
        // the methods and listeners that follow.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, 4858, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, 4858, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Reset explicitly so onConfigurationChanged does nothing until onResume marks the page as
        // resumed.
        isResumed = false;
        // Registration lets the @Subscriber method onLoadCommentsFinish receive FlagEvent posts;
        // onDestroy undoes it.
        BusProvider.register(this);
        itemId = getIntent().getStringExtra("item_id");
        contentId = getIntent().getStringExtra("content_id");
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        // Can be null when the extra is absent; every check below uses TextUtils.equals against
        // "type_essence", so a null value takes the non-essence path.
        entranceType = getIntent().getStringExtra("entrance_type");
        // With no item id the page only shows the server error, leaving playerController,
        // commentInput and bottomGuide unset for the rest of its life.
        if (itemId == null) {
            viewDelegate.showServerError();
            return;
        }
        playerController = new VideoDetailPresenter(mediaPlayer, this);
        bindComponent(playerController, R.id.video_player_container);
        playerController.setSourceType(entranceType);

        viewDelegate.setPageType(entranceType);
        viewDelegate.bindVideoState(playerController.getPlayState());
        viewDelegate.showContent();
        // Runs before loadItem so that commentInput exists before shouldAutoPlayNext or a comment
        // click can use it.
        initCommentViews();
        // Both flags false means loadItem skips the accessibility check and passes any non-null
        // result straight to showCourseItem.
        loadItem(itemId, false, false);
        viewDelegate.setRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeRedirect, false, 4890, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeRedirect, false, 4890, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The list is null until the first accepted item has been shown, so a load-more
                // gesture before that is ignored.
                if (commentList != null) {
                    commentList.loadComments(true);
                }
            }
        });
        viewDelegate.updateSystemUi(playerController.getPlayState());
        playerController.setAttachListener(new VideoDetailPresenter.PlayerAttachListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onAttached(VideoPlayer player) {
                if (PatchProxy.isSupport(new Object[]{player}, this, changeRedirect, false, 4898, new Class[]{VideoPlayer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{player}, this, changeRedirect, false, 4898, new Class[]{VideoPlayer.class}, Void.TYPE);
                    return;
                }
                // logParams is only set once showCourseItem has accepted an item and the intent
                // carries log_params; the task is submitted with a null IAudioEntity.
                if (logParams != null) {
                    audioEntityHolder.submitTaskForAudio((IAudioEntity) null);
                }
                // The same helper is called again from onDestroy with the same arguments.
                RewardHelper.maybeShowFastReward(VideoActivity.this, false);
            }
        });
        // showCourseItem dereferences bottomGuide when it accepts an item.
        initBottomGuide();
    }

    // Binds the purchase guide presenter to its container and passes media type 2; showCourseItem
    // later feeds it the course info and the selected item.
    private void initBottomGuide() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4859, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4859, new Class[0], Void.TYPE);
            return;
        }
        bottomGuide = new CoursePurchasePresenter();
        bindComponent(bottomGuide, R.id.course_bottom_guide);
        bottomGuide.setMediaType(2);
    }

    // Opens the user page tagged "purchase" with request code 20000, and onActivityResult
    // continues the purchase only when both of these come back.
    @Override
    public void login() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4860, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4860, new Class[0], Void.TYPE);
            return;
        }
        startActivityForResult(RouterHelper.createUserRequest(this, "purchase").buildIntent(), 20000);
    }

    /**
     * 加载下一节内容，并把结果回调给listener
     */
    @Override
    public void fetchNextItem(VideoDetailPresenter.CourseSelectListener courseSelectListener) {
        // On essence pages it first re-fetches the current item to rebind the course card, sharing
        // the same itemHolder, then resolves the next item. The listener gets (null, false) when
        // there is no next item id or the fetch fails, otherwise the item together with the result
        // of CourseHelper.isItemPurchasable.
        if (PatchProxy.isSupport(new Object[]{courseSelectListener}, this, redirect, false, 4861, new Class[]{VideoDetailPresenter.CourseSelectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseSelectListener}, this, redirect, false, 4861, new Class[]{VideoDetailPresenter.CourseSelectListener.class}, Void.TYPE);
            return;
        }

        ValueHolder<BaseResponse<CourseItemInfoEntity>> itemHolder = new ValueHolder<>();

        if (TextUtils.equals(entranceType, "type_essence")) {
            fetchCardData(itemHolder);
        }

        // Checks the whole chain because courseItem may have been replaced by onActivityResult and
        // the item list or its afterItemId may be absent, as on the last item.
        if (courseItem == null || courseItem.getItemList() == null || courseItem.getItemList().afterItemId == null) {
            courseSelectListener.onCourseSelected(null, false);
            return;
        }
        // Reads gd_ext_json from the intent, not the field that loadItem keeps updating.
        courseDataManager.getCourseItemInfo(courseItem.getItemList().afterItemId,
                getIntent().getStringExtra("gd_ext_json"), itemHolder)
                .onErrorReturn(new Function<Throwable, CourseItemInfoEntity>() {
                    @Override
                    public CourseItemInfoEntity apply(Throwable throwable) throws Exception {
                        return null;
                    }
                })
                .subscribe(new Consumer<CourseItemInfoEntity>() {
                               public static ChangeQuickRedirect changeRedirect;

                               @Override
                               public void accept(CourseItemInfoEntity item) throws Exception {
                                   if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 4901, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                                       PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 4901, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                                       return;
                                   }
                                   // Passes the item either way; only the flag differs, true when
                                   // the item is purchasable and false otherwise.
                                   if (CourseHelper.isItemPurchasable(item)) {
                                       courseSelectListener.onCourseSelected(item, true);
                                   } else {
                                       courseSelectListener.onCourseSelected(item, false);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4902, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4902, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // Tells the listener there is no next item before logging, so the
                                // presenter is not left waiting for an answer.
                                courseSelectListener.onCourseSelected(null, false);
                                ErrorLogger.logError(throwable, "[video]get item error");
                            }
                        });
    }

    // Blocks auto-advance while the comment dialog is open; onDialogDismissed later calls replay
    // on the player presenter.
    @Override
    public boolean shouldAutoPlayNext() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4862, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4862, new Class[0], Boolean.TYPE);
        }
        return !commentInput.isDialogShowing();
    }

    /**
     * presenter回调v层传递action,v层跳转到订单确认页
     */
    @Override
    public void openPurchase(String action) {
        // The action string is only tested for emptiness; an empty or null action opens nothing.
        // For a stored json of {"a":1} the confirm page receives
        // {"a":1,"entrance":"video_guide_purchase_button"}, and if parsing throws JSONException
        // the stored value is passed unchanged.
        if (PatchProxy.isSupport(new Object[]{action}, this, redirect, false, 4863, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, redirect, false, 4863, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The local copy keeps the field untouched, so the entrance key only reaches this one
        // navigation.
        String gdExtJson = this.gdExtJson;
        if (!TextUtils.isEmpty(action)) {
            try {
                JSONObject jsonGd = new JSONObject(this.gdExtJson);
                jsonGd.put("entrance", "video_guide_purchase_button");
                gdExtJson = jsonGd.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RouterHelper.openConfirmPayment(this, courseItem.getOriginalContentJson(), gdExtJson);
        }
    }

    /**
     * 加载下一节内容（如果有）
     *
     * @return true if a next item exists
     */
    @Override
    public boolean playNext(boolean fromClick) {
        // Returns true once the load of the next item has started, not once it has succeeded.
        // loadItem receives fromPayGuide true and inDetail equal to fromClick, so an automatic
        // advance (false) goes through the accessibility check, while a click (true) shows the
        // item directly.
        if (PatchProxy.isSupport(new Object[]{new Byte(fromClick ? (byte) 1 : (byte) 0)}, this, redirect, false, 4864, new Class[]{boolean.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(fromClick ? (byte) 1 : (byte) 0)}, this, redirect, false, 4864, new Class[]{boolean.class}, Boolean.TYPE);
        }
        // Only the id the page was opened with is checked here; the next id comes from the current
        // item's list.
        if (itemId == null) {
            viewDelegate.showNetworkError();
            return false;
        }
        CourseItemInfoItemList itemList = courseItem.getItemList();
        if (itemList == null) {
            return false;
        }
        // The last item has no afterItemId, so the caller is told there is nothing to play and no
        // request is made.
        if (itemList.afterItemId == null) {
            return false;
        }
        loadItem(itemList.afterItemId, true, fromClick);
        return true;
    }

    // Uses the course id and goods id of courseItem.content together with the current gdExtJson;
    // onActivityResult calls this for a free course after login. Success does nothing here, and
    // failures are shown as an error toast.
    @Override
    public void obtainFreeCourse() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4865, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4865, new Class[0], Void.TYPE);
            return;
        }
        CourseInfoEntity course = courseItem.content;
        new PurchaseFreeCourse(resourceHolder).execute(new PurchaseFreeCourse.PurchaseParams(course.courseId, course.goodsId, gdExtJson),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                },
                new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4903, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4903, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        ErrorToastUtils.showErrorToast(VideoActivity.this, throwable);
                    }
                });
    }

    // Mirrors enterFullscreen step by step with the opposite values: slide-back is unlocked, the
    // presenter's detail flag is set to false, and portrait orientation is requested.
    @Override
    public void exitFullscreen() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4866, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4866, new Class[0], Void.TYPE);
            return;
        }
        setViewEnabled(false);
        playerController.setDetailVisible(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Locks slide-back through setViewEnabled(true) before switching to landscape; onBackPressed
    // and showCourseItem use exitFullscreen to undo it.
    @Override
    public void enterFullscreen() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4867, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4867, new Class[0], Void.TYPE);
            return;
        }
        setViewEnabled(true);
        playerController.setDetailVisible(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // Fetches one item and decides how to show it. Only when fromPayGuide is true and inDetail is
    // false (an automatic next from playNext) is accessibility checked: an accessible item is
    // shown and a button-click event is sent, while an inaccessible one resets playback and leaves
    // courseItem as it was. Every other flag combination shows the item at once.
    private void loadItem(String itemId, boolean fromPayGuide, boolean inDetail) {
        if (PatchProxy.isSupport(new Object[]{itemId, new Byte(fromPayGuide ? (byte) 1 : (byte) 0), new Byte(inDetail ? (byte) 1 : (byte) 0)}, this, redirect, false, 4868, new Class[]{String.class, boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemId, new Byte(fromPayGuide ? (byte) 1 : (byte) 0), new Byte(inDetail ? (byte) 1 : (byte) 0)}, this, redirect, false, 4868, new Class[]{String.class, boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        ValueHolder<BaseResponse<CourseItemInfoEntity>> itemHolder = new ValueHolder<>();
        // The holder receives the full response, which the success consumer then reads for the
        // server's gd ext json.
        courseDataManager.getCourseItemInfo(itemId, getIntent().getStringExtra("gd_ext_json"), itemHolder)
                .onErrorReturn(new Function<Throwable, CourseItemInfoEntity>() {
                    @Override
                    public CourseItemInfoEntity apply(Throwable throwable) throws Exception {
                        return null;
                    }
                })
                .subscribe(new Consumer<CourseItemInfoEntity>() {
                               public static ChangeQuickRedirect changeRedirect;

                               @Override
                               public void accept(CourseItemInfoEntity item) throws Exception {
                                   if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 4904, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                                       PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 4904, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                                       return;
                                   }
                                   // A null item, including the one substituted by onErrorReturn,
                                   // is treated like a network failure.
                                   if (item == null) {
                                       viewDelegate.showNetworkError();
                                       return;
                                   }
                                   // From here on every event and presenter call uses the server's
                                   // json instead of the intent's.
                                   VideoActivity.this.gdExtJson = itemHolder.getValue().getGdExtJson();
                                   if (fromPayGuide && !inDetail) {
                                       if (CourseHelper.isItemAccessible(item)) {
                                           VideoActivity.this.showCourseItem(item);
                                           // The only difference between the two events is the
                                           // page name passed to videoButtonClick,
                                           // "essence_detail" or "video_detail".
                                           if (TextUtils.equals(entranceType, "type_essence")) {
                                               new VideoEventReporter.VideoEventBuilder(VideoActivity.this.gdExtJson)
                                                       .videoButtonClick(item.getCourseId(),
                                                               item.getItemId(),
                                                               "essence_detail",
                                                               false,
                                                               false)
                                                       .build();
                                           } else {
                                               new VideoEventReporter.VideoEventBuilder(VideoActivity.this.gdExtJson)
                                                       .videoButtonClick(item.getCourseId(),
                                                               item.getItemId(),
                                                               "video_detail",
                                                               false,
                                                               false)
                                                       .build();
                                           }
                                       } else {
                                           // The title is shown only when the item is purchasable;
                                           // for example, an item that is inaccessible but
                                           // purchasable gets playback reset with the title
                                           // visible.
                                           boolean inPreview = CourseHelper.isItemPurchasable(item);
                                           VideoActivity.this.playerController.resetPlayback();
                                           VideoActivity.this.playerController.setTitleVisible(inPreview);
                                       }
                                   } else {
                                       VideoActivity.this.showCourseItem(item);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4905, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4905, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                viewDelegate.showNetworkError();
                                ErrorLogger.logError(throwable, "[video]get item error");
                            }
                        });
    }

    /**
     * v层(播放页)根据courseItem显示回调
     */
    public void showCourseItem(CourseItemInfoEntity newItem) {
        // Accepts an item only when CourseHelper.isItemPurchasable is true and
        // CourseHelper.hasBit1Set is true for its item type. An accepted item replaces courseItem
        // and is bound to the view, player, bottom guide, card or buttons and comments. A rejected
        // one leaves courseItem alone, shows loading, leaves fullscreen if needed and resets
        // playback.
        if (PatchProxy.isSupport(new Object[]{newItem}, this, redirect, false, 4869, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newItem}, this, redirect, false, 4869, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        boolean isLearnAllowed = CourseHelper.isItemPurchasable(newItem);
        boolean isVideoType = CourseHelper.hasBit1Set(newItem.getItemType());
        if (isLearnAllowed && isVideoType) {
            // log_params is read again for each accepted item, and a fresh reporter is built from
            // it each time.
            logParams = getIntent().getStringExtra("log_params");
            audioEntityHolder = new ChallengeTaskReporter(logParams);
            courseItem = newItem;
            viewDelegate.bindCourseItem(courseItem);
            viewDelegate.bindCourseInfo(courseItem.content);
            if (courseItem.content != null) {
                // An offline course that was not bought stops here, before the player, guide or
                // comments are bound to the new item.
                if (courseItem.content.isOfflineAndNotBuy()) {
                    viewDelegate.showOfflineCourse();
                    return;
                }
            }
            // The player is bound with the gdExtJson that loadItem has just updated.
            playerController.bindCourseItem(newItem, gdExtJson);
            bottomGuide.setCourseInfo(courseItem.content, gdExtJson);
            bottomGuide.onCourseItemSelected(newItem);

            if (TextUtils.equals(entranceType, "type_essence")) {
                // A new card presenter is built for every accepted item, and its impression is
                // reported with the course id as key and gdExtJson as value.
                essenceCardPresenter = new CourseCardPresenter(newItem.content, newItem, gdExtJson);
                bindComponent(essenceCardPresenter, R.id.course_card);
                reportImpressionByKeys(essenceCardPresenter.getView(), newItem.getCourseId(), gdExtJson);
                // The comment presenter is created once per page; later items reload it with their
                // own ids and the same page name.
                if (commentList == null) {
                    commentList = new CommentPresenter(newItem.getCourseId(), newItem.getItemId(), "essence_detail", gdExtJson);
                    bindComponent(commentList, R.id.video_bottom_list);
                } else {
                    commentList.reload(newItem.getCourseId(), newItem.getItemId(), "essence_detail");
                }
            } else {
                // The operate buttons share the comment bar's view model and use a listener from
                // createCommentClickListener, so tapping them opens the same comment dialog.
                operateButtonPresenter = new ItemDetailPresenter(newItem.content, newItem, viewDelegate.getBinding().commentBar.viewModel, gdExtJson);
                bindComponent(operateButtonPresenter, R.id.operate_button);
                operateButtonPresenter.setClickListener(createCommentClickListener());
                if (commentList == null) {
                    commentList = new CommentPresenter(newItem.getCourseId(), newItem.getItemId(), "video_detail", gdExtJson);
                    bindComponent(commentList, R.id.video_bottom_list);
                } else {
                    commentList.reload(newItem.getCourseId(), newItem.getItemId(), "video_detail");
                }
            }

            SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);
            WechatPlanSettingEntity settingWechatPlanData = settingDataManager.getSettingWechatPlanData();
            // The WeChat plan flag is only pushed to the view when settings data is available.
            if (settingWechatPlanData != null) {
                viewDelegate.setWechatPlan(settingWechatPlanData.isWechatPlan());
            }
            // Loading is shown at the end of the accepted path as well, after every binding has
            // been made.
            viewDelegate.showLoading();

        } else {
            viewDelegate.showLoading();
            // Leaves fullscreen first so orientation and slide-back lock are restored before
            // playback is reset.
            if (playerController.getPlayState().isFullscreen.get()) {
                exitFullscreen();
            }
            playerController.resetPlayback();
        }
    }

    // Re-fetches courseItem's own id and rebinds the essence card with the result; a failure is
    // only logged and the card keeps its previous binding.
    private void fetchCardData(ValueHolder<BaseResponse<CourseItemInfoEntity>> itemHolder) {
        if (PatchProxy.isSupport(new Object[]{itemHolder}, this, redirect, false, 4870, new Class[]{ValueHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemHolder}, this, redirect, false, 4870, new Class[]{ValueHolder.class}, Void.TYPE);
            return;
        }
        courseDataManager.getCourseItemInfo(courseItem.itemId, getIntent().getStringExtra("gd_ext_json"), itemHolder)
                .onErrorReturn(new Function<Throwable, CourseItemInfoEntity>() {
                    @Override
                    public CourseItemInfoEntity apply(Throwable throwable) throws Exception {
                        return null;
                    }
                })
                .subscribe(new Consumer<CourseItemInfoEntity>() {
                               public static ChangeQuickRedirect changeRedirect;

                               @Override
                               public void accept(CourseItemInfoEntity item) throws Exception {
                                   if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 4891, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                                       PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 4891, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                                       return;
                                   }
                                   essenceCardPresenter.bindCourse(item.content, item);
                               }
                           },
                        new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4892, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4892, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                ErrorLogger.logError(throwable, "[video]get item error");
                            }
                        });
    }

    // Refreshes system UI only while the page is resumed and the player presenter exists, since
    // the error path never creates it.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, redirect, false, 4871, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, redirect, false, 4871, new Class[]{Configuration.class}, Void.TYPE);
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (isResumed && playerController != null) {
            viewDelegate.updateSystemUi(playerController.getPlayState());
        }
    }

    /**
     * 该onActivityResult方法用作登陆后跳转回来，目前仅仅用作播放登陆后购买等
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues only for RESULT_OK, and only for request 20000 whose result carries
        // from="purchase". It then re-fetches the current item, replaces courseItem and refreshes
        // the essence card. A free course is claimed directly, and a priced course without VIP
        // access opens the confirm page; a user with VIP access gets neither.
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, redirect, false, 4872, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, redirect, false, 4872, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED and any other code leave through the same return as the default case.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            case Activity.RESULT_CANCELED:
            default:
                return;
        }
        String gdExtJson = getIntent().getStringExtra("gd_ext_json");
        if (requestCode == 20000 &&
                TextUtils.equals("purchase", data.getStringExtra("from"))) {
            // Passing a null holder means no response is kept, so gdExtJson is not updated on this
            // path.
            courseDataManager.getCourseItemInfo(courseItem.getItemId(), gdExtJson, null)
                    .onErrorReturn(new Function<Throwable, CourseItemInfoEntity>() {
                        @Override
                        public CourseItemInfoEntity apply(Throwable throwable) throws Exception {
                            return null;
                        }
                    })
                    .subscribe(new Consumer<CourseItemInfoEntity>() {
                                   public static ChangeQuickRedirect changeRedirect;

                                   @Override
                                   public void accept(CourseItemInfoEntity item) throws Exception {
                                       if (PatchProxy.isSupport(new Object[]{item}, this, changeRedirect, false, 4893, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{item}, this, changeRedirect, false, 4893, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                                           return;
                                       }
                                       VideoActivity.this.courseItem = item;
                                       refreshEssenceCard();
                                       if (CourseHelper.isPriceFree(courseItem.content)) {
                                           obtainFreeCourse();
                                       } else if (!CourseHelper.hasVipAccess(item.content)) {
                                           // Passes the intent's gd_ext_json, not the field
                                           // updated by loads.
                                           RouterHelper.openConfirmPayment(VideoActivity.this, item.getOriginalContentJson(),
                                                   VideoActivity.this.getIntent().getStringExtra("gd_ext_json"));
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                public static ChangeQuickRedirect changeRedirect;

                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4894, new Class[]{Throwable.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4894, new Class[]{Throwable.class}, Void.TYPE);
                                        return;
                                    }
                                    ErrorLogger.logError(throwable, "[video]get item error");
                                }
                            });
        }
    }

    // Runs for each FlagEvent posted on the bus after comments finish loading. A visible event
    // hides the refresh header and any other shows it; a non-persistent event turns refresh off
    // for good. The impression tracker is then rebound and the comment count updated.
    @Subscriber
    public void onLoadCommentsFinish(FlagEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, 4873, new Class[]{FlagEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, 4873, new Class[]{FlagEvent.class}, Void.TYPE);
            return;
        }
        if (event.isVisible()) {
            viewDelegate.hideRefreshHeader();
        } else {
            viewDelegate.showRefreshHeader();
        }

        if (!event.isPersistent()) {
            viewDelegate.disableRefresh();
        }

        // Rebinding here means the block positions handed to the tracker come from the freshly
        // loaded list.
        refreshComments();
        viewDelegate.updateCommentNumber(commentList.getCommentCount());
    }

    // Gets the position of each comment block, offset by the title bar height, and hands them to
    // the tracker together with the scroll view's current height. For each block the tracker
    // reports as visible, a client-show event is sent with the current course and item ids.
    private void refreshComments() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4874, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4874, new Class[0], Void.TYPE);
            return;
        }
        List<ImpressionTracker.ImpressionBlock> blockList = commentList.getItemPositions(viewDelegate.getTitleBarOffset());
        commentPanel.bindScrollView(viewDelegate.getScrollView(), blockList, viewDelegate.getScrollView().getHeight(), new ImpressionTracker.ImpressionCallback() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> visibleBlocks) {
                if (PatchProxy.isSupport(new Object[]{visibleBlocks}, this, changeRedirect, false, 4895, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visibleBlocks}, this, changeRedirect, false, 4895, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                for (ImpressionTracker.ImpressionBlock block : visibleBlocks) {
                    gdExtJson = VideoActivity.this.getGdExtJson2();
                    CommentSender.commentClientShow(courseItem.getCourseId(), courseItem.getItemId(), block.blockId, true, gdExtJson);
                }
            }
        });
    }

    // Marks the page resumed, calls b() only if onPause saw p() return 1, and records the start
    // time for the stay event. A go-detail event is sent on every resume, with contentId on
    // essence pages and without it otherwise.
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4875, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4875, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        isResumed = true;
        if (wasPlayingBeforePause) {
            mediaPlayer.b();
        }
        resumeTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Both checks are needed because the missing item id path never creates playerController.
        if (viewDelegate != null && playerController != null) {
            viewDelegate.updateSystemUi(playerController.getPlayState());
        }

        if (TextUtils.equals(entranceType, "type_essence")) {
            new VideoEventReporter.VideoEventBuilder(gdExtJson)
                    .goDetailWithContent(itemId, contentId, "essence_detail")
                    .build();
        } else {
            new VideoEventReporter.VideoEventBuilder(gdExtJson)
                    .goDetail(itemId, "video_detail")
                    .build();
        }
    }

    // Records whether p() returned 1 before calling k(), so onResume can decide whether to call
    // b(). The stay event uses the time since the last resume and is skipped when courseItem is
    // null.
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4876, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4876, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        isResumed = false;
        wasPlayingBeforePause = mediaPlayer.p() == 1;
        mediaPlayer.k();
        if (courseItem != null) {
            if (TextUtils.equals(entranceType, "type_essence")) {
                new VideoEventReporter.VideoEventBuilder(gdExtJson)
                        .stayPage(courseItem.getItemId(),
                                Calendar.getInstance().getTimeInMillis() - resumeTimeMillis,
                                "essence_detail")
                        .build();
            } else {
                new VideoEventReporter.VideoEventBuilder(gdExtJson)
                        .stayPage(courseItem.getItemId(),
                                Calendar.getInstance().getTimeInMillis() - resumeTimeMillis,
                                "video_detail")
                        .build();
            }

        }
    }

    // Gaining focus refreshes system UI from the play state; losing focus changes nothing.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirect, false, 4877, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirect, false, 4877, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && playerController != null) {
            viewDelegate.updateSystemUi(playerController.getPlayState());
        }
    }

    // Names VideoDetailView as the view type for this activity.
    @Override
    public Class<VideoDetailView> getViewClass() {
        return VideoDetailView.class;
    }

    // While fullscreen, back only leaves fullscreen; the activity closes on a later press.
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4878, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4878, new Class[0], Void.TYPE);
            return;
        }
        if (isFullscreen()) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    // Unregisters from the bus before the remaining cleanup, releases the impression tracker and
    // calls f() on the player. The casts on null select the a(PlayerStateListener) and
    // a(SurfaceHolder) overloads, clearing each reference the player holds.
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4879, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4879, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
        RewardHelper.maybeShowFastReward(VideoActivity.this, false);
        commentPanel.release();
        if (mediaPlayer != null) {
            mediaPlayer.f();
            mediaPlayer.a((PlayerStateListener) null);
            mediaPlayer.a((SurfaceHolder) null);
        }
    }

    // Used after onActivityResult replaces courseItem; does nothing unless the page is of the
    // essence type.
    private void refreshEssenceCard() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4880, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4880, new Class[0], Void.TYPE);
            return;
        }
        if (TextUtils.equals(entranceType, "type_essence")) {
            essenceCardPresenter.bindCourse(courseItem.content, courseItem);
        }
    }

    // The input field and the comment button each get a separate listener instance with the same
    // behaviour.
    private void initCommentViews() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4882, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4882, new Class[0], Void.TYPE);
            return;
        }
        initCommentInput();
        viewDelegate.setCommentInputListener(createCommentClickListener());
        viewDelegate.setCommentButtonListener(createCommentClickListener());
    }

    // Builds a listener that checks login at click time: without a current user it opens the user
    // page tagged "comment", and with one it opens the comment dialog for courseItem. The page
    // name depends on entranceType, and gdExtJson is read when the click happens, so the latest
    // server value is used.
    private View.OnClickListener createCommentClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4883, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4883, new Class[0], View.OnClickListener.class);
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4897, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4897, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                final AccountDataManager dataManager = ServiceManager.getService(AccountDataManager.class);
                if (dataManager.getCurrentUser() == null) {
                    RouterHelper.openUserPage(VideoActivity.this, "comment");
                } else if (courseItem != null) {
                    if (TextUtils.equals(entranceType, "type_essence")) {
                        commentInput.showCommentDialog(courseItem.courseId, courseItem.itemId, "essence_detail", true, gdExtJson);
                    } else {
                        commentInput.showCommentDialog(courseItem.courseId, courseItem.itemId, "video_detail", true, gdExtJson);
                    }
                }
            }
        };
    }

    // After a comment is posted the view scrolls to the top. When the dialog is dismissed and the
    // activity is not finishing, the player replays, which pairs with shouldAutoPlayNext blocking
    // auto-advance while the dialog shows. The presenter is bound with id 0, not a layout
    // container id.
    private void initCommentInput() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4884, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4884, new Class[0], Void.TYPE);
            return;
        }
        commentInput = new CommentInputPresenter();
        commentInput.setListener(new CommentInputPresenter.PresenterCallback() {

            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onCommentPosted() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4899, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4899, new Class[0], Void.TYPE);
                    return;
                }
                viewDelegate.scrollToTop();
            }

            @Override
            public void onDialogDismissed() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4900, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4900, new Class[0], Void.TYPE);
                    return;
                }
                // Skipping replay while finishing keeps the player from being restarted after the
                // activity has begun to close.
                if (isFinishing()) {
                    AppLogger.warn("VideoActivity", "CommentInput dialog onDismiss(): isFinishing(), return");
                    return;
                }
                playerController.replay();
            }
        });
        bindComponent(commentInput, 0);
    }

    // Adds an impression presenter with list type 1 and key name "discovery"; reportImpression
    // depends on it being set.
    @Override
    public void initComponents(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, 4885, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, 4885, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(savedInstanceState);
        impressionHelper = new ImpressionPresenter.Builder().setListType(1).setKeyName("discovery").build();
        bindComponent(impressionHelper, 0);
    }

    // Binds an impression only for views that implement ImpressionItemView, and only once the
    // helper, its manager and its own item all exist; otherwise the call is silently dropped.
    public void reportImpression(View targetView, ImpressionItem impressionItem) {
        if (PatchProxy.isSupport(new Object[]{targetView, impressionItem}, this, redirect, false, 4886, new Class[]{View.class, ImpressionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView, impressionItem}, this, redirect, false, 4886, new Class[]{View.class, ImpressionItem.class}, Void.TYPE);
            return;
        }
        if (targetView == null) {
            return;
        }
        if (!(targetView instanceof ImpressionItemView)) {
            return;
        }
        if (impressionHelper != null && impressionHelper.getImpressionManager() != null && impressionHelper.getImpressionItem() != null) {
            impressionHelper.getImpressionManager().bindImpression(impressionHelper.getImpressionItem(), impressionItem, (ImpressionItemView) targetView);
        }
    }

    // Wraps the key and value in an ImpressionItem; showCourseItem uses it with the course id and
    // gdExtJson for the essence card.
    public void reportImpressionByKeys(View targetView, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{targetView, key, value}, this, redirect, false, 4887, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView, key, value}, this, redirect, false, 4887, new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (targetView == null) {
            return;
        }
        reportImpression(targetView, new ImpressionItem(key, value));
    }

    // Returns false whenever the presenter, its state or the fullscreen flag is missing, so back
    // presses finish normally on the error path.
    public boolean isFullscreen() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4888, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4888, new Class[0], Boolean.TYPE);
        }
        if (playerController == null) {
            return false;
        }
        PlaybackControlState state = playerController.getPlayState();
        if (state == null || state.isFullscreen == null) {
            return false;
        }
        return state.isFullscreen.get();
    }

    // True locks slide-back (as enterFullscreen does) and false unlocks it; calls made before
    // viewDelegate exists are ignored.
    public void setViewEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, redirect, false, 4889, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, redirect, false, 4889, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (viewDelegate == null) {
            return;
        }
        viewDelegate.setSlideBackLocked(enabled);
    }



}
