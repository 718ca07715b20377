/*
 * Hosts the tab index layout as a bound fragment. Once inflated, it pads its container below any
 * display notch, and callers can expand or collapse the tab area through a binding variable.
 */
package com.ss.android.learning.containers.main.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.databinding.PageTabIndexBinding;
import com.ss.android.learning.utils.NotchUtils;

public class TabIndexPage extends BaseBindingFragment<PageTabIndexBinding> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4055, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4055, new Class[0], Void.TYPE);
            return;
        }
        super.onInflated();
        // Only the top padding is set, from the notch height cast to int, which drops any
        // fraction; left, right and bottom are set to zero.
        binding.container.setPadding(0, (int)NotchUtils.getNotchHeight(getContext(), false), 0, 0);

    }

    public void setTabsVisible(boolean visible){
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4056, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4056, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Calls made while the binding is null are ignored rather than remembered for later.
        if(binding != null){
            binding.setExpanded(visible);
        }
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_tab_index;
    }
}
