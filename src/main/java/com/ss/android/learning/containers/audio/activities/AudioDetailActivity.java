/*
 * Hosts the audio detail screen for the //audio route. It wires an AudioDetailPresenter and its
 * helper components to the view delegate, and steers touches through a two-state gesture machine.
 * onCreate builds the presenter first and runs the base setup. It then closes the screen when
 * there is no AudioService or current lesson; otherwise it registers on the message bus and loads
 * data. dispatchTouchEvent reads touchState and the drag distance from touchStartY to move,
 * collapse or restore the layout, then decides whether the views below see the event. Most methods
 * begin with a PatchProxy.isSupport check that, when true, returns accessDispatch's result in
 * place of the body.
 */
package com.ss.android.learning.containers.audio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.audio.detail.AudioDetailPresenter;
import com.ss.android.learning.containers.audio.views.AudioDetailFragment2;
import com.ss.android.messagebus.BusProvider;

@RouteUri({"//audio"})
public class AudioDetailActivity extends BaseActivity<AudioDetailFragment2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Created in initPresenter before super.onCreate; it owns the helpers that showLogin binds and
    // receives the long pull-down release through onPickUp.
    private AudioDetailPresenter presenter;
    // Chooses which branch of dispatchTouchEvent handles a gesture; starts in SHOW_CD_STATE, is
    // changed only by dispatchTouchEvent and is read by other code through getTouchState.
    private TouchState touchState = TouchState.SHOW_CD_STATE;
    // Y of the last ACTION_DOWN recorded by a gesture branch; each MOVE and release measures
    // distance as the current Y minus this value, so a positive result means the finger moved
    // down.
    private float touchStartY;

    // SHOW_CD_STATE lets drags move, collapse or pick up the container, while MERGE_STATE hands
    // events to the content and reacts only to downward pulls from the top of it.
    public enum TouchState {
        SHOW_CD_STATE,
        MERGE_STATE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Override
    public Class<AudioDetailFragment2> getViewClass() {
        return AudioDetailFragment2.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2382, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2382, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The presenter is built before super.onCreate. initComponents and bindClickListeners dereference
        // it, so it must exist before any base-class setup that calls them.
        AudioService audioService = LearningApplication.resolveChannel();
        initPresenter();
        super.onCreate(savedInstanceState);
        // This exit comes after super.onCreate, so base setup has already run; finish plays the
        // slide animation, and the bus registration and data load below are skipped.
        if (audioService == null || audioService.getCurrentLesson() == null) {
            finish();
            return;
        }
        // Paired with the unregister call in onDestroy.
        BusProvider.register(this);
        // Progress updates are started only when the service reports playback in progress.
        if (audioService.isPlaying()) {
            audioService.startProgressUpdates();
        }
        // Data loads only after the lesson check has passed and bus registration is done.
        this.presenter.initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 2383, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 2383, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // When another activity sits above this one, h.a is called with the //audio route, the
        // bottom slide animation is set, and this instance finishes, and its finish override
        // applies the same animation again.
        if (this != ActivityStack.getTopActivity()) {
            h.a(this, "//audio").a();
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            finish();
        }
    }

    private void showLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2384, new Class[0], Void.TYPE);
            return;
        }
        // The presenter and the first four components use container 0. The comment list and bottom
        // guide attach to their layout ids, so those views must exist when initComponents runs.
        bindComponent(this.presenter, 0);
        bindComponent(this.presenter.getCommentInputHelper(), 0);
        bindComponent(this.presenter.getAudioActionHelper(), 0);
        bindComponent(this.presenter.getImpressionRecorder(), 0);
        bindComponent(this.presenter.getCommentPresenter(), R.id.comment_list);
        bindComponent(this.presenter.getCourseProgressRecorder(), R.id.course_bottom_guide);
    }

    private void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2385, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2385, new Class[0], Void.TYPE);
            return;
        }
        // Hands the presenter the base class's viewDelegate as it stands at this point, which is
        // before super.onCreate runs.
        this.presenter = new AudioDetailPresenter(this.viewDelegate);
    }

    @Override
    public void initComponents(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 2386, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, 2386, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Base components are set up before showLogin binds the presenter and its helpers to their
        // containers.
        super.initComponents(bundle);
        showLogin();
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2387, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();
        // Base listeners are bound first; the refresh listener then goes through the presenter
        // built in onCreate.
        this.presenter.setupRefreshListener();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2388, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2389, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2389, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Every finish, including the early one in onCreate and the one in onNewIntent, exits with
        // the bottom slide animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    public TouchState getTouchState() {
        return this.touchState;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 2390, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 2390, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // In the CD state the delegate gets the first chance to consume the event. A touch on the
        // comments then switches to MERGE_STATE, and only after both checks fail does the drag
        // logic below run.
        if (this.touchState == TouchState.SHOW_CD_STATE) {
            if (viewDelegate.dispatchMainTouch(ev)) {
                return true;
            }
            if (viewDelegate.isTouchOnComment(ev)) {
                this.touchState = TouchState.MERGE_STATE;
                viewDelegate.collapseAll(true);
                viewDelegate.resetContainerTranslation();
                return true;
            }
            // getAction() is compared unmasked, so pointer actions carrying a pointer index other
            // than 0 fall to default.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchStartY = ev.getY();
                    // A press below the bar is also delivered to the normal view hierarchy; other
                    // presses stay with this gesture logic and are consumed.
                    if (viewDelegate.isTouchBelowBar(ev)) {
                        super.dispatchTouchEvent(ev);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Upward drags (negative distance) go to onDrag with the current state, and
                    // downward ones move the container by the same amount; a finger 80px below its
                    // start sets the container Y to 80.
                    float dragDistance = ev.getY() - this.touchStartY;
                    if (dragDistance < 0.0f) {
                        viewDelegate.onDrag(dragDistance, this.touchState);
                    } else {
                        viewDelegate.setContainerY(dragDistance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_POINTER_UP:
                    // A drag longer than 300px switches the layout, a shorter one snaps back
                    float releaseDistance = ev.getY() - this.touchStartY;
                    // A release 450px below the start goes to presenter.onPickUp, and one at 120px
                    // snaps the container back, expands the content and hides the bar. At 400px
                    // above the start the container collapses and the state becomes MERGE_STATE;
                    // at 200px above, the layout is restored.
                    if (releaseDistance >= 0.0f) {
                        if (releaseDistance > 0.0f) {
                            if (Math.abs(releaseDistance) > 300.0f) {
                                this.presenter.onPickUp(viewDelegate.getRootView());
                            } else {
                                viewDelegate.resetContainerTranslation();
                                viewDelegate.expandContent();
                                viewDelegate.hideBar();
                            }
                        } else if (releaseDistance == 0.0f && viewDelegate.isTouchBelowBar(ev)) {
                            super.dispatchTouchEvent(ev);
                        }
                    } else {
                        // Container Y is reset on every upward release before choosing between
                        // collapse and restore.
                        viewDelegate.resetContainerY();
                        if (Math.abs(releaseDistance) > 300.0f) {
                            viewDelegate.collapse();
                            this.touchState = TouchState.MERGE_STATE;
                            return true;
                        }
                        viewDelegate.restoreLayout();
                    }
                    break;
                default:
                    break;
            }
            // While the state is still SHOW_CD_STATE the event is consumed, so the views get only
            // what was forwarded explicitly above.
            if (this.touchState == TouchState.SHOW_CD_STATE) {
                return true;
            }
            super.dispatchTouchEvent(ev);
        } else if (!viewDelegate.canScrollUp() && this.touchState == TouchState.MERGE_STATE) {
            boolean handled = false;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dragDistance = ev.getY() - this.touchStartY;
                    // Only downward pulls are taken over; upward moves reach the views so the
                    // content can scroll.
                    if (dragDistance >= 0.0f) {
                        viewDelegate.onDrag(dragDistance, this.touchState);
                        handled = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_POINTER_UP:
                    float releaseDistance = ev.getY() - this.touchStartY;
                    // A release at or above the start collapses and is still passed to the views.
                    // A release 350px down restores the layout and returns to SHOW_CD_STATE, one
                    // 150px down collapses again, and both of those are consumed.
                    if (releaseDistance <= 0.0f) {
                        viewDelegate.collapse();
                    } else {
                        if (Math.abs(releaseDistance) > 300.0f) {
                            viewDelegate.restoreLayout();
                            this.touchState = TouchState.SHOW_CD_STATE;
                        } else {
                            viewDelegate.collapse();
                        }
                        handled = true;
                    }
                    break;
                default:
                    break;
            }
            if (handled) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        } else if (viewDelegate.canScrollUp() && ev.getAction() == MotionEvent.ACTION_UP) {
            viewDelegate.collapse();
        }
        return super.dispatchTouchEvent(ev);
    }
}
