/*
 * Binds a comment bar of three buttons in a LinearLayout to an observable view model and an action
 * handler. The view model is watched as local field 0, so its property changes arrive through
 * onFieldChange and set narrow dirty bits, while the setters mark the whole value. executeBindings
 * snapshots the bits and rebinds only what they cover: the like button's top icon from isDigged,
 * its text from the formatted digg count, the third button's text from the formatted comment
 * count, and all three click listeners from the handler. Three small reusable listener classes
 * each forward clicks to one CommentBarActions method.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ComponentCommentbarBindingImpl extends ComponentCommentbarBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray includedViewIds;
    /**
     * Both null, so the four slots come only from bound views: 0 rootLayout, 1 firstButton, 2
     * likeButton, 3 thirdButton.
     */
    static
    {
        includedLayouts = null;
        includedViewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button firstButton;
    @NonNull
    private final android.widget.Button likeButton;
    @NonNull
    private final android.widget.Button thirdButton;
    // variables
    private ComponentCommentbarBindingImpl.ThirdActionClickListener thirdClickListener;
    private ComponentCommentbarBindingImpl.SecondActionClickListener secondClickListener;
    private ComponentCommentbarBindingImpl.FirstActionClickListener firstClickListener;

    public ComponentCommentbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
    }
    /**
     * A local field count of 1 reserves slot 0 for the view model registration made in
     * setViewModel.
     */
    private ComponentCommentbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (android.widget.Button) bindings[1];
        this.firstButton.setTag(null);
        this.likeButton = (android.widget.Button) bindings[2];
        this.likeButton.setTag(null);
        this.thirdButton = (android.widget.Button) bindings[3];
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x20, which every view mask includes, so the next pass rebinds the icon, the
     * texts and the listeners together.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5738, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5738, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports work left while any bit is set, including bits set by view model property changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 117 goes to setViewModel and 45 to setActionHandler, each through a cast. Other ids
     * return false and leave the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5739, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5739, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (117 == variableId) {
            setViewModel((com.ss.android.learning.components.commentbar.ComponentBarViewModel) variable);
        }
        else if (45 == variableId) {
            setActionHandler((com.ss.android.learning.components.commentbar.CommentBarActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration comes first so that local field 0 stops watching the old view model and
     * starts watching the new one; a null argument leaves nothing watched. Bit 0x1 then makes
     * every view-model mask match.
     */
    @Override
    public void setViewModel(@Nullable com.ss.android.learning.components.commentbar.ComponentBarViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, patchRedirect, false, 5740, new Class[]{com.ss.android.learning.components.commentbar.ComponentBarViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, patchRedirect, false, 5740, new Class[]{com.ss.android.learning.components.commentbar.ComponentBarViewModel.class}, Void.TYPE);
            return;
        }
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Not registered as an observable. Only bit 0x2 is set, and that bit affects the three click
     * listeners alone.
     */
    @Override
    public void setActionHandler(@Nullable com.ss.android.learning.components.commentbar.CommentBarActions ActionHandler) {
        if (PatchProxy.isSupport(new Object[]{ActionHandler}, this, patchRedirect, false, 5741, new Class[]{com.ss.android.learning.components.commentbar.CommentBarActions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ActionHandler}, this, patchRedirect, false, 5741, new Class[]{com.ss.android.learning.components.commentbar.CommentBarActions.class}, Void.TYPE);
            return;
        }
        this.actionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is registered, so any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5742, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5742, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.ss.android.learning.components.commentbar.ComponentBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its bit: 0 to 0x1, treated like a new view model, 52 to 0x4 isDigged,
     * 135 to 0x8 diggCount, 129 to 0x10 commentCount; others return false. Example: a diggCount
     * change sets 0x8, and in executeBindings only the 0x29 block matches, so likeButton's text is
     * redone but not its icon.
     */
    private boolean onViewModelChanged(com.ss.android.learning.components.commentbar.ComponentBarViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * View-model reads run first and fill locals, then the listener block runs, then the view
     * writes. Each step is gated by the same masks, so a value is computed only when its view will
     * be written.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5743, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5743, new Class[0], Void.TYPE);
            return;
        }
        // Taking and zeroing the bits in one locked step keeps a change that lands during the pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelDiggCount = 0;
        int viewModelCommentCount = 0;
        com.ss.android.learning.components.commentbar.ComponentBarViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable likeButtonTopDrawable = null;
        com.ss.android.learning.components.commentbar.CommentBarActions actionHandler = this.actionHandler;
        boolean viewModelIsDigged = false;
        java.lang.String formatCountViewModelDiggCount = null;
        java.lang.String formatCountViewModelCommentCount = null;
        // 0x3d joins 0x1, 0x4, 0x8, 0x10 and 0x20, every bit that can require reading the view
        // model. The inner masks then narrow the work per property.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                    // With a null view model the count stays 0 and is still formatted, so
                    // likeButton shows formatCount(0) rather than keeping its old text.
                    if(viewModel != null) {
                        // read viewModel.diggCount
                        viewModelDiggCount = viewModel.getDiggCount();
                    }


                    // read com.ss.android.learning.utils.PriceFormatter.formatCount(viewModel.diggCount)
                    formatCountViewModelDiggCount = com.ss.android.learning.utils.PriceFormatter.formatCount(viewModelDiggCount);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.getCommentCount();
                    }


                    // read com.ss.android.learning.utils.PriceFormatter.formatCount(viewModel.commentCount)
                    formatCountViewModelCommentCount = com.ss.android.learning.utils.PriceFormatter.formatCount(viewModelCommentCount);
            }
            // isDigged picks the top icon: true gives R.drawable.audio_like_press, and false,
            // including a null view model, gives R.drawable.audio_like, loaded through
            // getDrawableFromResource for likeButton.
            if ((dirtyFlags & 0x25L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.isDigged
                        viewModelIsDigged = viewModel.isDigged();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelIsDigged) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isDigged ? R.drawable.audio_like_press : R.drawable.audio_like
                    likeButtonTopDrawable = getDrawableFromResource(likeButton, ((viewModelIsDigged) ? (R.drawable.audio_like_press) : (R.drawable.audio_like)));
            }
        }
        // These stay null unless a handler exists, so binding a null handler clears the listeners
        // on all three buttons.
        ComponentCommentbarBindingImpl.ThirdActionClickListener actionHandlerOnCommentBtnClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = null;
        ComponentCommentbarBindingImpl.SecondActionClickListener actionHandlerOnDiggClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = null;
        ComponentCommentbarBindingImpl.FirstActionClickListener actionHandlerOnCommentInputClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = null;

        // Each listener is made once and reused. setHandler stores the handler and returns the
        // listener itself, since the handler is non-null inside this branch.
        if ((dirtyFlags & 0x22L) != 0) {

                if (actionHandler != null) {
                    actionHandlerOnCommentBtnClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = (((thirdClickListener == null) ? (thirdClickListener = new ComponentCommentbarBindingImpl.ThirdActionClickListener()) : thirdClickListener).setHandler(actionHandler));
                    actionHandlerOnDiggClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = (((secondClickListener == null) ? (secondClickListener = new ComponentCommentbarBindingImpl.SecondActionClickListener()) : secondClickListener).setHandler(actionHandler));
                    actionHandlerOnCommentInputClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse = (((firstClickListener == null) ? (firstClickListener = new ComponentCommentbarBindingImpl.FirstActionClickListener()) : firstClickListener).setHandler(actionHandler));
                }
        }
        // firstButton forwards to onCommentInputClicked, likeButton to onDiggClicked and
        // thirdButton to onCommentBtnClicked.
        if ((dirtyFlags & 0x22L) != 0) {
            this.firstButton.setOnClickListener(actionHandlerOnCommentInputClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse);
            this.likeButton.setOnClickListener(actionHandlerOnDiggClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse);
            this.thirdButton.setOnClickListener(actionHandlerOnCommentBtnClickedAndroidViewViewInComponentsCommentbarComponentCommentbarXmlActionHandlerAndroidXDatabindingInverseFalse);
        }
        // Gated by the same 0x25 mask as the drawable choice above, so the icon written here comes
        // from the same snapshot.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.likeButton, likeButtonTopDrawable);
        }
        // likeButton carries the digg count as text, with the like icon on top.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeButton, formatCountViewModelDiggCount);
        }
        // thirdButton carries the comment count; bit 0x10 on its own, from a comment count change,
        // reaches only this write.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, formatCountViewModelCommentCount);
        }
    }
    // Listener Stub Implementations
    public static class ThirdActionClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;

        private com.ss.android.learning.components.commentbar.CommentBarActions value;
        /**
         * Returns null for a null handler, so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public ComponentCommentbarBindingImpl.ThirdActionClickListener setHandler(com.ss.android.learning.components.commentbar.CommentBarActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5744, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5744, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // Calls the handler stored by the last setHandler. executeBindings attaches this
            // listener only after storing a non-null handler.
            this.value.onCommentBtnClicked(arg0);
        }
    }
    public static class SecondActionClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;

        private com.ss.android.learning.components.commentbar.CommentBarActions value;
        /**
         * Same contract as in ThirdActionClickListener: returns the listener itself for a handler
         * and null for none.
         */
        public ComponentCommentbarBindingImpl.SecondActionClickListener setHandler(com.ss.android.learning.components.commentbar.CommentBarActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5745, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5745, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // Forwards the like button's click to onDiggClicked.
            this.value.onDiggClicked(arg0);
        }
    }
    public static class FirstActionClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;

        private com.ss.android.learning.components.commentbar.CommentBarActions value;
        /**
         * Same null-returning contract as the other two listeners.
         */
        public ComponentCommentbarBindingImpl.FirstActionClickListener setHandler(com.ss.android.learning.components.commentbar.CommentBarActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5746, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5746, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // Forwards firstButton's click to onCommentInputClicked.
            this.value.onCommentInputClicked(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): viewModel.isDigged
        flag 3 (0x8L): viewModel.diggCount
        flag 4 (0x10L): viewModel.commentCount
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.isDigged ? R.drawable.audio_like_press : R.drawable.audio_like
        flag 7 (0x80L): viewModel.isDigged ? R.drawable.audio_like_press : R.drawable.audio_like
    flag mapping end*/
}
