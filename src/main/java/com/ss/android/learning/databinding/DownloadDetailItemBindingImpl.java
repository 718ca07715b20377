/*
 * Binds one downloaded-item row from an item, a count, a position and an adapter. Setters raise
 * bits in mDirtyFlags and request a rebind, and changes to the item's two watched ObservableFields
 * raise bits through onFieldChange. executeBindings takes and clears the bits under the lock and
 * updates only the view groups whose mask is hit. The progress value picks a branch: zero makes
 * the row read and watch item.finished, while any other value skips it. Adapter and position
 * appear in no view and are read only when a click reaches onPositionClick.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter;
import com.ss.android.learning.listeners.PositionClickListener;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.StringUtils;
import com.ss.android.learning.utils.TimeFormatUtils;

/**
 * Binds one downloaded item row. Two fields are observed: item.finished under local id 0 and
 * item.progress under local id 1. Clicks on mboundView3 and mboundView8 come back through
 * onPositionClick.
 */
public class DownloadDetailItemBindingImpl extends DownloadDetailItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Static patch hook for every PatchProxy check here. When isSupport accepts a call,
     * accessDispatch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone; all nine slots of the bindings array hold bound views.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final View.OnClickListener mCallback108;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback109;

    public DownloadDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DownloadDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable-field slots: slot 0 holds item.finished and slot 1 holds item.progress,
        // both registered inside executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new PositionClickListener(this, 1);
        // The listeners exist before invalidateAll so the first pass can attach them. Source id 1
        // goes to mboundView3 and id 2 to mboundView8, and onPositionClick switches on that id.
        mCallback109 = new PositionClickListener(this, 2);
        // Bit 0x80 is part of every mask tested in executeBindings, so the first pass fills every
        // view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6746, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6746, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Bits: 0x1 is an item.finished change, 0x2 an item.progress change, 0x4 a new
                // item, 0x10 count, 0x20 adapter, 0x40 position, and 0x80 a full refresh. 0x100
                // and 0x200 are set only on the local copy inside executeBindings. Assignment
                // discards any other pending bit, since 0x80 already covers every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit means a pass is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] args = new Object[]{Integer.valueOf(variableId), variable};
        if(PatchProxy.isSupport(args, this, changeQuickRedirect, false, 6747, new Class[]{int.class, Object.class}, boolean.class)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 6747, new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
            // Five ids are matched, and any other id returns false. The int and boolean ids unbox
            // the value, so passing null for them throws a NullPointerException.
            if (122 == variableId) {
                setItem((com.ss.android.learning.containers.downloaded.DownloadedItemViewModel) variable);
            }
            else if (150 == variableId) {
                setChecked((boolean) variable);
            }
            else if (124 == variableId) {
                setCount((int) variable);
            }
            else if (45 == variableId) {
                setAdapter((com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter) variable);
            }
            else if (187 == variableId) {
                setPosition((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable com.ss.android.learning.containers.downloaded.DownloadedItemViewModel Item) {
        if(PatchProxy.isSupport(new Object[]{Item}, this, changeQuickRedirect, false, 6748, new Class[]{com.ss.android.learning.containers.downloaded.DownloadedItemViewModel.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{Item}, this, changeQuickRedirect, false, 6748, new Class[]{com.ss.android.learning.containers.downloaded.DownloadedItemViewModel.class}, void.class);
            return;
        }
        this.item = Item;
        synchronized(this) {
            // 0x4 is in masks 0x84, 0x86 and 0x87. It refreshes texts, enabled state, progress
            // views and activation, and re-registers the new item's observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
            this.checked = Checked;
    }
    public void setCount(int Count) {
        if(PatchProxy.isSupport(new Object[]{new Integer(Count)}, this, changeQuickRedirect, false, 6749, new Class[]{int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{new Integer(Count)}, this, changeQuickRedirect, false, 6749, new Class[]{int.class}, void.class);
            return;
        }
        this.count = Count;
        synchronized(this) {
            // 0x10 feeds only mask 0x90, which is the list_num text on mboundView2.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter Adapter) {
        if(PatchProxy.isSupport(new Object[]{Adapter}, this, changeQuickRedirect, false, 6750, new Class[]{com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{Adapter}, this, changeQuickRedirect, false, 6750, new Class[]{com.ss.android.learning.containers.downloaded.views.DetailItemListAdapter.class}, void.class);
            return;
        }
        this.adapter = Adapter;
        synchronized(this) {
            // 0x20 is in no mask, so a new adapter redraws nothing; onPositionClick reads the
            // field when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 6751, new Class[]{int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 6751, new Class[]{int.class}, void.class);
            return;
        }
        this.position = Position;
        synchronized(this) {
            // Like the adapter, position affects no view and is only read at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6752, new Class[]{int.class, Object.class, int.class}, boolean.class)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6752, new Class[]{int.class, Object.class, int.class}, boolean.class);
        }
        // localFieldId is the slot given to updateRegistration. A true result means a bit was
        // raised and the base class should schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChecked((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemCount((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChecked(ObservableField<java.lang.Boolean> ItemChecked, int fieldId) {
        // ObservableField reports a change to its whole value with fieldId 0. Only that id raises
        // 0x1, which reruns the activation logic.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemCount(ObservableField<java.lang.Integer> ItemCount, int fieldId) {
        // Raises 0x2, which is part of 0x86 and 0x87, so the progress indicator, the count text
        // visibility and the activation are recomputed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6753, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6753, new Class[0], void.class);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter or field change during this pass
            // raises bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, so a setter running mid-pass cannot mix old and new values
        // within one pass.
        com.ss.android.learning.containers.downloaded.DownloadedItemViewModel item = this.item;
        int count = this.count;
        DetailItemListAdapter adapter = this.adapter;
        int position = this.position;
        java.lang.String FormatFileSizeItemDownloadInfoGetTotalBytes = null;
        java.lang.String timePrefixTimeJavaLangString = null;
        java.lang.String downloadInfoGetProgressText = null;
        java.lang.String downloadInfoGetItemInfoGetTitle = null;
        boolean itemEnabled = false;
        boolean itemCountOne = false;
        boolean itemCountZero = false;
        boolean itemCountNotZero = false;

        // 0x87 means a full refresh, a new item, or a change to either watched field.
        if ((dirtyFlags & 0x87L) != 0) {

            // Only a new item or a full refresh re-reads the text values; a change to progress or
            // finished alone skips this block.
            if ((dirtyFlags & 0x84L) != 0) {

                    DownloadInfoEntity downloadInfoGet = null;
                    if (item != null) {
                        // read item.progressText
                        downloadInfoGetProgressText = item.getProgressText();
                        // read item.downloadInfo
                        downloadInfoGet = item.getDownloadInfo();
                    }
                    // The item goes in even when null. The result sets the enabled state of
                    // mboundView0, mboundView2, mboundView4 and mboundView8.
                    itemEnabled = EntityAccessUtils.isFreeDownloaded(item);

                    CourseItemInfoEntity itemInfoGet = null;
                    int downloadInfoGetTotalBytes = 0;
                    if (downloadInfoGet != null) {
                        // read item.downloadInfo.getTotalBytes()
                        downloadInfoGetTotalBytes = downloadInfoGet.getTotalBytes();
                        // read item.downloadInfo.itemInfo
                        itemInfoGet = downloadInfoGet.getItemInfo();
                    }
                    // With no downloadInfo the byte count stays 0, and formatFileSize(0) is what
                    // is shown.
                    FormatFileSizeItemDownloadInfoGetTotalBytes = StringUtils.formatFileSize((long) downloadInfoGetTotalBytes);

                    int itemInfoGetDuration = 0;
                    if (itemInfoGet != null) {
                        // read item.downloadInfo.itemInfo.getDuration()
                        itemInfoGetDuration = itemInfoGet.getDuration();
                        // read item.downloadInfo.itemInfo.getTitle()
                        downloadInfoGetItemInfoGetTitle = itemInfoGet.getTitle();
                    }
                    java.lang.String TimeFormatUtilsFormatDurationItemInfoGetDuration = TimeFormatUtils.formatDuration(itemInfoGetDuration);
                    // The formatted duration fills the time_prefix resource string. When itemInfo
                    // is missing, duration 0 is formatted.
                    timePrefixTimeJavaLangString = String.format(this.mboundView5.getResources().getString(R.string.time_prefix), TimeFormatUtilsFormatDurationItemInfoGetDuration);
            }

            ObservableField<java.lang.Integer> itemCount = null;
            if (item != null) {
                // read item.progress
                itemCount = item.progress;
            }
            // Registering again on each pass lets a new item's progress field take over slot 1
            // from the old item's field.
            updateRegistration(1, itemCount);
            // safeUnbox maps a null field or a null value to 0.
            int safeUnboxItemCountGet = ViewDataBinding.safeUnbox(itemCount != null ? itemCount.get() : null);
            // The one and zero flags are used only by the 0x86 view group, so they are skipped
            // when only item.finished changed.
            if ((dirtyFlags & 0x86L) != 0) {
                itemCountOne = safeUnboxItemCountGet == 1;
                itemCountZero = safeUnboxItemCountGet == 0;
            }
            itemCountNotZero = safeUnboxItemCountGet != 0;

            // Example: progress 0 sets 0x100, so item.finished is read below. Progress 3 sets
            // 0x200, and the row is activated without reading it.
            if ((dirtyFlags & 0x87L) != 0) {
                if (itemCountNotZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        java.lang.String countJavaLangString = null;
        if ((dirtyFlags & 0x90L) != 0) {
                // Uses the count property, not item.progress. The number fills the list_num
                // format string.
                countJavaLangString = String.format(this.mboundView2.getResources().getString(R.string.list_num), Integer.valueOf(count));
        }
        // Stays false unless the zero-progress branch runs.
        boolean safeUnboxItemFinishedGet = false;
        // item.finished is only observed while the item count is zero
        if ((dirtyFlags & 0x100L) != 0) {

                ObservableField<java.lang.Boolean> itemFinished = null;
                if (item != null) {
                    // read item.finished
                    itemFinished = item.finished;
                }
                // Slot 0 is registered only in this zero-progress branch.
                updateRegistration(0, itemFinished);
                safeUnboxItemFinishedGet = ViewDataBinding.safeUnbox(itemFinished != null ? itemFinished.get() : null);
        }
        boolean itemActivated = false;
        if ((dirtyFlags & 0x87L) != 0) {
            // Example: progress 2 gives true. Progress 0 with finished true gives true. Progress 0
            // with finished false or null gives false.
            itemActivated = itemCountNotZero ? true : safeUnboxItemFinishedGet;
        }

        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView0.setEnabled(itemEnabled);
            this.mboundView2.setEnabled(itemEnabled);
            this.mboundView4.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.mboundView4, downloadInfoGetItemInfoGetTitle);
            TextViewBindingAdapter.setText(this.mboundView5, timePrefixTimeJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView6, FormatFileSizeItemDownloadInfoGetTotalBytes);
            TextViewBindingAdapter.setText(this.mboundView7, downloadInfoGetProgressText);
            this.mboundView8.setEnabled(itemEnabled);
        }
        // Example: progress 0 gives mboundView1 false and no pause, and mboundView2 true. Progress
        // 1 gives mboundView1 true and paused, and mboundView2 false. Progress 5 gives mboundView1
        // true and not paused, and mboundView2 false.
        if ((dirtyFlags & 0x86L) != 0) {

                DataBindingAdapters.setVisibility(this.mboundView1, itemCountNotZero);
                DataBindingAdapters.setPauseAnimation(this.mboundView1, itemCountOne);
                DataBindingAdapters.setVisibility(this.mboundView2, itemCountZero);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, countJavaLangString);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // View.setActivated exists from API level 11, so older builds skip the activated
            // state.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView2.setActivated(itemActivated);
                    this.mboundView4.setActivated(itemActivated);
            }
        }
        // Listeners are attached only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setOnClickListener(mCallback108);
            this.mboundView8.setOnClickListener(mCallback109);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, View view) {
        if(PatchProxy.isSupport(new Object[]{new Integer(sourceId), view}, this, changeQuickRedirect, false, 6754, new Class[]{int.class, View.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{new Integer(sourceId), view}, this, changeQuickRedirect, false, 6754, new Class[]{int.class, View.class}, void.class);
            return;
        }
        boolean adapterPlayItemPosition = false;
        // Id 1 comes from mboundView3 and calls playItem; id 2 comes from mboundView8 and calls
        // openArticle. Both use the adapter and position current at click time and do nothing
        // while adapter is null.
        switch(sourceId) {
            case 1: {
                DetailItemListAdapter adapter = this.adapter;
                int position = this.position;

                adapterPlayItemPosition = (null) != (adapter);

                if (adapterPlayItemPosition) {
                    adapter.playItem(view, position);
                }
                break;
            }
            case 2: {
                DetailItemListAdapter adapter = this.adapter;
                int position = this.position;

                adapterPlayItemPosition = (null) != (adapter);

                if (adapterPlayItemPosition) {
                    adapter.openArticle(view, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
