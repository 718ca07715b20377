/*
 * Binds a redemption-result dialog layout to a RedeemItem and a RedemptionResultModel. The setters
 * and the observable-field callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits and reads seven ObservableFields of the
 * model, re-registering each to a local slot so its changes come back through onFieldChange. From
 * them it derives texts, sizes, visibility and click handlers, and it writes only the views whose
 * inputs changed. Two reusable listener stubs forward clicks to the RedeemItem, and most
 * overridden methods first let PatchProxy divert the call when a redirect is installed.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.redemption.listeners.RedeemItem;
import com.ss.android.learning.containers.redemption.models.RedemptionResultModel;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.utils.DataBindingAdapters;

public class DialogRedeemResultBindingImpl extends DialogRedeemResultBinding  {

    /**
     * Starts as null; each guarded method passes it, with its own arguments, to
     * PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // No included layouts and no extra view ids are handed to mapBindings.
        sIncludes = null;
        sViewIds = null;
    }
    /**
     * Created on first need and then reused: each pass only swaps the RedeemItem it forwards to,
     * so one instance can serve the close view, the confirm text and the detail button at once.
     */
    private ConfirmClickListener confirmListener;
    private DetailClickListener detailListener;
    // bits 0x1-0x40: observable fields of the model, 0x80: redeem item, 0x100: model, 0x200: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRedeemResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 9 views of the inflated root, and the private constructor casts
        // them by index into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    private DialogRedeemResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching onFieldChange cases 0 to 6 and the
        // updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's lookup tag is cleared, and setRootTag links the root view back to this
        // binding.
        this.closeView.setTag(null);
        this.rootLayout.setTag(null);
        this.redeemResultExpiredView.setTag(null);
        this.redeemResultImg.setTag(null);
        this.redeemResultSubtitleView.setTag(null);
        this.redeemResultTitleView.setTag(null);
        this.redeemResultTv.setTag(null);
        this.resultDetailBtn.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that every view gets written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for this call, it dispatches there and the reset
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6722, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6722, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Assigned rather than ORed: 0x200 appears in every mask over the stored bits, so
                // it alone forces a full pass.
                mDirtyFlags = 0x200L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x200, means executeBindings still has work; it
            // is read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6723, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6723, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Id 23 goes to setRedeemItem and 117 to setRedemptionResultModel, the same ids those
        // setters pass to notifyPropertyChanged. Any other id returns false, and an object of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (23 == variableId) {
            setRedeemItem((RedeemItem) variable);
        }
        else if (117 == variableId) {
            setRedemptionResultModel((RedemptionResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedeemItem(@Nullable RedeemItem RedeemItem) {
        if (PatchProxy.isSupport(new Object[]{RedeemItem}, this, changeQuickRedirect, false, 6724, new Class[]{RedeemItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RedeemItem}, this, changeQuickRedirect, false, 6724, new Class[]{RedeemItem.class}, Void.TYPE);
            return;
        }
        // The item is stored before bit 0x80 is set, so the pass this requests reads the new item
        // when it rebuilds the close, confirm and detail click listeners.
        this.mRedeemItem = RedeemItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRedemptionResultModel(@Nullable RedemptionResultModel RedemptionResultModel) {
        if (PatchProxy.isSupport(new Object[]{RedemptionResultModel}, this, changeQuickRedirect, false, 6725, new Class[]{RedemptionResultModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RedemptionResultModel}, this, changeQuickRedirect, false, 6725, new Class[]{RedemptionResultModel.class}, Void.TYPE);
            return;
        }
        // Bit 0x100 is part of every model group mask from 0x301 to 0x3c2, so one model change
        // refreshes all of them. With a null model every field reads as null: texts become null,
        // booleans unbox to false and the status code to 0.
        this.mResultModel = RedemptionResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6726, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6726, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot given to updateRegistration in executeBindings. This switch
        // must keep the same order as those calls, or a change would set the wrong dirty bit.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onStatusChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onPurchasedChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onVipChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds model.title; bit 0x1 refreshes only the title view.
     */
    private boolean onTitleChanged(ObservableField<String> ModelTitle, int fieldId) {
        // Only field id 0, which an ObservableField sends when its value is set, marks the bit.
        // Any other id is ignored and returns false, and the sibling handlers below follow the
        // same rule.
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
    private boolean onStatusChanged(ObservableField<Integer> ModelStatus, int fieldId) {
        // Slot 1 is model.resultType, which sets bit 0x2.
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
    private boolean onSubtitleChanged(ObservableField<String> ModelSubtitle, int fieldId) {
        // Slot 2 is registered for model.expireText, so bit 0x4 refreshes the expired text.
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
    private boolean onDescriptionChanged(ObservableField<String> ModelDescription, int fieldId) {
        // Slot 3 is model.imageUri, and bit 0x8 reloads the image.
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
     * Slot 4 holds model.subtitle, so bit 0x10 refreshes the subtitle view.
     */
    private boolean onPriceChanged(ObservableField<String> ModelPrice, int fieldId) {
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
    private boolean onPurchasedChanged(ObservableField<Boolean> ModelPurchased, int fieldId) {
        // Slot 5 is model.closable, and bit 0x20 refreshes both the status title and the
        // confirm text.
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
    private boolean onVipChanged(ObservableField<Boolean> ModelVip, int fieldId) {
        // Slot 6 is model.buttonVisible. Bit 0x40 feeds the detail button, the image size and the
        // click wiring.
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

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6727, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6727, new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works with one consistent pair even if a
        // setter runs meanwhile.
        RedeemItem redeemItem = mRedeemItem;
        RedemptionResultModel resultModel = mResultModel;
        ConfirmClickListener confirmClick = null;
        String title = null;
        ObservableField<Integer> resultModelStatus = null;
        Integer status = null;
        boolean statusEqual1 = false;
        boolean statusNotEqual4 = false;
        String expiredText = null;
        String imageUrl = null;
        String subtitle = null;
        String statusTitle = null;
        String confirmText = null;
        Boolean showDetail = null;
        boolean hideDetail = false;
        Drawable detailButtonBackground = null;
        String detailButtonTargetText = null;
        float targetImageHeight = 0f;
        float targetImageWidth = 0f;
        View.OnClickListener detailClick = null;
        float imageWidth = 0f;
        float imageHeight = 0f;
        String detailButtonText = null;

        // Mask 0x280: the confirm listener is rebuilt on an item change or a full rebind. With a
        // null item confirmClick stays null, and the close and confirm views lose their listeners
        // below.
        if ((dirtyFlags & 0x280L) != 0 && redeemItem != null) {
            // read redeemItem::onDismissClick
            confirmClick = ((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setValue(redeemItem);
        }
        // Each group below runs when its own field bit, the model bit 0x100 or the full bit 0x200
        // is set. It re-registers its slot to whatever field the current model holds and then
        // reads that field's value.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> resultModelTitle = null;
                if (resultModel != null) {
                    // read model.title
                    resultModelTitle = resultModel.title;
                }
                // Registering even a null field points slot 0 at the current model, so a replaced
                // model's title no longer triggers rebinds.
                updateRegistration(0, resultModelTitle);

                if (resultModelTitle != null) {
                    // read model.title.get()
                    title = resultModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (resultModel != null) {
                    // read model.resultType
                    resultModelStatus = resultModel.resultType;
                }
                updateRegistration(1, resultModelStatus);

                if (resultModelStatus != null) {
                    // read model.resultType.get()
                    status = resultModelStatus.get();
                }
                // safeUnbox turns a null status into 0. Example: status 1 gives statusEqual1 true
                // and statusNotEqual4 true; status 4 gives both false; no model gives 0, so false
                // and true. They drive the visibility of the expired and subtitle views.
                int statusCode = ViewDataBinding.safeUnbox(status);
                statusEqual1 = statusCode == 1;
                statusNotEqual4 = statusCode != 4;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> resultModelExpiredText = null;
                if (resultModel != null) {
                    // read model.expireText
                    resultModelExpiredText = resultModel.expireText;
                }
                updateRegistration(2, resultModelExpiredText);

                if (resultModelExpiredText != null) {
                    // read model.expireText.get()
                    expiredText = resultModelExpiredText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> resultModelImageUrl = null;
                if (resultModel != null) {
                    // read model.imageUri
                    resultModelImageUrl = resultModel.imageUri;
                }
                updateRegistration(3, resultModelImageUrl);

                if (resultModelImageUrl != null) {
                    // read model.imageUri.get()
                    imageUrl = resultModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> resultModelSubtitle = null;
                if (resultModel != null) {
                    // read model.subtitle
                    resultModelSubtitle = resultModel.subtitle;
                }
                updateRegistration(4, resultModelSubtitle);

                if (resultModelSubtitle != null) {
                    // read model.subtitle.get()
                    subtitle = resultModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Boolean> resultModelHasPurchased = null;
                if (resultModel != null) {
                    // read model.closable
                    resultModelHasPurchased = resultModel.closable;
                }
                updateRegistration(5, resultModelHasPurchased);

                // A missing model or field unboxes to false, which picks the success title and the
                // continue text; true picks the has-purchased title and R.string.ok.
                boolean hasPurchased = ViewDataBinding.safeUnbox(resultModelHasPurchased != null ? resultModelHasPurchased.get() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (hasPurchased) {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    }
                }
                statusTitle = (hasPurchased) ? (statusView.getResources().getString(R.string.dialog_redeem_result_has_purchased_title)) : (statusView.getResources().getString(R.string.dialog_redeem_result_success_title));
                confirmText = (hasPurchased) ? (redeemResultTv.getResources().getString(R.string.ok)) : (redeemResultTv.getResources().getString(R.string.dialog_redeem_result_continue));
            }
            // Mask 0x3c2 adds the item bit 0x80 and the status bit 0x2 to the visibility bit,
            // because the layout and click choices made from hideDetail also depend on them.
            if ((dirtyFlags & 0x3c2L) != 0) {
                ObservableField<Boolean> resultModelShowDetail = null;
                if (resultModel != null) {
                    // read model.buttonVisible
                    resultModelShowDetail = resultModel.buttonVisible;
                }
                updateRegistration(6, resultModelShowDetail);

                if (resultModelShowDetail != null) {
                    // read model.buttonVisible.get()
                    showDetail = resultModelShowDetail.get();
                }
                // hideDetail is true when buttonVisible is false or null. The local bits ORed in
                // below route the rest of the pass: 0x400, 0x10000 and 0x400000 ask for the
                // course-or-book width, text and height, and 0x2000 or 0x1000 pick the dismiss or
                // goods listener.
                hideDetail = !ViewDataBinding.safeUnbox(showDetail);
                if ((dirtyFlags & 0x342L) != 0) {
                    if (hideDetail) {
                        dirtyFlags |= 0x800L | 0x20000L | 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x10000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3c0L) != 0) {
                    if (hideDetail) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (hideDetail) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    // Hidden details get the bottom-icon background; shown details get the
                    // right-icon one.
                    detailButtonBackground = (hideDetail) ? (getDrawableFromResource(resultDetailBtn, R.drawable.guide_dialog_bottom_icon_bg)) : (getDrawableFromResource(resultDetailBtn, R.drawable.guide_dialog_right_icon_bg));
                }
            }
        }
        // Runs only when hideDetail was false on a pass touching width, text or height, so the
        // course-or-book choice is skipped when the VIP sizes and the ok text will be used.
        if ((dirtyFlags & 0x410400L) != 0) {
            if (resultModel != null) {
                // read model.resultType
                resultModelStatus = resultModel.resultType;
            }
            // Slot 1 is registered again because this block can run without the 0x302 group, for
            // example when only buttonVisible changed, and the status field must still be observed
            // then.
            updateRegistration(1, resultModelStatus);

            // read model.resultType.get() == 2
            boolean statusEqual2 = ViewDataBinding.safeUnbox(resultModelStatus != null ? resultModelStatus.get() : status) == 2;
            if ((dirtyFlags & 0x10000L) != 0) {
                if (statusEqual2) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (statusEqual2) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (statusEqual2) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                detailButtonTargetText = (statusEqual2) ? (resultDetailBtn.getResources().getString(R.string.dialog_redeem_result_go_course)) : (resultDetailBtn.getResources().getString(R.string.dialog_redeem_result_go_book));
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                targetImageHeight = (statusEqual2) ? (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_course_img_height)) : (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_book_img_height));
            }
            if ((dirtyFlags & 0x400L) != 0) {
                targetImageWidth = (statusEqual2) ? (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_course_img_width)) : (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_book_img_width));
            }
        }
        // 0x2000 (details hidden) builds the dismiss listener, and 0x1000 (details shown) builds
        // the goods listener. A null item leaves both null.
        if ((dirtyFlags & 0x3000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0 && redeemItem != null) {
                // read redeemItem::onDismissClick
                confirmClick = ((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setValue(redeemItem);
            }
            if ((dirtyFlags & 0x1000L) != 0 && redeemItem != null) {
                // read redeemItem::onGoodsClick
                detailClick = ((detailListener == null) ? (detailListener = new DetailClickListener()) : detailListener).setValue(redeemItem);
            }
        }
        if ((dirtyFlags & 0x342L) != 0) {
            // Example: buttonVisible false gives the VIP width and height and the ok text.
            // buttonVisible true with resultType 2 gives the course values computed above.
            imageWidth = (hideDetail) ? (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_vip_img_width)) : (targetImageWidth);
            detailButtonText = (hideDetail) ? (resultDetailBtn.getResources().getString(R.string.ok)) : (detailButtonTargetText);
            imageHeight = (hideDetail) ? (redeemResultImg.getResources().getDimension(R.dimen.dialog_redeem_result_vip_img_height)) : (targetImageHeight);
        }
        // Hidden details make the detail button reuse the confirm listener, so it dismisses like
        // the close view. Shown details keep the goods listener from the 0x1000 branch.
        if ((dirtyFlags & 0x3c0L) != 0) {
            // read !model.buttonVisible.get() ? (redeemItem::onDismissClick) : (redeemItem::onGoodsClick)
            if (hideDetail) {
                detailClick = confirmClick;
            }
        }
        else {
            detailClick = null;
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {
            // The close view and the confirm text share one listener instance.
            this.closeView.setOnClickListener(confirmClick);
            this.redeemResultTv.setOnClickListener(confirmClick);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            DataBindingAdapters.setVisibility(this.redeemResultExpiredView, statusEqual1);
            DataBindingAdapters.setVisibility(this.redeemResultSubtitleView, statusNotEqual4);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.redeemResultExpiredView, expiredText);
        }
        if ((dirtyFlags & 0x342L) != 0) {
            // Width, height and button text are written together because all three come from the
            // same hideDetail and status choice.
            DataBindingAdapters.setLayoutWidth(this.redeemResultImg, imageWidth);
            CourseItemViewModel.setLayoutHeight(this.redeemResultImg, imageHeight);
            TextViewBindingAdapter.setText(this.resultDetailBtn, detailButtonText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            DataBindingAdapters.setImageUrl(this.redeemResultImg, imageUrl);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.redeemResultSubtitleView, subtitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.redeemResultTitleView, title);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.redeemResultTv, confirmText);
            TextViewBindingAdapter.setText(this.statusView, statusTitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The confirm text's visibility follows buttonVisible directly, passing the possibly
            // null Boolean to the adapter.
            DataBindingAdapters.setVisibility(this.redeemResultTv, showDetail);
            ViewBindingAdapter.setBackground(this.resultDetailBtn, detailButtonBackground);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            // Written on a visibility, item, model or full change; a null detailClick removes the
            // button's listener.
            this.resultDetailBtn.setOnClickListener(detailClick);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private RedeemItem value;
        /**
         * Returns this only for a non-null item, so a null item yields no listener at all.
         */
        public ConfirmClickListener setValue(RedeemItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 6728, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 6728, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Forwards the clicked view to onDismissClick of the item stored by the latest
            // setValue.
            this.value.onDismissClick(arg0);
        }
    }
    /**
     * Same pattern as ConfirmClickListener, but it forwards clicks to onGoodsClick;
     * executeBindings installs it only while the detail button is shown.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private RedeemItem value;
        public DetailClickListener setValue(RedeemItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 6729, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 6729, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.value.onGoodsClick(arg0);
        }
    }
}
