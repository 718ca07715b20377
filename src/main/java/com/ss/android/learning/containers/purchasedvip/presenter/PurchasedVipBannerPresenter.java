/*
 * Drives the purchased-user VIP banner: wires its click handler, toggles its visibility and
 * decides whether a user qualifies. A click sends a tracking event, then builds a confirm dialog
 * from the current activity on first use and shows it. pageFrom and logParams are fixed at
 * construction and flow into both the tracker and the dialog. Clicks reach the presenter only
 * after onViewBound has run.
 */
package com.ss.android.learning.containers.purchasedvip.presenter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.containers.purchasedvip.tracking.PurchasedVipTracker;
import com.ss.android.learning.containers.purchasedvip.view.PurchasedVipConfirmDialog;
import com.ss.android.learning.containers.purchasedvip.view.PurchasedVipContainer;
import com.ss.android.learning.models.account.entities.PromotionEntity;
import com.ss.android.learning.models.account.entities.UserEntity;

public class PurchasedVipBannerPresenter extends ActivityDelegate<PurchasedVipContainer> {
  public static ChangeQuickRedirect changeRedirect;
  private PurchasedVipConfirmDialog confirmDialog;
  private String pageFrom;
  private String logParams;

  public PurchasedVipBannerPresenter(String pageFrom, String logParams) {
    this.pageFrom = pageFrom;
    this.logParams = logParams;
  }

  @Override
  public Class<PurchasedVipContainer> getDelegateClass() {
    return PurchasedVipContainer.class;
  }

  @Override
  public void onViewBound() {
    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5074, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5074, new Class[0], Void.TYPE);
      return;
    }
    super.onViewBound();
    delegate.getBinding().setClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5077, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5077, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The click is tracked before the activity check, so it is recorded even when no dialog
        // can be shown.
        PurchasedVipTracker.sendClickEvent(logParams);
        // Built once and cached; later clicks reuse the same dialog, which keeps the activity it
        // was created with.
        if (confirmDialog == null) {
          Activity activity = activityRef.get();
          if (activity == null) {
            AppLogger.error("PurchasedUserToVipPresenter" , "OnBannerClick(): activity is null ,return");
            return;
          }
          confirmDialog = new PurchasedVipConfirmDialog(activity, pageFrom, logParams);
        }
        confirmDialog.show();
      }
    });
  }

  public void setBannerVisible(boolean value) {
    if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5075, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5075, new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }
    View view = delegate.getView();
    if (view == null) {
      return;
    }
    // GONE rather than INVISIBLE, so a hidden banner takes no layout space; before a view exists
    // the call does nothing.
    view.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns true at the first qualifying promotion, and false for a null user. For example, with
   * promotions [no, yes] it returns true at the second item. user.promotions must be non-null.
   */
  public static boolean isPurchasedUserToVip(@Nullable UserEntity user) {
    if (PatchProxy.isSupport(new Object[]{user}, null, changeRedirect, true, 5076, new Class[]{UserEntity.class}, Boolean.TYPE)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[]{user}, null, changeRedirect, true, 5076, new Class[]{UserEntity.class}, Boolean.TYPE)).booleanValue();
    }
    if (user == null) {
      return false;
    }
    for (PromotionEntity item : user.promotions) {
      if (item.isPurchasedUserToVip()) {
        return true;
      }
    }
    return false;
  }
}
