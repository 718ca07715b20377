/*
 * Binds the video detail screen's views to five variables: a course item, course info, a page
 * index, a VideoDetailView and a PlaybackControlState, whose five ObservableFields are also
 * watched. Setters and field callbacks only record bits in mDirtyFlags under this object's lock
 * and request a rebind. executeBindings later takes and clears those bits, works out texts,
 * visibilities, a click listener and a bottom margin only for the parts whose inputs changed,
 * writes them to the views, then runs the bindings of any inflated ViewStubs. Bits 0x1 to 0x10
 * belong to the watched fields, 0x20 to 0x200 to the five variables and 0x400 to invalidateAll.
 * Many public methods first offer the call to PatchProxy and skip their own body when it
 * dispatches.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.components.titlebar.ShareTitleBar;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.containers.course.helpers.PurchaseHelper;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.views.VideoDetailView;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;
import com.ss.android.learning.utils.TimeFormatUtils;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    /**
     * Passed to every PatchProxy check in this outer class, together with that method's own
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; the static block fills slots 11 to 22, while
     * slots 0 to 10 are views that mapBindings finds through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One share click listener kept for the binding's life: created the first time it is needed,
     * then reused by pointing it at the current VideoDetailView.
     */
    private OnClickListenerImpl mVideoDetailViewOnShareClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Status bar, hidden when there is no presenter or the player is full screen.
     */
    @NonNull
    private final FakeStatusBar mboundView1;
    /**
     * Title text, given an empty string when the course item has no title.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Duration and read count line built from the course item.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Comment label, with the page index appended when it is not zero.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Frame shown when there is no presenter, or when the player is full screen and playing.
     */
    @NonNull
    private final FrameLayout mboundView7;
    /**
     * Second copy of the title, given the raw title even when it is null.
     */
    @NonNull
    private final TextView mboundView9;

    static {
        // Slot numbers must match the indices the constructor casts; for example comment_bar goes
        // to slot 20, which becomes the CommentBarView argument.
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.video_player_container, 12);
        sViewsWithIds.put(R.id.ui_scroll_view, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.operate_button, 15);
        sViewsWithIds.put(R.id.course_card, 16);
        sViewsWithIds.put(R.id.list_divider, 17);
        sViewsWithIds.put(R.id.video_bottom_list, 18);
        sViewsWithIds.put(R.id.course_bottom_guide, 19);
        sViewsWithIds.put(R.id.comment_bar, 20);
        sViewsWithIds.put(R.id.loading_view, 21);
        sViewsWithIds.put(R.id.error_view, 22);
    }

    /**
     * Scans the view tree under root once into a 23-slot array (indices 0 to 22) and hands it to
     * the private constructor.
     */
    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to super is the number of observable fields this binding can register, matching
     * local ids 0 to 4 in onFieldChange. ViewStubs are wrapped in ViewStubProxy so their layouts
     * can be inflated later.
     */
    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (CommentBarView) bindings[20]
                , (LinearLayout) bindings[11]
                , new ViewStubProxy((ViewStub) bindings[19])
                , new ViewStubProxy((ViewStub) bindings[16])
                , (PlaceholderView) bindings[22]
                , (View) bindings[17]
                , (LoadingView) bindings[21]
                , new ViewStubProxy((ViewStub) bindings[15])
                , (RefreshLayout) bindings[2]
                , (LinearLayout) bindings[14]
                , (UIScrollView) bindings[13]
                , new ViewStubProxy((ViewStub) bindings[18])
                , new ViewStubProxy((ViewStub) bindings[12])
                , (ShareTitleBar) bindings[6]
                , (TitleBar) bindings[8]
                , (TitleBar) bindings[10]
        );
        // Links each stub proxy to this binding; once a stub inflates, its child binding is run at
        // the end of every executeBindings pass.
        this.courseBottomGuide.setContainingBinding(this);
        this.courseCard.setContainingBinding(this);
        // Clearing the tag after the reference is held removes the binding tag that mapBindings
        // used to find the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FakeStatusBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.operateButton.setContainingBinding(this);
        this.refreshLayout.setTag(null);
        this.videoBottomList.setContainingBinding(this);
        this.videoPlayerContainer.setContainingBinding(this);
        this.shareTitleBar.setTag(null);
        this.titleBar.setTag(null);
        this.secondaryTitleBar.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for id 5549, the dispatched code runs and this body
        // is skipped; the other checked methods follow the same pattern with their own ids.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5549, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5549, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // Replaces any pending bits instead of ORing, because every mask that guards a view
            // write in executeBindings includes 0x400, so this one bit refreshes all views.
            mDirtyFlags = 1024L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; bindings of inflated stubs are not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] __arguments = new Object[2];
        __arguments[0] = variableId;
        __arguments[1] = variable;
        if (PatchProxy.isSupport(__arguments, this, changeQuickRedirect, false, 5550, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5550, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Each id matches the one the setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false; id 16 is unboxed to an int.
        boolean variableSet = true;
        if (122 == variableId) {
            setCourseItem((CourseItemInfoEntity) variable);
        }
        else if (80 == variableId) {
            setCourseInfo((CourseInfoEntity) variable);
        }
        else if (16 == variableId) {
            setPageIndex((int) variable);
        }
        else if (45 == variableId) {
            setVideoDetailView((VideoDetailView) variable);
        }
        else if (81 == variableId) {
            setVideoDetailPresenter((PlaybackControlState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseItem(@Nullable CourseItemInfoEntity CourseItem) {
        if (PatchProxy.isSupport(new Object[]{CourseItem}, this, changeQuickRedirect, false, 5551, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CourseItem}, this, changeQuickRedirect, false, 5551, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // The value is stored before the lock is taken; the bit and requestRebind only schedule
        // work, so several setter calls before the pending pass share one executeBindings.
        this.mCourseItem = CourseItem;
        synchronized(this) {
            // Bit 0x20 feeds the title and duration texts (mask 0x420) and the bottom margin (mask
            // 0x460).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setCourseInfo(@Nullable CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 5552, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 5552, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        this.mCourseInfo = courseInfo;
        synchronized(this) {
            // Bit 0x40 only affects the bottom margin, through PurchaseHelper.needsPurchase under
            // mask 0x460.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new java.lang.Integer(pageIndex)}, this, changeQuickRedirect, false, 5553, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new java.lang.Integer(pageIndex)}, this, changeQuickRedirect, false, 5553, new Class[]{int.class}, Void.TYPE);
            return;
        }
        this.mPageIndex = pageIndex;
        synchronized(this) {
            // Bit 0x80 drives the comment label through mask 0x480.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setVideoDetailView(@Nullable VideoDetailView videoDetailView) {
        if (PatchProxy.isSupport(new Object[]{videoDetailView}, this, changeQuickRedirect, false, 5554, new Class[]{VideoDetailView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoDetailView}, this, changeQuickRedirect, false, 5554, new Class[]{VideoDetailView.class}, Void.TYPE);
            return;
        }
        this.mVideoDetailView = videoDetailView;
        synchronized(this) {
            // Bit 0x100 drives the share click listener through mask 0x500.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setVideoDetailPresenter(@Nullable PlaybackControlState videoDetailPresenter) {
        if (PatchProxy.isSupport(new Object[]{videoDetailPresenter}, this, changeQuickRedirect, false, 5555, new Class[]{PlaybackControlState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoDetailPresenter}, this, changeQuickRedirect, false, 5555, new Class[]{PlaybackControlState.class}, Void.TYPE);
            return;
        }
        this.mVideoDetailPresenter = videoDetailPresenter;
        synchronized(this) {
            // Bit 0x200 appears in every presenter-based mask (0x60d, 0x610, 0x612, 0x613, 0x61f),
            // so a new presenter recomputes all player-related views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5556, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5556, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // localFieldId is the id given to updateRegistration in executeBindings: 0
        // controlsVisible, 1 isPlaying, 2 isLoading, 3 playState, 4 isFullscreen. Any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoDetailPresenterGet((ObservableField) object, fieldId);
            case 1 :
                return onChangeVideoDetailPresenterIsPlaying((ObservableField) object, fieldId);
            case 2 :
                return onChangeVideoDetailPresenterIsLoading((ObservableField) object, fieldId);
            case 3 :
                return onChangeVideoDetailPresenterPlayerStateGet((ObservableField) object, fieldId);
            case 4 :
                return onChangeVideoDetailPresenterIsFullscreen((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Registered for controlsVisible under local id 0. Only fieldId 0, a change of the whole field
     * value, sets bit 0x1 and returns true, which tells the base class to schedule a rebind; any
     * other field id is ignored.
     */
    private boolean onChangeVideoDetailPresenterGet(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }
    /**
     * Handles isPlaying (local id 1) by setting bit 0x2, which no view mask tests directly;
     * isPlaying is reread whenever the presenter, full-screen or controls-visible state routes to
     * it.
     */
    private boolean onChangeVideoDetailPresenterIsPlaying(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }
    /**
     * Handles isLoading (local id 2) by setting bit 0x4, part of mask 0x60d for the secondary
     * title bar.
     */
    private boolean onChangeVideoDetailPresenterIsLoading(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
        }
        return false;
    }
    /**
     * Handles playState (local id 3) by setting bit 0x8, also part of mask 0x60d.
     */
    private boolean onChangeVideoDetailPresenterPlayerStateGet(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
        }
        return false;
    }
    /**
     * Handles isFullscreen (local id 4) by setting bit 0x10, which is part of the status bar,
     * frame and share bar masks.
     */
    private boolean onChangeVideoDetailPresenterIsFullscreen(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so any change made while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads every variable once, so one pass works on a single consistent set of inputs.
        CourseItemInfoEntity courseItem = mCourseItem;
        CourseInfoEntity courseInfo = mCourseInfo;
        int pageIndex = mPageIndex;
        VideoDetailView videoDetailView = mVideoDetailView;
        PlaybackControlState videoDetailPresenter = mVideoDetailPresenter;
        Boolean nullBoolean = null;
        String durationAndReadCount;
        int titleIsNull;
        float bottomGuideHeight;
        String title;
        // 0x460 is course item, course info or invalidateAll.
        if ((dirtyFlags & 0x460L) != 0L) {
            long courseItemDirty = dirtyFlags & 0x420L;
            if (courseItemDirty != 0L) {
                int readCount;
                int duration;
                // A null item still goes through both formatters, with a duration of 0 and a read
                // count of 0.
                if (courseItem != null) {
                    title = courseItem.getTitle();
                    duration = courseItem.getDuration();
                    readCount = courseItem.getReadCount();
                } else {
                    title = null;
                    duration = 0;
                    readCount = 0;
                }
                if (title == null) {
                    titleIsNull = 1;
                } else {
                    titleIsNull = 0;
                }
                String durationText = TimeFormatUtils.formatDuration(duration, false);
                String readCountText = PriceFormatter.formatCount(readCount);
                if (courseItemDirty != 0L) {
                    if (titleIsNull != 0) {
                        // Bits above 0x400 exist only in this local copy; they steer later
                        // branches of the same pass and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                String durationPart = "\u65f6\u957f " + durationText;
                String separatorPart = durationPart + " | ";
                String readCountPart = separatorPart + readCountText;
                // Joins a fixed prefix, the duration text, " | ", the count text and the
                // item_read_count_suffix string into one line.
                durationAndReadCount = readCountPart + mboundView4.getResources().getString(R.string.item_read_count_suffix);
            } else {
                durationAndReadCount = null;
                title = null;
                titleIsNull = 0;
            }
            // A true result gives refreshLayout a bottom margin of
            // course_item_bottom_guide_height, making room for the bottom guide; a false result
            // resets the margin to 0.
            boolean showBottomGuide = PurchaseHelper.needsPurchase(courseInfo, courseItem);
            if ((dirtyFlags & 0x460L) != 0L) {
                if (showBottomGuide) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            bottomGuideHeight = showBottomGuide ? this.refreshLayout.getResources().getDimension(R.dimen.course_item_bottom_guide_height) : 0.0F;
        } else {
            title = null;
            durationAndReadCount = null;
            titleIsNull = 0;
            bottomGuideHeight = 0.0F;
        }
        // 0x480 is pageIndex or invalidateAll; page 0 sets routing bit 0x10000, and any other page
        // sets 0x8000, which builds the numbered label below.
        long pageIndexDirty = dirtyFlags & 0x480L;
        int pageIndexIsZero;
        if (pageIndexDirty != 0L) {
            if (pageIndex == 0) {
                pageIndexIsZero = 1;
            } else {
                pageIndexIsZero = 0;
            }
            if (pageIndexDirty != 0L) {
                if (pageIndexIsZero != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            pageIndexIsZero = 0;
        }
        OnClickListenerImpl videoDetailViewOnShareClickAndroidViewViewOnClickListener;
        // Needs both a dirty view bit (0x500) and a non-null view; otherwise both title bars
        // receive a null right-item listener.
        if ((dirtyFlags & 0x500L) != 0L && videoDetailView != null) {
            OnClickListenerImpl listener = mVideoDetailViewOnShareClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mVideoDetailViewOnShareClickAndroidViewViewOnClickListener = listener;
            }
            // setValue returns the same cached instance, now aimed at this view.
            videoDetailViewOnShareClickAndroidViewViewOnClickListener = listener.setValue(videoDetailView);
        } else {
            videoDetailViewOnShareClickAndroidViewViewOnClickListener = null;
        }
        ObservableField<Boolean> showOverlayField;
        int showOverlayIsNull;
        int presenterIsNull;
        int presenterIsNotNull;
        Boolean showOverlay;
        // 0x61f covers all five watched fields, the presenter and invalidateAll.
        if ((dirtyFlags & 0x61fL) != 0L) {
            long showOverlayDirty = dirtyFlags & 0x60dL;
            if (showOverlayDirty != 0L) {
                if (videoDetailPresenter != null) {
                    showOverlayField = videoDetailPresenter.controlsVisible;
                } else {
                    showOverlayField = null;
                }
                // Registers controlsVisible of the current presenter under local id 0; a null
                // field drops the old registration, so a replaced presenter stops causing rebinds.
                updateRegistration(0, showOverlayField);
                if (showOverlayField != null) {
                    showOverlay = showOverlayField.get();
                } else {
                    showOverlay = null;
                }
                if (showOverlay == null) {
                    showOverlayIsNull = 1;
                } else {
                    showOverlayIsNull = 0;
                }
                if (showOverlayDirty != 0L) {
                    if (showOverlayIsNull != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                showOverlay = null;
                showOverlayField = null;
                showOverlayIsNull = 0;
            }
            // presenterIsNull feeds the status bar (mask 0x610) and the frame (mask 0x612); a
            // non-null presenter routes to reading isFullscreen via bits 0x800 and 0x20000.
            if ((dirtyFlags & 0x612L) != 0L) {
                if (videoDetailPresenter == null) {
                    presenterIsNull = 1;
                } else {
                    presenterIsNull = 0;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                    if (presenterIsNull != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x612L) != 0L) {
                    if (presenterIsNull != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                presenterIsNull = 0;
            }
            long presenterDirty = dirtyFlags & 0x613L;
            // A non-null presenter sets 0x400000000, which is the only path that computes
            // notFullscreen for the share bar.
            if (presenterDirty != 0L) {
                if (videoDetailPresenter != null) {
                    presenterIsNotNull = 1;
                } else {
                    presenterIsNotNull = 0;
                }
                if (presenterDirty != 0L) {
                    if (presenterIsNotNull != 0) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                presenterIsNotNull = 0;
            }
        } else {
            showOverlay = null;
            showOverlayField = null;
            showOverlayIsNull = 0;
            presenterIsNull = 0;
            presenterIsNotNull = 0;
        }
        String commentText;
        if ((dirtyFlags & 0x8000L) != 0L) {
            // For page 5 this gives the comment string, a space and 5.
            commentText = mboundView5.getResources().getString(R.string.comment) + " " + pageIndex;
        } else {
            commentText = null;
        }
        // Only meaningful under 0x420; a null title becomes an empty string for mboundView3.
        String titleText = (dirtyFlags & 0x420L) != 0L ? titleIsNull != 0 ? "" : title : null;
        boolean isFullscreen;
        boolean notFullscreen;
        // Reads fields only along branches recorded above; isFullscreen is fetched when the
        // presenter is non-null for the status bar (0x800), the frame (0x20000) or the share bar
        // (0x400000000).
        if ((dirtyFlags & 0x400820800L) != 0L) {
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (videoDetailPresenter != null) {
                    showOverlayField = videoDetailPresenter.controlsVisible;
                }
                updateRegistration(0, showOverlayField);
                if (showOverlayField != null) {
                    showOverlay = showOverlayField.get();
                }
            }
            if ((dirtyFlags & 0x400020800L) != 0L) {
                ObservableField<Boolean> isFullscreenField;
                if (videoDetailPresenter != null) {
                    isFullscreenField = videoDetailPresenter.isFullscreen;
                } else {
                    isFullscreenField = null;
                }
                updateRegistration(4, isFullscreenField);
                // safeUnbox turns a null field or null value into false.
                isFullscreen = ViewDataBinding.safeUnbox(isFullscreenField != null ? isFullscreenField.get() : null);
                if ((dirtyFlags & 0x20000L) != 0L) {
                    if (isFullscreen) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x400000000L) != 0L) {
                    notFullscreen = !isFullscreen;
                } else {
                    notFullscreen = false;
                }
            } else {
                isFullscreen = false;
                notFullscreen = false;
            }
        } else {
            isFullscreen = false;
            notFullscreen = false;
        }
        long statusBarDirty = dirtyFlags & 0x610L;
        int hiddenVisibility = View.GONE;
        int statusBarVisibility;
        if (statusBarDirty != 0L) {
            boolean hideStatusBar;
            // Without a presenter the status bar is hidden; with one, it is hidden exactly when
            // isFullscreen is true.
            if (presenterIsNull != 0) {
                hideStatusBar = true;
            } else {
                hideStatusBar = isFullscreen;
            }
            if (statusBarDirty != 0L) {
                if (hideStatusBar) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            statusBarVisibility = hideStatusBar ? View.GONE : View.VISIBLE;
        } else {
            // This placeholder is never applied, since the status bar is only written under the
            // same 0x610 mask.
            statusBarVisibility = 0;
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            if (pageIndexIsZero != 0) {
                // For page 0 the label is the bare comment string with no number.
                commentText = mboundView5.getResources().getString(R.string.comment);
            }
        } else {
            commentText = null;
        }
        long overlayShownDirty = dirtyFlags & 0x60dL;
        boolean overlayShown;
        if (overlayShownDirty != 0L) {
            // A null controlsVisible value counts as controls not shown.
            if (showOverlayIsNull != 0) {
                overlayShown = false;
            } else {
                overlayShown = showOverlay;
            }
            if (overlayShownDirty != 0L) {
                if (overlayShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            overlayShown = false;
        }
        long notFullscreenDirty = dirtyFlags & 0x613L;
        if (notFullscreenDirty != 0L) {
            // Without a presenter the player is treated as not being in the not-full-screen state,
            // which keeps the share bar hidden.
            if (presenterIsNotNull == 0) {
                notFullscreen = false;
            }
            if (notFullscreenDirty != 0L) {
                if (notFullscreen) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            notFullscreen = false;
        }
        boolean overlayHidden;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (videoDetailPresenter != null) {
                showOverlayField = videoDetailPresenter.controlsVisible;
            }
            updateRegistration(0, showOverlayField);
            // overlayHidden is true when controlsVisible is false or null, computed only when the
            // player is not full screen.
            overlayHidden = !ViewDataBinding.safeUnbox(showOverlayField != null ? showOverlayField.get() : showOverlay);
        } else {
            overlayHidden = false;
        }
        Boolean isPlaying;
        ObservableField<Boolean> isPlayingField;
        // isPlaying is fetched here only when the player is full screen (0x100000), for the frame;
        // the share bar fetches it separately below.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (videoDetailPresenter != null) {
                isPlayingField = videoDetailPresenter.isPlaying;
            } else {
                isPlayingField = null;
            }
            updateRegistration(1, isPlayingField);
            if (isPlayingField != null) {
                isPlaying = isPlayingField.get();
            } else {
                isPlaying = null;
            }
        } else {
            isPlayingField = null;
            isPlaying = null;
        }
        int playerStateIsThree;
        // playState is read only when the controls are not shown (0x800000000); safeUnbox maps a
        // null state to 0.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ObservableField<Integer> playerStateField;
            if (videoDetailPresenter != null) {
                playerStateField = videoDetailPresenter.playState;
            } else {
                playerStateField = null;
            }
            updateRegistration(3, playerStateField);
            if (ViewDataBinding.safeUnbox(playerStateField != null ? playerStateField.get() : null) == 3) {
                playerStateIsThree = 1;
            } else {
                playerStateIsThree = 0;
            }
        } else {
            playerStateIsThree = 0;
        }
        boolean fullscreenAndPlaying;
        if ((dirtyFlags & 0x20000L) != 0L) {
            // True only when full screen and isPlaying is true; a null isPlaying counts as false.
            fullscreenAndPlaying = isFullscreen ? ViewDataBinding.safeUnbox(isPlaying) : false;
        } else {
            fullscreenAndPlaying = false;
        }
        long overlayHiddenDirty = dirtyFlags & 0x613L;
        if (overlayHiddenDirty != 0L) {
            if (!notFullscreen) {
                overlayHidden = false;
            }
            if (overlayHiddenDirty != 0L) {
                if (overlayHidden) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            overlayHidden = false;
        }
        long overlayOrStateDirty = dirtyFlags & 0x60dL;
        if (overlayOrStateDirty != 0L) {
            // From here the flag means controls shown or playState equal to 3.
            if (overlayShown) {
                playerStateIsThree = 1;
            }
            if (overlayOrStateDirty != 0L) {
                if (playerStateIsThree != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            playerStateIsThree = 0;
        }
        long frameDirty = dirtyFlags & 0x612L;
        int frameVisibility;
        if (frameDirty != 0L) {
            if (presenterIsNull != 0) {
                // Example: no presenter makes the frame VISIBLE; a presenter that is full screen
                // and playing also does; a presenter that is full screen but paused makes it GONE.
                fullscreenAndPlaying = true;
            }
            if (frameDirty != 0L) {
                if (fullscreenAndPlaying) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            frameVisibility = fullscreenAndPlaying ? View.VISIBLE : View.GONE;
        } else {
            frameVisibility = 0;
        }
        boolean showSecondaryTitleBar;
        // Reached when the share bar may show (0x400000); isPlaying is registered and read for it
        // here.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (videoDetailPresenter != null) {
                isPlayingField = videoDetailPresenter.isPlaying;
                showSecondaryTitleBar = true;
            } else {
                showSecondaryTitleBar = true;
            }
            updateRegistration(1, isPlayingField);
            if (isPlayingField != null) {
                isPlaying = isPlayingField.get();
            }
        } else {
            showSecondaryTitleBar = true;
        }
        boolean isLoading;
        // isLoading is read only when neither controls shown nor playState 3 already decided that
        // the secondary title bar is visible.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            ObservableField<Boolean> isLoadingField;
            if (videoDetailPresenter != null) {
                isLoadingField = videoDetailPresenter.isLoading;
            } else {
                isLoadingField = null;
            }
            updateRegistration(2, isLoadingField);
            isLoading = ViewDataBinding.safeUnbox(isLoadingField != null ? isLoadingField.get() : nullBoolean);
        } else {
            isLoading = false;
        }
        long shareTitleBarDirty = dirtyFlags & 0x613L;
        int shareTitleBarVisibility;
        if (shareTitleBarDirty != 0L) {
            // Visible only when a presenter exists, the player is not full screen, the controls
            // are hidden and isPlaying is true; every other case yields View.GONE.
            boolean showShareTitleBar = overlayHidden ? ViewDataBinding.safeUnbox(isPlaying) : false;
            if (shareTitleBarDirty != 0L) {
                if (showShareTitleBar) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            shareTitleBarVisibility = showShareTitleBar ? View.VISIBLE : hiddenVisibility;
        } else {
            shareTitleBarVisibility = 0;
        }
        long secondaryTitleBarDirty = dirtyFlags & 0x60dL;
        if (secondaryTitleBarDirty != 0L) {
            // Result: visible when controls are shown, playState is 3 or isLoading is true.
            // Example: controls hidden, state 2 and isLoading true leads through bit 0x8000000 to
            // a visible bar.
            if (playerStateIsThree == 0) {
                showSecondaryTitleBar = isLoading;
            }
        } else {
            showSecondaryTitleBar = false;
        }
        // Views are written last and only under their own masks, so a pass started by one field
        // leaves unrelated views untouched.
        if ((dirtyFlags & 0x610L) != 0L) {
            this.mboundView1.setVisibility(statusBarVisibility);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
            TextViewBindingAdapter.setText(this.mboundView4, durationAndReadCount);
            // mboundView9 gets the raw title, which may be null, whereas mboundView3 gets an empty
            // string in that case.
            TextViewBindingAdapter.setText(this.mboundView9, title);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, commentText);
        }
        if ((dirtyFlags & 0x612L) != 0L) {
            this.mboundView7.setVisibility(frameVisibility);
        }
        if ((0x460L & dirtyFlags) != 0L) {
            DataBindingAdapters.setMarginBottom(this.refreshLayout, bottomGuideHeight);
        }
        if ((dirtyFlags & 0x613L) != 0L) {
            this.shareTitleBar.setVisibility(shareTitleBarVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // Both title bars share the same listener, so a share click on either one reaches the
            // same VideoDetailView.
            TitleBarAdapters.bindRightItemClick(this.shareTitleBar, videoDetailViewOnShareClickAndroidViewViewOnClickListener);
            TitleBarAdapters.bindRightItemClick(this.titleBar, videoDetailViewOnShareClickAndroidViewViewOnClickListener);
        }
        if (secondaryTitleBarDirty != 0L) {
            // Written under the 0x60d mask kept from earlier, which holds the same bits as mask
            // 0x60d of the current flags.
            DataBindingAdapters.setVisibility(this.secondaryTitleBar, Boolean.valueOf(showSecondaryTitleBar));
        }
        // Each inflated stub runs its own binding within this pass; a stub that has not inflated
        // yet has no binding and is skipped.
        if (this.courseBottomGuide.getBinding() != null) {
            executeBindingsOn(this.courseBottomGuide.getBinding());
        }
        if (this.courseCard.getBinding() != null) {
            executeBindingsOn(this.courseCard.getBinding());
        }
        if (this.operateButton.getBinding() != null) {
            executeBindingsOn(this.operateButton.getBinding());
        }
        if (this.videoBottomList.getBinding() != null) {
            executeBindingsOn(this.videoBottomList.getBinding());
        }
        if (this.videoPlayerContainer.getBinding() != null) {
            executeBindingsOn(this.videoPlayerContainer.getBinding());
        }
    }

/**
 * Click listener that forwards share clicks to the VideoDetailView set through setValue; one
 * instance is reused across passes.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoDetailView value;
    public OnClickListenerImpl setValue(VideoDetailView value) {
        this.value = value;
            // Returns null for a null view, so the title bars get no listener at all instead of
            // one with nothing to call.
            return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5558, new Class[]{android.view.View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5558, new Class[]{android.view.View.class}, Void.TYPE);
            return;
        }
        // Relies on value being non-null; executeBindings only installs this listener after
        // setValue was given a non-null view.
        this.value.onShareClick(arg0);
    }
}
}
