/*
 * Binds the course screen's layout to a set of variables and keeps its views in step with them.
 * The constructor resolves the inflated views into fields, including two included layouts and
 * several view stubs. Each setter stores its value, sets one bit in dirtyFlags under the instance
 * lock and asks for a rebind. executeBindings then takes and clears those bits and derives
 * visibility values from loading, favorite, selected and position. It writes only the views whose
 * inputs changed, then runs the bindings of the includes and of any stub already inflated.
 * invalidateAll, called from the constructor, sets a bit that every view-update mask contains, so
 * the first pass writes every view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.pullToZoom.PullToZoomScrollView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

/**
 * Concrete binding that fills the view fields inherited from ActivityCourseBinding; most methods
 * first offer the call to PatchProxy and return early when it takes it.
 */
public class ActivityCourseBindingImpl extends ActivityCourseBinding  {
    /**
     * Passed to every PatchProxy check in this class; when a check succeeds, that method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static
    {
        // Twenty-one binding slots; the view in slot 2 hosts two included layouts whose bindings
        // fill slots 9 and 10, matched by the given layout names and resource ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(2, new String[] { "container_course_thumbnail", "container_course_header" }, new int[]{ 9, 10 }, new int[] { R.layout.container_course_thumbnail, R.layout.container_course_header });
        // Views found by resource id rather than by binding tag; they land in slots 11 to 20,
        // after the tagged views and the two include bindings.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.course_scrollview, 11);
        VIEW_ID_MAP.put(R.id.purchased_user_to_vip_stub, 12);
        VIEW_ID_MAP.put(R.id.course_loading_view, 13);
        VIEW_ID_MAP.put(R.id.course_embed_tabs_stub, 14);
        VIEW_ID_MAP.put(R.id.course_item_list_stub, 15);
        VIEW_ID_MAP.put(R.id.course_score_list_stub, 16);
        VIEW_ID_MAP.put(R.id.course_titlebar, 17);
        VIEW_ID_MAP.put(R.id.course_fixed_tabs_stub, 18);
        VIEW_ID_MAP.put(R.id.container_course_placeholder_container, 19);
        VIEW_ID_MAP.put(R.id.course_buy_action_bar_stub, 20);
    }
    
    /**
     * One bit per variable, from 0x1 for loading up to 0x8000 for expanded, plus 0x10000 for a
     * full rebind; executeBindings uses the bits above that only as branch markers. Starts at -1,
     * all bits set, until the constructor's invalidateAll replaces it with 0x10000.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bindings of the two included layouts from slots 9 and 10; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to them.
     */
    @Nullable
    private final ContainerCourseThumbnailBinding containerCourseThumbnail;
    @Nullable
    private final ContainerCourseHeaderBinding containerCourseHeader;
    /**
     * purchasedLayout, priceLayout, favoriteLayout and actionLayout are bound only through their
     * visibility, set in executeBindings.
     */
    @NonNull
    private final LinearLayout purchasedLayout;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final LinearLayout favoriteLayout;
    @NonNull
    private final LinearLayout actionLayout;
    
