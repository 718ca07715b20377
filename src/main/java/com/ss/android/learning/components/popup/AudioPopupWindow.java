/*
 * Builds and drives the floating bottom audio banner: a non-focusable popup window holding a
 * data-bound layout with a sliding pane and four click actions. show places the window relative to
 * an anchor view and slides the pane in. dismiss slides the pane out and lets the animation
 * listener close the window, while slideOut closes it at once. The visible flag links these, so a
 * show during the hide animation keeps the window open. The click handlers drive playback through
 * the AudioService, record tracking events and report closing or collapsing to a PopupListener.
 */
package com.ss.android.learning.components.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.listeners.AudioActionClickListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.databinding.PopupAudioBottomBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import java.lang.ref.WeakReference;

public class AudioPopupWindow implements AudioActionClickListener {
    // Quintic ease-out curve for the slide animations.
    private static final Interpolator SLIDE_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // Computes (input − 1)^5 + 1: an input of 0 gives 0, 1 gives 1, and 0.5 gives (−0.5)^5
            // + 1 = 0.96875, so most of the travel happens early.
            float shifted = input - 1.0F;
            return shifted * shifted * shifted * shifted * shifted + 1.0F;
        }
    };
    /**
     * Checked by every PatchProxy.isSupport call below; a successful check routes the call through
     * accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private AudioClickTracker.Builder tracker;
    private WeakReference<Context> contextRef;
    private PopupAudioBottomBinding binding;
    private AudioPlayerViewModel viewModel;
    private AudioService audioService;
    private SimplePopup popupWindow;
    private SlidingPaneLayout slidingPane;
    private int popupWidth;
    private int popupHeight;
    private int popupMarginBottom;
    private Animation showAnim;
    private Animation hideAnim;
    private AudioPopupWindow.PopupListener listener;
    /**
     * True from show until the next dismiss or slideOut; the hide animation's end callback checks
     * it before closing the window.
     */
    private boolean visible;
    /**
     * Integer.MIN_VALUE means no position yet, so the first show never matches it.
     */
    private int lastY;
    private Animation.AnimationListener animationListener;

    public AudioPopupWindow(Context context, AudioService service) {
        this.tracker = new AudioClickTracker.Builder();
        this.visible = false;
        this.lastY = Integer.MIN_VALUE;
        this.animationListener = new Animation.AnimationListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 1126, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, 1126, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // The window closes only when the hide animation ends with visible still false; if
                // show ran in the meantime, the window stays open.
                if (popupWindow == null) {
                    return;
                }
                if (!visible) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        // With a null context or service, or when the context is AudioDetailActivity, every field
        // stays null: isInvalid returns true, and show, dismiss and slideOut return at once.
        if (context != null && service != null) {
            if (!(context instanceof AudioDetailActivity)) {
                this.contextRef = new WeakReference<>(context);
                this.audioService = service;
                this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_audio_bottom, null, false);
                this.viewModel = AudioPlayerViewModel.getInstance();
                // contextRef and audioService are already set here, so isInvalid stays false, but
                // popupWindow remains null and the show and hide methods do nothing.
                if (this.binding == null) {
                    return;
                }

                this.binding.setAudioModel(this.viewModel);
                this.binding.setAudioInfo(this);
                this.slidingPane = this.binding.getRoot().findViewById(R.id.popup_audio_slide);
                // Width is screen width minus 22dp, which leaves 11dp on each side once show uses
                // the 11dp popupMarginBottom as x; for example, 1080 px at density 3 gives 1080 −
                // 66 = 1014 px.
                this.popupWidth = DimenUtils.getScreenWidth() - DimenUtils.dpToPx(this.contextRef.get(), 22.0F);
                this.popupHeight = DimenUtils.dpToPx(context, 66.0F);
                this.popupMarginBottom = DimenUtils.dpToPx(context, 11.0F);
                // With focus and outside touch off, input keeps going to the screen below. The
                // window animation style is set to 0, and the visible motion comes from showAnim
                // and hideAnim on the pane.
                this.popupWindow = new SimplePopup.Builder(context.getApplicationContext()).
                        setContentView(this.binding.getRoot()).setSize(this.popupWidth, this.popupHeight).
                        setFocusable(false).setOutsideTouchable(false).
                        setTouchable(true).
                        setAnimationStyle(0)
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onDismiss() {
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1127, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1127, new Class[0], Void.TYPE);
                                    return;
                                }
                                // Each time the window closes the pane is closed too, so the next
                                // show starts with it closed.
                                slidingPane.closePane();
                            }
                        }).build();
                this.viewModel.setBufferProgress(service.getDuration());
                // Type 1 (Animation.RELATIVE_TO_SELF) makes the deltas fractions of the pane's own
                // size. showAnim moves the pane from one full height below up into place, and
                // hideAnim does the reverse. Both last 300 ms on the quintic curve.
                this.showAnim = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
                this.showAnim.setDuration(300L);
                this.showAnim.setInterpolator(SLIDE_INTERPOLATOR);
                this.hideAnim = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
                this.hideAnim.setDuration(300L);
                this.hideAnim.setInterpolator(SLIDE_INTERPOLATOR);
                // Only hideAnim carries the listener, so only the end of a hide can close the
                // window.
                this.hideAnim.setAnimationListener(this.animationListener);
            }
        }
    }

    /**
     * Places the window so its bottom sits bottomOffset pixels above the anchor's bottom edge, in
     * window coordinates. For an anchor at y 1800 with height 120, an offset of 0 and a 198 px
     * popup, y = 1800 + 120 − 0 − 198 = 1722.
     */
    public void show(View anchor, int bottomOffset) {
        if (PatchProxy.isSupport(new Object[]{anchor, new Integer(bottomOffset)}, this, patchRedirect, false, 1115, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchor, new Integer(bottomOffset)}, this, patchRedirect, false, 1115, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.popupWindow == null) return;
        if (anchor == null) return;
        if (this.slidingPane == null) return;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = this.popupMarginBottom;
        int y = location[1] + anchor.getHeight() - bottomOffset - this.popupHeight;
        this.visible = true;
        // When the window is already on screen it is moved only if y changed, and update with −1
        // for width and height keeps its current size.
        if (this.popupWindow.isShowing()) {
            if (this.lastY != y) {
                this.lastY = y;
                this.popupWindow.getPopupWindow().update(x, y, -1, -1);
            }

        } else {
            this.lastY = y;
            // On first appearance the pane is closed and the window shown at (x, y). Any running
            // animation is cleared so the slide-in starts from the beginning.
            this.slidingPane.closePane();
            this.popupWindow.showAtLocation(anchor, 8388659, x, y);
            this.slidingPane.clearAnimation();
            this.slidingPane.startAnimation(this.showAnim);
        }
    }

    /**
     * visible is set false before the window closes, so no hide animation plays and the animation
     * end callback has nothing to do.
     */
    public void slideOut() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1116, new Class[0], Void.TYPE);
            return;
        }
        if (this.popupWindow == null) return;
        this.visible = false;
        this.popupWindow.dismiss();
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1117, new Class[0], Void.TYPE);
            return;
        }
        if (this.popupWindow == null) return;
        // A dismiss while the banner is already hidden or hiding is ignored, so the hide animation
        // does not restart.
        if (!this.visible) return;

        this.visible = false;
        this.slidingPane.clearAnimation();
        this.slidingPane.startAnimation(this.hideAnim);
    }

    @Override
    public void onFirstClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1118, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1118, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.slidingPane != null) {
            this.slidingPane.closePane();
        }

        // Layout changes below the root animate over 100 ms instead of jumping.
        AutoTransition transition = new AutoTransition();
        transition.setDuration(100L);
        TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), transition);
        this.audioService.playWithPage("audio_banner");
    }

    @Override
    public void onSecondClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1119, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1119, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tracker is filled from the current lesson and given the unfold action type before
        // the audio screen opens.
        this.refreshTracker().setActionType("unfold_banner").build();
        this.jumpToDetail2();
    }

    public void jumpToDetail2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1120, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1120, new Class[0], Void.TYPE);
            return;
        }
        // Navigation needs a live activity; without one an error is logged and nothing opens.
        Activity activity = ActivityStack.getTopAliveActivity();
        if (activity == null) {
            AppLogger.error("AudioPopupWindow", "jumpToDetail(): top activity is null, return");
            return;
        }
        RouterHelper.openAudio(activity);
    }

    @Override
    public void onThirdClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1121, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1121, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Close action: the banner slides out, and playback is paused and its stats reported only
        // when audio is playing. A close_banner click is then tracked, and onDismissed lets the
        // listener release the popup.
        this.dismiss();
        if (this.audioService != null) {
            if (this.audioService.isPlaying()) {
                this.audioService.pause();
                this.audioService.reportPlaybackStats("");
            }
        }

        this.refreshTracker().setActionType("close_banner").build();
        if (this.listener != null) {
            this.listener.onDismissed();
        }

    }

    /**
     * Same animated hide as dismiss, but the listener hears onHidden rather than onDismissed, and
     * playback is left alone.
     */
    public void notifyHidden() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1122, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1122, new Class[0], Void.TYPE);
            return;
        }
        this.dismiss();
        if (this.listener != null) {
            this.listener.onHidden();
        }

    }

    @Override
    public void onFourthClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1123, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1123, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Playback starts for this page first, then hasNext decides the branch. With no next item
        // and needsPurchase true, playback pauses and the purchase guide shows. Otherwise the next
        // event is tracked, and the next item plays or a toast says there is none.
        this.audioService.setPageAndPlay("audio_banner");
        boolean hasNext = this.audioService.hasNext();
        if (this.slidingPane != null) {
            this.slidingPane.closePane();
        }

        if (!hasNext && this.audioService.needsPurchase()) {
            this.audioService.pause();
            this.audioService.showPurchaseGuide();
        } else {
            // Uses tracker directly, so audio and page name are whatever the last refreshTracker()
            // call set.
            this.tracker.setEventName("audio_banner_next").build();
            if (hasNext) {
                this.audioService.playNext();
            } else if (this.audioService != null) {
                ViewUtils.showToast(this.audioService, this.audioService.getResources().getString(R.string.has_not_next));
            }
        }

    }

    public void setListener(AudioPopupWindow.PopupListener listener) {
        this.listener = listener;
    }

    private AudioClickTracker.Builder refreshTracker() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1124, new Class[0], AudioClickTracker.Builder.class)) {
            return (AudioClickTracker.Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1124, new Class[0], AudioClickTracker.Builder.class);
        }
        // Audio and page name are replaced only when a current lesson exists; otherwise the values
        // from the previous call stay on the shared builder. The event name is reset on every
        // call.
        IAudioEntity entity = this.audioService.getCurrentLesson();
        if (entity != null) {
            this.tracker.setAudio(entity).setPageName(entity.getGdExtJson());
        }

        return this.tracker.setEventName("audio_button_click");
    }

    public boolean isInvalid() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1125, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1125, new Class[0], Boolean.TYPE);
        }
        // Invalid once the context has been collected or when the constructor skipped setup; the
        // scheduler then treats the popup as idle and builds a new one on attach.
        return this.contextRef == null || this.contextRef.get() == null || this.audioService == null;
    }

    /**
     * Callbacks from the banner to its owner: onDismissed after the close action, onHidden after
     * notifyHidden.
     */
    interface PopupListener {
        void onDismissed();

        void onHidden();

    }
}
