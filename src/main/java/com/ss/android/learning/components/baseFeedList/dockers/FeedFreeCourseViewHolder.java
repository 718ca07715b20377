/*
 * Row holder for a free-course entity that shows its courses in a nested vertical RecyclerView
 * that does not scroll. init finds the course_list view, attaches a FeedFreeItemAdapter, forwards
 * item clicks to an optional CourseClickListener and registers the adapter on the message bus.
 * bindEntity rebuilds the nested items from the entity. destroy unregisters the adapter from the
 * bus and clears its click listener. init must run before bindEntity or destroy, because both use
 * the adapter that init creates.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.adapters.FeedFreeItemAdapter;
import com.ss.android.learning.containers.main.models.FeedFreeItemModel;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Function3;

/**
 * 免费课程holder
 */
public class FeedFreeCourseViewHolder extends SimpleViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView courseList;
    private FeedFreeItemAdapter adapter;
    /**
     * Optional; while it is null, clicks on nested items return false and go nowhere.
     */
    private CourseClickListener clickListener;

    public FeedFreeCourseViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 865, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 865, new Class[0], Void.TYPE);
            return;
        }

        super.init();

        courseList = itemView.findViewById(R.id.course_list);
        adapter = new FeedFreeItemAdapter(itemView.getContext());
        courseList.setAdapter(adapter);
        // Scrolling is turned off in both directions and nested scrolling is disabled, so the
        // inner list never takes scroll gestures from the outer feed.
        courseList.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        courseList.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new Function3<View, RecyclerView.ViewHolder, Integer, Boolean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Boolean apply(View view, RecyclerView.ViewHolder viewHolder, Integer integer) throws Exception {

                if (PatchProxy.isSupport(new Object[]{view, viewHolder, integer}, this, patchRedirect, false, 869, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view, viewHolder, integer}, this, patchRedirect, false, 869, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.class}, Boolean.class);
                }

                if (clickListener == null) {
                    return false;
                }
                // The Integer argument is used as the position in the nested adapter.
                FeedFreeItemModel item = adapter.getItem(integer);
                if (item != null && item.feedItem != null) {
                    FeedFreeCourseViewHolder.this.clickListener.onItemClick(item.feedItem);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // This registration is undone only in destroy, so each holder that runs init needs a
        // matching destroy.
        BusProvider.register(adapter);
    }

    public void bindEntity(FeedFreeCourseEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, patchRedirect, false, 866, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, patchRedirect, false, 866, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE);
            return;
        }

        // The nested rows are rebuilt from the entity each time the holder is bound.
        adapter.setItems(adapter.buildItems(entity));
    }

    public void setClickListener(CourseClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 867, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 867, new Class[0], Void.TYPE);
            return;
        }

        // Undoes init: it unregisters the adapter from the bus and drops the click callback, so
        // the nested adapter no longer calls back into this holder.
        super.destroy();
        BusProvider.unregister(adapter);
        adapter.setOnItemClickListener(null);
    }

    /**
     * Receives the feedItem of a clicked nested row; the holder calls it only with a non-null
     * item.
     */
    public interface CourseClickListener {
        void onItemClick(FeedFreeItemEntity item);
    }
}
