/*
 * Binds a download-status screen: a DownloadState with observable completed, total, downloading
 * and progress fields, plus a user, a click listener and a downloading flag, drives a root layout,
 * three text views, one plain view and an included banner binding. Setters store their variable,
 * set a bit in mDirtyFlags and request a rebind. Changes to the registered observables reach
 * onFieldChange, which also sets bits. executeBindings takes and clears the bits under the lock
 * and derives only the visibilities and strings whose inputs are dirty. It writes them to the
 * views, then runs the banner binding's own pass last.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.containers.subscribe.viewModel.DownloadState;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class FragmentDownloadedBindingImpl extends FragmentDownloadedBinding  {
    /**
     * Checked by PatchProxy.isSupport at the top of every overridden method here; when that check
     * succeeds, the method passes its arguments to PatchProxy.accessDispatch and returns that
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

/**
 * Thirteen binding slots; slot 1 (bannerContainer) hosts the download_vip_banner layout, and its
 * child binding is stored in slot 7.
 */
@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id go into slots 8 to 12; mapBindings fills the lower slots from
     * the layout's binding tags and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"download_vip_banner"},
            new int[] {7},
            new int[] {R.layout.download_vip_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_titlebar_border, 8);
        sViewsWithIds.put(R.id.ui_scroll_view, 9);
        sViewsWithIds.put(R.id.next_image, 10);
        sViewsWithIds.put(R.id.placeholder_no_download, 11);
        sViewsWithIds.put(R.id.download_list, 12);
    }
    // views
    @NonNull
    private final ImpressionFrameLayout rootLayout3;
    @NonNull
    private final LinearLayout bannerContainer;
    @Nullable
    private final DownloadVipBannerBinding mboundView7;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;

    public FragmentDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once into a 13-element array using both static
        // tables, and the private constructor only casts entries out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching ids 0 to 4 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[2]
            , (View) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (UIScrollView) bindings[9]
            );
        // Each bound view's tag is reset to null after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.rootLayout3 = (ImpressionFrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.bannerContainer = (LinearLayout) bindings[1];
        this.bannerContainer.setTag(null);
        this.mboundView7 = (DownloadVipBannerBinding) bindings[7];
        // Registers the banner binding as a child of this one, so it is treated as part of this
        // binding.
        setContainedBinding(this.mboundView7);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x100
        // and schedules the first pass, which still writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6883, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6883, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Bit 0x100 is part of every mask that guards a view write in executeBindings
                // (0x11f, 0x10b, 0x105, 0x10d, 0x120 and the rest), so it alone forces a full
                // refresh.
                mDirtyFlags = 0x100L;
        }
        // The banner is invalidated too, because its bindings only run through executeBindingsOn
        // at the end of this binding's pass.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6884, new Class[0], Boolean.TYPE)) return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6884, new Class[0], Boolean.TYPE)).booleanValue();
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included banner counts as pending for this binding even when
        // this binding's own flags are all clear.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if(PatchProxy.isSupport(new Object[]{new Integer(variableId),variable}, this, patchRedirect, false, 6885, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE)) return ((Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId),variable}, this, patchRedirect, false, 6885, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE)).booleanValue();
        // Maps a variable id to its typed setter and returns false for any other id, telling the
        // caller this layout has no such variable. The value for the downloading id must be a
        // non-null Boolean, because the cast unboxes it.
        boolean variableSet = true;
        if (195 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (117 == variableId) {
            setDownloadState((com.ss.android.learning.containers.subscribe.viewModel.DownloadState) variable);
        }
        else if (206 == variableId) {
            setUser((com.ss.android.learning.models.account.entities.UserEntity) variable);
        }
        else if (14 == variableId) {
            setDownloading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if(PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6886, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6886, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The listener is not attached to any view of this layout; executeBindings forwards it to
        // the banner under mask 0x120.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setDownloadState(@Nullable com.ss.android.learning.containers.subscribe.viewModel.DownloadState DownloadState) {
        if(PatchProxy.isSupport(new Object[]{DownloadState}, this, patchRedirect, false, 6887, new Class[]{com.ss.android.learning.containers.subscribe.viewModel.DownloadState.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{DownloadState}, this, patchRedirect, false, 6887, new Class[]{com.ss.android.learning.containers.subscribe.viewModel.DownloadState.class}, Void.TYPE);
            return;
        }
        // Moves the slot-0 listener from the previous DownloadState to this one, or drops it when
        // null. A later change to the object itself then arrives as localFieldId 0.
        updateRegistration(0, DownloadState);
        this.mDownloadState = DownloadState;
        synchronized(this) {
            // Bit 0x1 belongs to every DownloadState mask, so replacing the object rereads all
            // four inner fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity User) {
        if(PatchProxy.isSupport(new Object[]{User}, this, patchRedirect, false, 6888, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{User}, this, patchRedirect, false, 6888, new Class[]{com.ss.android.learning.models.account.entities.UserEntity.class}, Void.TYPE);
            return;
        }
        this.mUser = User;
        synchronized(this) {
            // Bit 0x40 only reaches the banner's setUser, under mask 0x140.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setDownloading(boolean Downloading) {
        if(PatchProxy.isSupport(new Object[]{new Byte(Downloading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6889, new Class[]{Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte(Downloading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6889, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mDownloading = Downloading;
        synchronized(this) {
            // Bit 0x80 only feeds the banner's setShowVip, under mask 0x180; it is separate from
            // downloadState.downloading.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if(PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 6890, new Class[]{LifecycleOwner.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, 6890, new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // The banner receives the same lifecycle owner, so both bindings follow one lifecycle.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(PatchProxy.isSupport(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)}, this, patchRedirect, false, 6891, new Class[]{Integer.TYPE,Object.class,Integer.TYPE}, Boolean.TYPE)) return ((Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId),object,new Integer(fieldId)}, this, patchRedirect, false, 6891, new Class[]{Integer.TYPE,Object.class,Integer.TYPE}, Boolean.TYPE)).booleanValue();
    // localFieldId is the slot given to updateRegistration: 0 the DownloadState, 1 completed, 2
    // total, 3 downloading, 4 progress. Returning true means a dirty bit was set and a rebind is
    // wanted.
    switch (localFieldId) {
        case 0 :
            return onChangeDownloadState((com.ss.android.learning.containers.subscribe.viewModel.DownloadState) object, fieldId);
        case 1 :
            return onChangeDownloadStateCompleted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeDownloadStateTotal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeDownloadStateDownloading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeDownloadStateProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
    }
    private boolean onChangeDownloadState(com.ss.android.learning.containers.subscribe.viewModel.DownloadState DownloadState, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField emits, marks the binding
        // dirty; any other property id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadStateCompleted(androidx.databinding.ObservableField<java.lang.Boolean> DownloadStateCompleted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 matches masks 0x10b, 0x10f and 0x103: in-progress visibility,
                        // fail-tip visibility and mboundView3's visibility.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadStateTotal(androidx.databinding.ObservableField<java.lang.Integer> DownloadStateTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 matches 0x105, 0x10f and 0x10d: the fail-tip text, fail-tip
                        // visibility and root visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadStateDownloading(androidx.databinding.ObservableField<java.lang.Boolean> DownloadStateDownloading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 matches 0x10b, 0x10f and 0x10d, but not the fail-tip text mask
                        // 0x105.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadStateProgress(androidx.databinding.ObservableField<java.lang.Integer> DownloadStateProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x10 only matches 0x111, so a progress tick rewrites the in-progress
                        // text and nothing else.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6892, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6892, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock. A change arriving during this pass
        // then sets fresh bits and triggers another pass, rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        DownloadState downloadState = mDownloadState;
        UserEntity user = mUser;
        boolean downloading = mDownloading;
        ObservableField<Boolean> downloadStateCompleted;
        Boolean downloadStateCompletedGet;
        boolean notCompleted;
        ObservableField<Integer> downloadStateTotal;
        Integer downloadStateTotalGet;
        String formatDownloadFailTip;
        boolean notDownloading;
        Boolean downloadStateDownloadingGet;
        boolean downloadStateDownloadingUnboxed;
        String formatDownloadInProgress;

        // Every DownloadState mask is a subset of 0x11f. When none of those bits is set, the
        // defaults in the else branch are never written to a view.
        if ((dirtyFlags & 0x11fL) != 0) {
            if ((dirtyFlags & 0x10bL) != 0) {
                // A null DownloadState yields null fields; safeUnbox later turns the nulls into
                // false or 0.
                if (downloadState != null) {
                    // read downloadState.completed
                    downloadStateCompleted = downloadState.completed;
                }
                else {
                    downloadStateCompleted = null;
                }
                // The slot-1 listener is re-pointed every time the field is read, so swapping in a
                // new DownloadState moves it to the new completed field.
                updateRegistration(1, downloadStateCompleted);
                if (downloadStateCompleted != null) {
                    // read downloadState.completed.get()
                    downloadStateCompletedGet = downloadStateCompleted.get();
                }
                else {
                    downloadStateCompletedGet = null;
                }
                notCompleted = !ViewDataBinding.safeUnbox(downloadStateCompletedGet);
                if (notCompleted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            else {
                downloadStateCompleted = null;
                downloadStateCompletedGet = null;
                notCompleted = false;
            }

            if ((dirtyFlags & 0x105L) != 0) {
                if (downloadState != null) {
                    // read downloadState.total
                    downloadStateTotal = downloadState.total;
                }
                else {
                    downloadStateTotal = null;
                }
                updateRegistration(2, downloadStateTotal);
                if (downloadStateTotal != null) {
                    // read downloadState.total.get()
                    downloadStateTotalGet = downloadStateTotal.get();
                }
                else {
                    downloadStateTotalGet = null;
                }
                // The fail tip is formatted with the raw total; a null total is passed to
                // String.format as-is.
                formatDownloadFailTip = String.format(mboundView5.getResources().getString(R.string.download_fail_tip), downloadStateTotalGet);
            }
            else {
                downloadStateTotal = null;
                downloadStateTotalGet = null;
                formatDownloadFailTip = null;
            }

            if ((dirtyFlags & 0x10fL) != 0) {
                ObservableField<Boolean> downloadStateDownloading;
                if (downloadState != null) {
                    // read downloadState.downloading
                    downloadStateDownloading = downloadState.downloading;
                }
                else {
                    downloadStateDownloading = null;
                }
                updateRegistration(3, downloadStateDownloading);
                if (downloadStateDownloading != null) {
                    // read downloadState.downloading.get()
                    downloadStateDownloadingGet = downloadStateDownloading.get();
                }
                else {
                    downloadStateDownloadingGet = null;
                }
                downloadStateDownloadingUnboxed = ViewDataBinding.safeUnbox(downloadStateDownloadingGet);
                // The 0x8000 bit set here, meaning not downloading, later decides whether total
                // must be read for totalPositive.
                if ((dirtyFlags & 0x10dL) != 0) {
                    if (downloadStateDownloadingUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                notDownloading = !downloadStateDownloadingUnboxed;
                if (notDownloading) {
                        // Bit 0x100000 marks not downloading and triggers the completed reread
                        // below.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            else {
                downloadStateDownloadingGet = null;
                downloadStateDownloadingUnboxed = false;
                notDownloading = false;
            }

            if ((dirtyFlags & 0x111L) != 0) {
                ObservableField<Integer> downloadStateProgress;
                if (downloadState != null) {
                    // read downloadState.progress
                    downloadStateProgress = downloadState.progress;
                }
                else {
                    downloadStateProgress = null;
                }
                updateRegistration(4, downloadStateProgress);
                // A null DownloadState or progress field passes null into the in-progress format
                // string.
                Integer downloadStateProgressGet = downloadStateProgress != null ? downloadStateProgress.get() : null;
                formatDownloadInProgress = String.format(mboundView4.getResources().getString(R.string.download_in_progress), downloadStateProgressGet);
            }
            else {
                formatDownloadInProgress = null;
            }
        }
        else {
            formatDownloadInProgress = null;
            downloadStateTotal = null;
            downloadStateTotalGet = null;
            formatDownloadFailTip = null;
            downloadStateDownloadingGet = null;
            downloadStateCompleted = null;
            downloadStateCompletedGet = null;
            notCompleted = false;
            notDownloading = false;
            downloadStateDownloadingUnboxed = false;
        }

        if ((dirtyFlags & 0x100000L) != 0) {
            // Needed when completed was skipped above. If only total changed (bit 0x4), the 0x10b
            // block did not run and notCompleted is still false; this read gives
            // idleAndNotCompleted the real value.
            if (downloadState != null) {
                // read downloadState.completed
                downloadStateCompleted = downloadState.completed;
            }
            updateRegistration(1, downloadStateCompleted);
            if (downloadStateCompleted != null) {
                // read downloadState.completed.get()
                downloadStateCompletedGet = downloadStateCompleted.get();
            }
            notCompleted = !ViewDataBinding.safeUnbox(downloadStateCompletedGet);
            if ((dirtyFlags & 0x10bL) != 0) {
                if (notCompleted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        boolean totalPositive;
        // Total only matters for root visibility when not downloading; while downloading,
        // totalPositive stays false and is not needed.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (downloadState != null) {
                // read downloadState.total
                downloadStateTotal = downloadState.total;
            }
            updateRegistration(2, downloadStateTotal);
            if (downloadStateTotal != null) {
                // read downloadState.total.get()
                downloadStateTotalGet = downloadStateTotal.get();
            }
            totalPositive = ViewDataBinding.safeUnbox(downloadStateTotalGet) > 0;
        }
        else {
            totalPositive = false;
        }

        boolean showDownloadInfo;
        int rootLayoutVisibility;
        if ((dirtyFlags & 0x10dL) != 0) {
            // visible while downloading or when there is anything downloaded
            showDownloadInfo = downloadStateDownloadingUnboxed ? true : totalPositive;
            if (showDownloadInfo) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // For example, downloading false with total 3 gives VISIBLE, while downloading false
            // with total 0 gives GONE.
            rootLayoutVisibility = showDownloadInfo ? View.VISIBLE : View.GONE;
        }
        else {
            showDownloadInfo = false;
            // The placeholder 0 is never applied, because the visibility write is guarded by the
            // same 0x10d mask.
            rootLayoutVisibility = 0;
        }

        boolean idleAndNotCompleted;
        if ((dirtyFlags & 0x10fL) != 0) {
            // True only when not downloading and not completed; it picks between bit 0x40000,
            // which rereads total, and 0x20000.
            idleAndNotCompleted = notDownloading ? notCompleted : false;
            if (idleAndNotCompleted) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        else {
            idleAndNotCompleted = false;
        }

        // The in-progress line shows only while downloading and not yet completed; it stays null
        // when 0x10b is clear, and its write is skipped then.
        Boolean inProgressVisible = (dirtyFlags & 0x10bL) != 0 ? Boolean.valueOf(notCompleted ? ViewDataBinding.safeUnbox(downloadStateDownloadingGet) : false) : null;

        boolean showFailTip;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (downloadState != null) {
                // read downloadState.total
                downloadStateTotal = downloadState.total;
            }
            updateRegistration(2, downloadStateTotal);
            // Total is reread here because, when only completed changed, the 0x105 and 0x8000
            // blocks may not have read it; a null total unboxes to 0.
            showFailTip = ViewDataBinding.safeUnbox(downloadStateTotal != null ? downloadStateTotal.get() : downloadStateTotalGet) > 0;
        }
        else {
            showFailTip = totalPositive;
        }

        int failTipVisibility;
        if ((dirtyFlags & 0x10fL) != 0) {
            // Final rule: the tip is visible only when idle, not completed and total is above 0.
            // For example, downloading false, completed false and total 2 gives VISIBLE; the same
            // with completed true gives GONE.
            if (!idleAndNotCompleted) {
                showFailTip = false;
            }
            if (showFailTip) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            failTipVisibility = showFailTip ? View.VISIBLE : View.GONE;
        }
        else {
            failTipVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10dL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            // mboundView6 follows the same showDownloadInfo condition as the root layout, but
            // through DataBindingAdapters with a boxed Boolean.
            DataBindingAdapters.setVisibility(this.mboundView6, Boolean.valueOf(showDownloadInfo));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView7.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView7.setShowVip(downloading);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView7.setUser(user);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The completed Boolean is passed straight through, so it may be null when the
            // DownloadState or its field is null.
            DataBindingAdapters.setVisibility(this.mboundView3, downloadStateCompletedGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, formatDownloadInProgress);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            DataBindingAdapters.setVisibility(this.mboundView4, inProgressVisible);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, formatDownloadFailTip);
        }
        if ((dirtyFlags & 0x10fL) != 0) {
            this.mboundView5.setVisibility(failTipVisibility);
        }
        // Runs after the three banner setters above, so the banner applies their new values in
        // this same pass.
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadState
        flag 1 (0x2L): downloadState.completed
        flag 2 (0x4L): downloadState.total
        flag 3 (0x8L): downloadState.downloading
        flag 4 (0x10L): downloadState.progress
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): user
        flag 7 (0x80L): downloading
        flag 8 (0x100L): null
    flag mapping end*/
}
