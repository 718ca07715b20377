/*
 * Binds one section-list row to a SimpleSectionListViewModel: an outer container, a clickable
 * inner layout, an icon, a title, an observable value text, a divider, a detail text, an arrow and
 * a subtitle. Setters and observable-field callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits and refreshes only the views whose masks
 * intersect them. Five listener slots (0–4) watch the view model and four observable fields read
 * from it, and each binding pass registers the fields again so they follow the current view model.
 * Most public methods first ask a static redirect hook and, when it claims the call, return its
 * result instead of running their own body.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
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
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ComponentSimpleSectionListItemBindingImpl extends ComponentSimpleSectionListItemBinding  {
    /**
     * Static hook checked at the top of each guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Maps the nine views of the inflated root into an array indexed 0–8. There are no included
     * layouts and no id-only views, so both lookup tables are null.
     */
    public ComponentSimpleSectionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentSimpleSectionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find the view during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x40, which every mask in executeBindings includes, so the first
        // pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5781, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigning instead of OR-ing drops any finer bits, because 0x40 alone already
                // selects every view group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5782, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5782, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Variable id 2 goes to setPosition and 117 to setViewModel. Any other id returns false,
        // so the caller learns the variable does not belong to this layout.
        if (2 == variableId) {
            // The cast unboxes an Integer, so for this id the variable must be a non-null Integer.
            setPosition((int) variable);
        }
        else if (117 == variableId) {
            setViewModel((com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void setViewModel(@Nullable com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5783, new Class[]{com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5783, new Class[]{com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel.class}, Void.TYPE);
            return;
        }
        // Slot 3 now listens to the new view model, so a whole-object change it reports reaches
        // onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model-dependent mask, so the next pass rereads every view
            // model property and registers slots 0, 1, 2 and 4 again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under id 117, the same id setVariable uses for the
        // view model.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5784, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5784, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot that was passed to updateRegistration, and each case marks one
        // dirty bit. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDividerVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onViewModelChanged((com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel) object, fieldId);
            case 4 :
                return onDetailModelChanged((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLValue, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false. Bit 0x1 falls
        // only inside mask 0x49, the value text group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLValue, int fieldId) {
        // Bit 0x2 falls only inside mask 0x4a, the divider view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLValue, int fieldId) {
        // Bit 0x4 falls only inside mask 0x4c, the detail text colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel ViewModel, int fieldId) {
        // Bit 0x8 refreshes every group, since every mask includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailModelChanged(com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel DetailModelLValue, int fieldId) {
        // Bit 0x10 falls only inside mask 0x58, the detail text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5785, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5785, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every group in this pass works on the same instance.
        SimpleSectionListViewModel viewModel = mViewModel;
        java.lang.String valueGetValue = null;
        boolean valueNotEmpty = false;
        java.lang.Boolean dividerVisibleGet = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        android.view.View.OnClickListener viewModelOnSecondaryClick = null;
        int viewModelIconResId = 0;
        boolean viewModelNotNull = false;
        boolean viewModelSubtitleNotNull = false;
        boolean viewModelOnSecondaryClickNotNull = false;
        int viewModelIconResIdMoreThanZeroViewVISIBLEViewGONE = 0;
        int viewModelShowArrowViewVISIBLEViewGONE = 0;
        int isSelectedTextColor = 0;
        BindableStringViewModel detailModel = null;
        boolean detailModelNotNull = false;

        // 0x5f is the union of bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x40. For example, a change to
        // loadingState alone gives 0x2: it matches here and at 0x4a, but 0x49, 0x48, 0x4c and 0x58
        // all give zero, so only the divider is updated.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> value = null;
                if (viewModel != null) {
                    // read viewModel.observableSubtitle
                    value = viewModel.observableSubtitle;
                }
                // Slot 0 is registered again on every pass so the listener stays on the current
                // view model's field. With a null view model the slot is given null.
                updateRegistration(0, value);

                if (value != null) {
                    // read viewModel.observableSubtitle.get()
                    valueGetValue = value.get();
                }

                // read !TextUtils.isEmpty(viewModel.observableSubtitle.get())
                valueNotEmpty = !TextUtils.isEmpty(valueGetValue);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<Boolean> viewModelDividerVisible = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelDividerVisible = viewModel.loadingState;
                }
                // Slot 1 follows loadingState in the same way slot 0 follows observableSubtitle.
                // dividerVisibleGet stays null when the field or its value is null.
                updateRegistration(1, viewModelDividerVisible);

                if (viewModelDividerVisible != null) {
                    // read viewModel.loadingState.get()
                    dividerVisibleGet = viewModelDividerVisible.get();
                }
            }
            // This group reads plain, non-observable properties. They are reread only when the
            // view model is set, reports a change, or everything is invalidated.
            if ((dirtyFlags & 0x48L) != 0) {
                boolean viewModelShowArrow = false;
                if (viewModel != null) {
                    viewModelTitle = viewModel.label;
                    viewModelSubtitle = viewModel.subtitle;
                    viewModelOnSecondaryClick = viewModel.secondaryClickListener;
                    viewModelIconResId = viewModel.sectionIndex;
                    viewModelShowArrow = viewModel.visible;
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelShowArrow) {
                            // Branch bits such as 0x400 and 0x200 are set only in the local copy
                            // and are never written back to mDirtyFlags.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                viewModelNotNull = viewModel != null;
                viewModelSubtitleNotNull = viewModelSubtitle != null;
                viewModelOnSecondaryClickNotNull = viewModelOnSecondaryClick != null;
                // an icon is shown only for a positive resource id
                boolean viewModelIconResIdMoreThanZero = viewModelIconResId > 0;
                // read viewModel.visible ? View.VISIBLE : View.GONE
                viewModelShowArrowViewVISIBLEViewGONE = viewModelShowArrow ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelIconResIdMoreThanZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: a sectionIndex of 3 gives VISIBLE, and 0 or -1 gives GONE.
                viewModelIconResIdMoreThanZeroViewVISIBLEViewGONE = viewModelIconResIdMoreThanZero ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<Boolean> viewModelIsSelected = null;
                if (viewModel != null) {
                    // read viewModel.checkedState
                    viewModelIsSelected = viewModel.checkedState;
                }
                // Slot 2 follows checkedState, so toggling it changes only the detail text colour.
                updateRegistration(2, viewModelIsSelected);

                // read viewModel.checkedState.get()
                boolean viewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // safeUnbox turns a missing field or a null value into false, so an unset checked
                // state falls back to colour a3. The colour is resolved through mboundView6.
                isSelectedTextColor = viewModelIsSelectedGet ? getColorFromResource(this.mboundView6, R.color.color_profile_value_highlight) : getColorFromResource(this.mboundView6, R.color.a3);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stringViewModel
                    detailModel = viewModel.stringViewModel;
                }
                // Slot 4 observes the stringViewModel object itself, and its whole-object change
                // sets bit 0x10.
                updateRegistration(4, detailModel);

                detailModelNotNull = detailModel != null;
                if((dirtyFlags & 0x58L) != 0) {
                    if(detailModelNotNull) {
                            // 0x4000 is the only branch bit read later; it lets getValue run
                            // below.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // getValue is called only when this pass found a non-null detailModel; otherwise the
        // detail text is null.
        java.lang.String viewModelDetailValue = ((dirtyFlags & 0x4000L) != 0 && detailModel != null) ? detailModel.getValue() : null;
        java.lang.String detailText = ((dirtyFlags & 0x58L) != 0) ? (detailModelNotNull ? viewModelDetailValue : null) : null;

        // Each block applies the values gathered under the same mask, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x48L) != 0) {
            DataBindingAdapters.setVisibility(this.mboundView0, viewModelNotNull);
            // Without a secondary click listener, mboundView1 gets a null listener and a false
            // clickable flag.
            ViewBindingAdapter.setOnClick(this.mboundView1, viewModelOnSecondaryClick, viewModelOnSecondaryClickNotNull);
            DataBindingAdapters.setImageSrc(this.mboundView2, viewModelIconResId);
            this.mboundView2.setVisibility(viewModelIconResIdMoreThanZeroViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            this.mboundView7.setVisibility(viewModelShowArrowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelSubtitle);
            DataBindingAdapters.setVisibility(this.mboundView8, viewModelSubtitleNotNull);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, valueGetValue);
            // The value text and its visibility are set together, so an empty value still clears
            // the old text.
            DataBindingAdapters.setVisibilityAfter(this.mboundView4, valueNotEmpty);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            DataBindingAdapters.setVisibilityAfter(this.mboundView5, dividerVisibleGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, detailText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The colour is applied in its own block, so a checked-state change leaves the detail
            // text untouched.
            this.mboundView6.setTextColor(isSelectedTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
