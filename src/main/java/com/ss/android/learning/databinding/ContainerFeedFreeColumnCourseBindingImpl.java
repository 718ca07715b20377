/*
 * Binds a FeedFreeCourseEntity and two click listeners onto a course card rooted at an
 * ImpressionFrameLayout. Each setter stores its input, sets one dirty bit (0x1 course, 0x2 item
 * handler, 0x4 footer handler, with 0x8 marking full invalidation) and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and updates only the views tied to
 * them. The course drives the cover image, built from the author avatar URI at 100 by 100 dp, and
 * the title. The item handler goes on both the cover and the title, the footer handler on the
 * action view, and PatchProxy may take over any method by id first.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;

public class ContainerFeedFreeColumnCourseBindingImpl extends ContainerFeedFreeColumnCourseBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id: the guideline and the course list get mapBindings slots 4
        // and 5, after the tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_guideline, 4);
        sViewsWithIds.put(R.id.course_list, 5);
    }
    // views
    @NonNull
    private final ImpressionFrameLayout rootLayout;

    public ContainerFeedFreeColumnCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: 0 root, 1 cover, 2 action text, 3 title, 4 guideline, 5 course list,
        // as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContainerFeedFreeColumnCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views have their tags cleared here; the two id-mapped views are
        // left as they are.
        this.cover.setTag(null);
        this.rootLayout = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which every mask in executeBindings (0x9, 0xa, 0xc) includes, so
        // the first pass binds the image, the title and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6283, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6283, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6284, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6284, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Three ids map to the three setters; the same ids go to notifyPropertyChanged, and an
        // unknown id returns false with no side effect.
        if (122 == variableId) {
            setCourse((FeedFreeCourseEntity) variable);
        }
        else if (40 == variableId) {
            setItemClickHandler((View.OnClickListener) variable);
        }
        else if (133 == variableId) {
            setFooterClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourse(@Nullable FeedFreeCourseEntity Course) {
        if (PatchProxy.isSupport(new Object[]{Course}, this, patchRedirect, false, 6285, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Course}, this, patchRedirect, false, 6285, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE);
            return;
        }
        this.mCourse = Course;
        // Locked for the same reason as in every setter: executeBindings clears mDirtyFlags under
        // this monitor, so an unlocked OR could be lost.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable View.OnClickListener ItemClickHandler) {
        if (PatchProxy.isSupport(new Object[]{ItemClickHandler}, this, patchRedirect, false, 6286, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ItemClickHandler}, this, patchRedirect, false, 6286, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFooterClickHandler(@Nullable View.OnClickListener FooterClickHandler) {
        if (PatchProxy.isSupport(new Object[]{FooterClickHandler}, this, patchRedirect, false, 6287, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{FooterClickHandler}, this, patchRedirect, false, 6287, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mFooterClickHandler = FooterClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6288, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6288, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear happen as one step. Example: setFooterClickHandler alone leaves 0x4,
        // which fails 0x9 and 0xa and passes 0xc, so only actionView is rebound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.index.entities.FeedFreeCourseEntity course = mCourse;
        java.lang.String titleViewCstudyFeedCoursesValue = null;
        java.lang.String courseCauthorAvatarUriValue = null;
        java.lang.String imageUrlDp = null;
        android.view.View.OnClickListener itemClickHandler = mItemClickHandler;
        android.view.View.OnClickListener footerClickHandler = mFooterClickHandler;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null course, the title and avatar URI both stay null, and buildImageUrlDp
                // is still called with the null URI.
                if (course != null) {
                    // read course.title
                    titleViewCstudyFeedCoursesValue = course.title;
                    // read course.authorAvatarUri
                    courseCauthorAvatarUriValue = course.authorAvatarUri;
                }


                // read ImageUrlHelper.buildImageUrlDp(course.authorAvatarUri, 100f, 100f)
                imageUrlDp = com.ss.android.learning.helpers.ImageUrlHelper.buildImageUrlDp(courseCauthorAvatarUriValue, 100f, 100f);
        }
        // 0x9 is 0x1 | 0x8: on a course change or full invalidation, the cover loads the URL built
        // from the author avatar and the title shows course.title.
        if ((dirtyFlags & 0x9L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.cover, imageUrlDp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewCstudyFeedCoursesValue);
        }
        // 0xa is 0x2 | 0x8: the same item handler is attached to both cover and title, so a tap on
        // either reaches one listener, and a null handler removes it from both.
        if ((dirtyFlags & 0xaL) != 0) {

            this.cover.setOnClickListener(itemClickHandler);
            this.titleView.setOnClickListener(itemClickHandler);
        }
        // 0xc is 0x4 | 0x8: only the action text view takes the footer handler.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionView.setOnClickListener(footerClickHandler);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
