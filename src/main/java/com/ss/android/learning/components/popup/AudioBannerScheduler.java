/*
 * Keeps one floating audio banner (an AudioPopupWindow) in step with the current screen. attach
 * builds the popup on the UI thread when none is usable. show stores an anchor view and an offset,
 * then posts a runnable on that anchor which places the popup. hideBanner, dismissBanner and
 * collapseBanner cancel that pending post before asking the popup to hide in different ways.
 * release runs on logout and from the popup's listener callbacks; it drops the popup so the next
 * attach creates a fresh one.
 */
package com.ss.android.learning.components.popup;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.helpers.AudioBannerHelper;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.lang.ref.WeakReference;

public class AudioBannerScheduler {
    /**
     * Checked by every PatchProxy.isSupport call below; when a check succeeds, accessDispatch runs
     * instead and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until attach's UI-thread runnable creates it, and null again after release; the posted
     * runnable and the hide methods read it at call time.
     */
    private AudioPopupWindow popup;
    /**
     * Last runnable posted on the anchor, kept so it can be removed from the anchor's queue before
     * a newer post or a hide.
     */
    private Runnable hideRunnable;
    private boolean showing = false;
    private int offset = 0;
    /**
     * Starts empty, so the hide methods return early until show has set an anchor.
     */
    private WeakReference<View> anchorRef = new WeakReference<>(null);

    public AudioBannerScheduler() {
        // Registering with the message bus is what lets onAccountLogout receive
        // AccountLogoutEvent.
        BusProvider.register(this);
    }

    @Subscriber
    public void onAccountLogout(AccountLogoutEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 1100, new Class[]{AccountLogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 1100, new Class[]{AccountLogoutEvent.class}, Void.TYPE);
            return;
        }
        // Without an audio service the banner is left as it is; otherwise the player is released
        // before the banner.
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            return;
        }
        audioService.releasePlayer();
        release();
    }

    private void setAnchor(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 1101, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 1101, new Class[]{View.class}, Void.TYPE);
            return;
        }
        anchorRef = new WeakReference<>(view);
    }

    private void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Only the latest call positions the popup, because any runnable from an earlier show is
     * removed before the new anchor and offset are stored. Nothing changes when the anchor is null
     * or AudioBannerHelper reports the banner disabled.
     */
    public void show(View anchor, int offset, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{anchor, new Integer(offset), new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1102, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchor, new Integer(offset), new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1102, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (anchor == null) return;

        if (!AudioBannerHelper.isBannerEnabled()) return;
        cancelPendingUpdate();
        setAnchor(anchor);
        setOffset(offset);
        scheduleReposition(animate);
    }

    public void attach(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, 1103, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, 1103, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        if (activity == null) return;
        synchronized (this) {
            // A new popup is built only when none exists or the old one lost its context or audio
            // service; otherwise the existing popup and showing are left unchanged.
            if (isPopupIdle()) {
                // Weak reference so the popup callbacks do not keep this scheduler alive.
                final WeakReference selfRef = new WeakReference(this);
                showing = true;
                // The popup is created inside runOnUiThread, so it may be assigned after showing
                // is already true; a show runnable that runs first finds popup null and does
                // nothing.
                activity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1111, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1111, new Class[0], Void.TYPE);
                            return;
                        }
                        popup = new AudioPopupWindow(activity, LearningApplication.getAudioService());
                        popup.setListener(new AudioPopupWindow.PopupListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onDismissed() {
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1112, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1112, new Class[0], Void.TYPE);
                                    return;
                                }
                                // The close action releases the popup, so isPopupIdle turns true
                                // and the next attach builds a new one.
                                if (selfRef.get() != null) {
                                    ((AudioBannerScheduler) selfRef.get()).release();
                                }

                                showing = false;
                            }

                            @Override
                            public void onHidden() {
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1113, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1113, new Class[0], Void.TYPE);
                                    return;
                                }
                                // Reached through notifyHidden, which collapseBanner calls, so a
                                // collapse also ends with the popup released.
                                if (selfRef.get() != null) {
                                    ((AudioBannerScheduler) selfRef.get()).release();
                                }

                            }
                        });
                    }
                });
            }

        }
    }

    private void cancelPendingUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1104, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1104, new Class[0], Void.TYPE);
            return;
        }
        // removeCallbacks needs the view the runnable was posted on; hideRunnable is cleared
        // either way.
        if (anchorRef.get() != null) {
            anchorRef.get().removeCallbacks(hideRunnable);
        }

        hideRunnable = null;
    }

    /**
     * The new runnable is posted only while the anchor is attached to a window, so for a detached
     * anchor nothing is queued.
     */
    private void scheduleReposition(boolean animate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1105, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1105, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (anchorRef.get() == null) return;

        hideRunnable = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1114, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1114, new Class[0], Void.TYPE);
                    return;
                }
                // Popup, anchor and offset are re-read when the runnable runs, so a runnable
                // posted before attach finishes, or one still queued after release, does nothing.
                if (popup != null) {
                    if (anchorRef.get() == null) return;

                    try {
                        popup.show(anchorRef.get(), offset);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        if (ViewCompat.isAttachedToWindow(anchorRef.get())) {
            anchorRef.get().post(hideRunnable);
        }

    }

    /**
     * popup.dismiss plays the slide-down animation, and the window closes when it ends. With no
     * popup or no anchor nothing happens. With a detached anchor the pending runnable is still
     * cancelled but no hide is attempted.
     */
    public void hideBanner() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1106, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1106, new Class[0], Void.TYPE);
            return;
        }
        if (popup == null) return;
        if (anchorRef.get() == null) return;
        cancelPendingUpdate();
        if (ViewCompat.isAttachedToWindow(anchorRef.get())) {
            try {
                popup.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guards as hideBanner, but popup.slideOut closes the window at once, without the hide
     * animation.
     */
    public void dismissBanner() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1107, new Class[0], Void.TYPE);
            return;
        }
        if (popup == null) return;

        if (anchorRef.get() == null) return;

        cancelPendingUpdate();
        if (ViewCompat.isAttachedToWindow(anchorRef.get())) {
            try {
                popup.slideOut();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same guards again; popup.notifyHidden plays the hide animation and then calls onHidden,
     * which makes this scheduler release the popup.
     */
    public void collapseBanner() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1108, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1108, new Class[0], Void.TYPE);
            return;
        }
        if (popup == null) {
            return;
        }
        if (anchorRef.get() == null) {
            return;
        }
        cancelPendingUpdate();
        if (ViewCompat.isAttachedToWindow(anchorRef.get())) {
            try {
                popup.notifyHidden();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * True when attach may build a new popup: none exists, or its context reference or audio
     * service is missing.
     */
    public boolean isPopupIdle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1109, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1109, new Class[0], Boolean.TYPE);
        }
        return popup == null || popup.isInvalid();
    }

    /**
     * hideBanner runs while popup is still set, and the listener is removed before popup is
     * dropped, so a later callback from the old popup no longer reaches this scheduler. The
     * separate removeCallbacks covers the case where hideBanner returned early because popup was
     * already null.
     */
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1110, new Class[0], Void.TYPE);
            return;
        }
        hideBanner();
        if (hideRunnable != null && anchorRef.get() != null) {
            anchorRef.get().removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        if (popup != null) {
            popup.setListener((AudioPopupWindow.PopupListener) null);
        }

        popup = null;
    }
}
