/*
 * Adapts a list of CourseInfoEntity items to two data-bound row layouts, chosen per item from its
 * content type. getItemViewType picks the type, getLayoutId maps it to a layout, and onBindView
 * hands the binding to bindListItem or bindCourseItem. Both of these end in bindTexts, which fills
 * two text views, sets a click that opens the course through RouterHelper, and reports an
 * impression to the optional ImpressionPresenter. sourceName, set from outside, goes to both the
 * router and the impression report. The diff callback treats two items as the same row when their
 * course ids match.
 */
package com.ss.android.learning.containers.readingitem.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.ItemReadingColumnCourseBinding;
import com.ss.android.learning.databinding.ItemReadingColumnListBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

public class ReadingColumnListAdapter extends SimpleClickableRecyclerAdapter<CourseInfoEntity, SimpleViewHolder> {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read at click time, so a later setSourceName changes what clicks pass, even on rows already
     * bound.
     */
    private String sourceName;
    /**
     * Optional. When it is null, binding reports no impressions.
     */
    private ImpressionPresenter presenterListener;


    public ReadingColumnListAdapter(Context context) {
        super(context);

        // If the base adapter supplies no diff callback, this instance registers no comparator.
        SimpleDiffCallback diffCallback = getDiffCallback();
        if (diffCallback == null) {
            return;
        }
        // sameCourseComparator is static and initialised when the class loads, so it is already
        // set even though it is declared further down.
        diffCallback.setItemsTheSameComparator(ReadingColumnListAdapter.sameCourseComparator);
    }

    /**
     * header title
     */
    private String headerTitle;

    private String subtitle;

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPresenterListener(ImpressionPresenter presenterListener) {
        this.presenterListener = presenterListener;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        // When a patch is registered on patchRedirect, the call and its return value go to the
        // patch instead of the body. The same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 4311, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder)PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 4311, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(view, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4312, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4312, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Items whose view type is neither 1 nor 2 get no binding at all. A null item gives -1 and
        // shows the layout nothing.
        if (binding != null && holder != null && (holder.viewType == 1 || holder.viewType == 2)) {
            if (holder.viewType == 1) {
                bindListItem(binding, holder, position);
            } else if (holder.viewType == 2) {
                bindCourseItem(binding, holder, position);
            }


        }
    }

    /**
     * Used by both row kinds: the first view receives the title and the second the abstraction.
     * The click listener and impression report are set again on every bind, replacing those left
     * by the holder's previous item.
     */
    private void bindTexts(TextView titleView, TextView subTitleView, SimpleViewHolder holder, CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{titleView, subTitleView, holder, course}, this, patchRedirect, false, 4313, new Class[]{TextView.class, TextView.class, SimpleViewHolder.class, CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleView, subTitleView, holder, course}, this, patchRedirect, false, 4313, new Class[]{TextView.class, TextView.class, SimpleViewHolder.class, CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        if (titleView != null && subTitleView != null && course != null && holder != null) {
            titleView.setText(course.getTitle());
            subTitleView.setText(course.getAbstraction());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4318, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4318, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (course == null) {
                        return;
                    }

                    // Routes by course id and content type, so one click handler serves both
                    // layouts.
                    RouterHelper.openContent(v.getContext(), course.courseId, course.contentType, sourceName);
                }
            });

            // Reported on every bind, including rebinds of the same course. This adapter does not
            // de-duplicate reports.
            if (presenterListener != null) {
                presenterListener.reportHolderImpression(holder, course.courseId, sourceName);
            }
        }
    }

    private void bindCourseItem(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4314, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4314, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The cast relies on getLayoutId giving item_reading_column_course for view type 2.
        ItemReadingColumnCourseBinding courseBinding = (ItemReadingColumnCourseBinding) binding;
        CourseInfoEntity course = getItem(position);
        if (course == null) {
            return;
        }
        courseBinding.setCourseInfo(course);
        bindTexts(courseBinding.subtitleText, courseBinding.titleText, holder, course);
    }

    private void bindListItem(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4315, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 4315, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The cast relies on getLayoutId giving item_reading_column_list for view type 1.
        ItemReadingColumnListBinding listBinding = (ItemReadingColumnListBinding) binding;
        CourseInfoEntity course = getItem(position);
        if (course == null) {
            return;
        }

        listBinding.setCourseInfo(course);
        bindTexts(listBinding.titleView, listBinding.subtitleView, holder, course);
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 4316, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 4316, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Example: content types 2, 3 and 4 give type 1, the list row. Any other type, such as 1
        // or 5, gives 2, the course row. A null item gives -1.
        CourseInfoEntity course = getItem(position);
        if (course == null) {
            return -1;
        }
        switch (course.getContentType()) {
            case 2:
            case 3:
            case 4:
                return 1;
        }
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_reading_column_list;
        }

        if (viewType == 2) {
            return R.layout.item_reading_column_course;
        }

        // Reached for -1 or any other type, so such positions inflate R.layout.nothing and are
        // left unbound by onBindView.
        return R.layout.nothing;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Items count as the same row when both are CourseInfoEntity with equal course ids.
     * TextUtils.equals also treats two null ids as equal, while a null or non-course argument
     * gives false. apply returns this Boolean through the raw Object signature.
     */
    private static RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> sameCourseComparator = new RxSubscribeUtil.ThrowingBiFunction() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Object apply(Object first, Object second) throws Exception {
            return isSameCourse(first, second);
        }

        public Boolean isSameCourse(Object first, Object second) throws Exception {
            if (PatchProxy.isSupport(new Object[]{first, second}, this, patchRedirect, false, 4317, new Class[]{Object.class, Object.class}, Boolean.class)) {
                return (Boolean)PatchProxy.accessDispatch(new Object[]{first, second}, this, patchRedirect, false, 4317, new Class[]{Object.class, Object.class}, Boolean.class);
            }
            if (first == null || second == null) {
                return false;
            }

            if (!(first instanceof CourseInfoEntity) || !(second instanceof CourseInfoEntity)) {
                return false;
            }

            CourseInfoEntity firstCourse = (CourseInfoEntity) first;
            CourseInfoEntity secondCourse = (CourseInfoEntity) second;

            return TextUtils.equals(firstCourse.getCourseId(), secondCourse.getCourseId());
        }
    };

}