    /**
     * mapBindings walks the inflated root and fills a 21-slot array from tagged views, INCLUDES
     * and VIEW_ID_MAP, then hands the array to the private constructor.
     */
    public ActivityCourseBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, ActivityCourseBindingImpl.INCLUDES, ActivityCourseBindingImpl.VIEW_ID_MAP));
    }
    
    /**
     * Each cast must match the view type mapBindings put at that slot, otherwise a
     * ClassCastException is thrown during construction.
     */
    private ActivityCourseBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[19], (LinearLayout)bindings[0], new ViewStubProxy((ViewStub)bindings[20]), new ViewStubProxy((ViewStub)bindings[14]), new ViewStubProxy((ViewStub)bindings[18]), new ViewStubProxy((ViewStub)bindings[15]), (LottieAnimationView)bindings[13], (TTWebViewPlaceholder)bindings[5], (RefreshLayout)bindings[1], new ViewStubProxy((ViewStub)bindings[16]), (PullToZoomScrollView)bindings[11], (TTWebViewPlaceholder)bindings[6], (TitleBar)bindings[17], new ViewStubProxy((ViewStub)bindings[12]));
        // Clearing the tag removes the marker mapBindings used to find the view, so the bound
        // views do not keep it afterwards.
        this.bottomLayout.setTag(null);
        // Each stub proxy is told its owning binding, so a binding created when the stub inflates
        // is tied to this one.
        this.emptyStub.setContainingBinding((ViewDataBinding)this);
        this.errorStub.setContainingBinding((ViewDataBinding)this);
        this.shareStub.setContainingBinding((ViewDataBinding)this);
        this.commentStub.setContainingBinding((ViewDataBinding)this);
        this.webViewPlaceholder.setTag(null);
        this.refreshLayout.setTag(null);
        this.noticeStub.setContainingBinding((ViewDataBinding)this);
        this.secondWebViewPlaceholder.setTag(null);
        this.rootLayout = (LinearLayout)bindings[2];
        this.rootLayout.setTag(null);
        this.containerCourseThumbnail = (ContainerCourseThumbnailBinding)bindings[9];
        // Registers the include as a child of this binding, so the framework treats it as part of
        // this one.
        this.setContainedBinding((ViewDataBinding)this.containerCourseThumbnail);
        this.containerCourseHeader = (ContainerCourseHeaderBinding)bindings[10];
        this.setContainedBinding((ViewDataBinding)this.containerCourseHeader);
        this.purchasedLayout = (LinearLayout)bindings[3];
        this.purchasedLayout.setTag(null);
        this.priceLayout = (LinearLayout)bindings[4];
        this.priceLayout.setTag(null);
        this.favoriteLayout = (LinearLayout)bindings[7];
        this.favoriteLayout.setTag(null);
        this.actionLayout = (LinearLayout)bindings[8];
        this.actionLayout.setTag(null);
        this.floatStub.setContainingBinding((ViewDataBinding)this);
        // Tags the root so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Must stay last, because it uses the include bindings assigned above and schedules the
        // first full pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // When the PatchProxy check reports a redirect for this method, the call goes to
        // accessDispatch and the body below is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5334, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5334, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, since 0x10000 alone is enough: every view-update mask in
            // executeBindings includes it, so the single-variable bits would add nothing.
            this.dirtyFlags = 65536L;
        }
        // The includes are invalidated as well, so their own views are rewritten when
        // executeBindingsOn runs them.
        this.containerCourseThumbnail.invalidateAll();
        this.containerCourseHeader.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes in a row cost a
        // single pass.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5335, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5335, new Class[0], Boolean.TYPE);
        }
        // Reads the flags under the same lock the setters use to write them.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an include also counts, because executeBindings would run it.
        if (this.containerCourseThumbnail.hasPendingBindings()) {
            return true;
        }
        if (this.containerCourseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (PatchProxy.isSupport(new Object[] { variableId, variable }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5336, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { variableId, variable }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5336, new Class[] { Integer.TYPE, Object.class }, Boolean.TYPE);
        }
        // Maps a numeric variable id to its typed setter and returns false for any id this layout
        // does not use; each setter that raises a notification does so with the id it is
        // dispatched under here.
        boolean variableSet = true;
        if (54 == variableId) {
            // Casting null to boolean unboxes it and throws NullPointerException; the same holds
            // for the Boolean and int casts below, because their setters take primitives.
            this.setLoading((boolean)variable);
        }
        else if (25 == variableId) {
            this.setFavorite((boolean)variable);
        }
        else if (148 == variableId) {
            this.setSelected((boolean)variable);
        }
        else if (149 == variableId) {
            this.setPrice((String)variable);
        }
        else if (143 == variableId) {
            this.setFree((Boolean)variable);
        }
        else if (76 == variableId) {
            this.setVisible((Boolean)variable);
        }
        else if (146 == variableId) {
            // A null course is accepted and is later passed on to both includes.
            this.setCourse((CourseInfoEntity)variable);
        }
        else if (21 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        }
        else if (32 == variableId) {
            this.setEnrolled((boolean)variable);
        }
        else if (88 == variableId) {
            this.setTitle((String)variable);
        }
        else if (168 == variableId) {
            this.setButtonText((String)variable);
        }
        else if (75 == variableId) {
            this.setWatched((boolean)variable);
        }
        else if (167 == variableId) {
            this.setPosition((int)variable);
        }
        else if (35 == variableId) {
            this.setSubtitle((String)variable);
        }
        else if (169 == variableId) {
            this.setDescription((String)variable);
        }
        else if (144 == variableId) {
            this.setExpanded((boolean)variable);
        }
        else {
            // An unknown id leaves every field and flag untouched.
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setLoading(final boolean loading) {
        if (PatchProxy.isSupport(new Object[] { new Byte(loading ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5337, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(loading ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5337, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        // The field is written before the bit is set and before requestRebind, so the pass that
        // sees the bit reads the new value.
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 feeds the price, purchased, action and favorite layouts, both web view
            // placeholders, the thumbnail's setShowPrice and the header's setDiscount.
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable with this id changed; this is
        // separate from the rebind.
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }
    
    @Override
    public void setFavorite(final boolean favorite) {
        if (PatchProxy.isSupport(new Object[] { new Byte(favorite ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5338, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(favorite ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5338, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.favorite = favorite;
        synchronized (this) {
            // Bit 0x2 feeds only the visibility of the second web view placeholder.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    @Override
    public void setSelected(final boolean selected) {
        if (PatchProxy.isSupport(new Object[] { new Byte(selected ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5339, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(selected ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5339, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.selected = selected;
        synchronized (this) {
            // Bit 0x4 drives only refreshLayout's visibility, which is the inverse of selected.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }
    
    @Override
    public void setPrice(@Nullable final String price) {
        if (PatchProxy.isSupport(new Object[] { price }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5340, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { price }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5340, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.subtitle = price;
        synchronized (this) {
            // Bit 0x8 gates one thumbnail call in executeBindings; the later String setters each
            // have their own bit, which likewise gates a single thumbnail setter.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }
    
    @Override
    public void setFree(final boolean free) {
        if (PatchProxy.isSupport(new Object[] { new Byte(free ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5341, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(free ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5341, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.refreshing = free;
        synchronized (this) {
            // Bits 0x10 and 0x20 (the next setter) each gate one boolean pushed to the thumbnail
            // and no visibility in this layout.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }
    
    @Override
    public void setVisible(final boolean visible) {
        if (PatchProxy.isSupport(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5342, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5342, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.free = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }
    
    @Override
    public void setCourse(@Nullable final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[] { course }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5343, new Class[] { CourseInfoEntity.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { course }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5343, new Class[] { CourseInfoEntity.class }, Void.TYPE);
            return;
        }
        this.course = course;
        synchronized (this) {
            // Bit 0x40 makes both includes receive the course; nothing else here depends on it.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(146);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[] { clickListener }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5344, new Class[] { View.OnClickListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { clickListener }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5344, new Class[] { View.OnClickListener.class }, Void.TYPE);
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x80 forwards the listener to the thumbnail only; a null listener is passed
            // through as it is.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public void setEnrolled(final boolean enrolled) {
        if (PatchProxy.isSupport(new Object[] { new Byte(enrolled ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5345, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(enrolled ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5345, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.enrolled = enrolled;
        synchronized (this) {
            // Bit 0x100 feeds only favoriteLayout, which is shown only when loading and enrolled
            // are both true.
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Override
    public void setTitle(@Nullable final String title) {
        if (PatchProxy.isSupport(new Object[] { title }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5346, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { title }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5346, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.buttonText = title;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(88);
        super.requestRebind();
    }
    
    @Override
    public void setButtonText(@Nullable final String buttonText) {
        if (PatchProxy.isSupport(new Object[] { buttonText }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5347, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { buttonText }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5347, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.description = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }
    
    public void setWatched(final boolean watched) {
        this.visible = watched;
    }
    
    @Override
    public void setPosition(final int position) {
        if (PatchProxy.isSupport(new Object[] { position }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5348, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { position }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5348, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.position = position;
        synchronized (this) {
            // Bit 0x1000 matters only while loading is true: there, position 4 shows the web view
            // placeholder instead of the price layout.
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(167);
        super.requestRebind();
    }
    
    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        if (PatchProxy.isSupport(new Object[] { subtitle }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5349, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { subtitle }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5349, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.title = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    @Override
    public void setDescription(@Nullable final String description) {
        if (PatchProxy.isSupport(new Object[] { description }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5350, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { description }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5350, new Class[] { String.class }, Void.TYPE);
            return;
        }
        this.price = description;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }
    
    @Override
    public void setExpanded(final boolean expanded) {
        if (PatchProxy.isSupport(new Object[] { new Byte(expanded ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5351, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(expanded ? (byte) 1 : (byte) 0) }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5351, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x8000 is the highest per-variable bit; 0x10000, just above it, is left for
            // invalidateAll.
            this.dirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[] { lifecycleOwner }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5352, new Class[] { LifecycleOwner.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { lifecycleOwner }, (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5352, new Class[] { LifecycleOwner.class }, Void.TYPE);
            return;
        }
        // The owner is also passed to both includes, so all three bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.containerCourseThumbnail.setLifecycleOwner(lifecycleOwner);
        this.containerCourseHeader.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (the superclass receives a local field count of 0), so
        // there is never a field change to handle.
        return false;
    }
    
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5353, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, ActivityCourseBindingImpl.patchRedirect, false, 5353, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
        // afterwards and gets a pass of its own, so its bit is not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied into locals, so the rest of the pass reads each value once.
        final boolean loading = this.loading;
        final boolean favorite = this.favorite;
        final boolean selected = this.selected;
        final String subtitle = this.subtitle;
        final boolean watched = this.refreshing;
        final boolean free = this.free;
        final CourseInfoEntity course = this.course;
        final View.OnClickListener clickListener = this.clickListener;
        boolean enrolled = this.enrolled;
        final String buttonText = this.buttonText;
        final String description = this.description;
        final int position = this.position;
        final String title = this.title;
        final String price = this.price;
        final boolean expanded = this.expanded;
        // The flag bits above 0x10000 record which branch of each conditional expression is needed.
        boolean notLoading;
        // Markers: 0x40000 and 0x20000 record loading true or false for the enrolled mask,
        // 0x400000 and 0x200000 the same for the loading/position mask, and 0x1000000 and 0x800000
        // record notLoading true or false.
        if ((dirtyFlags & 0x11101L) != 0x0L) {
            if ((dirtyFlags & 0x10101L) != 0x0L) {
                if (loading) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11001L) != 0x0L) {
                if (loading) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x11001L) != 0x0L) {
                // When neither loading, position nor a full rebind is dirty, notLoading stays
                // false; its later readers are guarded by masks that skip it then, unless the
                // favorite block below recomputes it.
                notLoading = !loading;
                if ((dirtyFlags & 0x111001L) != 0x0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            else {
                notLoading = false;
            }
        }
        else {
            notLoading = false;
        }
        // Sets 0x100000 for favorite true or 0x80000 for favorite false when favorite, loading,
        // position or a full rebind is dirty.
        final long favoriteFlags = dirtyFlags & 0x11003L;
        if (favoriteFlags != 0L && favoriteFlags != 0L) {
            if (favorite) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }
        // refreshLayout is shown only when selected is false; for example, selected true gives
        // false and hides it.
        final boolean notSelected = (dirtyFlags & 0x10004L) != 0x0L ? !selected : false;
        // When favorite is true, the loading markers and notLoading are recomputed even if only
        // favorite changed, because the second placeholder needs webViewVisible. Example: only 0x2
        // dirty, favorite true, loading true, position 4: 0x800000 is set, webViewVisible becomes
        // true, and the second placeholder is shown.
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            if ((dirtyFlags & 0x10101L) != 0x0L) {
                if (loading) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11001L) != 0x0L) {
                if (loading) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            notLoading = !loading;
            if ((dirtyFlags & 0x111001L) != 0x0L) {
                if (notLoading) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        boolean priceVisible;
        boolean webViewVisible;
        // Both marker bits tested here are set only when loading is true, so here priceVisible is
        // position != 4 and webViewVisible is position == 4; for example, position 2 gives true
        // and false.
        if ((dirtyFlags & 0xC00000L) != 0x0L) {
            if ((dirtyFlags & 0x400000L) != 0x0L) {
                if (position != 4) {
                    priceVisible = true;
                }
                else {
                    priceVisible = false;
                }
            }
            else {
                priceVisible = false;
            }
            if ((dirtyFlags & 0x800000L) != 0x0L) {
                if (position == 4) {
                    webViewVisible = true;
                }
                else {
                    webViewVisible = false;
                }
            }
            else {
                webViewVisible = false;
            }
        }
        else {
            webViewVisible = false;
            priceVisible = false;
        }
        // Resolves to loading && enrolled; when this mask is clean the value is unused, because
        // favoriteLayout is written only under the same mask.
        final long enrolledFlags = dirtyFlags & 0x10101L;
        if (enrolledFlags != 0L) {
            if (!loading) {
                enrolled = false;
            }
        }
        else {
            enrolled = false;
        }
        // Forces priceVisible to false when not loading, giving loading && position != 4 overall;
        // for example, loading true with position 4 hides the price layout.
        final long loadingFlags = dirtyFlags & 0x11001L;
        if (loadingFlags != 0L) {
            if (!loading) {
                priceVisible = false;
            }
        }
        else {
            priceVisible = false;
        }
        // Not loading always shows the web view placeholder, and while loading it shows only at
        // position 4; for example, loading false with position 2 gives true.
        if ((dirtyFlags & 0x111001L) != 0x0L) {
            if (notLoading) {
                webViewVisible = true;
            }
        }
        else {
            webViewVisible = false;
        }
        final long secondWebViewFlags = dirtyFlags & 0x11003L;
        // The second placeholder follows the first, but only while favorite is true.
        final boolean secondWebViewVisible = secondWebViewFlags != 0L ? favorite ? webViewVisible : false : false;
        if (loadingFlags != 0L) {
            // Both views here depend on loading and position only, so they are rewritten together
            // under that mask.
            DataBindingAdapters.setVisibility(this.webViewPlaceholder, Boolean.valueOf(webViewVisible));
            DataBindingAdapters.setVisibility(this.priceLayout, Boolean.valueOf(priceVisible));
        }
        if ((dirtyFlags & 0x10004L) != 0x0L) {
            DataBindingAdapters.setVisibility(this.refreshLayout, Boolean.valueOf(notSelected));
        }
        if (secondWebViewFlags != 0L) {
            DataBindingAdapters.setVisibility(this.secondWebViewPlaceholder, Boolean.valueOf(secondWebViewVisible));
        }
        // Each block below runs only when its variable's bit or the full-rebind bit 0x10000 is
        // set, so an unchanged value is not pushed again.
        if ((dirtyFlags & 0x10040L) != 0x0L) {
            this.containerCourseThumbnail.setCourseInfo(course);
            this.containerCourseHeader.setCourseInfo(course);
        }
        if ((dirtyFlags & 0x10001L) != 0x0L) {
            // The includes only receive values here; their views change when executeBindingsOn
            // runs them below.
            this.containerCourseThumbnail.setShowPrice(loading);
            this.containerCourseHeader.setDiscount(loading);
            DataBindingAdapters.setVisibility(this.purchasedLayout, Boolean.valueOf(loading));
            // Under this mask notLoading equals !loading, so exactly one of purchasedLayout and
            // actionLayout is shown.
            DataBindingAdapters.setVisibility(this.actionLayout, Boolean.valueOf(notLoading));
        }
        if ((dirtyFlags & 0x10200L) != 0x0L) {
            this.containerCourseThumbnail.setPriceText(buttonText);
        }
        if ((dirtyFlags & 0x10010L) != 0x0L) {
            this.containerCourseThumbnail.setShowLabel(watched);
        }
        if ((dirtyFlags & 0x12000L) != 0x0L) {
            this.containerCourseThumbnail.setTitle(title);
        }
        if ((dirtyFlags & 0x10008L) != 0x0L) {
            this.containerCourseThumbnail.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x14000L) != 0x0L) {
            this.containerCourseThumbnail.setPriceLabel(price);
        }
        if ((dirtyFlags & 0x10400L) != 0x0L) {
            this.containerCourseThumbnail.setDiscountText(description);
        }
        if ((dirtyFlags & 0x10020L) != 0x0L) {
            this.containerCourseThumbnail.setShowDiscount(free);
        }
        if ((dirtyFlags & 0x18000L) != 0x0L) {
            this.containerCourseThumbnail.setShowPromise(expanded);
        }
        if ((dirtyFlags & 0x10080L) != 0x0L) {
            this.containerCourseThumbnail.setClickListener(clickListener);
        }
        if (enrolledFlags != 0L) {
            DataBindingAdapters.setVisibility(this.favoriteLayout, Boolean.valueOf(enrolled));
        }
        // The includes run after the setters above, so they bind the values just pushed to them.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.containerCourseThumbnail);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.containerCourseHeader);
        // A stub has a binding only after it is inflated; stubs that are not inflated are skipped,
        // so nothing is bound for them.
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.errorStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorStub.getBinding());
        }
        if (this.shareStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.shareStub.getBinding());
        }
        if (this.commentStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.commentStub.getBinding());
        }
        if (this.noticeStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.noticeStub.getBinding());
        }
        if (this.floatStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.floatStub.getBinding());
        }
    }
}
