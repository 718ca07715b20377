/*
 * Binds a course guide dialog to an AudioPlayerViewModel and an AudioDialogListener. The dialog
 * has a cover image, title and subtitle texts, a discount label whose visibility follows the
 * course's discount info, an action button, a bottom text and a cover view that closes. Setters
 * set bits 0x20 (handler) and 0x40 (view model), the five observed ObservableFields set 0x1 to
 * 0x10 through onFieldChange, and invalidateAll sets 0x80. executeBindings takes and clears the
 * bits, re-reads only the affected values, moves observers onto the current fields and applies
 * texts, image, visibility and listeners. Most methods first let PatchProxy run a patch registered
 * on patchRedirect.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.audio.listeners.AudioDialogListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;

public class AudioGuideDialogBindingImpl extends AudioGuideDialogBinding  {

    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.nav, 8);
        // Only these two ids get fixed slots. mapBindings fills the rest of the 10 slots from
        // tagged views, whose tags the constructor then clears.
        viewIdMap.put(R.id.bottom_text, 9);
    }
    // views
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView discountView;
    @NonNull
    private final TextView actionButton;
    // listener
    private ButtonClickListener buttonListener;
    private CloseClickListener closeListener;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public AudioGuideDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private AudioGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, which executeBindings registers
        // for coverUrl, saleLabel, priceSpan, courseTitle and discountText. The base class view
        // fields are filled from the slots passed here.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.bodyLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.discountView = (TextView) bindings[6];
        this.discountView.setTag(null);
        this.actionButton = (TextView) bindings[7];
        this.actionButton.setTag(null);
        this.bottomText.setTag(null);
        this.setRootTag(root);
        // Overwrites the all-ones starting value with 0x80 and schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5604, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5604, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests (0xa0, 0xdf, and 0xc0 through
                // 0xd0). One full pass therefore recomputes every value and re-registers all five
                // observers.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, because of the all-ones
            // starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5605, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5605, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Id 23 sets the handler and id 70 the view model. Any other id changes nothing and
        // returns false.
        if (23 == variableId) {
            setGuideHandler((AudioDialogListener) variable);
        }
        else if (70 == variableId) {
            setViewModel((AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideHandler(@Nullable AudioDialogListener guideHandler) {
        if (PatchProxy.isSupport(new Object[]{guideHandler}, this, patchRedirect, false, 5606, new Class[]{AudioDialogListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guideHandler}, this, patchRedirect, false, 5606, new Class[]{AudioDialogListener.class}, Void.TYPE);
            return;
        }
        this.guideHandler = guideHandler;
        synchronized(this) {
            // Bit 0x20 alone reruns only the click-listener step; every view model read is
            // skipped.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AudioPlayerViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, 5607, new Class[]{AudioPlayerViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, 5607, new Class[]{AudioPlayerViewModel.class}, Void.TYPE);
            return;
        }
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every view model mask, so a new model re-reads all its fields, moves
            // the observers onto them and recomputes the discount label.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5608, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5608, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Slot numbers match the updateRegistration calls in executeBindings: 0 coverUrl, 1
        // saleLabel, 2 priceSpan, 3 courseTitle, 4 discountText. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onActionTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onBottomTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * A coverUrl change sets 0x1, which refreshes only the cover image.
     */
    private boolean onImageUrlChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        // An ObservableField reports a value change with field id 0. Any other id marks nothing,
        // and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the action button label taken from saleLabel.
     */
    private boolean onActionTextChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the subtitle taken from priceSpan.
     */
    private boolean onSubtitleChanged(ObservableField<java.lang.CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the bottom text taken from courseTitle.
     */
    private boolean onBottomTextChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the title taken from discountText.
     */
    private boolean onTitleChanged(ObservableField<java.lang.CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5609, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5609, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives during this pass set
        // fresh bits and trigger another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field
        com.ss.android.learning.models.course.entities.CourseInfoEntity viewModelPresterCourseInfo = null;
        java.lang.CharSequence viewModelDiscountText = null;
        java.lang.String viewModelCoverUrl = null;
        com.ss.android.learning.models.index.entities.DiscountInfoEntity viewModelPresterCourseInfoDiscountInfo = null;
        java.lang.String viewModelPresterCourseInfoDiscountInfoDiscountText = null;
        int viewModelPresterCourseInfoDiscountInfoVipFreeFlag = 0;
        boolean discountViewVisible = false;
        java.lang.String viewModelSaleLabel = null;
        boolean viewModelPresterCourseInfoDiscountInfoDiscountTextIsEmpty = false;
        boolean viewModelPresterCourseInfoDiscountInfoVipFreeFlagEqualsOne = false;
        java.lang.CharSequence viewModelPriceSpan = null;
        ObservableField<java.lang.String> viewModelCoverUrlField = null;
        ObservableField<java.lang.String> viewModelSaleLabelField = null;
        ObservableField<java.lang.CharSequence> viewModelPriceSpanField = null;
        ObservableField<java.lang.String> viewModelCourseTitleField = null;
        ObservableField<java.lang.CharSequence> viewModelDiscountTextField = null;
        // listener
        com.ss.android.learning.databinding.AudioGuideDialogBindingImpl.ButtonClickListener handlerClickButtonActionButtonAndroidViewViewOnClickListener = null;
        com.ss.android.learning.databinding.AudioGuideDialogBindingImpl.CloseClickListener handlerCloseCoverImageAndroidViewViewOnClickListener = null;
        com.ss.android.learning.containers.audio.listeners.AudioDialogListener handler = this.guideHandler;
        com.ss.android.learning.containers.audio.models.AudioPlayerViewModel viewModel = this.viewModel;
        java.lang.String viewModelCourseTitle = null;

        // Mask 0xa0 means the handler changed or a full pass. With a null handler both listener
        // locals stay null, which detaches both click listeners below. Otherwise the same two
        // wrapper instances are reused and bound to the current handler.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (handler != null) {
                    // read handler::clickButton
                    handlerClickButtonActionButtonAndroidViewViewOnClickListener = (((buttonListener == null) ? (buttonListener = new ButtonClickListener()) : buttonListener).bind(handler));
                    // read handler::close
                    handlerCloseCoverImageAndroidViewViewOnClickListener = (((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).bind(handler));
                }
        }
        // 0xdf covers every bit except 0x20, so a handler-only change skips all view model work.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrlField = viewModel.coverUrl;
                    }
                    // updateRegistration moves observer slot 0 onto the current field. When the
                    // model or field is null the observer is dropped and the value stays null; the
                    // same pattern repeats for slots 1 to 4.
                    updateRegistration(0, viewModelCoverUrlField);
                    if (viewModelCoverUrlField != null) {
                        viewModelCoverUrl = viewModelCoverUrlField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saleLabel
                        viewModelSaleLabelField = viewModel.saleLabel;
                    }
                    updateRegistration(1, viewModelSaleLabelField);
                    if (viewModelSaleLabelField != null) {
                        viewModelSaleLabel = viewModelSaleLabelField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceSpan
                        viewModelPriceSpanField = viewModel.priceSpan;
                    }
                    updateRegistration(2, viewModelPriceSpanField);
                    if (viewModelPriceSpanField != null) {
                        viewModelPriceSpan = viewModelPriceSpanField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courseTitle
                        viewModelCourseTitleField = viewModel.courseTitle;
                    }
                    updateRegistration(3, viewModelCourseTitleField);
                    if (viewModelCourseTitleField != null) {
                        viewModelCourseTitle = viewModelCourseTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {



                    // courseInfo is read through a getter and not observed. Changes inside it
                    // appear only after the view model is set again or all bindings are
                    // invalidated.
                    if (viewModel != null) {
                        // read viewModel.courseInfo
                        viewModelPresterCourseInfo = viewModel.getCourseInfo();
                    }


                    // A null model, course info or discount info leaves the discount text null,
                    // which TextUtils.isEmpty treats as empty.
                    if (viewModelPresterCourseInfo != null) {
                        // read viewModel.courseInfo.discountInfo
                        viewModelPresterCourseInfoDiscountInfo = viewModelPresterCourseInfo.getDiscountInfo();
                    }


                    if (viewModelPresterCourseInfoDiscountInfo != null) {
                        // read viewModel.courseInfo.discountInfo.discountText
                        viewModelPresterCourseInfoDiscountInfoDiscountText = viewModelPresterCourseInfoDiscountInfo.getDiscountText();
                    }


                    // read !TextUtils.isEmpty(viewModel.courseInfo.discountInfo.discountText)
                    viewModelPresterCourseInfoDiscountInfoDiscountTextIsEmpty = !android.text.TextUtils.isEmpty(viewModelPresterCourseInfoDiscountInfoDiscountText);
                // A non-empty discount text picks local bit 0x200 and an empty one 0x100. Only
                // 0x200 leads to reading vipFreeFlag below.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelPresterCourseInfoDiscountInfoDiscountTextIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountText
                        viewModelDiscountTextField = viewModel.discountText;
                    }
                    updateRegistration(4, viewModelDiscountTextField);
                    if (viewModelDiscountTextField != null) {
                        viewModelDiscountText = viewModelDiscountTextField.get();
                    }
            }
        }
        // The flag is read only when a discount text exists. Otherwise it stays 0 and the empty
        // text alone decides the visibility.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelPresterCourseInfoDiscountInfo != null) {
                    // read viewModel.courseInfo.discountInfo.vipFreeFlag
                    viewModelPresterCourseInfoDiscountInfoVipFreeFlag = viewModelPresterCourseInfoDiscountInfo.getVipFreeFlag();
                }


                // read viewModel.courseInfo.discountInfo.vipFreeFlag == 1
                viewModelPresterCourseInfoDiscountInfoVipFreeFlagEqualsOne = viewModelPresterCourseInfoDiscountInfoVipFreeFlag == 1;
        }
        // Example: a discount text with vipFreeFlag 0 gives true and the label shows, while the
        // same text with flag 1 gives false. A null discountInfo leaves the text null, giving
        // false without reading the flag.
        if((dirtyFlags & 0xc0L) != 0) {
            // shown only when there is a discount text and the course is not free for VIPs
            discountViewVisible = viewModelPresterCourseInfoDiscountInfoDiscountTextIsEmpty && !viewModelPresterCourseInfoDiscountInfoVipFreeFlagEqualsOne;
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // The cover image acts as the close control and the action button as the main button.
            // Null locals clear any earlier listeners.
            this.coverImage.setOnClickListener(handlerCloseCoverImageAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(handlerClickButtonActionButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs when the cover URL field, the model or everything changed; a null URL is passed
            // on to the adapter as is.
            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.imageView, viewModelCoverUrl);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // titleView shows the view model's discountText field, while discountView below shows
            // the course's own discount text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDiscountText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelPriceSpan);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Text and visibility come from the same course info read, so both refresh only on a
            // model change or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, viewModelPresterCourseInfoDiscountInfoDiscountText);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.discountView, Boolean.valueOf(discountViewVisible));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelSaleLabel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // courseTitle goes to the bottomText view held by the base class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelCourseTitle);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Holds the handler from the last bind call, even when that call returned null.
         */
        private AudioDialogListener handler;

        /**
         * Returning null for a null handler lets executeBindings detach the button's listener
         * instead of attaching a wrapper with no handler.
         */
        public ButtonClickListener bind(AudioDialogListener handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5610, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5610, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // Forwards the clicked view to onClickButton; the wrapper is attached only after bind
            // received a non-null handler.
            this.handler.onClickButton(arg0);
        }
    }
    /**
     * Works like ButtonClickListener but forwards to onClose. One instance is kept in
     * closeListener and rebound on each handler change.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private AudioDialogListener handler;

        public CloseClickListener bind(AudioDialogListener handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5611, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5611, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            this.handler.onClose(arg0);
        }
    }
}
