/*
 * Binds the VIP banner card of the book tab, filling the layout with the current account user and
 * the VIP entity and attaching a click listener. The user is read once per bind, so the listener
 * acts on the user captured at bind time. Each click logs the banner event. It then opens the VIP
 * purchase web page, unless the user is non-null and the entity reports VIP.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.databinding.ContainerBookVipBannerBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.book.entities.BookVipEntity;

import org.json.JSONObject;

public class BookVipViewHolder extends BookViewHolder<BookVipEntity>{

  public static ChangeQuickRedirect changeQuickRedirect;

  public BookVipViewHolder(View itemView,
      Integer moduleType) {
    super(itemView, moduleType);
  }

  @Override
  public void onBindViewHolder(ViewDataBinding binding, int position) {
    if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4266, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4266, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    super.onBindViewHolder(binding, position);

    final ContainerBookVipBannerBinding vipBinding = (ContainerBookVipBannerBinding) binding;
    // The account service is looked up through ServiceManager; without it the banner is left
    // unbound.
    AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
    if (vipBinding == null || accountDataManager == null) {
      return;
    }

    final BookVipEntity bookVipEntity = getData();
    final Context context = vipBinding.getRoot().getContext();
    // Returning here means the listener below never runs with a null entity.
    if (context == null || bookVipEntity == null) {
      return;
    }

    // May be null; the layout receives it as is, and the click branch treats a null user as not
    // VIP.
    final UserEntity user = accountDataManager.getCurrentUser();
    vipBinding.setUser(user);
    vipBinding.setVip(bookVipEntity);
    vipBinding.setClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4267, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4267, new Class[]{View.class}, Void.TYPE);
          return;
        }
        BookEventTracker.trackVipBannerClick(bookVipEntity);

        // Only open the VIP purchase page when the user is not a VIP yet
        if (user != null && bookVipEntity.isVip()) {

        } else {
          // This branch runs unless both conditions hold, so a null user reaches it even when the
          // entity reports VIP. The book_tab entrance params are serialized to a string and passed
          // with the entity's gdExtJson to the vip-buy route.
          JSONObject paramMap = AppLogConfig.buildEntranceParams("book_tab");
          RouterHelper.openWebWithGdExtDefault(context, "vip-buy", null, paramMap.toString(), bookVipEntity.gdExtJson);
        }

      }
    });
  }
}
