/*
 * Page base that drives a mini audio player bar from page events. Resume, keyboard-driven layout
 * changes, vertical swipes and flings, and slide-back states all end in collapseSlide or
 * expandSlide. collapseSlide attaches the player view only while the page is resumed, not
 * suppressed, and AudioPlayHelper has current audio; expandSlide shows the mini player without
 * that check. Root-view listeners are added in onCreate and removed in onDestroy before the
 * superclass runs, and slide calls reach the view delegate only when it is a BaseBindingFragment.
 */
package com.ss.android.learning.common.activities;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.CallSuper;

import com.bytedance.slidebackcomponent.SlideBackBinding;
import com.kymjs.themvp.view.IDelegate;
import com.ss.android.learning.R;
import com.ss.android.learning.components.base.BaseBindingFragment;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.UserUtils;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * 公共页面基类
 */
public abstract class CommonActivity<T extends IDelegate> extends BaseActivity<T> implements SlideBackBinding.a_2 {
    // 软键盘状态监听
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Both listeners are kept in fields so that onDestroy can unregister the same instances.
     */
    private View.OnAttachStateChangeListener attachStateListener;
    // 上一次的可见区域
    protected Rect visibleRect;
    // 用户信息
    protected UserEntity user;
    // 页面状态位
    protected int state = 0;
    // 是否处于锁定状态
    protected boolean locked = false;
    // 底部导航栏高度
    protected int navBarHeight = 0;
    // 隐藏播放器
    private boolean suppressed = false;
    // 是否在前台
    private boolean resumed = false;
    // 播放器滑动间距
    private int touchThreshold;
    // 播放器滑动速度阈值
    private int velocityThreshold;
    // 随手指滑动，控制播放条隐藏或出现
    private VelocityTracker velocityTracker;
    /**
     * Origin of the current vertical drag, moved after each threshold crossing so one long drag
     * can toggle the bar more than once.
     */
    private float downX, downY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navBarHeight = DeviceUtils.getNavigationBarHeight((Context) this);
        initListeners();
        this.user = UserUtils.getCurrentUser();

        // Both thresholds are read once as pixel sizes; dispatchTouchEvent compares the first with
        // a drag distance and the second with a velocity in pixels per second.
        touchThreshold = getResources().getDimensionPixelSize(R.dimen.common_audiobar_touch_threshold);
        velocityThreshold = getResources().getDimensionPixelSize(R.dimen.common_audiobar_velocity_threshold);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        collapseSlide();

        UserEntity currentUser = UserUtils.getCurrentUser();
        // Users are compared by reference, so a new UserEntity instance for the same account still
        // triggers onUserChanged; the field is updated after the hook, so the hook can still read
        // the previous user.
        if (this.user != currentUser) {
            onUserChanged();
        }
        this.user = currentUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared here, so later collapseSlide calls do nothing while the page is
        // paused.
        resumed = false;

