/*
 * Shows a one-time feed recommendation. The first time a feed card or topic list qualifies, it
 * stores a flag in shared preferences, builds OpenParams from the first entry and waits on
 * readySubject until markReady() emits. It then passes the params to the PopWindow base through
 * ready(). handleShow, which receives an entity from that base, casts it back to OpenParams and
 * runs showRecommend, which animates the anchor view and opens the content or subject page on
 * timed delays. The class is a lazily created singleton, so readySubject and every subscription
 * made by scheduleReady live as long as the process. closeForTarget lets a caller close the window
 * when it shows a given target.
 */
package com.ss.android.learning.containers.main.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowControllerQueue;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.models.index.entities.FeedTopicEntity;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;

/**
 * 频道推荐自动弹出的控制器
 */
public class FeedChannelRecommendAutoOpenController extends PopWindow {

    /**
     * Checked by the PatchProxy.isSupport guards in this class. When a guard reports support, the
     * call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chooses the route in openTarget: CONTENT uses targetId and contentType, and SUBJECT uses
     * targetId and subjectTitle.
     */
    private enum Type {
        CONTENT,
        SUBJECT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Carries everything showRecommend and openTarget need. anchorView is weak, so waiting for
     * readiness does not keep the feed view reachable, and a cleared reference makes showRecommend
     * call close() instead of animating.
     */
    public static class OpenParams {
        public Type type;
        public String targetId;
        public int contentType;
        public String subjectTitle;
        public WeakReference<View> anchorView;
        public String gdExtJson;
    }

    /**
     * A BehaviorSubject replays its latest value to new subscribers. A scheduleReady call made
     * after markReady() therefore fires at once, while earlier calls wait for the first emission,
     * and each emission reaches every subscription made so far.
     */
    private BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    /**
     * The instance is created once, when getInstance() first loads SingletonHolder.
     */
    private static class SingletonHolder {
        public static final FeedChannelRecommendAutoOpenController instance = new FeedChannelRecommendAutoOpenController();
    }

    private FeedChannelRecommendAutoOpenController() {
        // Private so only SingletonHolder can build it. The base class is told this window's type
        // is CHANNEL_RECOMMEND_AUTO_OPEN.
        super(PopWindowType.CHANNEL_RECOMMEND_AUTO_OPEN);
    }

