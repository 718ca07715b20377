/*
 * Binds one list row to a DailyFreeItemViewModel: an entity title and scaled duration text, one of
 * three views picked by download state, a donut showing download progress, and an animation,
 * second image and title style driven by a selected value. Setters and observable callbacks OR
 * bits into mDirtyFlags and request a rebind, and executeBindings takes and clears those bits and
 * rewrites only the views whose inputs changed. Each pass re-registers observers on the model's
 * three ObservableFields. Two clickable layouts forward clicks, with the stored position, to a
 * DailyFreeAdapter through onPositionClick.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.components.progress.DonutProgress;
import com.ss.android.learning.containers.dailyFree.models.DailyFreeItemViewModel;
import com.ss.android.learning.containers.dailyFree.views.DailyFreeAdapter;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.TimeFormatUtils;

/**
 * Implements PositionClickCallback so that the two listeners built in the constructor call back
 * into onPositionClick on this binding.
 */
public class DailyFreeItemBindingImpl extends DailyFreeItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Static hook checked by PatchProxy.isSupport at the top of most methods; when the check
     * succeeds, the arguments go to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both tables are null: no layouts are included and no view is looked up by id, so mapBindings
     * finds all 11 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DonutProgress donutProgress;
    @NonNull
    private final ImageView imageView2;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout secondaryClickLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mFirstClickListener;
    @Nullable
    private final View.OnClickListener mSecondClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills an 11-slot array indexed by binding
     * tag; the private constructor then picks each view by its slot.
     */
    public DailyFreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DailyFreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the observer slots 0 to 3 used with
        // updateRegistration (status, view model, progress, selected). Slots 1, 8, 9 and 4 become
        // the animation view, image view, container and title held by the superclass.
        super(bindingComponent, root, 4
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the binding tag that mapBindings read from each view; setRootTag then links the
        // root view back to this binding.
        this.animationView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.donutProgress = (DonutProgress) bindings[10];
        this.donutProgress.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.clickLayout = (LinearLayout) bindings[3];
        this.clickLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.secondaryClickLayout = (LinearLayout) bindings[7];
        this.secondaryClickLayout.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new PositionClickListener(this, 1);
        mSecondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 download state, 0x2 view model, 0x4 progress, 0x8 selected, 0x10
     * adapter, 0x20 position, 0x40 full rebind. The field starts as all ones, but the
     * constructor's call assigns plain 0x40. Every mask in executeBindings includes 0x40, so the
     * next pass computes and applies every view and the click listeners.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6696, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6696, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the adapter and position bits that no view depends
     * on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids not listed return false so the caller knows this layout has no such variable. The (int)
     * cast unboxes the boxed position, so a null position throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6697, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6697, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (117 == variableId) {
            setViewModel((DailyFreeItemViewModel) variable);
        }
        else if (45 == variableId) {
            setAdapter((DailyFreeAdapter) variable);
        }
        else if (187 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering slot 1 on the model means its whole-object notifications also set 0x2. Bit 0x2
     * is in all four value masks, so a new model recomputes text, state, progress and selection.
     */
    public void setViewModel(@Nullable DailyFreeItemViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6698, new Class[]{DailyFreeItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6698, new Class[]{DailyFreeItemViewModel.class}, Void.TYPE);
            return;
        }
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask in executeBindings, so the rebind requested here rewrites no view;
     * onPositionClick reads this.adapter when a click happens.
     */
    @Override
    public void setAdapter(@Nullable DailyFreeAdapter Adapter) {
        if (PatchProxy.isSupport(new Object[]{Adapter}, this, changeQuickRedirect, false, 6699, new Class[]{DailyFreeAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Adapter}, this, changeQuickRedirect, false, 6699, new Class[]{DailyFreeAdapter.class}, Void.TYPE);
            return;
        }
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * As with the adapter, bit 0x20 drives no view; the position is read at click time and passed
     * to the adapter.
     */
    public void setPosition(int Position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 6700, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 6700, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true tells the base class a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6701, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6701, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onViewModelChanged((DailyFreeItemViewModel) object, fieldId);
            case 2 :
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onStateChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties id that ObservableField reports on set, marks the bit;
     * callbacks for a single property id return false and cause no rebind.
     */
    private boolean onStatusChanged(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(DailyFreeItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onProgressChanged(ObservableField<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * The selected field is registered in slot 3, so its changes set 0x8, which feeds the
     * animation, second image and title style.
     */
    private boolean onStateChanged(ObservableField<Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6702, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6702, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Copying and clearing the bits inside the lock means a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyFreeItemViewModel viewModel = this.viewModel;
        DailyFreeAdapter adapter = this.adapter;
        int position = this.position;
        String feedFreeItemEntityTitle;
        String timeTextValue;
        boolean showImageView;
        boolean showStatusIcon;
        int progressValue;
        int selectedFlag;
        boolean showImageView2;
        boolean showContainer;
        int titleStyle;
        boolean pauseAnimation;
        // 0x4f is the union of the four value masks. If only 0x10 or 0x20 is set, every value
        // takes its default and none of the apply blocks below runs.
        if ((dirtyFlags & 0x4fL) != 0) {
            // Title and duration depend only on the model and its entity (mask 0x42). A null model
            // or entity gives a null title and a duration of 0.
            if ((dirtyFlags & 0x42L) != 0) {
                FeedFreeItemEntity viewModelEntity;
                if (viewModel != null) {
                    viewModelEntity = viewModel.getEntity();
                } else {
                    viewModelEntity = null;
                }
                int duration;
                if (viewModelEntity != null) {
                    duration = viewModelEntity.getDuration();
                    feedFreeItemEntityTitle = viewModelEntity.getTitle();
                } else {
                    feedFreeItemEntityTitle = null;
                    duration = 0;
                }
                // The duration is scaled by 1000 before formatting, for example 90 becomes 90000,
                // and the result fills the time_prefix format string.
                String durationText = TimeFormatUtils.formatDuration((long) (duration * 1000));
                timeTextValue = String.format(timeText.getResources().getString(R.string.time_prefix), durationText);
            } else {
                feedFreeItemEntityTitle = null;
                timeTextValue = null;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<Integer> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.downloadState;
                } else {
                    viewModelStatus = null;
                }
                // Registering on every pass moves the slot-0 observer from the previous model's
                // field to the current model's field.
                updateRegistration(0, viewModelStatus);
                // safeUnbox turns a missing field or null value into 0, so with no model the image
                // view shows. Status 0 shows imageView, 8 shows statusIcon, 2 shows container, and
                // any other value, such as 1, hides all three.
                int status = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null);
                showImageView = status == 0;
                showStatusIcon = status == 8;
                showContainer = status == 2;
            } else {
                showContainer = false;
                showStatusIcon = false;
                showImageView = false;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<Integer> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.downloadProgress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(2, viewModelProgress);
                // The progress value is multiplied by 100 before it reaches the donut, for example
                // 3 becomes 300; a missing value reads 0.
                progressValue = ViewDataBinding.safeUnbox(Integer.valueOf(ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null) * 100));
            } else {
                progressValue = 0;
            }
            long selectedDirtyFlags = dirtyFlags & 0x4aL;
            if (selectedDirtyFlags != 0) {
                ObservableField<Integer> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(3, viewModelSelected);
                // Selected 0 shows imageView2, hides the animation and uses title style 0. Any
                // nonzero value shows the animation with style 1, and 2 also pauses it, so 1 plays
                // and 2 pauses.
                int selected = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if (selected != 0) {
                    selectedFlag = 1;
                } else {
                    selectedFlag = 0;
                }
                showImageView2 = selected == 0;
                pauseAnimation = selected == 2;
                if (selectedDirtyFlags != 0) {
                    if (selectedFlag != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                titleStyle = selectedFlag;
            } else {
                titleStyle = 0;
                selectedFlag = 0;
                showImageView2 = false;
                pauseAnimation = false;
            }
        } else {
            feedFreeItemEntityTitle = null;
            timeTextValue = null;
            titleStyle = 0;
            showContainer = false;
            showStatusIcon = false;
            showImageView = false;
            selectedFlag = 0;
            showImageView2 = false;
            progressValue = 0;
            pauseAnimation = false;
        }
        // Each apply block writes only the views whose input bits are set in this pass's snapshot.
        if ((dirtyFlags & 0x4aL) != 0) {
            DataBindingAdapters.setPauseAnimation(this.animationView, Boolean.valueOf(pauseAnimation));
            DataBindingAdapters.setVisibility((View) this.animationView, Boolean.valueOf(selectedFlag != 0));
            DataBindingAdapters.setVisibility(this.imageView2, Boolean.valueOf(showImageView2));
            DataBindingAdapters.setTextStyle(this.titleView, titleStyle);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            DataBindingAdapters.setVisibility(this.imageView, Boolean.valueOf(showImageView));
            DataBindingAdapters.setVisibility(this.statusIcon, Boolean.valueOf(showStatusIcon));
            DataBindingAdapters.setVisibility(this.container, Boolean.valueOf(showContainer));
        }
        if ((dirtyFlags & 0x46L) != 0) {
            DonutProgress.setProgress(this.donutProgress, progressValue);
        }
        // Listeners are attached only when 0x40 is set, which the constructor's invalidateAll
        // provides for the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clickLayout.setOnClickListener(mFirstClickListener);
            this.secondaryClickLayout.setOnClickListener(mSecondClickListener);
        }
        // titleView gets its text here and its style from the 0x4a block, so the two are updated
        // independently.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
            TextViewBindingAdapter.setText(this.titleView, feedFreeItemEntityTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int i, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, 6703, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, 6703, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // i is the id given to PositionClickListener in the constructor. 1 passes the clicked view
        // and current position to adapter.onItemClick, and 2 passes the position to
        // adapter.startDownload. A null adapter or any other id does nothing.
        switch(i) {
            case 1: {
                DailyFreeAdapter adapter = this.adapter;
                boolean adapterJavaLangObjectNull = false;
                int position = this.position;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.onItemClick(view, position);
                }
                break;
            }
            case 2: {
                DailyFreeAdapter adapter = this.adapter;
                boolean adapterJavaLangObjectNull = false;
                int position = this.position;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.startDownload(position);
                }
                break;
            }
        }
    }
}
