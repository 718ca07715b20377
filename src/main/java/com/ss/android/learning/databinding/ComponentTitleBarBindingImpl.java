/*
 * Binds a title bar layout, held in a 17-slot view array, to eighteen settable values, and uses a
 * long of dirty bits to decide which views to touch. Each setter stores its value, sets one bit
 * from 1 up to 131072 under the object lock, reports the change by its variable id and asks for a
 * rebind; setVariable routes generic ids to those setters. executeBindings later takes and clears
 * the bits, derives visibility and enabled flags, and writes only to views whose own bit, or the
 * shared 262144 bit set by invalidateAll, is on. Most public methods first offer the call to
 * PatchProxy and skip their own body when it reports a redirect.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ComponentTitleBarBindingImpl extends ComponentTitleBarBinding {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, each time
     * together with a constant that differs from method to method.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * One bit per setter, from 1 for setLeftText to 131072 for setRightSecondText, plus 262144 for
     * a full refresh; read and written only inside synchronized (this).
     */
    private long dirtyFlags;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final LinearLayout leftLayout;

    @NonNull
    private final LinearLayout actionLayout;

    @NonNull
    private final TextView actionTextView;

    @NonNull
    private final Button actionButton;

    @NonNull
    private final View divider;

    @NonNull
    private final ImageView leftIcon;

    @NonNull
    private final Button leftButton;

    @NonNull
    private final TextView leftTextView;

    @NonNull
    private final TextView rightTextView;

    @NonNull
    private final TextView hintTextView;

    @NonNull
    private final Button rightButton;

    static {
        // Slot 16 is the only view found by id; all the other slots are filled by mapBindings from
        // the layout's binding tags.
        viewsWithIds.put(R.id.title_container, 16);
    }

    public ComponentTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so the indices 0 to 16 used in the private constructor are all
        // valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }

    private ComponentTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 goes to the superclass and is also kept below as actionLayout, so both
        // references point to one view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (ImageView) bindings[10], (ImageView) bindings[14], (TextView) bindings[5], (LinearLayout) bindings[16], (LinearLayout) bindings[11]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // just 262144.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view
        // keeps no leftover tag.
        this.rootLayout.setTag(null);
        this.leftLayout = (LinearLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[11];
        this.actionLayout.setTag(null);
        this.actionTextView = (TextView) bindings[12];
        this.actionTextView.setTag(null);
        this.actionButton = (Button) bindings[13];
        this.actionButton.setTag(null);
        this.divider = (View) bindings[15];
        this.divider.setTag(null);
        this.leftIcon = (ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.leftTextView = (TextView) bindings[4];
        this.leftTextView.setTag(null);
        this.rightTextView = (TextView) bindings[6];
        this.rightTextView.setTag(null);
        this.hintTextView = (TextView) bindings[8];
        this.hintTextView.setTag(null);
        this.rightButton = (Button) bindings[9];
        this.rightButton.setTag(null);
        this.rightItem.setTag(null);
        this.rightIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.centerTextView.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Queues a full pass, so every view gets its first value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens the other
        // methods that have it.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5792, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5792, new Class[0], Void.TYPE);
            return;
        }
        // Bit 0x40000 forces every binding to refresh; the lower bits track single variables.
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction this is true, because invalidateAll leaves 262144 set until
            // the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each variable id to its typed setter; a value of the wrong type throws
        // ClassCastException at the cast.
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5793, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5793, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (186 == variableId) {
            setLeftText((String) variable);
        } else if (68 == variableId) {
            setRightSecondClickListener((View.OnClickListener) variable);
        } else if (98 == variableId) {
            setRightButton((String) variable);
        } else if (63 == variableId) {
            setTextColor((Integer) variable);
        } else if (145 == variableId) {
            setLeftButton((String) variable);
        } else if (138 == variableId) {
            setLeftIcon((Integer) variable);
        } else if (59 == variableId) {
            setLeftClickListener((View.OnClickListener) variable);
        } else if (6 == variableId) {
            setRightSecondIcon((Integer) variable);
        } else if (10 == variableId) {
            // The three boolean ids (10, 180, 18) unbox with booleanValue, so a null value throws
            // NullPointerException.
            setHasBottomBorder(((Boolean) variable).booleanValue());
        } else if (78 == variableId) {
            setTitle((String) variable);
        } else if (73 == variableId) {
            setRightIcon((Integer) variable);
        } else if (56 == variableId) {
            setSubTitle((String) variable);
        } else if (118 == variableId) {
            setRightClickListener((View.OnClickListener) variable);
        } else if (180 == variableId) {
            setRightDisabled(((Boolean) variable).booleanValue());
        } else if (113 == variableId) {
            setRightSecondButton((String) variable);
        } else if (18 == variableId) {
            setRightSecondDisabled(((Boolean) variable).booleanValue());
        } else if (111 == variableId) {
            setRightText((String) variable);
        } else if (71 != variableId) {
            return false;
        } else {
            setRightSecondText((String) variable);
        }
        return true;
    }

    @Override
    public void setLeftText(@Nullable String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, quickRedirect, false, 5794, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, quickRedirect, false, 5794, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 1; executeBindings puts this value into leftTextView and shows that view only when
        // StringUtils.isEmpty reports it non-empty.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id, 186, that setVariable maps to this setter.
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public void setRightSecondClickListener(@Nullable View.OnClickListener backClickListener) {
        if (PatchProxy.isSupport(new Object[]{backClickListener}, this, quickRedirect, false, 5795, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{backClickListener}, this, quickRedirect, false, 5795, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 2; attached as the click listener of actionTextView, actionButton and actionIcon.
        this.backClickListener = backClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRightButton(@Nullable String summary) {
        if (PatchProxy.isSupport(new Object[]{summary}, this, quickRedirect, false, 5796, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{summary}, this, quickRedirect, false, 5796, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 4; becomes rightButton's text and decides whether rightButton is shown.
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable Integer badgeColor) {
        if (PatchProxy.isSupport(new Object[]{badgeColor}, this, quickRedirect, false, 5797, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{badgeColor}, this, quickRedirect, false, 5797, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 8; unboxed with safeUnbox, so null becomes color 0, then applied to four text views.
        this.badgeColor = badgeColor;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLeftButton(@Nullable String subtitle) {
        if (PatchProxy.isSupport(new Object[]{subtitle}, this, quickRedirect, false, 5798, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subtitle}, this, quickRedirect, false, 5798, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 16; becomes leftButton's text and decides whether leftButton is shown.
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setLeftIcon(@Nullable Integer iconResId) {
        if (PatchProxy.isSupport(new Object[]{iconResId}, this, quickRedirect, false, 5799, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconResId}, this, quickRedirect, false, 5799, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 32; drives leftIcon's image, and a value of -1 hides leftIcon.
        this.iconResId = iconResId;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLeftClickListener(@Nullable View.OnClickListener leftClickListener) {
        if (PatchProxy.isSupport(new Object[]{leftClickListener}, this, quickRedirect, false, 5800, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftClickListener}, this, quickRedirect, false, 5800, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 64; the same listener goes on leftLayout and on the three views that write to the
        // left side.
        this.leftClickListener = leftClickListener;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setRightSecondIcon(@Nullable Integer iconColor) {
        if (PatchProxy.isSupport(new Object[]{iconColor}, this, quickRedirect, false, 5801, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconColor}, this, quickRedirect, false, 5801, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 128; drives actionIcon's image, and -1 hides it.
        this.iconColor = iconColor;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setHasBottomBorder(boolean showDivider) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5802, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5802, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Bit 256; passed unchanged as the divider's visibility.
        this.showDivider = showDivider;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String leftText) {
        if (PatchProxy.isSupport(new Object[]{leftText}, this, quickRedirect, false, 5803, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftText}, this, quickRedirect, false, 5803, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 512; becomes centerTextView's text with no visibility change. Example:
        // setTitle("Home") leaves flags at 512, and 512 & 262656 is non-zero, so only that block
        // runs.
        this.leftText = leftText;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setRightIcon(@Nullable Integer titleColor) {
        if (PatchProxy.isSupport(new Object[]{titleColor}, this, quickRedirect, false, 5804, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleColor}, this, quickRedirect, false, 5804, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 1024; drives rightIcon's image, and -1 hides it.
        this.titleColor = titleColor;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(@Nullable String rightText) {
        if (PatchProxy.isSupport(new Object[]{rightText}, this, quickRedirect, false, 5805, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightText}, this, quickRedirect, false, 5805, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 2048; becomes rightTextView's text, and TextUtils.isEmpty treats both null and "" as
        // empty when deciding visibility.
        this.rightText = rightText;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setRightClickListener(@Nullable View.OnClickListener rightClickListener) {
        if (PatchProxy.isSupport(new Object[]{rightClickListener}, this, quickRedirect, false, 5806, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightClickListener}, this, quickRedirect, false, 5806, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 4096; shared by actionLayout, hintTextView, rightButton, rightItem and rightIcon.
        this.rightClickListener = rightClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setRightDisabled(boolean showBack) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5807, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5807, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Bit 8192; inverted in executeBindings, so true disables rightButton.
        this.showBack = showBack;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setRightSecondButton(@Nullable String buttonHint) {
        if (PatchProxy.isSupport(new Object[]{buttonHint}, this, quickRedirect, false, 5808, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonHint}, this, quickRedirect, false, 5808, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 16384; becomes actionButton's text and decides whether actionButton is shown.
        this.buttonHint = buttonHint;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setRightSecondDisabled(boolean actionDisabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(actionDisabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5809, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(actionDisabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5809, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Bit 32768; inverted, so true disables actionButton.
        this.actionDisabled = actionDisabled;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setRightText(@Nullable String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, quickRedirect, false, 5810, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, quickRedirect, false, 5810, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 65536; becomes hintTextView's text and decides whether hintTextView is shown.
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setRightSecondText(@Nullable String buttonText) {
        if (PatchProxy.isSupport(new Object[]{buttonText}, this, quickRedirect, false, 5811, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonText}, this, quickRedirect, false, 5811, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Bit 131072; becomes actionTextView's text and decides whether actionTextView is shown.
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5812, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5812, new Class[0], Void.TYPE);
            return;
        }
        long flags;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        View.OnClickListener backClickListener = this.backClickListener;
        String summary = this.summary;
        Integer badgeColor = this.badgeColor;
        String subtitle = this.subtitle;
        Integer iconResId = this.iconResId;
        View.OnClickListener leftClickListener = this.leftClickListener;
        Integer iconColor = this.iconColor;
        boolean showDivider = this.showDivider;
        String leftText = this.leftText;
        Integer titleColor = this.titleColor;
        String rightText = this.rightText;
        View.OnClickListener rightClickListener = this.rightClickListener;
        boolean showBack = this.showBack;
        String buttonHint = this.buttonHint;
        boolean actionDisabled = this.actionDisabled;
        String hint = this.hint;
        String buttonText = this.buttonText;
        // Every mask is 262144 plus one setter bit; for example, 262145 is 262144 | 1. The false
        // or 0 used when the mask misses is never applied, because the view write below is guarded
        // by the same mask.
        boolean titleVisible = (flags & 262145) != 0 ? !StringUtils.isEmpty(title) : false;
        boolean summaryVisible = (flags & 262148) != 0 ? !StringUtils.isEmpty(summary) : false;
        int badgeColorValue;
        if ((flags & 262152) != 0) {
            // safeUnbox turns a null Integer into 0.
            badgeColorValue = ViewDataBinding.safeUnbox(badgeColor);
        } else {
            badgeColorValue = 0;
        }
        boolean subtitleVisible = (flags & 262160) != 0 ? !StringUtils.isEmpty(subtitle) : false;
        int iconResIdValue;
        boolean iconVisible;
        if ((flags & 262176) != 0) {
            iconResIdValue = ViewDataBinding.safeUnbox(iconResId);
            // Only -1 hides the icon; a null value unboxes to 0, which still counts as visible.
            iconVisible = iconResIdValue != -1;
        } else {
            iconResIdValue = 0;
            iconVisible = false;
        }
        int iconColorValue;
        boolean iconColorVisible;
        if ((flags & 262272) != 0) {
            iconColorValue = ViewDataBinding.safeUnbox(iconColor);
            iconColorVisible = iconColorValue != -1;
        } else {
            iconColorValue = 0;
            iconColorVisible = false;
        }
        int titleColorValue;
        boolean titleColorVisible;
        if ((flags & 263168) != 0) {
            titleColorValue = ViewDataBinding.safeUnbox(titleColor);
            titleColorVisible = titleColorValue != -1;
        } else {
            titleColorValue = 0;
            titleColorVisible = false;
        }
        boolean rightTextVisible = (flags & 264192) != 0 ? !TextUtils.isEmpty(rightText) : false;
        // 270336 is 262144 | 8192, so this is computed only after a full refresh or a
        // setRightDisabled call.
        boolean rightButtonEnabled = (flags & 270336) != 0 ? !showBack : false;
        boolean buttonHintVisible = (flags & 278528) != 0 ? !StringUtils.isEmpty(buttonHint) : false;
        boolean actionButtonEnabled = (flags & 294912) != 0 ? !actionDisabled : false;
        boolean hintVisible = (flags & 327680) != 0 ? !StringUtils.isEmpty(hint) : false;
        boolean buttonTextVisible = (flags & 393216) != 0 ? !StringUtils.isEmpty(buttonText) : false;
        // 262208 is 262144 | 64.
        if ((flags & 262208) != 0) {
            this.leftLayout.setOnClickListener(leftClickListener);
            this.leftIcon.setOnClickListener(leftClickListener);
            this.leftButton.setOnClickListener(leftClickListener);
            this.leftTextView.setOnClickListener(leftClickListener);
        }
        // 266240 is 262144 | 4096.
        if ((flags & 266240) != 0) {
            this.actionLayout.setOnClickListener(rightClickListener);
            this.hintTextView.setOnClickListener(rightClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
            this.rightItem.setOnClickListener(rightClickListener);
            this.rightIcon.setOnClickListener(rightClickListener);
        }
        // 393216 is 262144 | 131072; text and visibility are updated together from the same
        // snapshot.
        if ((flags & 393216) != 0) {
            TextViewBindingAdapter.setText(this.actionTextView, buttonText);
            DataBindingAdapters.setVisibility(this.actionTextView, Boolean.valueOf(buttonTextVisible));
        }
        if ((flags & 262152) != 0) {
            this.actionTextView.setTextColor(badgeColorValue);
            this.leftTextView.setTextColor(badgeColorValue);
            this.hintTextView.setTextColor(badgeColorValue);
            this.centerTextView.setTextColor(badgeColorValue);
        }
        // 262146 is 262144 | 2.
        if ((flags & 262146) != 0) {
            this.actionTextView.setOnClickListener(backClickListener);
            this.actionButton.setOnClickListener(backClickListener);
            this.actionIcon.setOnClickListener(backClickListener);
        }
        if ((flags & 294912) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((flags & 278528) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonHint);
            DataBindingAdapters.setVisibility(this.actionButton, Boolean.valueOf(buttonHintVisible));
        }
        // 262400 is 262144 | 256.
        if ((flags & 262400) != 0) {
            DataBindingAdapters.setVisibility(this.divider, Boolean.valueOf(showDivider));
        }
        if ((flags & 262176) != 0) {
            DataBindingAdapters.setImageSrc(this.leftIcon, iconResIdValue);
            DataBindingAdapters.setVisibility(this.leftIcon, Boolean.valueOf(iconVisible));
        }
        if ((flags & 262160) != 0) {
            TextViewBindingAdapter.setText(this.leftButton, subtitle);
            DataBindingAdapters.setVisibility(this.leftButton, Boolean.valueOf(subtitleVisible));
        }
        if ((flags & 262145) != 0) {
            TextViewBindingAdapter.setText(this.leftTextView, title);
            DataBindingAdapters.setVisibility(this.leftTextView, Boolean.valueOf(titleVisible));
        }
        if ((flags & 264192) != 0) {
            // Here visibility is set before the text, unlike the other text blocks; each call
            // depends only on its own value.
            DataBindingAdapters.setVisibility(this.rightTextView, Boolean.valueOf(rightTextVisible));
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        if ((flags & 327680) != 0) {
            TextViewBindingAdapter.setText(this.hintTextView, hint);
            DataBindingAdapters.setVisibility(this.hintTextView, Boolean.valueOf(hintVisible));
        }
        if ((flags & 270336) != 0) {
            this.rightButton.setEnabled(rightButtonEnabled);
        }
        if ((flags & 262148) != 0) {
            TextViewBindingAdapter.setText(this.rightButton, summary);
            DataBindingAdapters.setVisibility(this.rightButton, Boolean.valueOf(summaryVisible));
        }
        if ((flags & 263168) != 0) {
            DataBindingAdapters.setImageSrc(this.rightIcon, titleColorValue);
            DataBindingAdapters.setVisibility(this.rightIcon, Boolean.valueOf(titleColorVisible));
        }
        if ((flags & 262272) != 0) {
            DataBindingAdapters.setImageSrc(this.actionIcon, iconColorValue);
            DataBindingAdapters.setVisibility(this.actionIcon, Boolean.valueOf(iconColorVisible));
        }
        // 262656 is 262144 | 512.
        if ((flags & 262656) != 0) {
            TextViewBindingAdapter.setText(this.centerTextView, leftText);
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and this always reports no change.
        return false;
    }
}
