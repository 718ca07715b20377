/*
 * Binds the version screen to a VersionInfoModel and a VersionViewCallback. The bound values are
 * the current-version text, a new-version or no-update message, an update control styled by
 * whether an update exists, and click handlers on three views. Setters and observable-field
 * callbacks each OR a bit into mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose inputs are dirty, and pushes them to
 * the five views. The model's three observable fields sit in local slots 0 to 2 through
 * updateRegistration, so their later changes come back through onFieldChange. Each patchable
 * method first lets a patch in patchRedirect take over through PatchProxy.
 */
package com.ss.android.learning.databinding;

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
import com.ss.android.learning.containers.version.callback.VersionViewCallback;
import com.ss.android.learning.containers.version.model.VersionInfoModel;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ActivityVersionBindingImpl extends ActivityVersionBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are mapped by id alone; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private VersionClickListener mVersionClickListener;
    private DetailClickListener mDetailClickListener;
    private UpdateClickListener mUpdateClickListener;

    public ActivityVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root frame at 0, then three text views and an image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one slot for each observable field of the model that is
        // watched.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tags that mapBindings matched on, once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5534, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5534, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask tested in executeBindings, except the
                // internal 0x200, contains it, so all views refresh on the next pass.
                mDirtyFlags = 0x20L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5535, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5535, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 23: presenter variable id, 117: version info variable id
        if (23 == variableId) {
            setVersionPresenter((VersionViewCallback) variable);
        }
        else if (117 == variableId) {
            setVersionInfo((VersionInfoModel) variable);
        }
        else {
            // An unrecognized id returns false and leaves state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionPresenter(@Nullable VersionViewCallback VersionPresenter) {
        if (PatchProxy.isSupport(new Object[]{VersionPresenter}, this, patchRedirect, false, 5536, new Class[]{VersionViewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{VersionPresenter}, this, patchRedirect, false, 5536, new Class[]{VersionViewCallback.class}, Void.TYPE);
            return;
        }
        this.mVersionPresenter = VersionPresenter;
        synchronized(this) {
            // 0x8 falls inside masks 0x3a and 0x28, so a new presenter rebuilds all three click
            // listeners and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setVersionInfo(@Nullable VersionInfoModel VersionInfo) {
        if (PatchProxy.isSupport(new Object[]{VersionInfo}, this, patchRedirect, false, 5537, new Class[]{VersionInfoModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{VersionInfo}, this, patchRedirect, false, 5537, new Class[]{VersionInfoModel.class}, Void.TYPE);
            return;
        }
        this.mVersionInfo = VersionInfo;
        synchronized(this) {
            // 0x10 falls inside 0x3f, 0x31, 0x3e, 0x32, 0x36 and 0x3a, so a new model recomputes
            // every text, the button style and the clickability of the update control.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5538, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5538, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the slot given to updateRegistration: 0 is version, 1 is newUpdate, 2 is
        // newVersion.
        switch (localFieldId) {
            case 0 :
                return onChangeVersionInfoVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVersionInfoNewUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVersionInfoNewVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersionInfoVersion(androidx.databinding.ObservableField<java.lang.String> VersionInfoVersion, int fieldId) {
        switch (fieldId) {
            // the whole observable changed
            case 0: {
                synchronized(this) {
                        // 0x1 appears only in 0x31 and 0x3f, so a version change refreshes only
                        // the current-version text.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids are ignored, and returning false means no rebind is requested.
        return false;
    }
    private boolean onChangeVersionInfoNewUpdate(androidx.databinding.ObservableField<java.lang.Boolean> VersionInfoNewUpdate, int fieldId) {
        switch (fieldId) {
            // the whole observable changed
            case 0: {
                synchronized(this) {
                        // 0x2 is part of 0x3e, 0x32, 0x36 and 0x3a, so a newUpdate change
                        // re-evaluates the message, the border color and the update control's
                        // clickability.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVersionInfoNewVersion(androidx.databinding.ObservableField<java.lang.String> VersionInfoNewVersion, int fieldId) {
        switch (fieldId) {
            // the whole observable changed
            case 0: {
                synchronized(this) {
                        // 0x4 lies in 0x3e and 0x36, so a newVersion change re-reads newUpdate
                        // and, if an update exists, reformats the new-version message.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5539, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5539, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step; bits raised later schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VersionViewCallback versionPresenter = mVersionPresenter;
        VersionInfoModel versionInfo = mVersionInfo;
        // These defaults are what a view receives when its input is missing: null listeners, null
        // text, false for newUpdate and 0 for the color.
        VersionClickListener versionPresenterOnClickAndroidViewView = null;
        UpdateClickListener versionPresenterOnClickAndroidViewView1 = null;
        DetailClickListener versionPresenterOnClickAndroidViewView2 = null;
        java.lang.String versionInfoVersionFormatVersionTextResourcesGetStringContainerVersionVersionTextVersionInfoVersionGet = null;
        java.lang.String versionInfoNewVersionFormatResourcesStringVersionInfoNewVersionGet = null;
        boolean versionInfoNewUpdateGetR1 = false;
        int versionInfoNewUpdateGetR0 = 0;
        ObservableField<java.lang.String> versionInfoVersion = null;
        ObservableField<java.lang.String> versionInfoNewVersion = null;
        ObservableField<java.lang.Boolean> versionInfoNewUpdate = null;

        // 0x3a covers the presenter, the model, newUpdate and invalidate-all, because the update
        // control's listener is re-applied together with its clickable flag.
        if ((dirtyFlags & 0x3aL) != 0) {
            if (versionPresenter != null) {
                // read versionPresenter::onSecondaryClick
                if (mDetailClickListener == null) {
                    mDetailClickListener = new DetailClickListener();
                }
                versionPresenterOnClickAndroidViewView2 = mDetailClickListener.setPresenter(versionPresenter);
            }
            // 0x28 is only the presenter or invalidate-all; these two listeners do not depend on
            // the model.
            if ((dirtyFlags & 0x28L) != 0 && versionPresenter != null) {
                // read versionPresenter::onTertiaryClick
                if (mUpdateClickListener == null) {
                    mUpdateClickListener = new UpdateClickListener();
                }
                versionPresenterOnClickAndroidViewView1 = mUpdateClickListener.setPresenter(versionPresenter);
                // read versionPresenter::onPrimaryClick
                if (mVersionClickListener == null) {
                    mVersionClickListener = new VersionClickListener();
                }
                versionPresenterOnClickAndroidViewView = mVersionClickListener.setPresenter(versionPresenter);
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (versionInfo != null) {
                    // read versionInfo.version
                    versionInfoVersion = versionInfo.version;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the field is null, so a replaced model's field no longer dirties this
                // binding.
                updateRegistration(0, versionInfoVersion);
                // A missing model or field passes null as the format argument.
                java.lang.String versionInfoVersionGet = versionInfoVersion != null ? versionInfoVersion.get() : null;
                versionInfoVersionFormatVersionTextResourcesGetStringContainerVersionVersionTextVersionInfoVersionGet = java.lang.String.format(mboundView1.getResources().getString(R.string.container_version_version_text), versionInfoVersionGet);
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                if (versionInfo != null) {
                    // read versionInfo.newUpdate
                    versionInfoNewUpdate = versionInfo.newUpdate;
                }
                updateRegistration(1, versionInfoNewUpdate);
                // safeUnbox turns a null Boolean into false, so a missing model or field counts as
                // no update.
                versionInfoNewUpdateGetR1 = ViewDataBinding.safeUnbox(versionInfoNewUpdate != null ? versionInfoNewUpdate.get() : null);
                // Records which color branch was taken: 0x80 for an update, 0x40 for none.
                if((dirtyFlags & 0x32L) != 0) {
                    if(versionInfoNewUpdateGetR1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Records which message branch applies: 0x200 when an update exists, so the
                // new-version text is built below; otherwise 0x100.
                if((dirtyFlags & 0x36L) != 0) {
                    if(versionInfoNewUpdateGetR1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // For example, newUpdate true gives grey1, while false or null gives the
                    // disabled-button color.
                    versionInfoNewUpdateGetR0 = (versionInfoNewUpdateGetR1) ? (getColorFromResource(mboundView3, R.color.grey1)) : (getColorFromResource(mboundView3, R.color.container_version_update_btn_disable));
                }
            }
        }
        // newVersion is read and registered in slot 2 only when an update exists; with no update
        // the slot is not re-registered on this pass.
        if ((dirtyFlags & 0x200L) != 0) {
                if (versionInfo != null) {
                    // read versionInfo.newVersion
                    versionInfoNewVersion = versionInfo.newVersion;
                }
                updateRegistration(2, versionInfoNewVersion);
                java.lang.String versionInfoNewVersionGet = versionInfoNewVersion != null ? versionInfoNewVersion.get() : null;
                versionInfoNewVersionFormatResourcesStringVersionInfoNewVersionGet = java.lang.String.format(mboundView2.getResources().getString(R.string.container_version_new_version), versionInfoNewVersionGet);
        }
        // With no update, the fixed need-not-update string replaces the message. For example,
        // newUpdate false sets 0x100, skips the block above and lands here.
        if ((dirtyFlags & 0x36L) != 0) {
            if (!versionInfoNewUpdateGetR1) {
                versionInfoNewVersionFormatResourcesStringVersionInfoNewVersionGet = mboundView2.getResources().getString(R.string.container_version_need_not_update);
            }
        } else {
            // When 0x36 is clear the message is not pushed below, so this value goes unused.
            versionInfoNewVersionFormatResourcesStringVersionInfoNewVersionGet = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, versionInfoVersionFormatVersionTextResourcesGetStringContainerVersionVersionTextVersionInfoVersionGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The version text gets the primary-click listener and the image gets the update
            // listener; a null presenter clears both.
            this.mboundView1.setOnClickListener(versionPresenterOnClickAndroidViewView);
            this.mboundView4.setOnClickListener(versionPresenterOnClickAndroidViewView1);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, versionInfoNewVersionFormatResourcesStringVersionInfoNewVersionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The border color is the one chosen above, and the corner radius comes from a
            // dimension resource.
            DataBindingAdapters.setBorder(this.mboundView3, versionInfoNewUpdateGetR0, mboundView3.getResources().getDimension(R.dimen.container_version_update_btn_radius), (java.lang.Integer) null, (java.lang.Float) null);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // ViewBindingAdapter.setOnClick also sets the view's clickable flag, so this control
            // responds only while newUpdate is true.
            ViewBindingAdapter.setOnClick(this.mboundView3, versionPresenterOnClickAndroidViewView2, versionInfoNewUpdateGetR1);
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private VersionViewCallback value;
        public DetailClickListener setPresenter(VersionViewCallback value) {
            this.value = value;
            // Null in gives null out, so a missing presenter installs no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5540, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5540, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Relays the click to the presenter's secondary handler.
            this.value.onSecondaryClick(arg0); 
        }
    }
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private VersionViewCallback value;
        public UpdateClickListener setPresenter(VersionViewCallback value) {
            this.value = value;
            // Null in gives null out, so a missing presenter installs no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5541, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5541, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Relays the click to the presenter's tertiary handler.
            this.value.onTertiaryClick(arg0); 
        }
    }
    public static class VersionClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private VersionViewCallback value;
        public VersionClickListener setPresenter(VersionViewCallback value) {
            this.value = value;
            // Null in gives null out, so a missing presenter installs no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5542, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5542, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Relays the click to the presenter's primary handler.
            this.value.onPrimaryClick(arg0); 
        }
    }
    // dirty flag: 0x1-0x4 observable fields, 0x8 presenter, 0x10 version info, 0x20 invalidate all,
    // 0x40-0x200 branches of versionInfo.newUpdate
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
