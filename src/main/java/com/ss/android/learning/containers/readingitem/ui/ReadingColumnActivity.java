/*
 * Screen for a reading column. It binds activity_reading_column, keeps the bound loading view, and
 * lets its owner show or hide loading, switch cover mode and set the column name. onCreateView
 * must run before showLoading, hideLoading or setCover, because those use the loadingView field it
 * assigns.
 */
package com.ss.android.learning.containers.readingitem.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.databinding.ActivityReadingColumnBinding;

/**
 * 阅读栏目页
 */
public class ReadingColumnActivity extends BaseBindingFragment<ActivityReadingColumnBinding> {
    /**
     * Redirect holder passed to the PatchProxy check at the top of each guarded method in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect26;

    /**
     * Set in onCreateView from the binding and null before that, so loading calls must come after
     * it.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_column;
    }

    @Override
    public void onCreateView() {
        // If PatchProxy reports a registered replacement for this method, accessDispatch runs it
        // and the method returns without running its own body. Every guarded method below opens
        // the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect26, false, 4341, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect26, false, 4341, new Class[0], Void.TYPE);
            return;
        }
        super.onCreateView();
        // Cached so later show and hide calls need not go through getBinding().
        loadingView = getBinding().loadingView;
        getBinding().titleBar.setIsOverStatusBar(true);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect26, false, 4342, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect26, false, 4342, new Class[0], Void.TYPE);
            return;
        }
        loadingView.show();
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect26, false, 4343, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect26, false, 4343, new Class[0], Void.TYPE);
            return;
        }
        loadingView.hide();
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect26, false, 4344, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect26, false, 4344, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ActivityReadingColumnBinding binding = getBinding();
        // setTitle may be called before a binding exists. In that case it returns quietly instead
        // of throwing.
        if (binding == null) return;
        // The name is stored as a binding variable, so the layout shows it through data binding.
        binding.setColumnName(title);
    }

    public void setCover(boolean isCover) {
        // PatchProxy takes an Object array, so the boolean travels as a byte, 1 for true and 0 for
        // false, with Boolean.TYPE as its declared type.
        if (PatchProxy.isSupport(new Object[]{isCover ? (byte) 1 : (byte) 0}, this, changeQuickRedirect26, false, 4345, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isCover ? (byte) 1 : (byte) 0}, this, changeQuickRedirect26, false, 4345, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Like show and hide, this needs loadingView to have been set by onCreateView.
        loadingView.setIsCover(isCover);
    }
}
