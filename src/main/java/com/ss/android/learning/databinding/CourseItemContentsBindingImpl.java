/*
 * Binds one course item row: the fourteen views of the inflated layout are filled from an
 * ItemModel, a row position and a click listener. Each setter, and each change in the model's
 * three observable fields (progress, state, selected), ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * views whose inputs changed. Each overriding method except hasPendingBindings first asks
 * PatchProxy whether patchRedirect handles it; if it does, the call is forwarded and the method's
 * own body is skipped.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.item.ItemModel;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.CourseProgressHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;
import com.ss.android.learning.utils.TimeFormatUtils;

public class CourseItemContentsBindingImpl extends CourseItemContentsBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings returns just the tagged views, at
     * indices 0 to 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1L, which has every bit set. Bits: 0x1 progress, 0x2 state, 0x4 selected, 0x8
     * item model, 0x10 position, 0x20 click listener, 0x40 full invalidate. The bits 0x80/0x100
     * and 0x200/0x400 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public CourseItemContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, one slot per bound view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseItemContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        // Views are taken by array index, so the layout's order decides the mapping; for example,
        // bindings[2] must be a LottieAnimationView or the cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged before invalidateAll, so the first executeBindings pass fills every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Static and shared by all instances; each PatchProxy.isSupport check below consults it.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6650, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6650, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits; this is harmless because 0x40 is
                // in every mask tested by executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the bits set by the constructor or by observable
            // callbacks, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6651, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6651, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Returns false for unknown ids so the caller knows the variable does not belong to this
        // layout.
        if (122 == variableId) {
            setItemModel((com.ss.android.learning.components.item.ItemModel) variable);
        }
        else if (50 == variableId) {
            // Unboxing cast: a null variable throws NullPointerException, and a non-Integer throws
            // ClassCastException.
            setPosition((int) variable);
        }
        else if (161 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.ss.android.learning.components.item.ItemModel ItemModel) {
        if (PatchProxy.isSupport(new Object[]{ItemModel}, this, patchRedirect, false, 6652, new Class[]{com.ss.android.learning.components.item.ItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ItemModel}, this, patchRedirect, false, 6652, new Class[]{com.ss.android.learning.components.item.ItemModel.class}, Void.TYPE);
            return;
        }
        // The field is stored before the flag is raised, so a rebind triggered by the flag always
        // sees the new model. requestRebind schedules executeBindings rather than running it here.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Position)}, this, patchRedirect, false, 6653, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(Position)}, this, patchRedirect, false, 6653, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Bit 0x10 only drives the image on mboundView6; the row number text comes from
        // itemModel.getPosition(), not from this value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6654, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6654, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x20 only touches mboundView12's listener, so a new listener never re-reads the
        // model.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6655, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6655, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for progress, 1
        // for state, 2 for selected.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelLearnedProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemModelPlayStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemModelLabelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelLearnedProgress(ObservableInt ItemModelLearnedProgress, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the row dirty; any other
        // id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelPlayStatus(ObservableInt ItemModelPlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelLabelVisible(ObservableBoolean ItemModelLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6656, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6656, new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // sets fresh bits and so queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot, so values set during this pass are picked up
        // now or by the next pass.
        ItemModel itemModel = mItemModel;
        int position = mPosition;
        View.OnClickListener clickListener = mClickListener;
        boolean itemModelIsFuture = false;
        int itemModelItemType = 0;
        boolean itemModelLocalFlag = false;
        boolean notFuture = false;
        boolean itemTypeBit1Set = false;
        java.lang.String expectedUploadTimeText = null;
        java.lang.String learnCountText = null;
        boolean playStatusIsZero = false;
        int playStatus = 0;
        boolean labelVisible = false;
        boolean playStatusNotOne = false;
        java.lang.String itemModelTitle = null;
        boolean playStatusNotZero = false;
        java.lang.String learnedText = null;
        java.lang.String durationText = null;
        int itemModelPosition = 0;
        boolean hasLearned = false;
        ObservableInt itemModelPlayStatus = null;

        // 0x4f covers progress, state, selected, model and full invalidate; position-only or
        // listener-only changes skip all model reads.
        if ((dirtyFlags & 0x4fL) != 0) {

            // The plain model fields are re-read only when the model itself was replaced (0x8) or
            // everything was invalidated (0x40).
            if ((dirtyFlags & 0x48L) != 0) {
                    int itemModelDuration = 0;
                    long itemModelExpectedUploadTime = 0L;
                    int itemModelReadCount = 0;
                    // With a null model the defaults stay: duration 0, title null, isFuture false
                    // (so notFuture is true), and the formatters still receive zeros.
                    if (itemModel != null) {
                        // read itemModel.duration
                        itemModelDuration = itemModel.getDuration();
                        // read itemModel.expectedUploadTime
                        itemModelExpectedUploadTime = itemModel.getExpectedUploadTime();
                        // read itemModel.isFuture
                        itemModelIsFuture = itemModel.isFuture();
                        // read itemModel.title
                        itemModelTitle = itemModel.getTitle();
                        // read itemModel.itemType
                        itemModelItemType = itemModel.getItemType();
                        // read itemModel.position
                        itemModelPosition = itemModel.getPosition();
                        // read itemModel.readCount
                        itemModelReadCount = itemModel.getReadCount();
                        // read itemModel.localFlag
                        itemModelLocalFlag = itemModel.isLocalFlag();
                    }


                    // read TimeFormatUtils.formatDuration(itemModel.duration)
                    java.lang.String formattedDuration = TimeFormatUtils.formatDuration(itemModelDuration);
                    // read CourseProgressHelper.formatDeadline(itemModel.expectedUploadTime)
                    java.lang.String formattedUploadTime = CourseProgressHelper.formatDeadline(itemModelExpectedUploadTime);
                    // read !itemModel.isFuture
                    notFuture = !itemModelIsFuture;
                    // read CourseHelper.hasBit1Set(itemModel.itemType)
                    itemTypeBit1Set = CourseHelper.hasBit1Set(itemModelItemType);
                    // read PriceFormatter.formatCount(itemModel.readCount)
                    java.lang.String formattedReadCount = PriceFormatter.formatCount(itemModelReadCount);

                // This records in the local flags whether the bit-1 test passed: 0x400 if it did,
                // 0x200 if not. 0x200 tells the step below that the bit-0 test is still needed.
                if((dirtyFlags & 0x48L) != 0) {
                    if(itemTypeBit1Set) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (@string/item_duration_prefix) + (duration)
                    java.lang.String prefixedDuration = mboundView7.getResources().getString(R.string.item_duration_prefix) + formattedDuration;
                    // read (@string/item_expected_upload_time_prefix) + (expectedUploadTime)
                    expectedUploadTimeText = mboundView11.getResources().getString(R.string.item_expected_upload_time_prefix) + formattedUploadTime;
                    // read (readCount) + (@string/item_learn_count_suffix)
                    learnCountText = formattedReadCount + mboundView8.getResources().getString(R.string.item_learn_count_suffix);
                    // read (@string/item_duration_prefix) + (duration) + (" | ")
                    durationText = prefixedDuration + " | ";
            }
            // Runs on a progress change (0x1), a new model or invalidate. For example, a progress
            // of 0 gives hasLearned false, which hides mboundView9.
            if ((dirtyFlags & 0x49L) != 0) {
                    ObservableInt itemModelLearnedProgress = null;
                    if (itemModel != null) {
                        // read itemModel.progress
                        itemModelLearnedProgress = itemModel.progress;
                    }
                    // This ties listener slot 0 to the current model's progress, so later changes
                    // come back as onFieldChange case 0.
                    updateRegistration(0, itemModelLearnedProgress);
                    int learnedProgress = 0;
                    if (itemModelLearnedProgress != null) {
                        learnedProgress = itemModelLearnedProgress.get();
                    }
                    // read itemModel.progress > 0
                    hasLearned = learnedProgress > 0;
                    // read (" | ") + (CourseProgressHelper.getLearnedText(itemModel.progress))
                    learnedText = " | " + CourseProgressHelper.getLearnedText(learnedProgress);
            }
            // For example, state 1 gives playStatusNotZero true and both playStatusIsZero and
            // playStatusNotOne false: the Lottie view shows and is not paused, while mboundView1
            // hides.
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (itemModel != null) {
                        // read itemModel.state
                        itemModelPlayStatus = itemModel.state;
                    }
                    updateRegistration(1, itemModelPlayStatus);
                    if (itemModelPlayStatus != null) {
                        playStatus = itemModelPlayStatus.get();
                    }
                    // read itemModel.state != 1
                    playStatusNotOne = playStatus != 1;
                    // read itemModel.state == 0
                    playStatusIsZero = playStatus == 0;
                    // read itemModel.state != 0
                    playStatusNotZero = playStatus != 0;
            }
            // 0x4e includes the state bit, because the label's visibility also depends on state.
            if ((dirtyFlags & 0x4eL) != 0) {
                    ObservableBoolean itemModelLabelVisible = null;
                    if (itemModel != null) {
                        // read itemModel.selected
                        itemModelLabelVisible = itemModel.selected;
                    }
                    updateRegistration(2, itemModelLabelVisible);
                    if (itemModelLabelVisible != null) {
                        labelVisible = itemModelLabelVisible.get();
                    }
                // 0x100 (selected) makes the step below read state, which a selected-only change
                // (0x4) has not done, since 0x4 is outside 0x4a.
                if((dirtyFlags & 0x4eL) != 0) {
                    if(labelVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        boolean itemTypeBit0Set = false;
        // The bit-0 test runs only when the bit-1 test failed, because durationVisible needs it
        // only then.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read CourseHelper.hasBit0Set(itemModel.itemType)
                    itemTypeBit0Set = CourseHelper.hasBit0Set(itemModelItemType);
        }
        // This re-reads state for a selected row, so playStatusIsZero is correct even when only
        // the selection changed.
        if ((dirtyFlags & 0x100L) != 0) {
                    if (itemModel != null) {
                        itemModelPlayStatus = itemModel.state;
                    }
                    updateRegistration(1, itemModelPlayStatus);
                    if (itemModelPlayStatus != null) {
                        playStatus = itemModelPlayStatus.get();
                    }
                    // read itemModel.state == 0
                    playStatusIsZero = playStatus == 0;
        }
        boolean labelVisibleAndNotPlaying = false;
        // The label shows only for a selected row whose state is 0. An unselected row gives false
        // without consulting state.
        if ((dirtyFlags & 0x4eL) != 0) {

                    // read itemModel.selected ? itemModel.state == 0 : false
                    labelVisibleAndNotPlaying = labelVisible ? playStatusIsZero : false;
        }
        boolean durationVisible = false;
        // True when hasBit1Set passed; otherwise it is the hasBit0Set result, which is only
        // computed in that case.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read hasBit1Set(itemType) ? true : hasBit0Set(itemType)
                    durationVisible = itemTypeBit1Set ? true : itemTypeBit0Set;
        }
        // All of these inputs come from the plain model fields, so they refresh together when the
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x48L) != 0) {

                DataBindingAdapters.setTextFromInt(mboundView1, itemModelPosition);
                DataBindingAdapters.setVisibility(mboundView10, Boolean.valueOf(itemModelIsFuture));
                TextViewBindingAdapter.setText(mboundView11, expectedUploadTimeText);
                DataBindingAdapters.setVisibility(mboundView12, Boolean.valueOf(notFuture));
                // Future items get a disabled title and hide mboundView12, mboundView4 and the
                // learn count, while mboundView10 shows the expected upload time.
                mboundView3.setEnabled(notFuture);
                TextViewBindingAdapter.setText(mboundView3, itemModelTitle);
                DataBindingAdapters.setVisibility(mboundView4, Boolean.valueOf(notFuture));
                DataBindingAdapters.setVisibility(mboundView5, Boolean.valueOf(itemModelLocalFlag));
                TextViewBindingAdapter.setText(mboundView7, durationText);
                DataBindingAdapters.setVisibility(mboundView7, Boolean.valueOf(durationVisible));
                TextViewBindingAdapter.setText(mboundView8, learnCountText);
                DataBindingAdapters.setVisibility(mboundView8, Boolean.valueOf(notFuture));
        }
        // Only state-driven views here: the row number, the Lottie animation's visibility and
        // pause, and the title's selected state.
        if ((dirtyFlags & 0x4aL) != 0) {

                DataBindingAdapters.setVisibility(mboundView1, Boolean.valueOf(playStatusIsZero));
                DataBindingAdapters.setVisibility((View) mboundView2, Boolean.valueOf(playStatusNotZero));
                DataBindingAdapters.setPauseAnimation(mboundView2, Boolean.valueOf(playStatusNotOne));
                mboundView3.setSelected(playStatusNotZero);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.mboundView12.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

                DataBindingAdapters.setVisibility(mboundView13, Boolean.valueOf(labelVisibleAndNotPlaying));
        }
        // The image comes from the position passed to setPosition, not from the model.
        if ((dirtyFlags & 0x50L) != 0) {

                DataBindingAdapters.setImageSrc(mboundView6, position);
        }
        // The learned text and its visibility share one mask, so both always follow the same
        // progress value.
        if ((dirtyFlags & 0x49L) != 0) {

                TextViewBindingAdapter.setText(mboundView9, learnedText);
                DataBindingAdapters.setVisibility(mboundView9, Boolean.valueOf(hasLearned));
        }
    }
}
