/*
 * Binds a row of five AudioOperateView buttons to a ComponentBarViewModel, which supplies a like
 * icon and two counts, and to an ActionClickListener, which receives the clicks. Setters and
 * observed field changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and updates only the views they cover. The constructor's call to
 * invalidateAll sets the full-refresh bit, so the first pass writes every view. Each button's
 * click goes through a small cached wrapper that forwards to one ActionClickListener method, and
 * many methods first ask PatchProxy whether a patch redirect handles them, forwarding there and
 * skipping their own body if so.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.commentbar.ComponentBarViewModel;
import com.ss.android.learning.components.textview.AudioOperateView;
import com.ss.android.learning.containers.video.callbacks.ActionClickListener;
import com.ss.android.learning.utils.PriceFormatter;

public class VideoOperateButtonBindingImpl extends VideoOperateButtonBinding {

    /**
     * Consulted by PatchProxy.isSupport at the top of each patched method. When it handles that
     * method's id, the call is dispatched to it and the local body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These three views are kept in this class, at binding indexes 1, 2 and 5. The other three
     * mapped views are handed to the base constructor.
     */
    @NonNull
    private final AudioOperateView firstAudioView;

    @NonNull
    private final AudioOperateView secondAudioView;

    @NonNull
    private final AudioOperateView thirdAudioView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up through a resource-id table, so mapBindings resolves all six views
     * without one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each click wrapper is created on the first pass that has a non-null videoModel. Later passes
     * reuse it and only repoint it with setListener.
     */
    private VideoOperateButtonBindingImpl.FavoriteClickListener favoriteListener;
    private VideoOperateButtonBindingImpl.LikeClickListener likeListener;
    private VideoOperateButtonBindingImpl.PreviousClickListener previousListener;
    private VideoOperateButtonBindingImpl.NextClickListener nextListener;
    private VideoOperateButtonBindingImpl.PlayClickListener playListener;
    /**
     * The pending-change bits are: 0x1 for commentBarModel being replaced or its field id 0
     * changing; 0x2 for videoModel being replaced; 0x4, 0x8 and 0x10 for commentBarModel field ids
     * 52, 135 and 129; and 0x20 for a full refresh. The field starts at -1, and the constructor
     * overwrites it with 0x20 at once.
     */
    private long mDirtyFlags = -1L;

    public VideoOperateButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, and index 0 is the row's LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoOperateButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes 3, 4 and 0 go to the base class. The 1 is the number of observed local
        // fields, and it is used only by commentBarModel under local id 0.
        super(bindingComponent, root, 1
                , (AudioOperateView) bindings[3]
                , (AudioOperateView) bindings[4]
                , (LinearLayout) bindings[0]
        );
        // The tags only served to locate the views during mapBindings, so they are cleared once
        // each view is held.
        this.leftAudioOperate.setTag(null);
        this.rightAudioOperate.setTag(null);
        this.firstAudioView = (AudioOperateView) bindings[1];
        this.firstAudioView.setTag(null);
        this.secondAudioView = (AudioOperateView) bindings[2];
        this.secondAudioView.setTag(null);
        this.thirdAudioView = (AudioOperateView) bindings[5];
        this.thirdAudioView.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7178, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Assigning here instead of OR-ing drops any earlier bits. Nothing is lost,
                // because 0x20 is part of every mask tested in executeBindings (0x3d, 0x29, 0x31,
                // 0x25 and 0x22).
                mDirtyFlags = 0x20L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true while any bit is set, that is, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7179, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7179, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }


        boolean variableSet = true;
        // Only ids 117 and 45 are accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this binding.
        if (117 == variableId) {
            setCommentBarModel((ComponentBarViewModel) variable);
        } else if (45 == variableId) {
            setVideoModel((ActionClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentBarModel(@Nullable ComponentBarViewModel CommentBarModel) {
        if (PatchProxy.isSupport(new Object[]{CommentBarModel}, this, patchRedirect, false, 7180, new Class[]{ComponentBarViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CommentBarModel}, this, patchRedirect, false, 7180, new Class[]{ComponentBarViewModel.class}, Void.TYPE);
            return;
        }
        // This registers a change listener on the new model under local field 0, in place of any
        // earlier registration, so the model's later property changes reach onFieldChange.
        updateRegistration(0, CommentBarModel);
        this.mCommentBarModel = CommentBarModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding with the same id, 117, that setVariable uses to
        // route to this setter.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setVideoModel(@Nullable ActionClickListener VideoModel) {
        if (PatchProxy.isSupport(new Object[]{VideoModel}, this, patchRedirect, false, 7181, new Class[]{ActionClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{VideoModel}, this, patchRedirect, false, 7181, new Class[]{ActionClickListener.class}, Void.TYPE);
            return;
        }
        // No registration is made for videoModel. Only replacing it, and not any change inside it,
        // causes the click wrappers to be rebound.
        this.mVideoModel = VideoModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 7182, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 7182, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Only local field 0 is observed, so any other id reports no change. A true result makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCommentBarModel((ComponentBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommentBarModel(ComponentBarViewModel CommentBarModel, int fieldId) {
        // Field id 0 marks the whole model (bit 0x1), which recomputes both counts and the icon.
        // Ids 52, 135 and 129 set narrower bits that only the icon, the digg count or the comment
        // count read. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7183, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7183, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair.
        ComponentBarViewModel commentBarModel = mCommentBarModel;
        String commentBarModelDiggCountStringIntValue = null;
        String commentBarModelCommentCountStringIntValue = null;
        boolean commentBarModelDigged = false;
        Drawable leftAudioOperateJavaLangObjectAndroidGraphicsDrawableDrawableLeftDrawable = null;
        ActionClickListener videoModel = mVideoModel;
        VideoOperateButtonBindingImpl.FavoriteClickListener videoModelOnShareClickAndroidViewViewOnClickListener = null;
        VideoOperateButtonBindingImpl.LikeClickListener videoModelOnDiggClickAndroidViewViewOnClickListener = null;
        VideoOperateButtonBindingImpl.NextClickListener videoModelOnLearnClickAndroidViewViewOnClickListener = null;
        VideoOperateButtonBindingImpl.PlayClickListener videoModelOnMoreClickAndroidViewViewOnClickListener = null;
        VideoOperateButtonBindingImpl.PreviousClickListener videoModelOnArticleClickAndroidViewViewOnClickListener = null;

        // 0x3d is every bit except 0x2, so a change that only replaces videoModel skips all
        // commentBarModel work.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                // The mask is 0x29 = 0x20 | 0x8 | 0x1. For example, after field id 135 fires,
                // dirtyFlags is 0x8: 0x8 & 0x29 = 0x8 recomputes the digg count, while 0x8 & 0x31
                // = 0 leaves the comment count alone. A null model formats a count of 0.
                commentBarModelDiggCountStringIntValue = PriceFormatter.formatCount(commentBarModel != null ? commentBarModel.getDiggCount() : 0);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // The mask is 0x31 = 0x20 | 0x10 | 0x1, which field id 129 reaches through bit
                // 0x10.
                commentBarModelCommentCountStringIntValue = PriceFormatter.formatCount(commentBarModel != null ? commentBarModel.getCommentCount() : 0);
            }

            // The mask is 0x25 = 0x20 | 0x4 | 0x1, which field id 52 reaches. With a null model,
            // commentBarModelDigged stays false and the unpressed audio_like drawable is chosen.
            if ((dirtyFlags & 0x25L) != 0) {
                if (commentBarModel != null) {
                    commentBarModelDigged = commentBarModel.isDigged();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (commentBarModelDigged) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (commentBarModelDigged) {
                    leftAudioOperateJavaLangObjectAndroidGraphicsDrawableDrawableLeftDrawable = getDrawableFromResource(this.leftAudioOperate, R.drawable.audio_like_press);
                } else {
                    leftAudioOperateJavaLangObjectAndroidGraphicsDrawableDrawableLeftDrawable = getDrawableFromResource(this.leftAudioOperate, R.drawable.audio_like);
                }
            }

        }
        // The mask is 0x22 = 0x20 | 0x2, so the wrappers are updated on a full refresh or when
        // videoModel is replaced. With a null videoModel, all five locals stay null, the views
        // below lose their click listeners, and the cached wrappers keep their earlier target.
        if ((dirtyFlags & 0x22L) != 0) {
            if (videoModel != null) {
                // On first use the wrapper is created, pointed at videoModel, and used. On later
                // passes setListener returns the same wrapper, because videoModel is non-null in
                // this branch.
                if (favoriteListener == null) {
                    favoriteListener = new VideoOperateButtonBindingImpl.FavoriteClickListener();
                    favoriteListener.setListener(videoModel);
                    videoModelOnShareClickAndroidViewViewOnClickListener = favoriteListener;
                } else {
                    videoModelOnShareClickAndroidViewViewOnClickListener = favoriteListener.setListener(videoModel);
                }

                if (likeListener == null) {
                    likeListener = new VideoOperateButtonBindingImpl.LikeClickListener();
                    likeListener.setListener(videoModel);
                    videoModelOnDiggClickAndroidViewViewOnClickListener = likeListener;
                } else {
                    videoModelOnDiggClickAndroidViewViewOnClickListener = likeListener.setListener(videoModel);
                }

                if (previousListener == null) {
                    previousListener = new VideoOperateButtonBindingImpl.PreviousClickListener();
                    previousListener.setListener(videoModel);
                    videoModelOnArticleClickAndroidViewViewOnClickListener = previousListener;
                } else {
                    videoModelOnArticleClickAndroidViewViewOnClickListener = previousListener.setListener(videoModel);
                }

                if (nextListener == null) {
                    nextListener = new VideoOperateButtonBindingImpl.NextClickListener();
                    nextListener.setListener(videoModel);
                    videoModelOnLearnClickAndroidViewViewOnClickListener = nextListener;
                } else {
                    videoModelOnLearnClickAndroidViewViewOnClickListener = nextListener.setListener(videoModel);
                }

                if (playListener == null) {
                    playListener = new VideoOperateButtonBindingImpl.PlayClickListener();
                    playListener.setListener(videoModel);
                    videoModelOnMoreClickAndroidViewViewOnClickListener = playListener;
                } else {
                    videoModelOnMoreClickAndroidViewViewOnClickListener = playListener.setListener(videoModel);
                }

            }

        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The wiring, by the code and not by the wrapper names, is: leftAudioOperate calls
            // onDiggClick, rightAudioOperate calls onMoreClick, firstAudioView calls onLearnClick,
            // secondAudioView calls onArticleClick and thirdAudioView calls onShareClick.
            this.leftAudioOperate.setOnClickListener(videoModelOnDiggClickAndroidViewViewOnClickListener);
            this.rightAudioOperate.setOnClickListener(videoModelOnMoreClickAndroidViewViewOnClickListener);
            this.firstAudioView.setOnClickListener(videoModelOnLearnClickAndroidViewViewOnClickListener);
            this.secondAudioView.setOnClickListener(videoModelOnArticleClickAndroidViewViewOnClickListener);
            this.thirdAudioView.setOnClickListener(videoModelOnShareClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Each write is guarded by the same mask that computed its value in this pass.
            // leftAudioOperate shows the like icon and the digg count, and rightAudioOperate shows
            // the comment count.
            AudioOperateView.setDrawableSrc(this.leftAudioOperate, leftAudioOperateJavaLangObjectAndroidGraphicsDrawableDrawableLeftDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            AudioOperateView.setSubText(this.leftAudioOperate, commentBarModelDiggCountStringIntValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            AudioOperateView.setSubText(this.rightAudioOperate, commentBarModelCommentCountStringIntValue);
        }
    }

    /**
     * This wrapper forwards a click to onShareClick of the ActionClickListener it holds. It is
     * bound to thirdAudioView.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener {
        private ActionClickListener listener;
        /**
         * Each wrapper class has its own static redirect, which is checked in onClick.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This returns this when given a listener and null otherwise, so the result can go
         * straight to setOnClickListener and clear the click handler when there is no target.
         */
        public VideoOperateButtonBindingImpl.FavoriteClickListener setListener(ActionClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 7184, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 7184, new Class[]{android.view.View.class}, Void.TYPE);
            } else {
                this.listener.onShareClick(arg0);
            }
        }
    }

    /**
     * This wrapper forwards a click to onDiggClick and is bound to leftAudioOperate.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener {
        private ActionClickListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoOperateButtonBindingImpl.LikeClickListener setListener(ActionClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 7185, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 7185, new Class[]{android.view.View.class}, Void.TYPE);
            } else {
                this.listener.onDiggClick(arg0);
            }
        }
    }

    /**
     * This wrapper forwards a click to onArticleClick and is bound to secondAudioView.
     */
    public static class PreviousClickListener implements android.view.View.OnClickListener {
        private ActionClickListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoOperateButtonBindingImpl.PreviousClickListener setListener(ActionClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 7186, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 7186, new Class[]{android.view.View.class}, Void.TYPE);
            } else {
                this.listener.onArticleClick(arg0);
            }
        }
    }

    /**
     * This wrapper forwards a click to onLearnClick and is bound to firstAudioView.
     */
    public static class NextClickListener implements android.view.View.OnClickListener {
        private ActionClickListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoOperateButtonBindingImpl.NextClickListener setListener(ActionClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 7187, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 7187, new Class[]{android.view.View.class}, Void.TYPE);
            } else {
                this.listener.onLearnClick(arg0);
            }
        }
    }

    /**
     * This wrapper forwards a click to onMoreClick and is bound to rightAudioOperate.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener {
        private ActionClickListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoOperateButtonBindingImpl.PlayClickListener setListener(ActionClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 7188, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 7188, new Class[]{android.view.View.class}, Void.TYPE);
            } else {
                this.listener.onMoreClick(arg0);
            }
        }
    }
}
