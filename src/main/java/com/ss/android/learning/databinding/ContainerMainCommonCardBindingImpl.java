/*
 * Binds a feed card entity, a divider flag and two click listeners onto a card layout that holds a
 * header text, a title text, a RecyclerView and a divider view. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and writes only the views whose inputs changed. invalidateAll,
 * which the constructor runs once, sets the bit that forces every view to be written on the first
 * pass. Most methods first offer the call to PatchProxy and skip their own body when a redirect is
 * taken.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerMainCommonCardBindingImpl extends ContainerMainCommonCardBinding  {
    /**
     * Static hook consulted by each PatchProxy check in this class; a method's own body runs only
     * when isSupport reports no redirect for it.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds every view of this layout through its binding tag rather than
     * through a view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView4;

    public ContainerMainCommonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated root, and the slot indices line up
        // with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerMainCommonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here observes changes inside its inputs, so only
        // explicit setter calls mark bindings dirty. Slot 3 becomes cardList and slot 2 becomes
        // headerText in the base class.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view has the binding tag cleared that mapBindings used to locate it.
        this.cardList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.headerText.setTag(null);
        // The root is tagged with this binding before the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6382, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone means bind everything: each
                // view-writing mask in executeBindings includes it, so earlier per-variable bits
                // would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll counts as pending until executeBindings
            // clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The boxed arguments are built before the redirect check; on a redirect, the dispatched
        // Boolean is returned as this method's result.
        Object[] objArr = {new Integer(variableId), variable};
        boolean setVariable = true;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6383, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6383, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Ids 122, 30, 96 and 19 route to the four setters, and each setter notifies with the same
        // id; an unknown id changes nothing and returns false.
        if (122 == variableId) {
            setCard((com.ss.android.learning.models.index.entities.FeedCommonCardEntity) variable);
        } else if (30 == variableId) {
            // Casting the Object to boolean unboxes it, so a null or non-Boolean value throws
            // here.
            setShowDivider((boolean) variable);
        } else if (96 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        } else if (19 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        } else {
            setVariable = false;
        }
        return setVariable;
    }

    @Override
    public void setCard(@Nullable com.ss.android.learning.models.index.entities.FeedCommonCardEntity Card) {
        if (PatchProxy.isSupport(new Object[]{Card}, this, patchRedirect, false, 6384, new Class[]{com.ss.android.learning.models.index.entities.FeedCommonCardEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Card}, this, patchRedirect, false, 6384, new Class[]{com.ss.android.learning.models.index.entities.FeedCommonCardEntity.class}, Void.TYPE);
            return;
        }
        this.mCard = Card;
        synchronized(this) {
                // Bit 0x1 drives the title text, list padding, header visibility and the title's
                // click state in executeBindings.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setShowDivider(boolean showDivider) {
        // The boolean is handed to PatchProxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6385, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6385, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mShowDivider = showDivider;
        synchronized(this) {
                // Bit 0x2 only affects the divider view, through mask 0x12.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{PrimaryClickListener}, this, patchRedirect, false, 6386, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PrimaryClickListener}, this, patchRedirect, false, 6386, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
                // Bit 0x4 feeds header visibility (mask 0x15) and the header's click listener
                // (mask 0x14).
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        if (PatchProxy.isSupport(new Object[]{SecondaryClickListener}, this, patchRedirect, false, 6387, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SecondaryClickListener}, this, patchRedirect, false, 6387, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
                // Bit 0x8 only reaches the title's click binding, through mask 0x19.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6388, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits,
        // so its change is picked up by the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ss.android.learning.models.index.entities.FeedCommonInfoEntity> cardListList = null;
        com.ss.android.learning.models.index.entities.FeedCommonCardEntity card = mCard;
        boolean showDivider = mShowDivider;
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        java.lang.String cardCellTitle = null;
        boolean cardIsHideAll = false;
        boolean cardListSizeGt1 = false;
        float cardListSizeGt1FeedCommonCardListSingleMarginFeedCommonCardListMargin = 0f;
        boolean cardHideAll = false;

        int cardSize = 0;
        // Mask 0x1d covers the card, both listeners and full invalidation, since the card's hide
        // state is needed both for header visibility and for the title's clickability.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (card != null) {
                    // read card.isHideAll
                    cardIsHideAll = card.isHideAll();
                }
                // True when the card is null or isHideAll() is false; for example, isHideAll()
                // true gives false, which hides the header and makes the title unclickable.
                cardHideAll = !(cardIsHideAll);
            // Records which side of the header-visibility ternary will run: 0x100 means the
            // primary listener's null check must be evaluated, and 0x80 means it can be skipped.
            if((dirtyFlags & 0x15L) != 0) {
                if(cardHideAll) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Only a new card or a full invalidation re-reads the list, the cell title and the
            // margin.
            if((dirtyFlags & 0x11L) != 0) {


                        // read card.list
                        if (card != null) {
                            cardListList = card.getList();
                        }
                        if (cardListList != null) {
                            // read card.list.size()
                            cardSize = cardListList.size();
                        }


                    // read card.list.size() > 1
                    cardListSizeGt1 = (cardSize) > (1);
                if((dirtyFlags & 0x11L) != 0) {
                    if(cardListSizeGt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Worked case: a list of 3 items gives cardSize 3, so the multi-item margin
                // dimension is used; a null list gives size 0 and one item gives size 1, and both
                // take the single-item margin.
                if(cardListSizeGt1) {
                        cardListSizeGt1FeedCommonCardListSingleMarginFeedCommonCardListMargin = this.cardList.getResources().getDimension(R.dimen.feed_common_card_list_margin);
                }
                else {
                        cardListSizeGt1FeedCommonCardListSingleMarginFeedCommonCardListMargin = this.cardList.getResources().getDimension(R.dimen.feed_common_card_list_single_margin);
                }


                    // read card.cellTitle
                    if (card != null) {
                        cardCellTitle = card.getCellTitle();
                    }
            }
        }
        boolean cardHideAllPrimaryClickListenerJavaLangObjectNullCardHideAll = false;
        boolean primaryClickListenerJavaLangObjectNull = false;
        // Evaluated only on the 0x100 path, when the header may show; otherwise the value stays
        // false.
        if ((dirtyFlags & 0x100L) != 0) {
                    primaryClickListenerJavaLangObjectNull = (primaryClickListener)!=(null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                    // The header shows only when cardHideAll holds and a primary listener is set;
                    // for example, a card that is not hidden but has a null listener yields false.
                    cardHideAllPrimaryClickListenerJavaLangObjectNullCardHideAll = (cardHideAll) ? primaryClickListenerJavaLangObjectNull : false;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The same dimension serves as both the top and the bottom padding of the list.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.cardList, cardListSizeGt1FeedCommonCardListSingleMarginFeedCommonCardListMargin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.cardList, cardListSizeGt1FeedCommonCardListSingleMarginFeedCommonCardListMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardCellTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title gets the secondary listener and is made clickable only while cardHideAll
            // is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, secondaryClickListener, cardHideAll);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Divider visibility follows showDivider through the project's visibility adapter.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView4, showDivider);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.headerText, cardHideAllPrimaryClickListenerJavaLangObjectNullCardHideAll);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passing a null listener here removes the header's click handler, using the
            // platform's setOnClickListener.
            this.headerText.setOnClickListener(primaryClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
