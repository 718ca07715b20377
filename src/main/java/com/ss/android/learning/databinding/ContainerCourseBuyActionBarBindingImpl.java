/*
 * Binds a purchase action bar layout to twelve variables: three click listeners, title, subtitle,
 * price, button text, a count turned into discount text, and the selected, enabled, favorited and
 * loading switches. Each setter stores its value, sets one bit in mDirtyFlags, sends a
 * property-change notice and asks for a rebind. executeBindings later takes and clears those bits
 * and writes only the views whose inputs changed. Bit 0x1000 is part of every guard mask, so
 * invalidateAll, which the constructor calls, forces every view to be written once. The enabled
 * and loading values together decide several visibilities, the price strike-through, and the
 * colors, weight and background of the view that takes the cart listener.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class ContainerCourseBuyActionBarBindingImpl extends ContainerCourseBuyActionBarBinding  {

    /**
     * Passed to every PatchProxy.isSupport check below; when a check reports support, the method
     * hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the vip_buy view is located by id rather than by tag; it lands in slot 10 of the
        // bindings array and becomes the base class's second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_buy, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Gets the share listener; its visibility follows enabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shown only when enabled and loading are both true.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Gets the buy listener; its visibility follows loading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows subtitle.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Gets the cart listener; favorited drives its visibility, and loading drives its layout
     * weight and background color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Shows price, colored by loading, and struck through and visible only when enabled and
     * loading are both false.
     */
    @NonNull
    private final android.widget.TextView textView;
    /**
     * Shows buttonText, colored by loading.
     */
    @NonNull
    private final android.widget.TextView textView2;

    /**
     * The bindings array has eleven slots: tagged views in 0 to 8, preferentialView in 9 and the
     * vip_buy view in 10.
     */
    public ContainerCourseBuyActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContainerCourseBuyActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each tagged view has its tag cleared once it has been captured from the array.
        this.preferentialView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView7.setTag(null);
        this.textView = (android.widget.TextView) bindings[7];
        this.textView.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[8];
        this.textView2.setTag(null);
        // invalidateAll must run last so that the first pass sees every field assigned and writes
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6168, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6168, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs. The single 0x1000 bit is enough because every guard in
                // executeBindings includes it. Assigning also clears the all-ones value that the
                // field starts with.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first setter or invalidateAll until executeBindings clears the
            // flags; before the constructor finishes, the flags are all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6169, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6169, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Routes a variable id to its setter and returns false for an unknown id, leaving all
        // state unchanged. A value of the wrong type throws ClassCastException. Null is accepted
        // by the object setters, but for enabled, count, favorited and loading the cast unboxes it
        // and throws NullPointerException.
        boolean variableSet = true;
        if (172 == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        }
        else if (116 == variableId) {
            setPrice((String) variable);
        }
        else if (53 == variableId) {
            setCartClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (152 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (147 == variableId) {
            setSubtitle((String) variable);
        }
        else if (199 == variableId) {
            setBuyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setCount((int) variable);
        }
        else if (44 == variableId) {
            setFavorited((boolean) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else if (13 == variableId) {
            setLoading((boolean) variable);
        }
        else if (155 == variableId) {
            setButtonText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareClickListener(@Nullable android.view.View.OnClickListener ShareListener) {
        if (PatchProxy.isSupport(new Object[]{ShareListener}, this, changeQuickRedirect, false, 6170, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ShareListener}, this, changeQuickRedirect, false, 6170, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Every setter below follows this pattern: store the field, OR in its own bit under the
        // lock, notify with the same id that setVariable routes on, then request a rebind.
        this.mShareListener = ShareListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        if (PatchProxy.isSupport(new Object[]{Price}, this, changeQuickRedirect, false, 6171, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Price}, this, changeQuickRedirect, false, 6171, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setCartClickListener(@Nullable android.view.View.OnClickListener CartListener) {
        if (PatchProxy.isSupport(new Object[]{CartListener}, this, changeQuickRedirect, false, 6172, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CartListener}, this, changeQuickRedirect, false, 6172, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mCartListener = CartListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        if (PatchProxy.isSupport(new Object[]{Selected}, this, changeQuickRedirect, false, 6173, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Selected}, this, changeQuickRedirect, false, 6173, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the PatchProxy call, while the
        // declared parameter type stays Boolean.TYPE; the same holds in setFavorited and
        // setLoading.
        if (PatchProxy.isSupport(new Object[]{new Byte(Enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6174, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6174, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        if (PatchProxy.isSupport(new Object[]{Subtitle}, this, changeQuickRedirect, false, 6175, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Subtitle}, this, changeQuickRedirect, false, 6175, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setBuyClickListener(@Nullable android.view.View.OnClickListener BuyListener) {
        if (PatchProxy.isSupport(new Object[]{BuyListener}, this, changeQuickRedirect, false, 6176, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{BuyListener}, this, changeQuickRedirect, false, 6176, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mBuyListener = BuyListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Count)}, this, changeQuickRedirect, false, 6177, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(Count)}, this, changeQuickRedirect, false, 6177, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setFavorited(boolean Favorited) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Favorited ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6178, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Favorited ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6178, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mFavorited = Favorited;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        if (PatchProxy.isSupport(new Object[]{Title}, this, changeQuickRedirect, false, 6179, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Title}, this, changeQuickRedirect, false, 6179, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6180, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6180, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        if (PatchProxy.isSupport(new Object[]{ButtonText}, this, changeQuickRedirect, false, 6181, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ButtonText}, this, changeQuickRedirect, false, 6181, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6182, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6182, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter called during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view written in this pass sees the same
        // values.
        android.view.View.OnClickListener shareListener = mShareListener;
        java.lang.String price = mPrice;
        android.view.View.OnClickListener cartListener = mCartListener;
        java.lang.Boolean selected = mSelected;
        boolean enabled = mEnabled;
        java.lang.String subtitle = mSubtitle;
        android.view.View.OnClickListener buyListener = mBuyListener;
        int count = mCount;
        boolean favorited = mFavorited;
        java.lang.String title = mTitle;
        boolean loading = mLoading;
        java.lang.String buttonText = mButtonText;

        // 0x1410 is enabled (0x10), loading (0x400) and the full-rebind bit (0x1000).
        long enabledDirtyFlags = dirtyFlags & 0x1410L;
        boolean notEnabled;
        if (enabledDirtyFlags != 0) {
            if (enabledDirtyFlags != 0) {
                if (enabled) {
                    // Bits from 0x2000 upward exist only in the local dirtyFlags and record which
                    // branch was taken; they are never written back to mDirtyFlags.
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            notEnabled = !enabled;
            if ((dirtyFlags & 0x1410L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            // This default is never read, because notEnabled is used only under the same 0x1410
            // guard.
            notEnabled = false;
        }
        java.lang.String discountText;
        if ((dirtyFlags & 0x1080L) != 0) {
            // Rebuilt when count or the full-rebind bit is dirty: a fixed prefix followed by
            // PriceFormatter.formatPrice(count). It becomes the text of preferentialView.
            discountText = "\u7acb\u51cf" + PriceFormatter.formatPrice(count);
        }
        else {
            discountText = null;
        }
        // 0x1400 is loading or the full-rebind bit; every value computed in this block is written
        // under the same mask.
        long loadingDirtyFlags = dirtyFlags & 0x1400L;
        float sizeRatio;
        int backgroundColor;
        int priceTextColor;
        int buttonTextColor;
        if (loadingDirtyFlags != 0) {
            if (loadingDirtyFlags != 0) {
                if (loading) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x400000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x200000L;
                }
            }
            // Becomes the layout weight of mboundView7: 1.55 while loading, 1.2 otherwise.
            sizeRatio = loading ? 1.55F : 1.2F;
            if (loading) {
                // getColorFromResource resolves the color id against the given view.
                backgroundColor = getColorFromResource(mboundView7, R.color.a0);
            }
            else {
                backgroundColor = getColorFromResource(mboundView7, R.color.a8);
            }
            // Both branches pick textView2; only the color id depends on loading.
            TextView buttonTextView;
            int buttonColorId;
            if (loading) {
                buttonTextView = this.textView2;
                buttonColorId = R.color.a7;
            }
            else {
                buttonTextView = this.textView2;
                buttonColorId = R.color.a1;
            }
            buttonTextColor = getColorFromResource(buttonTextView, buttonColorId);
            if (loading) {
                priceTextColor = getColorFromResource(textView, R.color.a7);
            }
            else {
                priceTextColor = getColorFromResource(textView, R.color.a1);
            }
        }
        else {
            // These zeros are never applied, because the writes that use them share the 0x1400
            // guard.
            priceTextColor = 0;
            sizeRatio = 0.0F;
            buttonTextColor = 0;
            backgroundColor = 0;
        }
        boolean notLoading;
        // 0x1100000 combines the enabled-true bit 0x1000000 and the notEnabled-true bit 0x100000,
        // so this runs whenever the enabled block ran. notLoading becomes !loading only when
        // enabled is false, and is false otherwise.
        if ((dirtyFlags & 0x1100000L) != 0) {
            // Repeats the loading branch bits already set above; ORing them again leaves
            // dirtyFlags unchanged.
            if ((dirtyFlags & 0x1400L) != 0) {
                if (loading) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x400000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x200000L;
                }
            }
            notLoading = (dirtyFlags & 0x100000L) != 0 ? !loading : false;
        }
        else {
            notLoading = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x1410L;
        boolean enabledAndLoading;
        boolean showPrice;
        if (visibilityDirtyFlags != 0) {
            // enabledAndLoading is enabled && loading. showPrice works out to notEnabled &&
            // notLoading, that is, !enabled && !loading. For example, enabled=false and
            // loading=false give notEnabled=true, bit 0x100000 and notLoading=true, so
            // showPrice=true and enabledAndLoading=false. With enabled=true and loading=true,
            // enabledAndLoading=true and showPrice=false.
            enabledAndLoading = enabled ? loading : false;
            showPrice = !notEnabled ? false : notLoading;
        }
        else {
            showPrice = false;
            enabledAndLoading = false;
        }
        // Each guard from here on is the variable's own bit ORed with 0x1000, so a view is written
        // only when its input changed or a full rebind was requested.
        if ((dirtyFlags & 0x1080L) != 0) {
            TextViewBindingAdapter.setText(this.preferentialView, discountText);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            DataBindingAdapters.setVisibility(this.preferentialView, selected);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView2.setOnClickListener(shareListener);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // Visibility comes straight from enabled, boxed for the adapter.
            DataBindingAdapters.setVisibility(this.mboundView2, Boolean.valueOf(enabled));
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if (visibilityDirtyFlags != 0) {
            DataBindingAdapters.setVisibility(this.mboundView4, Boolean.valueOf(enabledAndLoading));
            // The same showPrice value drives both the strike-through and the visibility of
            // textView.
            DataBindingAdapters.setStrikeThrough(this.textView, showPrice);
            DataBindingAdapters.setVisibility(this.textView, Boolean.valueOf(showPrice));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.mboundView5.setOnClickListener(buyListener);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // Loading drives the buy view's visibility and every style value computed in the
            // loading block, all under one guard.
            DataBindingAdapters.setVisibility(this.mboundView5, Boolean.valueOf(loading));
            DataBindingAdapters.setLayoutWeight(this.mboundView7, sizeRatio);
            DataBindingAdapters.setBackgroundColor(this.mboundView7, backgroundColor);
            this.textView.setTextColor(priceTextColor);
            this.textView2.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, subtitle);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The cart listener and the favorited visibility both land on mboundView7, under
            // separate bits.
            this.mboundView7.setOnClickListener(cartListener);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            DataBindingAdapters.setVisibility(this.mboundView7, Boolean.valueOf(favorited));
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            TextViewBindingAdapter.setText(this.textView, price);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // buttonText is written on its own bit, while the color of textView2 follows loading.
            TextViewBindingAdapter.setText(this.textView2, buttonText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is never a field
        // change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareListener
        flag 1 (0x2L): price
        flag 2 (0x4L): cartListener
        flag 3 (0x8L): selected
        flag 4 (0x10L): enabled
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): buyListener
        flag 7 (0x80L): count
        flag 8 (0x100L): favorited
        flag 9 (0x200L): title
        flag 10 (0x400L): loading
        flag 11 (0x800L): buttonText
        flag 12 (0x1000L): null
    flag mapping end*/
}
