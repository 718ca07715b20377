/*
 * Binds a topic card layout with four variables: a frame layout and its cover image are driven by
 * topic, highlighted, clickListener and pinned. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * updates only the views whose bits were set. Bit 0x10 stands for a full refresh and is part of
 * every mask, so invalidateAll (also called by the constructor) makes every view update on the
 * next pass. Every method except hasPendingBindings first asks PatchProxy whether patchRedirect
 * handles it; if so, it dispatches there and returns without running its own body.
 */
package com.ss.android.learning.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerMainTopicCardItemBindingImpl extends ContainerMainTopicCardItemBinding  {

    /**
     * Passed to every PatchProxy.isSupport and PatchProxy.accessDispatch call in this class,
     * including the ones in executeBindings and the setters.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This layout has no included layouts and no views found only by id, so mapBindings gets null
     * for both tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout cardLayout;

    /**
     * mapBindings splits the inflated root into two binding slots: slot 0 holds the frame layout
     * and slot 1 the cover image, and the private constructor reads them in that order.
     */
    public ContainerMainTopicCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerMainTopicCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Changes reach this
        // binding only through the four setters.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.cardLayout = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then tags the root with this binding.
        this.cardLayout.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and this call replaces that with the full-refresh
        // bit 0x10. The first executeBindings therefore writes every view, even for variables that
        // were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6501, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6501, new Class[0], Void.TYPE);
            return;
        }
        // The flags are replaced rather than ORed. Any pending per-variable bits are still covered
        // because 0x10 appears in every mask that executeBindings tests.
        synchronized(this) {
                this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock the setters use to change it. Any nonzero bit
        // means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6502, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6502, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Routes a variable id to its setter: 122 goes to topic, 112 to highlighted, 36 to
        // clickListener and 137 to pinned. Any other id leaves state untouched and returns false,
        // so the caller can see it was not accepted. The casts are unchecked, so a value of the
        // wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (122 == variableId) {
            setTopic((com.ss.android.learning.models.index.entities.FeedTopicEntity) variable);
        }
        else if (112 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (137 == variableId) {
            setPinned((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.ss.android.learning.models.index.entities.FeedTopicEntity Topic) {
        if (PatchProxy.isSupport(new Object[]{Topic}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6503, new Class[]{com.ss.android.learning.models.index.entities.FeedTopicEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Topic}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6503, new Class[]{com.ss.android.learning.models.index.entities.FeedTopicEntity.class}, Void.TYPE);
            return;
        }
        // The order is store, then flag under the lock, then notify id 122, then request a rebind.
        // executeBindings reads mTopic only after clearing the flags, so the new topic is picked
        // up by that pass.
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        if (PatchProxy.isSupport(new Object[]{Highlighted}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6504, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Highlighted}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6504, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 feeds only the start-padding branch of executeBindings.
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6505, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6505, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x4 only re-attaches the frame's click listener. Passing null here removes the
        // listener on the next pass.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPinned(@Nullable java.lang.Boolean Pinned) {
        if (PatchProxy.isSupport(new Object[]{Pinned}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6506, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Pinned}, this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6506, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        // Bit 0x8 feeds only the end-padding branch of executeBindings.
        this.mPinned = Pinned;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6507, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ContainerMainTopicCardItemBindingImpl.patchRedirect, false, 6507, new Class[0], Void.TYPE);
            return;
        }
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.index.entities.FeedTopicEntity topic = mTopic;
        java.lang.Boolean highlighted = mHighlighted;
        float highlightedInt0 = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean pinned = mPinned;
        float pinnedInt0 = 0;
        java.lang.String topicImgUri = null;

        // Runs on a topic change or a full refresh. A null topic leaves the uri null, and that
        // null still goes through buildNoopImageUrl and then to setImageUrl.
        if ((dirtyFlags & 0x11L) != 0) {



                if (topic != null) {
                    // read topic.imgUri
                    topicImgUri = topic.getImgUri();
                }
                // read com.ss.android.learning.helpers.ImageUrlHelper.buildNoopImageUrl(topic.imgUri)
                topicImgUri = com.ss.android.learning.helpers.ImageUrlHelper.buildNoopImageUrl(topicImgUri);
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(highlighted)
        boolean highlightedUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(highlighted)
            boolean highlightedHighlighted = !highlightedUnbox1;
        // safeUnbox turns a null Boolean into false. So highlighted null or false gives
        // highlightedHighlighted true and a start padding of book_list_subject_item_padding, while
        // highlighted true selects book_pre_sale_empty_padding. getDimension returns pixels and is
        // read from the card's resources each time this branch runs.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(highlightedHighlighted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if(highlightedHighlighted) {
                    // read cardLayout.getResources().getDimension(R.dimen.book_list_subject_item_padding)
                    highlightedInt0 = cardLayout.getResources().getDimension(R.dimen.book_list_subject_item_padding);
                }
                else {
                    // read cardLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding)
                    highlightedInt0 = cardLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
                }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(pinned)
        boolean pinnedUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(pinned);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(pinned)
            boolean pinnedPinned = !pinnedUnbox1;
        // The same choice is made for pinned, which feeds the end padding. Pinned true selects
        // book_pre_sale_empty_padding, and false or null selects book_list_subject_item_padding.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(pinnedPinned) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if(pinnedPinned) {
                    // read cardLayout.getResources().getDimension(R.dimen.book_list_subject_item_padding)
                    pinnedInt0 = cardLayout.getResources().getDimension(R.dimen.book_list_subject_item_padding);
                }
                else {
                    // read cardLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding)
                    pinnedInt0 = cardLayout.getResources().getDimension(R.dimen.book_pre_sale_empty_padding);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // A null listener clears any click handler set earlier on the frame.
            this.cardLayout.setOnClickListener(clickListener);
        }
        // Each view write uses the same mask as the computation of its value. A padding therefore
        // keeps its default 0 only on passes where that padding is not written.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setPaddingEnd(this.cardLayout, pinnedInt0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setPaddingStart(this.cardLayout, highlightedInt0);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.coverImage, topicImgUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): pinned
        flag 4 (0x10L): null
    flag mapping end*/
}
