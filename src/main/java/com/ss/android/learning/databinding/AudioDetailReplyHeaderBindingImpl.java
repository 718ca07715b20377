/*
 * Binds a reply header layout: a title text that shows a reply count, a bordered button container,
 * and a reply button that forwards clicks to an AudioControlClickListener. Setters store a value,
 * set a dirty bit and request a rebind. executeBindings later takes and clears the bits, then
 * updates only the views whose inputs changed. The handler sets bit 0x1, the count sets 0x2 and
 * invalidateAll sets 0x8. Bits 0x10 and 0x20 exist only inside one pass, to pick the count branch.
 * Most methods first let PatchProxy run a patch registered on patchRedirect, which skips their own
 * body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;

public class AudioDetailReplyHeaderBindingImpl extends AudioDetailReplyHeaderBinding {

    /**
     * Patch hook passed to PatchProxy on entry to most methods of this class and of nothing else.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Gives the reply_text view binding slot 4, so mapBindings puts it at bindings[4]. The
        // other slots come from views carrying binding tags, which the constructor clears with
        // setTag(null).
        viewIdMap.put(R.id.reply_text, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final TextView replyButton;
    // listener
    private CommentClickListener commentListener;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 5 view slots from the inflated root; slot 0 is the root layout itself.
     */
    public AudioDetailReplyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private AudioDetailReplyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout registers no ObservableFields. Slots 1
        // and 4 go to the base class's view fields, and slot 1 is the titleView used below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[2];
        this.buttonLayout.setTag(null);
        this.replyButton = (TextView) bindings[3];
        this.replyButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with the single full-pass bit and
        // schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5592, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // One 0x8 bit stands for everything, because each mask executeBindings tests (0x9,
                // 0xa and 0x8) contains it. A full pass therefore redoes the click listener, the
                // title text and the border.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A fresh instance reports pending work because of its all-ones starting value. It
            // keeps doing so until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5593, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5593, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Routes each variable id to its setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id changes nothing and returns false.
        if (23 == variableId) {
            setReplyHandler((AudioControlClickListener) variable);
        }
        else if (16 == variableId) {
            setReplyCount((Integer) variable);
        }
        else if (49 == variableId) {
            setFlag((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyHandler(@Nullable AudioControlClickListener handler) {
        if (PatchProxy.isSupport(new Object[]{handler}, this, patchRedirect, false, 5594, new Class[]{AudioControlClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, patchRedirect, false, 5594, new Class[]{AudioControlClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x1 limits the next pass to rebinding the reply button's click listener.
        this.headerModel = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setReplyCount(@Nullable Integer replyCount) {
        if (PatchProxy.isSupport(new Object[]{replyCount}, this, patchRedirect, false, 5595, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{replyCount}, this, patchRedirect, false, 5595, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 limits the next pass to recomputing the title text.
        this.replyCount = replyCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setFlag(@Nullable Integer flag) {
        // Only stores the value; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        this.headerPosition = flag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration here, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5596, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // marks the cleared field and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field
        java.lang.String reusePresenterViewTitleAndroidStringStringZero = null;
        int presenterCount = 0;
        java.lang.String string = null;
        com.ss.android.learning.containers.audio.listeners.AudioControlClickListener headerModel = this.headerModel;
        java.lang.Integer replyCount = this.replyCount;
        boolean presenterCountEqualsZero = false;
        // listener
        com.ss.android.learning.databinding.AudioDetailReplyHeaderBindingImpl.CommentClickListener handlerCommentReusePresenterViewReplyButtonAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null handler leaves the listener null, and the reply button's listener is then
                // cleared below. A non-null handler is bound into the single commentListener,
                // which is created once and reused on later passes.
                if (headerModel != null) {
                    // read handler::comment
                    handlerCommentReusePresenterViewReplyButtonAndroidViewViewAndroidViewViewOnClickListener = (((commentListener == null) ? (commentListener = new CommentClickListener()) : commentListener).bind(headerModel));
                }
        }
        // Example: a null replyCount unboxes to 0, sets local bit 0x20, and the title takes the
        // empty_string resource. A replyCount of 12 sets 0x10 and the title becomes "12".
        if ((dirtyFlags & 0xaL) != 0) {



                // read replyCount, treating null as 0
                presenterCount = androidx.databinding.ViewDataBinding.safeUnbox(replyCount);
                // read replyCount == 0
                presenterCountEqualsZero = (presenterCount) == (0);
            // The branch bits live only in this local copy, so every pass chooses again from the
            // current count.
            if((dirtyFlags & 0xaL) != 0) {
                if(presenterCountEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The count is formatted only when it is non-zero, since the zero case uses the
                // resource text instead.
                if((dirtyFlags & 0x10L) != 0) {

                        // read String.valueOf(replyCount)
                        reusePresenterViewTitleAndroidStringStringZero = java.lang.String.valueOf(presenterCount);
                }
                if((dirtyFlags & 0xaL) != 0) {



                        if(presenterCountEqualsZero) {
                                // read Context.getString(R.string.empty_string)
                                string = titleView.getResources().getString(R.string.empty_string);
                        }
                        else {
                                string = reusePresenterViewTitleAndroidStringStringZero;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, string);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The border uses only colour and dimension resources, so it is applied on a full
            // invalidation alone, not when the handler or count changes.
            com.ss.android.learning.utils.DataBindingAdapters.setBorder(this.buttonLayout, getColorFromResource(this.buttonLayout, R.color.a7), this.buttonLayout.getResources().getDimension(R.dimen.feed_daily_free_play_all_btn_radius), getColorFromResource(this.buttonLayout, R.color.a3), this.buttonLayout.getResources().getDimension(R.dimen.reply_button_border_width));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passing null removes a listener left from an earlier, non-null handler.
            this.replyButton.setOnClickListener(handlerCommentReusePresenterViewReplyButtonAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CommentClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Holds the handler from the last bind call, even when that call returned null.
         */
        private AudioControlClickListener handler;

        /**
         * Returning null for a null handler makes executeBindings attach no listener at all.
         */
        public CommentClickListener bind(AudioControlClickListener handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5597, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5597, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // Forwards the clicked view to onComment. The listener is attached only after bind
            // received a non-null handler.
            this.handler.onComment(arg0);
        }
    }
}
