/*
 * Shows a one-time tip popup under an anchor view, right-aligned to it, and hides it again three
 * seconds later. showPlayRecordTip checks two persisted flags read through
 * LocalSettingDataManager: a play record must exist and the tip must not have been shown yet. It
 * then stores the activity and waits for the view's next global layout before calling showTip,
 * which places the popup and sets the shown flag so the tip does not come back. The activity, the
 * popup and the hide task sit in static fields shared by every caller, so one tip is tracked at a
 * time; the stored activity stays referenced until releaseView clears it.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.models.setting.LocalSettingDataManager;

public class PlayRecordTipHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by showPlayRecordTip and cleared only by releaseView; while it is null or finishing,
     * dismissTip leaves the popup alone.
     */
    private static Activity anchorActivity;
    /**
     * Null when no tip is tracked; dismissTip and releaseView reset it after dismissing.
     */
    private static SimplePopup tipPopup;
    /**
     * A single shared instance, posted on the anchor view after the tip shows, so releaseView can
     * cancel it by identity with removeCallbacks.
     */
    private static Runnable hideTipTask = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            // When PatchProxy reports a replacement for this method, the call goes through
            // accessDispatch and the body is skipped; every method in this class starts with the
            // same check.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8689, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8689, new Class[0], Void.TYPE);
                return;
            }
            PlayRecordTipHelper.dismissTip();
        }
    };

    private static void showTip(Context context, View view, String alertTips) {
        if (PatchProxy.isSupport(new Object[]{context, view, alertTips}, null, changeQuickRedirect, true, 8681, new Class[]{Context.class, View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, alertTips}, null, changeQuickRedirect, true, 8681, new Class[]{Context.class, View.class, String.class}, Void.TYPE);
        } else if (context == null || view == null || TextUtils.isEmpty(alertTips)) {
        } else {
            // Reached only with a context, a view and non-empty text; otherwise nothing is shown
            // and the shown flag stays unset.
            View contentView = LayoutInflater.from(context).inflate(R.layout.title_alert_pop_window, null, false);
            ((TextView) contentView.findViewById(R.id.content)).setText(alertTips);
            int[] location = new int[2];
            // Fills location[0] and location[1] with the anchor's top-left corner in screen
            // coordinates.
            view.getLocationOnScreen(location);
            tipPopup = new SimplePopup.Builder(context).setContentView(contentView).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(false).setOutsideTouchable(false).setTouchable(false).build();
            // The content is measured before showing because its width is needed for the x
            // position.
            contentView.measure(-2, -2);
            // Example: an anchor at x=600 with width 100 and a content width of 300 puts the
            // popup's left edge at 600+100-300=400; an anchor at y=200 with height 50 puts its top
            // at 250.
            int contentWidth = contentView.getMeasuredWidth();
            // Right-align the popup with the anchor and place it just below the anchor.
            tipPopup.showAtLocation(view, 0, (location[0] + view.getWidth()) - contentWidth, location[1] + view.getHeight());
            // The flag is set only after showAtLocation, so the tip counts as shown once it has
            // been placed; showPlayRecordTip reads this flag.
            markPlayRecordAlertShown();
        }
    }

    /**
     * Also runs from hideTipTask. It dismisses only while the stored activity exists and is not
     * finishing; otherwise tipPopup is left as it is.
     */
    public static void dismissTip() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8682, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8682, new Class[0], Void.TYPE);
        } else if (anchorActivity != null && !anchorActivity.isFinishing()) {
            if (tipPopup != null) {
                tipPopup.dismiss();
                tipPopup = null;
            }
        }
    }

    /**
     * Dismisses a shown tip and clears the anchor, so later dismissTip calls do nothing, and drops
     * the pending auto-hide for this view. The hide task itself stays for the next tip.
     */
    public static void releaseView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, 8683, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, 8683, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
        anchorActivity = null;
        if (view != null) {
            // Matches by identity, so only the shared hideTipTask posted on this same view is
            // dropped.
            view.removeCallbacks(hideTipTask);
        }
    }

    public static void showPlayRecordTip(final Activity activity, final View view, final String alertTips) {
        if (PatchProxy.isSupport(new Object[]{activity, view, alertTips}, null, changeQuickRedirect, true, 8684, new Class[]{Activity.class, View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view, alertTips}, null, changeQuickRedirect, true, 8684, new Class[]{Activity.class, View.class, String.class}, Void.TYPE);
        } else if (activity == null || view == null || TextUtils.isEmpty(alertTips)) {
        } else {
            // Once the shown flag is set the tip never appears again, and the tip needs
            // markPlayRecord to have set the record flag first.
            if (hasShownPlayRecordAlert() || !hasPlayRecord()) {
                return;
            }
            // Stored before the layout pass so that dismissTip can check this activity later.
            anchorActivity = activity;
            // The anchor may not have its size and position yet, so showing waits for the next
            // layout pass.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8690, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8690, new Class[0], Void.TYPE);
                        return;
                    }
                    // Removed first so the tip is shown on this layout pass only, not on every
                    // later one.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    PlayRecordTipHelper.showTip(activity, view, alertTips);
                    // Posted on the view so releaseView(view) can cancel it; it is posted even
                    // when showTip returned without showing anything.
                    view.postDelayed(PlayRecordTipHelper.hideTipTask, 3000);
                }
            });
        }
    }

    public static boolean hasPlayRecord() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8685, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8685, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // getService returns the instance registered with ServiceLocator, creating it on first
        // use, or falls back to ServiceManager for a class not registered there.
        return ServiceLocator.getInstance().getService(LocalSettingDataManager.class).getHasPlayRecord();
    }

    public static void markPlayRecord() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8686, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8686, new Class[0], Void.TYPE);
            return;
        }
        LocalSettingDataManager manager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        // Writes only when the flag is still false, so calls after the first change nothing.
        if (!manager.getHasPlayRecord()) {
            manager.setHasPlayRecord(true);
        }
    }

    public static boolean hasShownPlayRecordAlert() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8687, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8687, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return ServiceLocator.getInstance().getService(LocalSettingDataManager.class).getHasPopedPlayRecordAlert();
    }

    public static void markPlayRecordAlertShown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8688, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8688, new Class[0], Void.TYPE);
            return;
        }
        LocalSettingDataManager manager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        // Same write-once pattern as markPlayRecord; after this, showPlayRecordTip returns early.
        if (!manager.getHasPopedPlayRecordAlert()) {
            manager.setHasPopedPlayRecordAlert(true);
        }
    }
}
