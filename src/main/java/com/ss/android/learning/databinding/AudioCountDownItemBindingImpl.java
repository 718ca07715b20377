/*
 * Binds an AudioStateModel to a layout whose TextView in slot 1 shows model.message. setModel
 * stores the model, sets bit 0x2 and requests a rebind. executeBindings reads model.message,
 * registers this binding on that ObservableField in local slot 0 and copies its current string
 * into the TextView. Later changes to the field return through onFieldChange, which sets bit 0x1
 * so the next pass reads the text again. Each method first checks PatchProxy for a registered
 * replacement and forwards to it when one exists.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AudioCountDownItemBindingImpl extends AudioCountDownItemBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by resource id; both views are found through binding tags.
        sViewsWithIds = null;
    }
    // 0x1: model.message changed, 0x2: model changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AudioCountDownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 covers the root RelativeLayout at slot 0 and the TextView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioCountDownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides the single observable slot, id 0, that executeBindings
        // fills through updateRegistration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5581, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5581, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
                // 0x4 alone passes the 0x7 mask, so the first pass reads the model and registers
                // slot 0.
                mDirtyFlags = 0x4L;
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
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5582, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5582, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only id 85 is recognised, and the model is not unboxed, so null is accepted and any
        // other id returns false.
        if (85 == variableId) {
            setModel((com.ss.android.learning.containers.audio.models.AudioStateModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.ss.android.learning.containers.audio.models.AudioStateModel Model) {
        if (PatchProxy.isSupport(new Object[]{Model}, this, changeQuickRedirect, false, 5583, new Class[]{com.ss.android.learning.containers.audio.models.AudioStateModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Model}, this, changeQuickRedirect, false, 5583, new Class[]{com.ss.android.learning.containers.audio.models.AudioStateModel.class}, Void.TYPE);
            return;
        }
        // A null model is allowed; the next pass then unregisters slot 0 and sets null text.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5584, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5584, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Returning true tells ViewDataBinding that the change needs a rebind; events for any
        // other slot are ignored with false.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 is registered only with model.message,
                // an ObservableField of String.
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Any other fieldId returns false and sets no bit, so no rebind follows.
        switch (fieldId) {
            // 0 means the whole field changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5585, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5585, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textStr = null;
        androidx.databinding.ObservableField<java.lang.String> textAndroidObservableFieldString = null;
        com.ss.android.learning.containers.audio.models.AudioStateModel model = mModel;

        // 0x7 covers all three bits, so a message change, a model swap or a full invalidation each
        // rerun the text lookup.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.message
                    textAndroidObservableFieldString = model.message;
                }

               // Registering on every pass moves the listener from the previous ObservableField to
               // the current one; passing null, for a null model or message, drops the old
               // listener.
               updateRegistration(0, textAndroidObservableFieldString);


                // Example: a model whose message holds a string puts that string in the TextView,
                // while a null model leaves textStr null and the TextView receives null.
                if (textAndroidObservableFieldString != null) {
                    // read model.message.get()
                    textStr = textAndroidObservableFieldString.get();
                }
        }
        // This uses the same mask as the lookup, so the text is applied exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textStr);
        }
    }
}
