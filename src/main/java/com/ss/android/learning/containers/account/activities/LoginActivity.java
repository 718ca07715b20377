/*
 * Extends BaseLoginActivity for the //app/account/getUser route. It supplies AccountLoginView as
 * the view type, sets the click listener as the view binding's presenter, and plays popwindow
 * animations when it closes.
 */
package com.ss.android.learning.containers.account.activities;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.views.AccountLoginView;

@RouteUri({"//app/account/getUser"})
public class LoginActivity extends BaseLoginActivity<AccountLoginView> {
    public static ChangeQuickRedirect patchRedirect10;

    @Override
    public Class<AccountLoginView> getViewClass() {
        return AccountLoginView.class;
    }

    @Override
    public void setClickListener(ProfileClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect10, false, 2010, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect10, false, 2010, new Class[]{ProfileClickListener.class}, Void.TYPE);
            return;
        }
        viewDelegate.getBinding().setPresenter(listener);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, 2011, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, 2011, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // The transition is overridden after super.finish, so closing uses popwindow_anim_in and
        // popwindow_anim_out in place of the default animation.
        overridePendingTransition(R.anim.popwindow_anim_in, R.anim.popwindow_anim_out);
    }
}
