/*
 * Settings row that logs the user out after a confirmation dialog. At construction it checks once
 * whether the current user lacks a bound mobile. On tap, it builds either a bind-or-quit dialog or
 * a plain cancel/ok dialog. Both logout paths end in logout2, which subscribes to the account
 * manager's logout call. On success it shows a toast and finishes the hosting activity; on error
 * it shows a failure toast.
 */
package com.ss.android.learning.containers.setting.models.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.functions.Consumer;

public class LogoutItem extends SettingItem {
    public LogoutItem(Context context, int position, MessageBus messageBus) {
        super(context, position, messageBus);

        title = getString(R.string.container_setting_label_logout);
        // The account manager comes from ServiceManager; notBoundMobile is false when there is no
        // current user.
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        // Captured once when the item is built, so binding a mobile later does not change the
        // dialog until the item is recreated.
        final boolean notBoundMobile = adm.getCurrentUser() != null && adm.getCurrentUser().notBindMobile();

        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4501, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4501, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A new dialog is built on each tap, so button setup is not carried over between
                // taps.
                final CommonAlertDialog dialog = new CommonAlertDialog(contextRef.get());
                dialog.setMessage(getString(R.string.container_setting_label_logout_alert_title));
                if (notBoundMobile) {
                    dialog.setDetail(getString(R.string.container_setting_label_logout_lead_bind_mobile));
                }
                // Users without a bound mobile are offered to bind one before logging out
                if (notBoundMobile) {
                    // In this branch the negative button leads to binding the mobile and the
                    // positive button logs out, the reverse of the roles in the else branch.
                    dialog.setNegativeButton(R.string.container_setting_label_logout_lead_bind_mobile_confirm, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4502, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4502, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Opens the user route "bindMobile" and closes the dialog without
                            // logging out.
                            RouterHelper.openUser(contextRef.get(), "bindMobile", false);
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(R.string.container_setting_label_logout_lead_bind_mobile_quit, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4503, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4503, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Skips binding and proceeds with logout2, the same call the ok button
                            // makes in the other branch.
                            LogoutItem.this.logout2();
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Cancel gets no listener of its own; the negative ok button carries the
                    // logout.
                    dialog.setPositiveButton(R.string.cancel);
                    dialog.setNegativeButton(R.string.ok, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 4504, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 4504, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            logout2();
                        }
                    });
                }
                dialog.show();
            }
        };

    }

    /**
     * Sends the logout request through AccountDataManager and reacts to its result. Success shows
     * a toast and closes the screen, while failure only shows a toast. Both callbacks look up the
     * context again because it may have been collected while the request was pending.
     */
    private void logout2() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect2, false, 4500, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect2, false, 4500, new Class[0], Void.TYPE);
            return;
        }
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        // Subscribes with separate success and error consumers, so a failed logout reaches the
        // failure toast rather than the success path.
        adm.logout().subscribe(new Consumer<AccountBaseResponse>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(AccountBaseResponse accountBaseResponse) throws Exception {
                if (PatchProxy.isSupport(new Object[]{accountBaseResponse}, this, changeRedirect, false, 4505, new Class[]{AccountBaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{accountBaseResponse}, this, changeRedirect, false, 4505, new Class[]{AccountBaseResponse.class}, Void.TYPE);
                    return;
                }
                // Returns silently if the context is gone, so neither the toast nor finish
                // happens.
                Context context = contextRef.get();
                if (context == null)
                    return;
                    
                ViewUtils.showToast(context, getString(R.string.container_setting_label_logout_success));
                // Only an Activity context can be finished; with any other context the toast still
                // shows but no screen closes.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4506, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4506, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                Context context = contextRef.get();
                if (context == null)
                    return;

                // On failure the screen stays open, so the row is still there to tap again.
                ViewUtils.showToast(context, getString(R.string.container_setting_label_logout_failed));
            }
        });
    }

    /**
     * Kept apart from the inherited SettingItem.changeRedirect, so logout2's patch hook does not
     * reuse the base class's static field.
     */
    public static ChangeQuickRedirect changeRedirect2;
}
