/*
 * Binds free-course feed entries to one data-bound column layout, each backed by a
 * FeedFreeCourseViewHolder that receives the entity and the click listener given to the
 * constructor. The footer and the item area both open the same daily-free route with the course's
 * contentId and gdExtJson, then log the click with a different source label. Impression data pairs
 * the parent feed entity's cell type with the course's contentId. Guarded methods hand the call to
 * PatchProxy.accessDispatch when PatchProxy.isSupport reports support.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.router.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.baseFeedList.dockers.FeedFreeCourseViewHolder;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.databinding.ContainerFeedFreeColumnCourseBinding;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;

public class FeedFreeCourseAdapter extends BaseFeedSubAdapter {
    public static ChangeQuickRedirect changeQuickRedirect22;
    private FeedFreeCourseViewHolder.CourseClickListener viewHolderListener;
    /**
     * Created once per adapter; both click handlers log through it.
     */
    private RecommendEvents eventTracker = RetroAppLogProxy.create(RecommendEvents.class);
    /**
     * Kept for openCourseDetail, which builds the route from it.
     */
    private Context context;

    @Override
    public SimpleViewHolder createViewHolder(View view, int layoutId) {
        // Returns the concrete FeedFreeCourseViewHolder, which onBindView later casts back to; any
        // other holder type would fail that cast.
        return newViewHolder(view, layoutId);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        bindCourseView(binding, (FeedFreeCourseViewHolder) holder, position);
    }

    public FeedFreeCourseAdapter(Context context, FeedFreeCourseViewHolder.CourseClickListener listener) {
        super(context);
        this.context = context;
        this.viewHolderListener = listener;
    }

    public FeedFreeCourseViewHolder newViewHolder(View view, int layoutId) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect22, false, 3752, new Class[]{View.class, Integer.TYPE}, FeedFreeCourseViewHolder.class)) {
            return ((FeedFreeCourseViewHolder)PatchProxy.accessDispatch(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect22, false, 3752, new Class[]{View.class, Integer.TYPE}, FeedFreeCourseViewHolder.class));
        } else {
            return new FeedFreeCourseViewHolder(view, layoutId);
        }
    }

    public void bindCourseView(ViewDataBinding binding, FeedFreeCourseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect22, false, 3753, new Class[]{ViewDataBinding.class, FeedFreeCourseViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect22, false, 3753, new Class[]{ViewDataBinding.class, FeedFreeCourseViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Calls the base class implementation directly. Calling onBindView here would loop
            // back into this method through the override above.
            super.onBindView(binding, holder, position);

            ContainerFeedFreeColumnCourseBinding realBinding = (ContainerFeedFreeColumnCourseBinding) binding;
            // The cast assumes every item in this adapter is a FeedFreeCourseEntity. The holder
            // receives the entity and then the listener, and both are refreshed on every bind.
            final FeedFreeCourseEntity course = (FeedFreeCourseEntity) getItem(position);
            realBinding.setCourse(course);

            holder.bindEntity(course);
            holder.setClickListener(viewHolderListener);

            // The two handlers differ only in the source label logged after navigation:
            // "view_all_button" for the footer and "title" for the item area. gdExtJson is read at
            // click time.
            realBinding.setFooterClickHandler(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3756, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3756, new Class[]{View.class}, Void.TYPE);
                    } else {
                        openCourseDetail(course);
                        eventTracker.logFreeViewAll("view_all_button", course.contentId, gdExtJson);
                    }
                }
            });
            realBinding.setItemClickHandler(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3757, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3757, new Class[]{View.class}, Void.TYPE);
                    } else {
                        openCourseDetail(course);
                        eventTracker.logFreeViewAll("title", course.contentId, gdExtJson);
                    }
                }
            });
        }
    }

    @Override
    public ImpressionData getImpressionItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect22, false, 3754, new Class[]{Integer.TYPE}, ImpressionData.class)) {
            return ((ImpressionData)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect22, false, 3754, new Class[]{Integer.TYPE}, ImpressionData.class));
        } else {
            FeedFreeCourseEntity dataItem = (FeedFreeCourseEntity) getItem(position);
            // Returns null when the parent feed entity has not been set, so no impression is
            // produced. Otherwise the item's contentId is paired with the parent's cell type.
            if (feedEntity == null) {
                return null;
            }
            return new ImpressionItem(feedEntity.getCellType(), dataItem.contentId, gdExtJson);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses this one layout, which bindCourseView expects when it casts the
        // binding.
        return R.layout.container_feed_free_column_course;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    public void openCourseDetail(FeedFreeCourseEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, this, changeQuickRedirect22, false, 3755, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course}, this, changeQuickRedirect22, false, 3755, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE);
        } else {
            // Uses the context given at construction and passes gdExtJson and the course's
            // contentId as route parameters.
            RouteBuilder.buildRoute(context, "//dailyfree")
                    .withParam("gd_ext_json", gdExtJson)
                    .withParam("content_id", course.contentId)
                    .open();
        }
    }
}
