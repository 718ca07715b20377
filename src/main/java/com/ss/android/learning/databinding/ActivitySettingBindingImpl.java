/*
 * Binds the settings layout to five inputs: a setting type, a back click listener, a debug click
 * listener, a debug-enabled flag and a subtitle. Each input has one dirty bit, and 0x20 means a
 * full rebind. Setters and setVariable store values and set bits. executeBindings copies and
 * clears the bits, works out the title, the title bar's right text and click, and the subtitle's
 * visibility, and writes only the views whose masks match. Setting type 0 picks the system title
 * and shows the mboundView2 row, while any other type picks the plain title and hides the row.
 */
package com.ss.android.learning.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {
    /**
     * Same PatchProxy hook as in the other bindings: when isSupport accepts a call, the method
     * body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list is found by id, at slot 6; the other views are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 title bar; it receives the title, the right text and the right click listener.
     */
    @NonNull
    private final com.ss.android.learning.components.titlebar.TitleBar mboundView1;
    /**
     * Slot 2 row; it is visible only when the setting type is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slot 5 subtitle text; it is hidden when the subtitle is null.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings fills seven slots, 0 to 6.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 4, 3 and 6 go to the superclass as clear-cache text, about text and list; the 0 local
     * field count leaves onFieldChange with nothing to handle.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Tags are cleared once mapBindings has used them to find these views.
        this.clearCacheText.setTag(null);
        this.aboutText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ss.android.learning.components.titlebar.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Called last so the first full pass sees every view assigned.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x20 alone. Every mask tested in executeBindings includes 0x20, so this
     * redraws all views.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5502, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5502, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings zeroes the flags; the all-ones starting value also counts
     * as pending.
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
     * Maps id 109 to the setting type, 9 to the back listener, 27 to the debug listener, 72 to
     * debug-enabled and 102 to the subtitle. The int and boolean casts unbox the Object, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5503, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5503, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }

        boolean variableSet = true;
        if (109 == variableId) {
            setSettingType((int) variable);
        }
        else if (9 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setDebugClickListener((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setDebugEnabled((boolean) variable);
        }
        else if (102 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 controls both the title text and the row's visibility.
     */
    @Override
    public void setSettingType(int SettingType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(SettingType)}, this, patchRedirect, false, 5504, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(SettingType)}, this, patchRedirect, false, 5504, new Class[]{int.class}, Void.TYPE);
            return;
        }

        this.mSettingType = SettingType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x2; executeBindings sets this one listener on both the clear-cache text and the about
     * text.
     */
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        if (PatchProxy.isSupport(new Object[]{BackClickListener}, this, patchRedirect, false, 5505, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{BackClickListener}, this, patchRedirect, false, 5505, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }

        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4; this listener reaches the title bar only while debugEnabled is true.
     */
    @Override
    public void setDebugClickListener(@Nullable android.view.View.OnClickListener DebugClickListener) {
        if (PatchProxy.isSupport(new Object[]{DebugClickListener}, this, patchRedirect, false, 5506, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{DebugClickListener}, this, patchRedirect, false, 5506, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }

        this.mDebugClickListener = DebugClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x8 switches both the right text and the right click; PatchProxy receives the flag
     * packed as a Byte of 1 or 0.
     */
    @Override
    public void setDebugEnabled(boolean DebugEnabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(DebugEnabled ? (byte)1 : (byte)0)}, this, patchRedirect, false, 5507, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(DebugEnabled ? (byte)1 : (byte)0)}, this, patchRedirect, false, 5507, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        this.mDebugEnabled = DebugEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Not declared in ActivitySettingBinding, so a caller holding the base type reaches it only
     * through setVariable with id 102; it sets bit 0x10.
     */
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        if (PatchProxy.isSupport(new Object[]{Subtitle}, this, patchRedirect, false, 5508, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Subtitle}, this, patchRedirect, false, 5508, new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock. Mask 0x21 drives the title and row, 0x2c the
     * right click, 0x28 the right text, 0x30 the subtitle and 0x22 the shared text listener.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5509, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5509, new Class[0], Void.TYPE);
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int settingType = mSettingType;
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        android.view.View.OnClickListener debugClickListener = mDebugClickListener;
        boolean debugEnabled = mDebugEnabled;
        java.lang.String subtitle = mSubtitle;
        // Example: setSettingType(0) marks 0x1, so titleDirty is 0x1 and isSystemSetting is true.
        // The title then comes from container_system_setting_title and the row is shown; any other
        // type uses container_setting_title and hides the row.
        long titleDirty = dirtyFlags & 0x21L;
        boolean subtitleVisible = true;
        View.OnClickListener noClickListener = null;
        boolean isSystemSetting;
        String title;

        if (titleDirty != 0) {
            if (settingType == 0) {
                isSystemSetting = true;
            }
            else {
                isSystemSetting = false;
            }
            if (titleDirty != 0) {
                if (isSystemSetting) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            Resources resources;
            int titleResId;
            if (isSystemSetting) {
                resources = mboundView1.getResources();
                titleResId = R.string.container_system_setting_title;
            }
            else {
                resources = mboundView1.getResources();
                titleResId = R.string.container_setting_title;
            }
            title = resources.getString(titleResId);
        }
        else {
            // These defaults are never written to views, because the 0x21 block below is skipped
            // whenever titleDirty is zero.
            title = null;
            isSystemSetting = false;
        }

        // Covers the debug listener (0x4), debug-enabled (0x8) and a full rebind (0x20).
        long debugDirty = dirtyFlags & 0x2cL;
        String rightText;
        if (debugDirty != 0) {
            if (debugDirty != 0) {
                if (debugEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (debugEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Computed only when debug-enabled changed or on a full rebind: true gives the debug
            // button string, otherwise null. Example: setDebugClickListener alone marks 0x4, so
            // rightText stays null and the later 0x28 check skips applying it.
            rightText = (dirtyFlags & 0x28L) != 0 ? debugEnabled ? mboundView1.getResources().getString(R.string.container_setting_debug_btn_txt) : null : null;
        }
        else {
            rightText = null;
        }

        // The subtitle is visible unless it is null. Example: setSubtitle(null) marks 0x10, so
        // subtitleVisible becomes false and both the null text and the hidden state are applied.
        long subtitleDirty = dirtyFlags & 0x30L;
        if (subtitleDirty != 0) {
            if (subtitle == null) {
                subtitleVisible = false;
            }
        }
        else {
            // Not applied, because the subtitle block below runs only when subtitleDirty is
            // non-zero.
            subtitleVisible = false;
        }

        long rightClickDirty = dirtyFlags & 0x2cL;
        // With debugEnabled false, the title bar's right click gets null even if a debug listener
        // has been set.
        View.OnClickListener rightClickListener = rightClickDirty != 0 ? debugEnabled ? debugClickListener : noClickListener : null;
        if ((dirtyFlags & 0x22L) != 0) {
            this.clearCacheText.setOnClickListener(backClickListener);
            this.aboutText.setOnClickListener(backClickListener);
        }
        if (rightClickDirty != 0) {
            TitleBarAdapters.bindRightItemClick(this.mboundView1, rightClickListener);
        }
        // The title and the row's visibility share one mask, since both come from the setting
        // type.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView1.setTitle(title);
            DataBindingAdapters.setVisibility(this.mboundView2, Boolean.valueOf(isSystemSetting));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TitleBarAdapters.bindRightText(this.mboundView1, rightText);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, subtitle);
            DataBindingAdapters.setVisibility(this.mboundView5, Boolean.valueOf(subtitleVisible));
        }
    }

    /**
     * No observable local fields exist, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 settingType, 0x2 backClickListener, 0x4 debugClickListener,
    // 0x8 debugEnabled, 0x10 subtitle, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
