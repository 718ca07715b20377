/*
 * Holds the data for the VIP banner row in the subscribe list and decides whether that banner is
 * shown. shouldShowVipBanner first requires hasVip, then hides the banner when the user's VIP
 * state is 1 or the agreementStatus in vipListInfo is 0; a null user or vipListInfo skips that
 * check.
 */
package com.ss.android.learning.containers.subscribe.viewModel

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.learning.containers.account.b.VipUtils
import com.ss.android.learning.models.account.entities.UserEntity
import com.ss.android.learning.models.account.entities.VipListInfoEntity

data class SubscribeVipBannerItem(
        var hasVip: Boolean = false,

        var goVip: View.OnClickListener? = null,

        var user: UserEntity? = null,

        var purchaseCount: Int = 0,

        var vipListInfo: VipListInfoEntity? = null

) : SubscribeItem{
    fun shouldShowVipBanner(): Boolean {
        // PatchProxy may take over this method through redirect and return its own Boolean.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, redirect, false, 4731, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, redirect, false, 4731, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType) as Boolean
        }
        return if (!hasVip) {
            false
        } else {
            user?.let {
                // vip state 1: the user already has a valid vip
                if (VipUtils.getVipState(it) == 1) {
                    return false
                }
            }
            vipListInfo?.let {
                if (it.agreementStatus == 0) { //未签约
                    return false
                }
            }
            // Example: hasVip true, user null and agreementStatus 1 give true.
            return true
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
