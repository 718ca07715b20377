/*
 * Binds one feed course item onto a row whose root is an ImpressionLinearLayout: an image, a
 * title, price and discount-price texts, a discount label, a buyer-count line and a badge view,
 * plus a row click listener. The view model exposes ObservableFields. executeBindings reads each
 * one and registers it under a local field id from 0 to 9, so later changes arrive in
 * onFieldChange, which maps the id to one dirty bit and returns true to request a rebind. The
 * view-model and click-listener setters set bits directly, and invalidateAll sets 0x1000, which
 * every view-writing mask includes. Each bit gates only the reads and writes that depend on it.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerMainCommonCardItemBindingImpl extends ContainerMainCommonCardItemBinding  {
    /**
     * Static hook read by each PatchProxy check below; the method's own body runs only when no
     * redirect is reported.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two views are found by id instead of by tag: course_image fills slot 8 and title_text
     * fills slot 9, matching the casts passed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.course_image, 8);
            sViewsWithIds.put(R.id.title_text, 9);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ContainerMainCommonCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 come from binding tags, and 8 and 9 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContainerMainCommonCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field slots match the ids 0 to 9 used with updateRegistration and handled in
        // onFieldChange. Slots 8 and 9 go to the base class without a tag reset, because they were
        // located by id.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Binding tags are cleared on each view found by tag once it has been captured.
        this.discountPriceView.setTag(null);
        this.priceView.setTag(null);
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleView.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which writes every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6395, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6395, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Overwrites any pending bits with 0x1000 alone. Since each view-writing mask
                // includes it, the next pass re-reads every field it reaches and re-registers
                // those fields.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, a field change or invalidateAll is waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = {new Integer(variableId), variable};
        boolean setVariable = true;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6396, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6396, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Ids 122, 204 and 36 are routed to setters, and any other id returns false. The cast to
        // boolean for id 204 unboxes, so a null value throws.
        if (122 == variableId) {
            setViewModel((com.ss.android.learning.containers.main.models.FeedCardItemViewModel) variable);
        } else if (204 == variableId) {
            setShowTag((boolean) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            setVariable = false;
        }
        return setVariable;
    }

    @Override
    public void setViewModel(@Nullable com.ss.android.learning.containers.main.models.FeedCardItemViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, patchRedirect, false, 6397, new Class[]{com.ss.android.learning.containers.main.models.FeedCardItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, patchRedirect, false, 6397, new Class[]{com.ss.android.learning.containers.main.models.FeedCardItemViewModel.class}, Void.TYPE);
            return;
        }
        // Moves the observer at local field 0 from the previous view model to this one before
        // storing it; the fields inside it are registered later, during executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x1 is part of every view-model field mask in executeBindings, so a new view
                // model re-reads and re-registers all of its fields.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setShowTag(boolean showTag) {
        this.mShowTag = showTag;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6398, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6398, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
                // Bit 0x800 lies outside the 0x13ff read mask, so a listener change on its own
                // skips every view-model read and only rewires the row's click.
                mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6399, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6399, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Ids follow the updateRegistration calls in executeBindings, and the bit each one sets is
        // what those masks test. For example, id 2, registered for priceText, sets 0x4, which
        // rebinds priceView. An id outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.ss.android.learning.containers.main.models.FeedCardItemViewModel) object, fieldId);
            case 1 :
                return onViewModelTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelSubtitleChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onViewModelSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onViewModelPriceTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onViewModelIsNewChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onViewModelIsVipFreeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onViewModelThumbUriChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onViewModelBuyNumChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onViewModelDiscountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.ss.android.learning.containers.main.models.FeedCardItemViewModel ViewModel, int fieldId) {
        // Only a fieldId of 0 marks the view model dirty; any other property id returns false, so
        // the base class requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 makes mask 0x1003 re-read the field registered at id 1 and rewrite the title
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSubtitleChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSubtitle, int fieldId) {
        // Bit 0x4 is tested by mask 0x1005, which reads priceText and sets priceView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Bit 0x8 re-reads the field registered at id 3 and resets the title's max lines through
        // mask 0x1009.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelPriceTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPriceText, int fieldId) {
        // Bit 0x10 re-reads discountPriceText for discountPriceView through mask 0x1011.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIsNewChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNew, int fieldId) {
        // Bit 0x20 re-reads isNew and updates the badge's visibility through mask 0x1021.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIsVipFreeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVipFree, int fieldId) {
        // Bit 0x40 belongs to mask 0x1241, so the discount label's visibility is recomputed
        // together with a fresh read of the discount text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelThumbUriChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelThumbUri, int fieldId) {
        // Bit 0x80 rebuilds the sized image URL through mask 0x1081.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelBuyNumChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBuyNum, int fieldId) {
        // Bit 0x100 reformats the buyer-count line through mask 0x1101.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelDiscountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        // Bit 0x200 rewrites the discount label text (mask 0x1201) and its visibility (mask
        // 0x1241).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6400, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6400, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change that lands during this pass sets
        // new bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNewJavaLangObjectNull = null;
        com.ss.android.learning.containers.main.models.FeedCardItemViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean viewModelDiscountTextNonEmpty3 = false;
        java.lang.CharSequence viewModelPriceTextGet4 = null;
        java.lang.String viewModelThumbUriGet6 = null;
        int viewModelTitleMaxLines1 = 0;
        java.lang.String viewModelBuyNumText = null;
        boolean viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty5 = false;
        java.lang.CharSequence viewModelDiscountTextGet8 = null;
        java.lang.String viewModelDiscountTextGet = null;
        java.lang.String viewModelTitleGet9 = null;

        // 0x13ff combines the view-model bits 0x1 through 0x200 with full invalidation; a change
        // to the click listener alone (0x800) skips this whole block.
        if ((dirtyFlags & 0x13ffL) != 0) {


                // Each block reads one ObservableField and re-registers it under its local id, so
                // a new view model's fields replace the old subscriptions. The value falls back to
                // null when the view model or the field is null.
                if ((dirtyFlags & 0x1003L) != 0) {
                        // read viewModel.title
                        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = (viewModel != null) ? viewModel.title : null;
                        updateRegistration(1, viewModelTitle);
                        // read viewModel.title.get()
                        viewModelTitleGet9 = (viewModelTitle!=null) ? viewModelTitle.get() : null;
                }
            if((dirtyFlags & 0x1005L) != 0) {


                        // read viewModel.priceText
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPriceText = (viewModel != null)? viewModel.priceText : null;
                        updateRegistration(2, viewModelPriceText);
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet4 = (viewModelPriceText!=null) ? viewModelPriceText.get() : null;
            }
            // The title's line limit comes from the field read as checked, and safeUnbox turns a
            // null into false, which gives 2 lines.
            if((dirtyFlags & 0x1009L) != 0) {


                        // read viewModel.selected
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = (viewModel != null)? viewModel.checked : null;
                        updateRegistration(3, viewModelSelected);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get())
                        boolean viewModelSelectedGetViewModelResultSelected = ViewDataBinding.safeUnbox((viewModelSelected!=null) ? viewModelSelected.get() : null);
                if((dirtyFlags & 0x1009L) != 0) {
                    if(viewModelSelectedGetViewModelResultSelected) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // a selected item's title is limited to a single line
                    viewModelTitleMaxLines1 = (viewModelSelectedGetViewModelResultSelected) ? (1) : (2);
            }
            if((dirtyFlags & 0x1011L) != 0) {


                        // read viewModel.discountPriceText
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDiscountPriceText = (viewModel != null)? viewModel.discountPriceText : null;
                        updateRegistration(4, viewModelDiscountPriceText);
                        // read viewModel.discountPriceText.get()
                        viewModelDiscountTextGet8 = (viewModelDiscountPriceText!=null) ? viewModelDiscountPriceText.get() : null;
            }
            if((dirtyFlags & 0x1021L) != 0) {


                        // read viewModel.isNew
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNew = (viewModel != null)? viewModel.isNew : null;
                        updateRegistration(5, viewModelIsNew);
                        // read viewModel.isNew.get()
                        viewModelIsNewJavaLangObjectNull = (viewModelIsNew!=null) ? viewModelIsNew.get() : null;
            }
            if((dirtyFlags & 0x1081L) != 0) {


                        // read viewModel.thumbUri
                        androidx.databinding.ObservableField<java.lang.String> viewModelThumbUri = (viewModel != null)? viewModel.thumbUri : null;
                        updateRegistration(7, viewModelThumbUri);

                        // The same dimension, truncated to int, is passed as both width and height
                        // to buildImageUrl, together with the raw URI string or null.
                        viewModelThumbUriGet6 = com.ss.android.learning.helpers.ImageUrlHelper.buildImageUrl((viewModelThumbUri!=null) ? viewModelThumbUri.get() : null, (int) (mboundView1.getResources().getDimension(R.dimen.feed_common_card_item_image_size)), (int) (mboundView1.getResources().getDimension(R.dimen.feed_common_card_item_image_size)));
            }
            if((dirtyFlags & 0x1101L) != 0) {


                        // read viewModel.buyNum
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelBuyNum = (viewModel != null)? viewModel.buyNum : null;
                        updateRegistration(8, viewModelBuyNum);
                        // read viewModel.buyNum.get()
                        java.lang.Integer viewModelBuyNumGet = (viewModelBuyNum!=null) ? viewModelBuyNum.get() : null;

                        // A missing buyNum field or a null value unboxes to 0, so the line still
                        // shows a formatted count followed by the fixed text suffix.
                        int viewModelBuyNumGetViewModelResultBuyNumUnboxed = ViewDataBinding.safeUnbox(viewModelBuyNumGet);

                        viewModelBuyNumText = com.ss.android.learning.utils.PriceFormatter.formatCount(viewModelBuyNumGetViewModelResultBuyNumUnboxed) + ("人已购");
            }
            // The discount text drives the label text and, through the bits set below, decides
            // whether isVipFree is read at all.
            if((dirtyFlags & 0x1241L) != 0) {


                        // read viewModel.discountText
                        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountText = (viewModel != null)? viewModel.discountText : null;
                        updateRegistration(9, viewModelDiscountText);
                        // read viewModel.discountText.get()
                        viewModelDiscountTextGet = (viewModelDiscountText!=null) ? viewModelDiscountText.get() : null;

                        // read !(TextUtils.isEmpty(viewModel.discountText.get()))
                        viewModelDiscountTextNonEmpty3 = !(TextUtils.isEmpty(viewModelDiscountTextGet));
                // 0x10000 marks a non-empty discount text, the only case in which the vip-free
                // field is read and registered below; 0x8000 marks the empty case.
                if((dirtyFlags & 0x1241L) != 0) {
                    if(viewModelDiscountTextNonEmpty3) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        boolean viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty = false;
        // Runs only for a non-empty discount text; with an empty one, the field at id 6 is neither
        // read nor registered again in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {


                // read viewModel.isVipFree
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVipFree = (viewModel != null)? viewModel.vipFree : null;
                updateRegistration(6, viewModelIsVipFree);
                // read viewModel.isVipFree.get()
                java.lang.Boolean viewModelIsVipFreeGetViewModelIsVipFree2 = (viewModelIsVipFree!=null) ? viewModelIsVipFree.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVipFree.get())
                boolean viewModelIsVipFreeGetViewModelResultIsVipFree = ViewDataBinding.safeUnbox(viewModelIsVipFreeGetViewModelIsVipFree2);

            // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVipFree.get()))
            viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty = !(viewModelIsVipFreeGetViewModelResultIsVipFree);
        }
        if ((dirtyFlags & 0x1241L) != 0) {

            // The label shows only when the text is non-empty and vipFree is not true. Examples:
            // text present with vipFree null gives true, because safeUnbox maps null to false;
            // vipFree true gives false; empty text gives false.
            viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty5 = (viewModelDiscountTextNonEmpty3) ? viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty : false;
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceView, viewModelDiscountTextGet8);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceTextGet4);
        }
        // Mask 0x1800 limits the row click listener to a listener change or a full invalidation.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // Hands the sized URL built above to the project's image adapter for the image view.
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.mboundView1, viewModelThumbUriGet6);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDiscountTextGet);
        }
        if ((dirtyFlags & 0x1241L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView6, viewModelIsVipFreeViewModelIsVipFreeGetViewModelDiscountTextNonEmpty5);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBuyNumText);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // 1 line when checked, otherwise 2, as computed above.
            this.titleView.setMaxLines(viewModelTitleMaxLines1);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet9);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The badge background is set only on a full invalidation, because it comes from a
            // fixed drawable and depends on no input.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view2, getDrawableFromResource(view2, R.drawable.feed_new_tag));
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // The raw Boolean is passed on, so a null isNew reaches the visibility adapter as
            // null.
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.view2, viewModelIsNewJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
