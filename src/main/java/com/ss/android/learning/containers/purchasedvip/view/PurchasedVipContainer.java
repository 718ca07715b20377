/*
 * Banner view used by the presenter: it names the layout resource, and its generic type fixes the
 * binding class that the presenter reaches through getBinding.
 */
package com.ss.android.learning.containers.purchasedvip.view;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.databinding.ContainerPurchasedUserToVipBinding;

public class PurchasedVipContainer extends BaseBindingMvpView<ContainerPurchasedUserToVipBinding> {
  @Override
  public int getLayoutId() {
    return R.layout.container_purchased_user_to_vip;
  }
}
