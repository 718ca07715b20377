/*
 * Confirmation popup that offers a purchased user the VIP upgrade. The three-argument constructor
 * applies a transparent background style and stores pageFrom and logParams. onCreate inflates the
 * layout binding and hands this dialog to it as the listener for close and confirm taps. Showing
 * sends a popup-show event, and each button sends a popup-close event tagged with that button.
 * Confirm then opens the payment page for the first qualifying promotion of the current account
 * user.
 */
package com.ss.android.learning.containers.purchasedvip.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.purchasedvip.listener.PurchasedVipDialogListener;
import com.ss.android.learning.containers.purchasedvip.tracking.PurchasedVipTracker;
import com.ss.android.learning.databinding.DialogPurchasedUserToVipConfirmBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.PromotionEntity;
import com.ss.android.learning.models.account.entities.UserEntity;

public class PurchasedVipConfirmDialog extends Dialog implements PurchasedVipDialogListener {
    public static ChangeQuickRedirect changeRedirect;
    private DialogPurchasedUserToVipConfirmBinding binding;
    /**
     * These stay empty strings when only the theme constructor is used.
     */
    private String logParams = "";
    private String pageFrom = "";

    public PurchasedVipConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PurchasedVipConfirmDialog(@NonNull Context context, String pageFrom, String logParams) {
        this(context, R.style.TransparentBackgroundDialog);
        this.pageFrom = pageFrom;
        this.logParams = logParams;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 5081, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 5081, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_purchased_user_to_vip_confirm, null, false);
        setContentView(binding.getRoot());
        // Back press can cancel, but taps outside do not; a back-press cancel dismisses without
        // passing through onCloseClick, so no close event is sent.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Gives the layout binding this dialog as its view model, so layout expressions can reach
        // onCloseClick and onConfirmClick.
        binding.setViewModel(this);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5082, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5082, new Class[0], Void.TYPE);
            return;
        }
        // The show event is sent only after super.show() returns.
        super.show();
        PurchasedVipTracker.sendPopupShowEvent(logParams);
    }

    @Override
    public void onCloseClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5083, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5083, new Class[]{View.class}, Void.TYPE);
            return;
        }
        PurchasedVipTracker.sendPopupCloseEvent("close_button", logParams);
        dismiss();
    }

    @Override
    public void onConfirmClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5084, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5084, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The user is read before tracking and dismissal. The close event and dismiss happen even
        // when there is no user or no qualifying promotion, and then nothing opens; otherwise only
        // the first qualifying promotion is used.
        UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        PurchasedVipTracker.sendPopupCloseEvent("become_vip_button", logParams);
        dismiss();
        if (user == null) {
            AppLogger.warn("PurchasedUserToVipConfirmDialog", "goConfirm() : getCurrentUser is null");
            return;
        }
        for (PromotionEntity item : user.promotions) {
            if (item.isPurchasedUserToVip()) {
                openVipPage(item);
                return;
            }
        }
    }

    private void openVipPage(PromotionEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 5085, new Class[]{PromotionEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 5085, new Class[]{PromotionEntity.class}, Void.TYPE);
            return;
        }
        // Passes the page origin, the fixed source tag become_free_vip_button, the product type
        // vip, the promotion's info as a string, and logParams. entity.info must be non-null for
        // toString().
        RouterHelper.openPaymentWithGoods(getContext(), pageFrom, "become_free_vip_button", "vip", entity.info.toString(), logParams);
    }
}
