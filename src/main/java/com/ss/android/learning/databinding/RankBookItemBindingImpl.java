/*
 * Binds one ranking-list row to a FeedCardItemViewModel, a click listener and a rank position, and
 * writes their values into the row's views. The setters and the observable-field callbacks only OR
 * bits into mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits, recomputes only the values whose source bits are set, and writes them to
 * the views. Each ObservableField of the view model is registered in a numbered slot, and
 * onFieldChange routes a change from that slot to its own dirty bit. Most overridden methods first
 * ask PatchProxy whether to forward the call, and skip their own body when it does.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.containers.rank.sort.RankConfig;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class RankBookItemBindingImpl extends RankBookItemBinding {

    /**
     * Shared by all instances and passed to every PatchProxy.isSupport and accessDispatch call in
     * this class.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * There are no included sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no binding expression; mapBindings places them at indexes 11 to
     * 13 of the 14-slot array, and the private constructor hands them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The indexes must stay above 10, because 0 to 10 are taken by the views that have
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_index, 11);
        sViewsWithIds.put(R.id.book_image, 12);
        sViewsWithIds.put(R.id.title_text, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bound views reached only through these fields: mboundView10 shows the buyer count,
     * mboundView2 the rank number, mboundView3 the cover image, mboundView4 the label and
     * mboundView9 the discount; the root mboundView0 carries the click listener.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final SimpleDraweeView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit map: 0x1 view model reference, 0x2 abstraction, 0x4 priceText, 0x8 multiLine, 0x10
     * label, 0x20 isNew, 0x40 vipFree, 0x80 thumbUri, 0x100 buyNum, 0x200 authorName, 0x400
     * discountText, 0x1000 click listener, 0x2000 position, 0x4000 full pass. It starts at -1 (all
     * bits set), so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // When PatchProxy reports support, the call goes to accessDispatch and the body below is
        // skipped; the same guard opens the other patched methods.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 7046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 7046, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // This is a plain assignment, not an OR, so pending bits are replaced. Nothing is
                // lost, because 0x4000 is in every mask that guards a read of the view model, the
                // listener or the position.
                mDirtyFlags = 0x4000L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while a setter or field change has left bits that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeRedirect, false, 7047, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeRedirect, false, 7047, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // The numeric ids 122, 36 and 125 match the ids the matching setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (122 == variableId) {
            setViewModel((com.ss.android.learning.containers.main.models.FeedCardItemViewModel) variable);
        }
        else if (204 == variableId) {
            // The cast unboxes, so id 204 needs a non-null Boolean; any other type throws
            // ClassCastException.
            setShowCardMask((boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (125 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedCardItemViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeRedirect, false, 7048, new Class[]{FeedCardItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeRedirect, false, 7048, new Class[]{FeedCardItemViewModel.class}, Void.TYPE);
            return;
        }
        // Slot 0 registers the view model itself, so its whole-object changes arrive in
        // onFieldChange case 0. Registering a new model replaces the previous one in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every view-model field mask (0x4003, 0x4005 and so on), so a new
            // model has all of its fields read and registered again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        // The field and its bit are set before the rebind request, so the scheduled pass sees
        // both.
        super.requestRebind();
    }
    @Override
    public void setShowCardMask(boolean ShowCardMask) {
            this.mShowCardMask = ShowCardMask;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeRedirect, false, 7049, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeRedirect, false, 7049, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // In executeBindings, 0x1000 pairs with 0x4000 in mask 0x5000, so only the root's
            // listener is rewritten.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        if (PatchProxy.isSupport(new Object[]{Position}, this, changeRedirect, false, 7050, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Position}, this, changeRedirect, false, 7050, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mPosition = Position;
        synchronized(this) {
            // 0x2000 feeds mask 0x6000, which drives the rank text and the opposite visibilities
            // of mboundView2 and description.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeRedirect, false, 7051, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeRedirect, false, 7051, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot number given to updateRegistration. Slots 0 to 10 here must
        // stay in step with those calls and with the count 11 passed to the superclass
        // constructor. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FeedCardItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelAbstraction((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLine((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNew((ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVipFree((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelThumbUri((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBuyNum((ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelAuthorName((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDiscountText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedCardItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; a true result lets the base class request a
        // rebind, and any other fieldId returns false and triggers nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Like each ObservableField handler below, this treats fieldId 0 as a change of the field's
     * value: it ORs in its own bit and returns true. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelAbstraction(ObservableField<java.lang.String> ViewModelAbstraction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(ObservableField<java.lang.CharSequence> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLine(ObservableField<java.lang.Boolean> ViewModelMultiLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNew(ObservableField<java.lang.Boolean> ViewModelIsNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 has no mask of its own; it is part of 0x4441, so a vipFree change recomputes the
     * discount block and its visibility.
     */
    private boolean onChangeViewModelVipFree(ObservableField<java.lang.Boolean> ViewModelVipFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbUri(ObservableField<java.lang.String> ViewModelThumbUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyNum(ObservableField<java.lang.Integer> ViewModelBuyNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(ObservableField<java.lang.String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives both the discount text (mask 0x4401) and the discount visibility (mask
     * 0x4441).
     */
    private boolean onChangeViewModelDiscountText(ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 7052, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 7052, new Class[0], Void.TYPE);
            return;
        }
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // bits in the cleared field and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are copied once, so every view in this pass uses the same objects
        // even if a setter runs meanwhile.
        FeedCardItemViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        // These defaults apply when a block is skipped or the model or field is null: null text,
        // false flags and 0 max lines. Each default is written only under the same mask as its
        // block.
        java.lang.String viewModelAbstractionGet = null;
        java.lang.CharSequence viewModelPriceTextGet = null;
        int viewModelMultiLineMaxLines = 0;
        java.lang.String viewModelLabelGet = null;
        boolean viewModelLabelNotEmpty = false;
        java.lang.Boolean viewModelIsNewGet = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelBuyNumText = null;
        java.lang.String viewModelAuthorNameGet = null;
        java.lang.String viewModelDiscountTextGet = null;
        boolean viewModelDiscountTextNotEmpty = false;

        // 0x47ff is 0x4000 plus bits 0x1 to 0x400. If none of these is set, only the listener and
        // position work further down can run.
        if ((dirtyFlags & 0x47ffL) != 0) {
            // Each block tests its own field bit together with 0x1 (new model) and 0x4000 (full
            // pass). For example, 0x4003 runs on a full pass, a new model or an abstraction
            // change.
            if ((dirtyFlags & 0x4003L) != 0) {
                ObservableField<java.lang.String> viewModelAbstraction = null;
                if (viewModel != null) {
                    // read viewModel.abstraction
                    viewModelAbstraction = viewModel.abstraction;
                }
                // Registering again on every run keeps slot 1 pointing at the current model's
                // field; with a null model, null is registered.
                updateRegistration(1, viewModelAbstraction);
                if (viewModelAbstraction != null) {
                    // read viewModel.abstraction.get()
                    viewModelAbstractionGet = viewModelAbstraction.get();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                ObservableField<java.lang.CharSequence> viewModelPriceText = null;
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.priceText;
                }
                updateRegistration(2, viewModelPriceText);
                if (viewModelPriceText != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                ObservableField<java.lang.Boolean> viewModelMultiLine = null;
                if (viewModel != null) {
                    // read viewModel.multiLine
                    viewModelMultiLine = viewModel.multiLine;
                }
                updateRegistration(3, viewModelMultiLine);
                // safeUnbox turns a null Boolean into false, so a missing multiLine field or value
                // counts as false.
                boolean viewModelMultiLineGet = ViewDataBinding.safeUnbox(viewModelMultiLine != null ? viewModelMultiLine.get() : null);
                if(viewModelMultiLineGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read viewModel.multiLine.get() ? 1 : 2
                if(viewModelMultiLineGet) {
                    viewModelMultiLineMaxLines = 1;
                }
                else {
                    viewModelMultiLineMaxLines = 2;
                }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                ObservableField<java.lang.String> viewModelLabel = null;
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                updateRegistration(4, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so either one gives a false
                // visibility flag for the label.
                viewModelLabelNotEmpty = !TextUtils.isEmpty(viewModelLabelGet);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsNew = null;
                if (viewModel != null) {
                    // read viewModel.isNew
                    viewModelIsNew = viewModel.isNew;
                }
                updateRegistration(5, viewModelIsNew);
                if (viewModelIsNew != null) {
                    // read viewModel.isNew.get()
                    viewModelIsNewGet = viewModelIsNew.get();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                ObservableField<java.lang.String> viewModelThumbUri = null;
                if (viewModel != null) {
                    // read viewModel.thumbUri
                    viewModelThumbUri = viewModel.thumbUri;
                }
                updateRegistration(7, viewModelThumbUri);
                // getDimension returns float pixels that the cast truncates. The URL is built even
                // when the field or its value is null, and ImageUrlHelper then receives null as
                // the source.
                viewModelImageUrl = ImageUrlHelper.buildImageUrl(viewModelThumbUri != null ? viewModelThumbUri.get() : null,
                        (int) mboundView3.getResources().getDimension(R.dimen.feed_book_item_image_width),
                        (int) mboundView3.getResources().getDimension(R.dimen.feed_book_item_image_height));
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                ObservableField<java.lang.Integer> viewModelBuyNum = null;
                if (viewModel != null) {
                    // read viewModel.buyNum
                    viewModelBuyNum = viewModel.buyNum;
                }
                updateRegistration(8, viewModelBuyNum);
                // safeUnbox maps a null count to 0, so with no value the text is formatCount(0)
                // followed by the fixed suffix.
                viewModelBuyNumText = PriceFormatter.formatCount(ViewDataBinding.safeUnbox(viewModelBuyNum != null ? viewModelBuyNum.get() : null)) + "人已购";
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                ObservableField<java.lang.String> viewModelAuthorName = null;
                if (viewModel != null) {
                    // read viewModel.authorName
                    viewModelAuthorName = viewModel.authorName;
                }
                updateRegistration(9, viewModelAuthorName);
                if (viewModelAuthorName != null) {
                    // read viewModel.authorName.get()
                    viewModelAuthorNameGet = viewModelAuthorName.get();
                }
            }
            if ((dirtyFlags & 0x4441L) != 0) {
                ObservableField<java.lang.String> viewModelDiscountText = null;
                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.discountText;
                }
                updateRegistration(10, viewModelDiscountText);
                if (viewModelDiscountText != null) {
                    // read viewModel.discountText.get()
                    viewModelDiscountTextGet = viewModelDiscountText.get();
                }
                // 0x40000 is set only for a non-empty discount text, and that bit alone gates the
                // vipFree read below. 0x20000 records the empty case.
                viewModelDiscountTextNotEmpty = !TextUtils.isEmpty(viewModelDiscountTextGet);
                if(viewModelDiscountTextNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean positionIsTopRank = false;
        boolean positionNotTopRank = false;
        if ((dirtyFlags & 0x6000L) != 0) {
                // A null position unboxes to 0 before isValidRank. The result and its negation
                // become two opposite visibility flags.
                positionIsTopRank = RankConfig.isValidRank(ViewDataBinding.safeUnbox(position));
                positionNotTopRank = !positionIsTopRank;
        }
        boolean viewModelNotVipFree = false;
        // This block runs only after the discount block has run with non-empty text, so slot 6 is
        // registered and read only in that case.
        if ((dirtyFlags & 0x40000L) != 0) {
                ObservableField<java.lang.Boolean> viewModelVipFree = null;
                if (viewModel != null) {
                    // read viewModel.vipFree
                    viewModelVipFree = viewModel.vipFree;
                }
                updateRegistration(6, viewModelVipFree);
                viewModelNotVipFree = !ViewDataBinding.safeUnbox(viewModelVipFree != null ? viewModelVipFree.get() : null);
        }
        // the discount shows only with a discount text and when the book is not free for VIPs
        boolean viewModelShowDiscount = false;
        if ((dirtyFlags & 0x4441L) != 0) {
                // Example: with non-empty text and vipFree false, notVipFree is true and the
                // discount is shown. With vipFree true it is hidden. With empty text the result is
                // false and vipFree is never read.
                viewModelShowDiscount = viewModelDiscountTextNotEmpty ? viewModelNotVipFree : false;
        }

        // Each view write below uses the same mask as the value computed for it, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0x4201L) != 0) {
                TextViewBindingAdapter.setText(this.cover_image, viewModelAuthorNameGet);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
                TextViewBindingAdapter.setText(this.cover_layout, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
                this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, viewModelBuyNumText);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                // The rank number and both rank visibilities share mask 0x6000, so they always
                // change together.
                DataBindingAdapters.setTextFromInteger(this.mboundView2, position);
                DataBindingAdapters.setVisibility(this.mboundView2, Boolean.valueOf(positionNotTopRank));
                DataBindingAdapters.setVisibility(this.description, Boolean.valueOf(positionIsTopRank));
        }
        if ((dirtyFlags & 0x4081L) != 0) {
                DataBindingAdapters.setImageUrl(this.mboundView3, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelLabelGet);
                DataBindingAdapters.setVisibility(this.mboundView4, Boolean.valueOf(viewModelLabelNotEmpty));
        }
        // The text uses 0x4401, without the vipFree bit, because vipFree affects only visibility.
        if ((dirtyFlags & 0x4401L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView9, viewModelDiscountTextGet);
        }
        if ((dirtyFlags & 0x4441L) != 0) {
                DataBindingAdapters.setVisibility(this.mboundView9, Boolean.valueOf(viewModelShowDiscount));
        }
        // tag_image takes its line limit from mask 0x4009 and its abstraction text from mask
        // 0x4003.
        if ((dirtyFlags & 0x4009L) != 0) {
                this.tag_image.setMaxLines(viewModelMultiLineMaxLines);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
                TextViewBindingAdapter.setText(this.tag_image, viewModelAbstractionGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // The background drawable is fixed, so only a full pass sets it: once after
                // construction and again after each invalidateAll.
                ViewBindingAdapter.setBackground(this.title, getDrawableFromResource(this.title, R.drawable.feed_new_tag));
        }
        if ((dirtyFlags & 0x4021L) != 0) {
                // The Boolean is passed as read, without safeUnbox, so a null isNew value reaches
                // the adapter as null.
                DataBindingAdapters.setVisibility(this.title, viewModelIsNewGet);
        }
    }

    public RankBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-element array: indexes 0 to 10 hold the bound
        // views and 11 to 13 the id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RankBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots (0 to 10) used by updateRegistration and
        // onFieldChange. The eight views follow in the order the superclass constructor takes
        // them.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.cover_image.setTag(null);
        this.cover_layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.description.setTag(null);
        this.tag_image.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from it.
        setRootTag(root);
        // Sets 0x4000 and requests the first pass, which fills every view.
        invalidateAll();
    }

}
