/*
 * Shows two labelled counts in the account header: learn time with a minute or hour unit, and
 * content count, each in an included label binding, plus a bordered button area. Only
 * setTotalContentCount and setTotalLearnTime mark dirty bits and request a rebind. executeBindings
 * copies and clears the bits under the lock, formats the numbers through VipUtils and pushes them
 * into the two label bindings. A full invalidate, done at construction, also applies the empty
 * labels and the button border, then both child bindings run their pending work.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.b.VipUtils;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerAccountUserInfoNavBindingImpl extends ContainerAccountUserInfoNavBinding {
    /**
     * Consulted by each PatchProxy guard below; a reported redirect runs accessDispatch instead of
     * the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Starts at -1; bits are 0x8 content count, 0x10 learn time and 0x20 full invalidate.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @Nullable
    private final com.ss.android.learning.databinding.ContainerAccountUserInfoNavLabelBinding firstLabelBinding;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.LinearLayout secondRow;
    @Nullable
    private final com.ss.android.learning.databinding.ContainerAccountUserInfoNavLabelBinding secondLabelBinding;
    @NonNull
    private final android.widget.LinearLayout buttonLayout;

    static {
        // Seven slots; the view in slot 1 includes a label layout bound in slot 5, and the view in
        // slot 3 includes another bound in slot 6.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"container_account_user_info_nav_label"},
                new int[]{5}, new int[]{R.layout.container_account_user_info_nav_label});
        includedLayouts.setIncludes(3, new String[]{"container_account_user_info_nav_label"},
                new int[]{6}, new int[]{R.layout.container_account_user_info_nav_label});
        viewIdMap = null;
    }

    public ContainerAccountUserInfoNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ContainerAccountUserInfoNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // Slot 1 becomes the public rootLayout, the view that holds the first label.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstLabelBinding = (com.ss.android.learning.databinding.ContainerAccountUserInfoNavLabelBinding) bindings[5];
        // Both label bindings are registered as children so their rebinds tie in with this one.
        setContainedBinding(this.firstLabelBinding);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[3];
        this.secondRow.setTag(null);
        this.secondLabelBinding = (com.ss.android.learning.databinding.ContainerAccountUserInfoNavLabelBinding) bindings[6];
        setContainedBinding(this.secondLabelBinding);
        this.buttonLayout = (android.widget.LinearLayout) bindings[4];
        this.buttonLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invoked last so the first pass can reach every assigned view and child binding.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty, including both included label layouts, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5943, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5943, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x20 is part of all three masks tested in executeBindings, so the next pass runs
            // every branch.
            dirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their labels and values are rewritten with this pass.
        firstLabelBinding.invalidateAll();
        secondLabelBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if the any bound data has been invalidated since the last call to executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5944, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5944, new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Own dirty bits are checked first, then each label binding's.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstLabelBinding.hasPendingBindings()) {
            return true;
        }
        if (secondLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its setter; returns false for unknown ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] objArr;
        objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 5945, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5945, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Ids match the ones setTotalContentCount and setTotalLearnTime pass to
        // notifyPropertyChanged; a null for the boolean, int or long ids throws
        // NullPointerException on unboxing.
        if (90 == variableId) {
            setLoggedIn(((Boolean) variable).booleanValue());
        } else if (65 == variableId) {
            setIntegralAmount(((Integer) variable).intValue());
        } else if (206 == variableId) {
            setUser((UserEntity) variable);
        } else if (42 == variableId) {
            setTotalContentCount((Integer) variable);
        } else if (158 == variableId) {
            setTotalLearnTime(((Long) variable).longValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Stores the value only; no bit is set and no rebind is requested.
        this.loggedIn = loggedIn;
    }

    @Override
    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity user) {
        this.user = user;
    }

    @Override
    public void setTotalContentCount(int totalContentCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalContentCount)}, this, patchRedirect, false, 5946, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalContentCount)}, this, patchRedirect, false, 5946, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.totalContentCount = totalContentCount;
        synchronized (this) {
            // Bit 0x8 makes the next pass reformat the content count into the second label.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTotalLearnTime(long totalLearnTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(totalLearnTime)}, this, patchRedirect, false, 5947, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(totalLearnTime)}, this, patchRedirect, false, 5947, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.totalLearnTime = totalLearnTime;
        synchronized (this) {
            // Bit 0x10 makes the next pass reformat the learn time and pick its unit again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5948, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5948, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE);
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Both label bindings follow the same lifecycle as this one.
        firstLabelBinding.setLifecycleOwner(lifecycleOwner);
        secondLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with zero local fields, so no observable change can arrive.
        return false;
    }

    /**
     * Executes pending bindings and any statements that needed to be executed after binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean showHours = false;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5949, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5949, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int totalContentCount = this.totalContentCount;
        long totalLearnTime = this.totalLearnTime;
        java.lang.String learnTimeText = null;
        java.lang.String contentCountText = null;
        java.lang.String learnTimeUnit = null;

        if ((dirtyFlags & 0x28L) != 0) {
            // VipUtils.formatIntCount turns the raw count into the text shown in the second label.
            contentCountText = VipUtils.formatIntCount(totalContentCount);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // from 999 on the unit label switches to hours
            if (totalLearnTime >= 999L) {
                showHours = true;
            }
            // Example: 1200 sets showHours and the unit comes from profile_learn_time_hour; 998
            // keeps it false and the unit comes from profile_learn_time_minute. The number itself
            // goes through VipUtils.formatLongCount.
            learnTimeText = VipUtils.formatLongCount(totalLearnTime);
            if ((dirtyFlags & 0x30L) != 0) {
                if (showHours) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (showHours) {
                learnTimeUnit = this.valueText.getResources().getString(R.string.profile_learn_time_hour);
            } else {
                learnTimeUnit = this.valueText.getResources().getString(R.string.profile_learn_time_minute);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidate reaches this branch, so labels and the border are set at
            // construction and after invalidateAll, not on each count change.
            this.firstLabelBinding.setLabel("");
            this.secondLabelBinding.setLabel("");
            // Draws the button area's background color, corner radius, border color and border
            // width from resources via DataBindingAdapters.setBorder.
            DataBindingAdapters.setBorder(
                    this.buttonLayout,
                    Integer.valueOf(getColorFromResource(this.buttonLayout, R.color.book_background)),
                    Float.valueOf(this.buttonLayout.getResources().getDimension(R.dimen.profile_button_redis)),
                    Integer.valueOf(getColorFromResource(this.buttonLayout, R.color.profile_button_border_color)),
                    Float.valueOf(this.buttonLayout.getResources().getDimension(R.dimen.profile_button_border_width))
            );
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The formatted learn time goes to the first label and its unit to the separate
            // valueText view.
            this.firstLabelBinding.setValue(learnTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, learnTimeUnit);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.secondLabelBinding.setValue(contentCountText);
        }
        // The label bindings run last so the values pushed above are applied in this same pass.
        executeBindingsOn(firstLabelBinding);
        executeBindingsOn(secondLabelBinding);
    }
}
