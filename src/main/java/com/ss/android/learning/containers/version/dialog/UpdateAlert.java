/*
 * Shows an update prompt on the top live activity while it fetches version update info in the
 * background. show() first subscribes to UpdateDataManager's update stream, whose emissions
 * overwrite the shared updateInfo field, and then builds an AlertDialog. The positive button reads
 * that field when tapped: with no info, or no update needed, it shows a toast and dismisses;
 * otherwise it runs the entity's download callback. Dismissing the dialog disposes the
 * subscription, so later emissions stop changing the field.
 */
package com.ss.android.learning.containers.version.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.models.update.UpdateDataManager;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdateAlert {
    /**
     * Latest entity from the subscription; it is null until the first emission, and the positive
     * button treats null the same as no update needed.
     */
    private VersionUpdateEntity updateInfo;
    /**
     * Kept so the dismiss listener can dispose it; each show() call replaces it with a new
     * subscription.
     */
    private Disposable subscription;

    public void show() {
        // When PatchProxy reports a replacement for this method, that replacement runs and the
        // body is skipped; every method below opens with the same guard under its own number.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4844, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4844, new Class[0], Void.TYPE);
            return;
        }
        // Subscribing comes before the activity check and dialog setup, so the info can arrive
        // while the dialog is open; it is only read when a button is tapped.
        subscribeToUpdates();

        Activity activity = ActivityStack.getTopAliveActivity();
        // Without a live activity there is nothing to attach the dialog to, so it is not shown.
        if (activity == null) {
            AppLogger.warn("UpdateToViewContentAlert", "showDialog()  top activity is null, return");
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(R.string.update_dialog_msg);
        dialogBuilder.setPositiveButton(R.string.update_dialog_positive_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 4846, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 4846, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Example: tapping before the first emission leaves updateInfo null, so the user
                // gets the app-market toast; once an entity needing an update has arrived, the
                // download callback runs and the dialog stays open.
                if (updateInfo == null || !updateInfo.isNeedUpdate()) {
                    // 没有更新信息、或者不需要更新 -> 提示去应用市场
                    ViewUtils.showToast(activity, activity.getResources().getString(R.string.update_go_to_app_market), Toast.LENGTH_LONG);
                    dialog.dismiss();
                    return;
                }

                // 需要更新
                updateInfo.getOnDownload().invoke();
            }

            // Each anonymous class has its own static redirect that PatchProxy consults for that
            // class's methods.
            public static ChangeQuickRedirect patchRedirect;
        });
        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 4847, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 4847, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }

            public static ChangeQuickRedirect patchRedirect;
        });

        // 显示对话框
        AlertDialog alertDialog = dialogBuilder.show();

        // Registered after show() because it only matters once the dialog is dismissed, whether by
        // a button or by cancelling.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, 4848, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, 4848, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                // Disposing ends the subscription, so no emission after the dialog closes writes
                // to updateInfo.
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }

            public static ChangeQuickRedirect patchRedirect;
        });
    }

    private void subscribeToUpdates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4845, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4845, new Class[0], Void.TYPE);
            return;
        }
        // Only an onNext consumer is given; each emitted entity replaces the previous one, so the
        // field holds the latest.
        subscription =
                ServiceManager.getService(UpdateDataManager.class).getVersionUpdateInfo()
                        .subscribe(
                                new Consumer<VersionUpdateEntity>() {
                                    @Override
                                    public void accept(VersionUpdateEntity versionUpdateEntity) throws Exception {
                                        setUpdateInfo(versionUpdateEntity);
                                    }

                                    public void setUpdateInfo(VersionUpdateEntity updateInfo) throws Exception {
                                        if (PatchProxy.isSupport(new Object[]{updateInfo}, this, patchRedirect, false, 4849, new Class[]{VersionUpdateEntity.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{updateInfo}, this, patchRedirect, false, 4849, new Class[]{VersionUpdateEntity.class}, Void.TYPE);
                                            return;
                                        }
                                        UpdateAlert.this.updateInfo = updateInfo;
                                    }

                                    public static ChangeQuickRedirect patchRedirect;
                                });
    }

    public static ChangeQuickRedirect patchRedirect;
}
