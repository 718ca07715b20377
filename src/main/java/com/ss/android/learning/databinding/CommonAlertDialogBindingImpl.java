/*
 * Binds a title, content text, negative text view and positive button to the string, listener and
 * flag values declared in CommonAlertDialogBinding. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies its id and requests a rebind. executeBindings then takes the bits and
 * updates only the views they cover. Each text view gets DataBindingAdapters.setVisibility with a
 * non-empty flag, so a null or empty string passes false for its view. With no observable fields
 * registered, onFieldChange never triggers a rebind.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.DataBindingAdapters;

public class CommonAlertDialogBindingImpl extends CommonAlertDialogBinding {

    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView negativeView;
    /**
     * Bit map: 0x1 negative listener, 0x2 positive listener, 0x4 content, 0x8 negative text, 0x10
     * title, 0x20 positive text, 0x40 content selectable, 0x80 everything. The -1 start keeps
     * hasPendingBindings true until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public CommonAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the root LinearLayout, 1 the title, 2 the content, 3 the
        // negative view, 4 the positive button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: every input arrives through a setter, never through an observable.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.negativeView = (TextView) bindings[3];
        this.negativeView.setTag(null);
        // positiveButton was assigned by the superclass constructor, so its tag is cleared here
        // along with the others.
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5696, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    quickRedirect, false, 5696, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this single bit rebinds all views.
            mDirtyFlags = 0x80L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this,
                quickRedirect, false, 5697, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable},
                    this, quickRedirect, false, 5697, new Class[]{int.class, Object.class}, boolean.class);
        }

        // Maps each id to its setter, and unmatched ids return false. Each branch casts, so a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (39 == variableId) {
            setNegativeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (151 == variableId) {
            setPositiveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (80 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setNegativeText((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (197 == variableId) {
            setPositiveText((java.lang.String) variable);
        }
        else if (127 == variableId) {
            setContentSelectable((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNegativeClickListener(@Nullable android.view.View.OnClickListener NegativeClickListener) {
        if (PatchProxy.isSupport(new Object[]{NegativeClickListener}, this, quickRedirect, false, 5698,
                new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{NegativeClickListener}, this,
                    quickRedirect, false,
                    5698,
                    new Class[]{View.OnClickListener.class},
                    Void.TYPE);
            return;
        }

        // Only stored here; negativeView receives it in executeBindings under mask 0x81.
        this.negativeClickListener = NegativeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setPositiveClickListener(@Nullable android.view.View.OnClickListener PositiveClickListener) {
        if (PatchProxy.isSupport(new Object[]{PositiveClickListener}, this, quickRedirect, false, 5699,
                new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PositiveClickListener}, this,
                    quickRedirect, false,
                    5699,
                    new Class[]{View.OnClickListener.class},
                    Void.TYPE);
            return;
        }

        this.positiveClickListener = PositiveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, quickRedirect, false, 5700, new Class[]
                {String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this,
                    quickRedirect, false,
                    5700, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Drives both contentView's text and its visibility, under mask 0x84.
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setNegativeText(@Nullable java.lang.String NegativeText) {
        if (PatchProxy.isSupport(new Object[]{NegativeText}, this, quickRedirect, false, 5701,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{NegativeText}, this,
                    quickRedirect, false,
                    5701, new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.negativeText = NegativeText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, quickRedirect, false, 5702,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this,
                    quickRedirect, false,
                    5702, new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setPositiveText(@Nullable java.lang.String PositiveText) {
        if (PatchProxy.isSupport(new Object[]{PositiveText}, this, quickRedirect, false, 5703,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PositiveText}, this,
                    quickRedirect, false,
                    5703,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.positiveText = PositiveText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setContentSelectable(boolean ContentSelectable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(ContentSelectable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5704,
                new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(ContentSelectable ? (byte) 1 : (byte) 0)}, this,
                    quickRedirect, false,
                    5704,
                    new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        // Applies only to contentView, under mask 0xC0; before this setter is called, the value is
        // false.
        this.contentSelectable = ContentSelectable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5705, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    quickRedirect, false, 5705, new Class[0], Void.TYPE);
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during binding
            // schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one snapshot.
        android.view.View.OnClickListener negativeClickListener = this.negativeClickListener;
        android.view.View.OnClickListener positiveClickListener = this.positiveClickListener;
        java.lang.String content = this.content;
        java.lang.String negativeText = this.negativeText;
        java.lang.String title = this.title;
        java.lang.String positiveText = this.positiveText;
        boolean contentSelectable = this.contentSelectable;
        boolean hasContent = false;
        boolean hasNegativeText = false;
        boolean hasTitle = false;
        boolean hasPositiveText = false;
        boolean textSelectable = false;
        // Each has* flag is computed under the same mask that later uses it. Example: setTitle("")
        // sets 0x10, hasTitle becomes false, titleView gets "" with setVisibility(false), and no
        // other view is touched.
        if ((dirtyFlags & 0x84L) != 0) {
            hasContent = !TextUtils.isEmpty(content);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            hasNegativeText = !TextUtils.isEmpty(negativeText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            hasTitle = !TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            hasPositiveText = !TextUtils.isEmpty(positiveText);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            textSelectable = contentSelectable;
        }
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
            DataBindingAdapters.setVisibility(this.titleView, hasTitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, content);
            DataBindingAdapters.setVisibility(this.contentView, hasContent);
        }if ((dirtyFlags & 0xC0L) != 0) {

                // api target 11
            if (getBuildSdkInt() >= 11) {

                    // Runs on 0x40 or a full rebind.
                    this.contentView.setTextIsSelectable(textSelectable);
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.negativeView, negativeText);
            DataBindingAdapters.setVisibility(this.negativeView, hasNegativeText);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Set even when hasNegativeText is false; the listener and the text have separate
            // bits.
            this.negativeView.setOnClickListener(negativeClickListener);
        }
        if ((dirtyFlags & 0xA0L) != 0) {

            TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            DataBindingAdapters.setVisibility(this.positiveButton, hasPositiveText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // A null positiveClickListener clears any earlier handler on the button.
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
    }
    /**
     * Always false: with zero local fields there is no observable slot to report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
