/*
 * Drives the data-bound layout of the comment share page for CommentShareActivity, which calls its
 * public methods to show and hide loading, bind the fetched entity and view mode, set the QR
 * bitmap, attach the share click listener and capture the share container as a bitmap. It
 * registers on the message bus in onInflated and unregisters in dispose. Between those calls, a
 * BitmapHolder event recolors the top background with the average color of its bitmap.
 */
package com.ss.android.learning.containers.share.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.containers.audio.events.BitmapHolder;
import com.ss.android.learning.databinding.ActivityCommentShareBinding;
import com.ss.android.learning.models.comment.entities.CommentShareEntity;
import com.ss.android.learning.utils.ImageUtils;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * Every public method works through getBinding(), so each relies on the layout having been
 * inflated first.
 */
public class CommentSharePresenter extends BaseBindingFragment<ActivityCommentShareBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4541, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4541, new Class[0], Void.TYPE);
            return;
        }
        // Registration here is paired with unregister in dispose, so BitmapHolder events reach
        // this presenter only between the two calls.
        super.onInflated();
        BusProvider.register(this);
        StatusBarUtil.setStatusBarLightMode(getHostActivity(), true);
        // Combined with light status bar mode set just above, this lets the title bar draw over
        // the status bar area.
        getBinding().titleBar.setIsOverStatusBar(true);
    }

    @Override
    public void dispose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4542, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4542, new Class[0], Void.TYPE);
            return;
        }
        BusProvider.unregister(this);
        super.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_share;
    }

    /**
     * Sets the entity and sourceType as the binding's view mode, makes the scroll view visible and
     * hides the loading view. This is the only place in these files that shows the scroll view.
     */
    public void bindShareData(int sourceType, CommentShareEntity commentShareEntity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sourceType), commentShareEntity}, this, changeQuickRedirect, false, 4543, new Class[]{Integer.TYPE, CommentShareEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceType), commentShareEntity}, this, changeQuickRedirect, false, 4543, new Class[]{Integer.TYPE, CommentShareEntity.class}, Void.TYPE);
            return;
        }
        getBinding().setShareEntity(commentShareEntity);
        getBinding().setViewMode(sourceType);
        getBinding().scrollView.setVisibility(View.VISIBLE);
        hideLoading();
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4544, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4544, new Class[0], Void.TYPE);
        } else {
            getBinding().loadingView.show();
        }
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4545, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4545, new Class[0], Void.TYPE);
        } else {
            getBinding().loadingView.hide();
        }
    }

    public void setShareClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 4546, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 4546, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            getBinding().setShareClickListener(onClickListener);
        }
    }

    @Subscriber
    public void onFreshAudioBg(BitmapHolder bitmapHolder) {
        if (PatchProxy.isSupport(new Object[]{bitmapHolder}, this, changeQuickRedirect, false, 4547, new Class[]{BitmapHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmapHolder}, this, changeQuickRedirect, false, 4547, new Class[]{BitmapHolder.class}, Void.TYPE);
        } else if (bitmapHolder.getBitmap() != null) {
            updateBackgroundColor(bitmapHolder.getBitmap());
        }
    }

    private void updateBackgroundColor(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 4548, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 4548, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        getBinding().topBackground.setBackgroundColor(ImageUtils.averageColor(bitmap));
    }

    public void setQrCodeBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 4549, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 4549, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        getBinding().qrImage.setImageBitmap(bitmap);
    }

    /**
     * Renders only shareContainer, not the whole screen, to a bitmap. Both the save-image action
     * and the share panel's image payload use this capture.
     */
    public Bitmap captureShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4550, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4550, new Class[0], Bitmap.class);
        }
        return ImageUtils.viewToBitmap(getBinding().shareContainer);
    }
}
