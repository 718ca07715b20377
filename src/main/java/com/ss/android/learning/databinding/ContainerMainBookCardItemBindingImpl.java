/*
 * Binds a feed book card layout to a FeedCardItemViewModel and an optional click listener using
 * Android data binding. The constructor takes the card's views from the inflated layout and calls
 * invalidateAll, which marks everything dirty and requests a rebind. Each observable field of the
 * view model is registered under its own local slot. A change reported through onFieldChange sets
 * that slot's bit in mDirtyFlags. executeBindings then reads only the fields whose bit, or the
 * full-refresh bit 0x4000, is set, and pushes the results into the views; mDirtyFlags is shared
 * state read and written under synchronized(this).
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class ContainerMainBookCardItemBindingImpl extends ContainerMainBookCardItemBinding  {
    /**
     * Every overriding method below checks this first: when PatchProxy.isSupport reports a
     * redirect for that method's numeric key, the call goes to PatchProxy.accessDispatch and the
     * body of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_image, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }
    /**
     * Slot 0 of the bindings array; it receives the listener set through setClickListener.
     */
    @NonNull
    private final ImpressionLinearLayout root;
    /**
     * Slot 1; it receives both the built image URL and the border width.
     */
    @NonNull
    private final SimpleDraweeView cover;
    @NonNull
    private final TextView tag;
    @NonNull
    private final TextView discount;
    @NonNull
    private final TextView buyNum;

    public ContainerMainBookCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 views, slots 0 to 10. The private constructor casts
        // them by index, so the slot order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContainerMainBookCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable slots, 0 to 11, which matches the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears each view's tag, which removes the markers that mapBindings used to find it.
        this.author.setTag(null);
        this.subtitle.setTag(null);
        this.root = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.root.setTag(null);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.tag = (android.widget.TextView) bindings[2];
        this.tag.setTag(null);
        this.discount = (android.widget.TextView) bindings[7];
        this.discount.setTag(null);
        this.buyNum = (android.widget.TextView) bindings[8];
        this.buyNum.setTag(null);
        this.desc.setTag(null);
        this.sign.setTag(null);
        // Links the root view to this binding. invalidateAll must come last, after every view
        // field is assigned, because the rebind it requests writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6370, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6370, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x4000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it, so the next pass reads every field and sets every view. Plain
                // assignment drops any partial bits, which the full pass covers anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that has not been bound yet, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Check if PatchProxy exist for current call
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6371, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6371, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }
        // Ids 122, 204 and 36 select the view model, the tag flag and the click listener. Any
        // other id returns false, so the caller knows this binding does not hold that variable.
        boolean variableSet = true;
            if (122 == variableId) {
                setViewModel((com.ss.android.learning.containers.main.models.FeedCardItemViewModel) variable);
            }
            else if (204 == variableId) {
                setTagEnabled((boolean) variable);
            }
            else if (36 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedCardItemViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6372, new Class[]{FeedCardItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6372, new Class[]{FeedCardItemViewModel.class}, Void.TYPE);
            return;
        }
        // Slot 0 observes the view model object itself, so switching to a new model moves the
        // listener to it. Bit 0x1 is part of every view-model section mask, so a new model rereads
        // all of its fields and re-registers slots 1 to 11 against the new model's observables.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 122 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setTagEnabled(boolean TagEnabled) {
        this.mTagEnabled = TagEnabled;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6373, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6373, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2000 is tested only in mask 0x6000, so a new listener rebinds just the root's
            // click handler.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 6374, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 6374, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot that was passed to updateRegistration, and each handler sets
        // bit 1 shifted left by that slot. For example, slot 9 (the buyer count) sets 0x200.
        // Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((FeedCardItemViewModel) object, fieldId);
        case 1 :
            return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onSubtitleChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
        case 3 :
            return onExpandedChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onTagChanged((ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onCornerStyleChanged((ObservableField<java.lang.Integer>) object, fieldId);
        case 6 :
            return onBadgeVisibleChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onDiscountChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        case 8 :
            return onCoverChanged((ObservableField<java.lang.String>) object, fieldId);
        case 9 :
            return onBuyerCountChanged((ObservableField<java.lang.Integer>) object, fieldId);
        case 10 :
            return onAuthorChanged((ObservableField<java.lang.String>) object, fieldId);
        case 11 :
            return onPriceChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FeedCardItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. A change reported with any other property id is
        // ignored and returns false. The handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the title observable. Bit 0x2 falls in mask 0x4003, which rereads it into the
     * desc text.
     */
    private boolean onNameChanged(ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 falls in mask 0x4005, which rereads the abstraction into the subtitle view.
     */
    private boolean onSubtitleChanged(ObservableField<java.lang.CharSequence> subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 falls in mask 0x4009, which recomputes desc's maximum line count.
     */
    private boolean onExpandedChanged(ObservableField<java.lang.Boolean> expanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 falls in mask 0x4011, which resets both the tag text and the tag's visibility.
     */
    private boolean onTagChanged(ObservableField<java.lang.String> tag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 falls in mask 0x4021, which recomputes the cover border width from contentType.
     */
    private boolean onCornerStyleChanged(ObservableField<java.lang.Integer> cornerStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 falls in mask 0x4041, which reapplies the sign view's visibility from isNew.
     */
    private boolean onBadgeVisibleChanged(ObservableField<java.lang.Boolean> badgeVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 is registered to the vipFree observable. Bit 0x80 falls in mask 0x4881, so it reruns
     * the discount-text section and reapplies the discount visibility.
     */
    private boolean onDiscountChanged(ObservableField<java.lang.Boolean> discount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 falls in mask 0x4101, which rebuilds the cover image URL.
     */
    private boolean onCoverChanged(ObservableField<java.lang.String> cover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 falls in mask 0x4201, which reformats the buyer count text.
     */
    private boolean onBuyerCountChanged(ObservableField<java.lang.Integer> buyerCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 falls in mask 0x4401, which resets the author text.
     */
    private boolean onAuthorChanged(ObservableField<java.lang.String> author, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 is registered to discountText. Bit 0x800 drives both the discount text (mask 0x4801)
     * and its visibility (mask 0x4881).
     */
    private boolean onPriceChanged(ObservableField<java.lang.String> price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6375, new Class[0], Void.TYPE)) {
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6375, new Class[0], Void.TYPE);
return;
}
        // Copies the flags and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when the model or a field is null. Each is written to a view
        // only if its section's mask matches, so views whose inputs did not change keep their
        // current values.
        float coverBorderWidthValue = 0f;
        int desTextMaxLinesValue = 0;
        java.lang.String coverUrlImageUrl = null;
        boolean priceVisibleValue = false;
        boolean discountVisibleValue = false;
        java.lang.Boolean badgeVisibleVisibility = null;
        java.lang.String nameValue = null;
        java.lang.String priceTextValue = null;
        com.ss.android.learning.containers.main.models.FeedCardItemViewModel viewModel = mViewModel;
        java.lang.CharSequence subtitleValue = null;
        java.lang.String authorValue = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String tagValue = null;
        boolean tagVisibleValue = false;
        java.lang.String buyNumNumJavaLangStringInteger = null;

        // 0x4fff covers the full-refresh bit plus slots 0 to 11 (0x1 to 0x800). A pass dirtied
        // only by the click listener (0x2000) skips every model read.
        if ((dirtyFlags & 0x4fffL) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.title;
                }
                // Registers slot 1 on the current title observable so its later changes come back
                // through onFieldChange. Passing null, when there is no model, drops the previous
                // registration.
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    nameValue = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                ObservableField<String> viewModelAbstraction = null;
                if (viewModel != null) {
                    // read viewModel.abstraction
                    viewModelAbstraction = viewModel.abstraction;
                }
                updateRegistration(2, viewModelAbstraction);
                if (viewModelAbstraction != null) {
                    subtitleValue = viewModelAbstraction.get();
                }
            }
            if((dirtyFlags & 0x4009L) != 0) {
                ObservableField<java.lang.Boolean> viewModelMultiLine = null;
                if (viewModel != null) {
                    // read viewModel.multiLine
                    viewModelMultiLine = viewModel.multiLine;
                }
                updateRegistration(3, viewModelMultiLine);
                // safeUnbox turns a null Boolean into false.
                boolean expandedBoolean = ViewDataBinding.safeUnbox(viewModelMultiLine != null ? viewModelMultiLine.get() : null);
                if((dirtyFlags & 0x4009L) != 0) {
                    if(expandedBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // For example, multiLine true limits desc to 1 line, while false or null allows 2.
                desTextMaxLinesValue = expandedBoolean ? 1 : 2;
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                ObservableField<java.lang.String> viewModelLabel = null;
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                updateRegistration(4, viewModelLabel);
                if (viewModelLabel != null) {
                    tagValue = viewModelLabel.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.label.get())
                tagVisibleValue = !TextUtils.isEmpty(tagValue);
            }
            if((dirtyFlags & 0x4021L) != 0) {
                ObservableField<java.lang.Integer> viewModelContentType = null;
                if (viewModel != null) {
                    // read viewModel.contentType
                    viewModelContentType = viewModel.contentType;
                }
                updateRegistration(5, viewModelContentType);
                // read contentType == 4
                boolean contentTypeBoolean = ViewDataBinding.safeUnbox(viewModelContentType != null ? viewModelContentType.get() : null) == 4;
                if((dirtyFlags & 0x4021L) != 0) {
                    if(contentTypeBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                coverBorderWidthValue = contentTypeBoolean ? cover.getResources().getDimension(R.dimen.ebook_corner_border_width) : cover.getResources().getDimension(R.dimen.empty_corner_border_width);
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsNew = null;
                if (viewModel != null) {
                    // read viewModel.isNew
                    viewModelIsNew = viewModel.isNew;
                }
                updateRegistration(6, viewModelIsNew);
                if (viewModelIsNew != null) {
                    badgeVisibleVisibility = viewModelIsNew.get();
                }
            }
            if((dirtyFlags & 0x4101L) != 0) {
                ObservableField<java.lang.String> viewModelThumbUri = null;
                if (viewModel != null) {
                    // read viewModel.thumbUri
                    viewModelThumbUri = viewModel.thumbUri;
                }
                updateRegistration(8, viewModelThumbUri);
                // Builds the URL from the thumbUri text and the item image dimensions in pixels.
                // The int casts truncate fractions, so 70.5 becomes 70; a null thumbUri is passed
                // on as null.
                coverUrlImageUrl = ImageUrlHelper.buildImageUrl(viewModelThumbUri != null ? viewModelThumbUri.get() : null, (int) cover.getResources().getDimension(R.dimen.feed_book_item_image_width), (int) cover.getResources().getDimension(R.dimen.feed_book_item_image_height));
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                ObservableField viewModelBuyNum = null;
                if (viewModel != null) {
                    // read viewModel.buyNum
                    viewModelBuyNum = viewModel.buyNum;
                }
                updateRegistration(9, viewModelBuyNum);
                // read com.ss.android.learning.utils.PriceFormatter.formatCount(viewModel.buyNum.get()) + "人已购"
                buyNumNumJavaLangStringInteger = PriceFormatter.formatCount(ViewDataBinding.safeUnbox(viewModelBuyNum != null ? (java.lang.Integer) viewModelBuyNum.get() : null)) + "人已购";
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                ObservableField<java.lang.String> viewModelAuthorName = null;
                if (viewModel != null) {
                    // read viewModel.authorName
                    viewModelAuthorName = viewModel.authorName;
                }
                updateRegistration(10, viewModelAuthorName);
                if (viewModelAuthorName != null) {
                    authorValue = viewModelAuthorName.get();
                }
            }
            if((dirtyFlags & 0x4881L) != 0) {
                ObservableField<java.lang.String> viewModelDiscountText = null;
                if(viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.discountText;
                }
                updateRegistration(11, viewModelDiscountText);
                if (viewModelDiscountText != null) {
                    priceTextValue = viewModelDiscountText.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.discountText.get())
                priceVisibleValue = !TextUtils.isEmpty(priceTextValue);
                if((dirtyFlags & 0x4881L) != 0) {
                    if(priceVisibleValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // Bit 0x100000 is set only inside the discount section above, so this block runs only in a
        // pass where the discount text turned out non-empty. It reads vipFree and registers slot
        // 7.
        if ((dirtyFlags & 0x100000L) != 0) {
                ObservableField<java.lang.Boolean> viewModelVipFree = null;
                if(viewModel != null) {
                    // read viewModel.vipFree
                    viewModelVipFree = viewModel.vipFree;
                }
                updateRegistration(7, viewModelVipFree);
                // read !viewModel.vipFree.get()
                discountVisibleValue = !ViewDataBinding.safeUnbox(viewModelVipFree != null ? viewModelVipFree.get() : null);
        }
        // the discount is shown only when its text is present and the item is not VIP-free
        if ((dirtyFlags & 0x4881L) != 0) {
            if (!priceVisibleValue) {
                discountVisibleValue = false;
            }
        }
        else {
            // In passes where the discount section did not run, the flag stays false, but the view
            // is not touched, because its visibility is applied under the same mask.
            discountVisibleValue = false;
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.author, authorValue);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleValue);
        }
        // 0x6000 means a listener change or a full refresh; a null listener is passed through
        // unchanged.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            DataBindingAdapters.setBorderWidth(this.cover, coverBorderWidthValue);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            DataBindingAdapters.setImageUrl(this.cover, coverUrlImageUrl);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.tag, tagValue);
            DataBindingAdapters.setVisibility(this.tag, tagVisibleValue);
        }
        // Mask 0x4801 leaves out 0x80, so a vipFree-only change keeps the discount text and
        // reapplies only its visibility.
        if ((dirtyFlags & 0x4801L) != 0) {
            TextViewBindingAdapter.setText(this.discount, priceTextValue);
        }
        if ((dirtyFlags & 0x4881L) != 0) {
            DataBindingAdapters.setVisibility(this.discount, discountVisibleValue);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            TextViewBindingAdapter.setText(this.buyNum, buyNumNumJavaLangStringInteger);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.desc.setMaxLines(desTextMaxLinesValue);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.desc, nameValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The background is a fixed drawable resource, so it is set only on a full refresh.
            ViewBindingAdapter.setBackground(this.sign, getDrawableFromResource(this.sign, R.drawable.feed_new_tag));
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // badgeVisibleVisibility stays null when there is no model or no isNew observable, and
            // that null is passed straight to setVisibility.
            DataBindingAdapters.setVisibility(this.sign, badgeVisibleVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