        AudioPlayHelper.hideMiniPlayer();
    }

    /**
     * Empty hook for subclasses, called from onResume when the current user object differs from
     * the one last seen.
     */
    public void onUserChanged() {

    }

    public View getRootView() {
        return viewDelegate != null ? viewDelegate.getRootView() : null;
    }

    public int getState() {
        return state;
    }

    /**
     * 在根 View 上注册布局变化与 attach 监听
     */
    private void initListeners() {
        // The listeners reach the activity only through this reference and skip the call once it
        // has been cleared.
        final WeakReference<CommonActivity> activityRef = new WeakReference<>(this);
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                if (activityRef.get() != null) {
                    activityRef.get().onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop,
                            oldRight, oldBottom);
                }
            }
        };
        attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (activityRef.get() != null) {
                    activityRef.get().collapseSlide();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };

        // If getRootView returns null at this point, no listener is registered and this page never
        // tracks layout changes.
        View view = getRootView();
        if (view != null) {
            view.addOnLayoutChangeListener(layoutChangeListener);
            view.addOnAttachStateChangeListener(attachStateListener);
        }
    }

    @CallSuper
    public void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Layout passes whose new or old bounds are all zero, as on a first layout, are ignored.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return;
        }
        if (oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0) {
            return;
        }

        Rect visible = new Rect();
        View activityRoot = getRootView();
        activityRoot.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        int deltaBottom = bottom - oldBottom;

        // When the measured root height exceeds the visible frame height by more than 200, the bar
        // is suppressed and the mini player is shown: for example, 1920 measured against 1100
        // visible gives a gap of 820. The else branch reverses this when the visible height has
        // grown by more than 200 since the last pass, say from 1100 to 1920.
        if (activityRoot.getMeasuredHeight() - visibleHeight > 200) {
            setSuppressed(true);
            expandSlide();
        } else if (visibleRect != null && visibleRect.bottom - visibleRect.top - visibleHeight < -200) {
            setSuppressed(false);
            collapseSlide();
        }

        // A bottom shift exactly equal to the navigation bar height counts as a keyboard change: a
        // shrink by that height reports shown, a growth by it reports hidden.
        if (DeviceUtils.hasNavigationBar(this)) {
            if (deltaBottom == -navBarHeight) {
                onKeyboardStateChanged(true);
            } else if (deltaBottom == navBarHeight) {
                onKeyboardStateChanged(false);
            }
        }

        visibleRect = visible;
    }

    public void onKeyboardStateChanged(boolean show) {
        collapseSlide();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public static void setActivityLocked(CommonActivity activity, boolean isLocked) {
        activity.setLocked(isLocked);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Gates applySlideState and therefore collapseSlide; expandSlide does not check it.
     */
    public boolean isSlideAllowed() {
        return resumed && !suppressed && AudioPlayHelper.hasCurrentAudio();
    }

    public void collapseSlide() {
        applySlideState(false);
    }

    public void applySlideState(boolean immediate) {
        if (!isSlideAllowed()) {
            return;
        }

        AudioPlayHelper.attachPlayerView(getRootView(), getState(), immediate);
    }

    public void expandSlide() {
        AudioPlayHelper.showMiniPlayer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are origin minus current, so a positive deltaY means the finger moved up:
                // with touchThreshold 30 and a down at y 500, a move to y 460 gives 40, which
                // expands the bar and moves the origin to 460.
                float deltaX = downX - ev.getX();
                float deltaY = downY - ev.getY();
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (deltaY > touchThreshold) {
                        expandSlide();
                        downX = ev.getX();
                        downY = ev.getY();
                    } else if (deltaY < -touchThreshold) {
                        collapseSlide();
                        downX = ev.getX();
                        downY = ev.getY();
                    }
                }

                // A tracker is created here if none exists, so a move with no preceding down still
                // records velocity.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                // Units of 1000 give pixels per second, and a positive Y velocity is a downward
                // fling that collapses the bar; this check runs on every move after the distance
                // check, so it can undo what that check just did.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                if (velocity > velocityThreshold) {
                    collapseSlide();
                } else if (velocity < -velocityThreshold) {
                    expandSlide();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel recycles the tracker and clears the field, so the next down obtains
                // a fresh one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Tracking never consumes the event; it always continues to the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy, which then dispatches destroy and clears
        // the handler messages in BaseActivity.
        View activityRoot = getRootView();
        if (activityRoot != null) {
            activityRoot.removeOnAttachStateChangeListener(attachStateListener);
            activityRoot.removeOnLayoutChangeListener(layoutChangeListener);

            attachStateListener = null;
            layoutChangeListener = null;
        }

        super.onDestroy();
    }

    public int resetState() {
        return state = 0;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(SlideBackBinding.SlideStates state) {
        if (!(viewDelegate instanceof BaseBindingFragment)) {
            return;
        }

        // Subclasses are told of every state through onSlideStateUpdated, but the bar reacts only
        // on the first page: RETURN collapses it, while SLIDE and CLOSE show the mini player.
        boolean isFirstPage = ((BaseBindingFragment) viewDelegate).isFirstPage();
        onSlideStateUpdated(state, isFirstPage);
        if (!isFirstPage) {
            return;
        }

        switch (state) {
            case RETURN:
                collapseSlide();
                break;
            case SLIDE:
            case CLOSE:
                expandSlide();
                break;
        }
    }

    public void onSlideStateUpdated(SlideBackBinding.SlideStates state, boolean isFirstPage) {

    }

    public void setSlideEnabled(boolean enabled) {
        if (!(viewDelegate instanceof BaseBindingFragment)) {
            return;
        }

        ((BaseBindingFragment) viewDelegate).setSlideEnabled(enabled);
    }

    public void prepareSlide() {
        if (!(viewDelegate instanceof BaseBindingFragment)) {
            return;
        }

        ((BaseBindingFragment) viewDelegate).prepareSlide();
    }

    public void setSlideProgress(float progress) {
        if (!(viewDelegate instanceof BaseBindingFragment)) {
            return;
        }

        // Progress must lie in (0, 1] and is scaled to the screen width, so 0.5 on a display 1080
        // pixels wide gives an offset of 540.
        if (progress <= 0 || progress > 1) {
            return;
        }

        ((BaseBindingFragment) viewDelegate).setSlideOffset(progress * getResources().getDisplayMetrics().widthPixels);
    }
}
