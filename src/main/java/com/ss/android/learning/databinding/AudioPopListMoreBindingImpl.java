/*
 * Binds the audio pop-up's more-options layout to a presenter and an audio player view model.
 * Setters and the observed speed field set bits in dirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits to decide which views to refresh. Bit 0x1
 * marks a change inside speedText, 0x2 a new presenter, 0x4 a new audio item and 0x8 a full
 * invalidation. The presenter is wrapped in three reusable click listeners attached to middleText,
 * layoutBottom and layoutArticle, while the speed text is shown in textLabel.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;

public class AudioPopListMoreBindingImpl extends AudioPopListMoreBinding {
    /**
     * When PatchProxy reports support for a method through this redirect, that method's body is
     * skipped and the call goes to accessDispatch instead.
     */
    public static ChangeQuickRedirect changeRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives the two id-only views fixed slots 5 and 6 in the array built by mapBindings, so the
     * constructor can fetch them by index.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.speed, 5);
        viewIndexMap.put(R.id.article, 6);
    }

    // views
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout layoutBottom;
    @NonNull
    private final TextView textLabel;
    @NonNull
    private final LinearLayout layoutArticle;
    // listeners
    private AudioPopListMoreBindingImpl.CancelClickListener cancelListener;
    /**
     * Each wrapper is created on the first bind with a non-null presenter and then reused, with
     * only its handler replaced.
     */
    private AudioPopListMoreBindingImpl.SpeedClickListener speedListener;
    private AudioPopListMoreBindingImpl.GoArticleClickListener articleListener;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public AudioPopListMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    private AudioPopListMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, which executeBindings points at
        // audioItem.speedText; slots 6, 4 and 5 fill the superclass's TextViews in its parameter
        // order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.middleText.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.textLabel = (TextView) bindings[2];
        this.textLabel.setTag(null);
        this.layoutArticle = (LinearLayout) bindings[3];
        this.layoutArticle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same redirect guard opens each overridden method here except hasPendingBindings.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5644, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5644, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone matches both the 0xa and 0xd masks, so every view
            // is refreshed and earlier bits add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5645, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeRedirect, false, 5645, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Variable id 23 routes to setPresenter and 70 to setAudioItem; any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (23 == variableId) {
            setPresenter((com.ss.android.learning.containers.audio.listeners.AudioControlClickListener) variable);
        } else if (70 == variableId) {
            setAudioItem((com.ss.android.learning.containers.audio.models.AudioPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ss.android.learning.containers.audio.listeners.AudioControlClickListener Presenter) {
        if (PatchProxy.isSupport(new Object[]{Presenter}, this, changeRedirect, false, 5646, new Class[]{AudioControlClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Presenter}, this, changeRedirect, false, 5646, new Class[]{AudioControlClickListener.class}, Void.TYPE);
            return;
        }
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 lies only in the 0xa mask, so a new presenter re-wires the click listeners
            // without touching the speed text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setAudioItem(@Nullable com.ss.android.learning.containers.audio.models.AudioPlayerViewModel AudioItem) {
        if (PatchProxy.isSupport(new Object[]{AudioItem}, this, changeRedirect, false, 5647, new Class[]{AudioPlayerViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AudioItem}, this, changeRedirect, false, 5647, new Class[]{AudioPlayerViewModel.class}, Void.TYPE);
            return;
        }
        this.audioItem = AudioItem;
        synchronized (this) {
            // Bit 0x4 lies only in the 0xd mask, so a new audio item re-reads speedText but leaves
            // the listeners alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5648, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeRedirect, false, 5648, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Only observable slot 0 exists; callbacks from any other slot report not handled.
        switch (localFieldId) {
            case 0:
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onStringFieldChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed; bit 0x1 sits in 0xd so the next pass
            // re-reads the string, and returning true makes ViewDataBinding request that pass.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5649, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioControlClickListener presenter = this.presenter;
        AudioPlayerViewModel audioItem = this.audioItem;
        ObservableField<String> audioItemSpeedText = null;
        String audioItemSpeedTextGet = null;
        CancelClickListener presenterOnCancel = null;
        SpeedClickListener presenterSwitchSpeed = null;
        GoArticleClickListener presenterGoArticle = null;

        // Example: after setPresenter alone the flags are 0x2, so 0x2 & 0xa is nonzero and the
        // listeners are rebuilt, while 0x2 & 0xd is zero and the text step below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {
                // read presenter::onCancel
                presenterOnCancel = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).bind(presenter);
                // read presenter::onSwitchSpeed
                presenterSwitchSpeed = ((speedListener == null) ? (speedListener = new SpeedClickListener()) : speedListener).bind(presenter);
                // read presenter::onGoArticle
                presenterGoArticle = ((articleListener == null) ? (articleListener = new GoArticleClickListener()) : articleListener).bind(presenter);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (audioItem != null) {
                // read audioItem.speedText
                audioItemSpeedText = audioItem.speedText;
            }
            // Re-pointing slot 0 at the current speedText, or at null without an item, moves the
            // observer off any previous item's field.
            updateRegistration(0, audioItemSpeedText);


            if (audioItemSpeedText != null) {
                // read audioItem.speedText.get()
                audioItemSpeedTextGet = audioItemSpeedText.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null presenter these locals are still null, so the handlers are removed.
            this.middleText.setOnClickListener(presenterOnCancel);
            this.layoutBottom.setOnClickListener(presenterSwitchSpeed);
            this.layoutArticle.setOnClickListener(presenterGoArticle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing item or a field holding null passes null as the text.
            TextViewBindingAdapter.setText(this.textLabel, audioItemSpeedTextGet);
        }
    }

    /**
     * Forwards clicks to the presenter's onCancel; executeBindings attaches it to middleText.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;
        private AudioControlClickListener cancelHandler;

        public CancelClickListener bind(AudioControlClickListener cancel) {
            this.cancelHandler = cancel;
            // Returning null for a null handler makes the caller attach no listener at all.
            return (cancel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeRedirect, false, 5650, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeRedirect, false, 5650, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.cancelHandler.onCancel(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onSwitchSpeed; attached to layoutBottom.
     */
    public static class SpeedClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;
        private AudioControlClickListener speedHandler;

        public SpeedClickListener bind(AudioControlClickListener speed) {
            this.speedHandler = speed;
            return (speed == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeRedirect, false, 5651, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeRedirect, false, 5651, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.speedHandler.onSwitchSpeed(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onGoArticle; attached to layoutArticle.
     */
    public static class GoArticleClickListener implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeRedirect;
        private AudioControlClickListener articleHandler;

        public GoArticleClickListener bind(AudioControlClickListener article) {
            this.articleHandler = article;
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeRedirect, false, 5652, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeRedirect, false, 5652, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.articleHandler.onGoArticle(arg0);
        }
    }
}
