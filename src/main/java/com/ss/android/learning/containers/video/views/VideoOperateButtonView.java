/*
 * Inflates the video operate-button layout and hands it a comment-bar view model through its
 * binding. onBindingCreated adds nothing to the base setup except the Robust patch hook.
 * bindCommentBar writes through the binding, so it must be called after the binding exists.
 */
package com.ss.android.learning.containers.video.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.components.commentbar.ComponentBarViewModel;
import com.ss.android.learning.databinding.VideoOperateButtonBinding;

public class VideoOperateButtonView extends BaseBindingMvpView<VideoOperateButtonBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.video_operate_button;
    }

    @Override
    public void onBindingCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5014, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5014, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();
    }

    public void bindCommentBar(ComponentBarViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, 5015, new Class[]{ComponentBarViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, 5015, new Class[]{ComponentBarViewModel.class}, Void.TYPE);
            return;
        }
        // A new model replaces the previous one in the binding, and the layout then reads from
        // whichever model was bound last.
        binding.setCommentBarModel(viewModel);
    }
}
