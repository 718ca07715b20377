/*
 * Binds the redemption screen's views to three inputs: a submit-enabled flag, an input string and
 * a RedemptionInfo. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. The constructor resolves the views from the inflated tree and then calls
 * invalidateAll, so the first pass sets every view, including the fixed borders and the title
 * bar's right text. Clicks go through two small listener classes that forward to methods on the
 * current RedemptionInfo. Most methods first offer the call to PatchProxy and skip their own body
 * when PatchProxy.isSupport reports a redirect.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.containers.redemption.listeners.RedemptionInfo;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ActivityRedemptionBindingImpl extends ActivityRedemptionBinding  {
    /**
     * Static hook passed to every PatchProxy call in the outer class; when isSupport accepts a
     * call, accessDispatch runs in place of the method body and the method returns at once.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the two guideline ids to slots 6 and 7 of the bindings array; mapBindings finds these
     * views by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3; executeBindings writes the input string into this text view.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 5; its visibility follows the submit-enabled flag through
     * DataBindingAdapters.setVisibility.
     */
    @NonNull
    private final android.view.View mboundView5;

    // listeners
    private RedeemClickListener mredeemOnRedeemAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created the first time executeBindings needs them and
     * are then reused, with setItem pointing them at the latest RedemptionInfo.
     */
    private HistoryClickListener mhistoryGoRedemptionHistoryAndroidViewViewOnClickListener;

    /**
     * mapBindings scans root and fills an array of 8 slots, 0 to 7, and the private constructor
     * picks the views out of that array.
     */
    public ActivityRedemptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6, 2, 7, 4 and 1 go to the superclass as guideline, input view, guideline, message
     * text and title bar, while slots 0, 3 and 5 are kept here; the 0 is the count of observed
     * local fields, so onFieldChange never has work to do.
     */
    private ActivityRedemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.ss.android.learning.containers.redemption.views.RedemptionInputView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.ss.android.learning.components.titlebar.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to find the view, which leaves
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.inputView.setTag(null);
        this.messageText.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because it schedules the first full pass, and that pass touches every view
        // assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x8, so this one bit redraws all views.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5488, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings zeroes the flags;
     * the field's all-ones starting value also counts as pending.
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
     * Routes generic ids to the typed setters: 128 goes to setSubmitEnabled, 48 to setInputText
     * and 23 to setRedemptionInfo. Any other id changes nothing and returns false, so the caller
     * can tell that this binding does not own it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5489, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5489, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }

        boolean variableSet = true;
        if (128 == variableId) {
            setSubmitEnabled((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setRedemptionInfo((RedemptionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and sets bit 0x1 under the same lock executeBindings takes. It then
     * notifies observers with id 128, the id setVariable uses for this setter, and schedules a
     * rebind; a null Boolean is later read as false by safeUnbox.
     */
    @Override
    public void setSubmitEnabled(@Nullable java.lang.Boolean SubmitEnabled) {
        if (PatchProxy.isSupport(new Object[]{SubmitEnabled}, this, patchRedirect, false, 5490, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SubmitEnabled}, this, patchRedirect, false, 5490, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }

        this.mSubmitEnabled = SubmitEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the text in mboundView3.
     */
    @Override
    public void setInputText(@Nullable java.lang.String InputText) {
        if (PatchProxy.isSupport(new Object[]{InputText}, this, patchRedirect, false, 5491, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{InputText}, this, patchRedirect, false, 5491, new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives both click listeners; a null info leaves the message text and the title bar's
     * right item with a null listener.
     */
    @Override
    public void setRedemptionInfo(@Nullable RedemptionInfo RedemptionInfo) {
        if (PatchProxy.isSupport(new Object[]{RedemptionInfo}, this, patchRedirect, false, 5492, new Class[]{RedemptionInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RedemptionInfo}, this, patchRedirect, false, 5492, new Class[]{RedemptionInfo.class}, Void.TYPE);
            return;
        }

        this.mRedemptionInfo = RedemptionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Copies the flags and zeroes them under the lock, so a setter called during the pass marks a
     * fresh pending rebind and is not lost. Masks pick the work: 0xd (submit, info or full) covers
     * the redeem click, 0xc (info or full) the history click, 0xa the input text, 0x9 the
     * visibility, and 0x8 alone the fixed borders and title text.
     */
    @Override
    public void executeBindings() {
        boolean redeemClickable = false;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5493, new Class[0], Void.TYPE);
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean SubmitEnabled = mSubmitEnabled;
        java.lang.String InputText = mInputText;
        RedemptionInfo redemptionInfo = mRedemptionInfo;
        // Example: after setSubmitEnabled(true) only 0x1 is set, so redeemDirty is 0x1. The redeem
        // listener is rebuilt and clickable becomes false, while 0x1 & 0xc is 0, so the title
        // bar's click is left untouched.
        long redeemDirty = dirtyFlags & 0xdL;
        RedeemClickListener redeemClickListener;
        HistoryClickListener historyClickListener;

        if (redeemDirty != 0) {
            boolean submitEnabledValue = ViewDataBinding.safeUnbox(SubmitEnabled);
            if (redemptionInfo != null) {
                // Reuses the cached listener; setItem returns the listener itself because
                // redemptionInfo is non-null on this path.
                RedeemClickListener listener = mredeemOnRedeemAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new RedeemClickListener();
                    mredeemOnRedeemAndroidViewViewOnClickListener = listener;
                }
                redeemClickListener = listener.setItem(redemptionInfo);
            }
            else {
                redeemClickListener = null;
            }
            // Clickability is the inverse of the submit flag: true gives false, and false or null
            // gives true.
            redeemClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!submitEnabledValue));
            // Built only when the info changed or on a full rebind. When the submit flag alone
            // made redeemDirty non-zero, it stays null, but the later 0xc check then skips
            // applying it.
            if ((dirtyFlags & 0xcL) != 0 && redemptionInfo != null) {
                HistoryClickListener listener = mhistoryGoRedemptionHistoryAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new HistoryClickListener();
                    mhistoryGoRedemptionHistoryAndroidViewViewOnClickListener = listener;
                }
                historyClickListener = listener.setItem(redemptionInfo);
            }
            else {
                historyClickListener = null;
            }
        }
        else {
            // Neither the redeem group nor the history group changed, so neither listener is
            // applied below.
            historyClickListener = null;
            redeemClickListener = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, InputText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView5, SubmitEnabled);
        }
        // Runs only on a full rebind because these values come from fixed resources and do not
        // depend on any input.
        if ((dirtyFlags & 0x8L) != 0) {
            DataBindingAdapters.setBorder(this.inputView, getColorFromResource(this.inputView, R.color.a6), this.inputView.getResources().getDimension(R.dimen.container_redemption_radius), (java.lang.Integer) null, (java.lang.Float) null);
            DataBindingAdapters.setBorder(this.messageText, Integer.valueOf(getColorFromResource(this.messageText, R.color.a8)), Float.valueOf(this.messageText.getResources().getDimension(R.dimen.container_redemption_radius)), (java.lang.Integer) null, (java.lang.Float) null);
            com.ss.android.learning.components.titlebar.TitleBarAdapters.bindRightText(this.titleBar, this.titleBar.getResources().getString(R.string.container_redemption_records));
        }
        if (redeemDirty != 0) {
            // ViewBindingAdapter.setOnClick sets both the listener and the clickable state of
            // messageText.
            ViewBindingAdapter.setOnClick(this.messageText, redeemClickListener, redeemClickable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TitleBarAdapters.bindRightItemClick(this.titleBar, historyClickListener);
        }
    }

    /**
     * No observable local fields exist (count 0), so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 submitEnabled, 0x2 inputText, 0x4 redemptionInfo, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards a click to onRedeem on the RedemptionInfo last passed to setItem; being static, it
     * holds no reference to the binding.
     */
    public static class RedeemClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;

        private RedemptionInfo redemptionItem;

        /**
         * Returns null for a null item, so the result can go straight to a view as no listener;
         * otherwise it returns itself.
         */
        public RedeemClickListener setItem(RedemptionInfo redemptionItem) {
            this.redemptionItem = redemptionItem;
            return (redemptionItem == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5495, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5495, new Class[]{View.class}, Void.TYPE);
                return;
            }

            this.redemptionItem.onRedeem(arg0);
        }
    }
    /**
     * Same shape as RedeemClickListener but forwards to goRedemptionHistory; executeBindings binds
     * it as the title bar's right item click.
     */
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;

        private RedemptionInfo redemptionItem;

        public HistoryClickListener setItem(RedemptionInfo redemptionItem) {
            this.redemptionItem = redemptionItem;
            return (redemptionItem == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5494, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5494, new Class[]{View.class}, Void.TYPE);
                return;
            }

            this.redemptionItem.goRedemptionHistory(arg0);
        }
    }
}