    public static FeedChannelRecommendAutoOpenController getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Emits true to readySubject, which calls ready(params) in every subscription scheduleReady
     * has made so far.
     */
    public void markReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3872, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3872, new Class[0], Void.TYPE);
            return;
        }
        readySubject.onNext(true);
    }

    /**
     * 根据内容卡片准备自动弹出
     */
    public void showForCard(View anchorView, FeedCommonCardEntity cardEntity) {
        if (PatchProxy.isSupport(new Object[]{anchorView, cardEntity}, this, changeQuickRedirect, false, 3873, new Class[]{View.class, FeedCommonCardEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, cardEntity}, this, changeQuickRedirect, false, 3873, new Class[]{View.class, FeedCommonCardEntity.class}, Void.TYPE);
            return;
        }
        //判断是否需要显示引导动画
        if (hasAutoOpened()) {
            return;
        }

        if (cardEntity.card.isEmpty()) {
            return;
        }
        // attach() comes after both early returns, so it runs at most on the single call that
        // passed the flag check.
        attach();

        //至少保证有一条数据哦
        FeedCommonInfoEntity infoEntity = cardEntity.card.get(0);
        OpenParams params = new OpenParams();
        params.type = Type.CONTENT;
        params.anchorView = new WeakReference<>(anchorView);
        params.targetId = infoEntity.courseId;
        params.contentType = infoEntity.contentType;
        params.gdExtJson = cardEntity.getGdExtJson();

        // Nothing is shown here; ready(params) is deferred until readySubject has emitted.
        scheduleReady(params);
    }

    /**
     * 根据话题列表准备自动弹出
     */
    public void showForTopic(View anchorView, FeedTopicListEntity listEntity) {
        if (PatchProxy.isSupport(new Object[]{anchorView, listEntity}, this, changeQuickRedirect, false, 3874, new Class[]{View.class, FeedTopicListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorView, listEntity}, this, changeQuickRedirect, false, 3874, new Class[]{View.class, FeedTopicListEntity.class}, Void.TYPE);
            return;
        }
        //判断是否需要显示引导动画
        if (hasAutoOpened()) {
            return;
        }

        if (listEntity.getList().isEmpty()) {
            return;
        }
        attach();

        //至少保证有一条数据哦
        FeedTopicEntity topicEntity = listEntity.list.get(0);
        OpenParams params = new OpenParams();
        params.type = Type.SUBJECT;
        params.anchorView = new WeakReference<>(anchorView);
        params.targetId = topicEntity.subjectId;
        params.subjectTitle = topicEntity.subjectTitle;
        params.gdExtJson = listEntity.getGdExtJson();

        scheduleReady(params);
    }

    /**
     * 执行弹出动画和跳转
     */
    public void showRecommend(final OpenParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 3875, new Class[]{OpenParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 3875, new Class[]{OpenParams.class}, Void.TYPE);
            return;
        }
        //1. 执行动画
        if (ActivityStack.getTopActivity() == null
                || params.anchorView == null
                || params.anchorView.get() == null) {
            //不显示动画
            close();
            return;
        }

        // The view and the Activity are captured as strong locals by the three runnables below, so
        // they stay reachable until the last one runs.
        final View anchorView = params.anchorView.get();
        final Activity activity = ActivityStack.getTopActivity();

        // All three delays count from this moment, not from each other. The animation starts at
        // 500 ms, navigation follows at 800 ms (300 ms into the animation) and the animation is
        // cleared at 1500 ms.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3881, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3881, new Class[0], Void.TYPE);
                    return;
                }
                final Animation anim = AnimationUtils.loadAnimation(activity, R.anim.recommend_cell_pop);
                // Keeps the animation's end state on the view after it finishes, until
                // clearAnimation() at 1500 ms resets it.
                anim.setFillAfter(true);
                anchorView.startAnimation(anim);
            }
        }, 500L);

        //2. 执行页面跳转
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3882, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3882, new Class[0], Void.TYPE);
                    return;
                }
                // Passes the Activity captured when showRecommend ran, not one looked up 800 ms
                // later.
                openTarget(activity, params);
            }
        }, 800L);

        //3. 清除动画
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3883, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3883, new Class[0], Void.TYPE);
                    return;
                }
                anchorView.clearAnimation();
            }
        }, 1500L);
    }

    /**
     * 当前弹窗的目标与 targetId 相同时关闭
     */
    public void closeForTarget(String targetId) {
        if (PatchProxy.isSupport(new Object[]{targetId}, this, changeQuickRedirect, false, 3876, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetId}, this, changeQuickRedirect, false, 3876, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Does nothing unless PopWindowControllerQueue reports this singleton as its current
        // window.
        if (!equals(PopWindowControllerQueue.getInstance().getCurrentWindow())) {
            return;
        }

        // The entity is cast to OpenParams, so it must be the params passed to ready().
        // TextUtils.equals treats two nulls as equal, so a null targetId matches a window whose
        // targetId is also null.
        if (TextUtils.equals(((OpenParams)getEntity()).targetId, targetId)) {
            close();
        }
    }

    /**
     * Works as a one-shot flag in the localSetting preferences: the first call returns false and
     * stores true, and every later call returns true, across restarts too. apply() writes to disk
     * asynchronously, but the in-memory preferences already hold true, so a second call in the
     * same process also sees it.
     */
    private boolean hasAutoOpened() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3877, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3877, new Class[0], Boolean.TYPE);
        }
        boolean isAutoOpened = getLocalSettings().getBoolean("isAutoOpenedFeedRecommend", false);
        if (!isAutoOpened) {
            SharedPreferences.Editor editor = getLocalSettings().edit();
            editor.putBoolean("isAutoOpenedFeedRecommend", true);
            editor.apply();
        }
        return isAutoOpened;
    }

    /**
     * Each call adds its own subscription holding its params. If readySubject has already emitted,
     * the callback runs synchronously inside subscribe().
     */
    private void scheduleReady(final OpenParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 3878, new Class[]{OpenParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 3878, new Class[]{OpenParams.class}, Void.TYPE);
            return;
        }
        readySubject.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onReady((Boolean) o);
            }

            public void onReady(Boolean isReady) throws Exception {
                if (PatchProxy.isSupport(new Object[]{isReady}, this, changeQuickRedirect, false, 3884, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{isReady}, this, changeQuickRedirect, false, 3884, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // isReady is not checked, so any emission, false included, calls ready(params).
                ready(params);
            }
        });
    }

    private SharedPreferences getLocalSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3879, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3879, new Class[0], SharedPreferences.class);
        }
        // Opens the private localSetting preferences file from the object returned by
        // LearningApplication.initVersionAndChannel().
        return LearningApplication.initVersionAndChannel().getSharedPreferences("localSetting", Context.MODE_PRIVATE);
    }

    private void openTarget(Activity activity, OpenParams params) {
        if (PatchProxy.isSupport(new Object[]{activity, params}, this, changeQuickRedirect, false, 3880, new Class[]{Activity.class, OpenParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, params}, this, changeQuickRedirect, false, 3880, new Class[]{Activity.class, OpenParams.class}, Void.TYPE);
            return;
        }
        // CONTENT opens through the Activity currently on top of ActivityStack, and SUBJECT
        // through the Activity passed in. A null type would throw at the switch.
        switch (params.type) {
            case CONTENT:
                RouterHelper.openContent(ActivityStack.getTopActivity(),
                        params.targetId, params.contentType,
                        params.gdExtJson);
                break;
            case SUBJECT:
                RouterHelper.openSubject(activity,
                        params.targetId, params.subjectTitle,
                        params.gdExtJson);
                break;
        }
        // Sets no_anim for both enter and exit on the passed Activity, after routing.
        activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    /**
     * The entity must be an OpenParams, or the cast throws ClassCastException.
     */
    @Override
    public void handleShow(Object entity) {
        showRecommend((OpenParams) entity);
    }
}
