/*
 * Abstract adapter for a course's item list that holds the course, its url and a page type, and
 * turns a row position into a displayed sequence number in either direction. Callers choose the
 * direction with setMode and fix the total with setCount, and getViewPosition combines that total
 * with the inherited items list. setResources builds a resource map keyed by item id and
 * addResourceStatus merges status flags into it, so setResources has to run first.
 */
package com.ss.android.learning.containers.course.adapters;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.item.ItemAdapter;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CourseItemAdapter extends ItemAdapter {
    /**
     * Robust patch hook used by each method here: when a patch registered on it supports a
     * method's id, PatchProxy.accessDispatch runs the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected CourseInfoEntity course;
    protected String url;
    protected String pageType;
    /**
     * Read by getViewPosition; the default 0 numbers rows forward.
     */
    protected int mode;
    /**
     * Stays null until setResources runs.
     */
    protected Map<String, ResourceEntity> resourceMap;
    /**
     * Total that getCount reports; it changes only through setCount and is independent of
     * items.size().
     */
    protected int count = 0;

    public CourseItemAdapter(Context context, CourseInfoEntity course, String url) {
        super(context, null);
        this.course = course;
        this.url = url;
        // Computed once from the url passed in here, so it does not follow later changes to url.
        this.pageType = JsonUtils.putJsonValue(url, "page_type", "content_detail");
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private int getReversePosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3023,
                new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 3023, new Class[]{int.class}, int.class);
        }
        // With no items list, the reverse number falls back to the full count.
        if (items == null) {
            return getCount();
        }
        // Counts down from the rows not yet in items: with count 20, 5 items and position 0 the
        // result is 15, and position 2 gives 13.
        return getCount() - items.size() - position;
    }

    private int getForwardPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3024,
                new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 3024, new Class[]{int.class}, int.class);
        }
        if (items == null) {
            return 1;
        }
        // Counts up past the items already held: with 5 items, position 0 gives 6 and position 2
        // gives 8.
        return items.size() + position + 1;
    }

    public int getViewPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3025,
                new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 3025, new Class[]{int.class}, int.class);
        }
        // Mode 1 (the descending order, as the order switch hands it) numbers rows downward; any
        // other mode numbers them upward.
        return mode == 1 ? getReversePosition(position) : getForwardPosition(position);
    }

    public void setResources(final List<ResourceEntity> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 3026,
                new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 3026,
                    new Class[]{List.class}, void.class);
            return;
        }
        // A fresh map replaces any earlier one, which drops statuses added through
        // addResourceStatus. If two entities share an item id, the later one wins. A null list
        // throws NullPointerException in the loop.
        resourceMap = new HashMap<>();
        for (ResourceEntity entity : list) {
            resourceMap.put(entity.getItemId(), entity);
        }
    }
    public void addResourceStatus(String resourceId, int status) {
        if (PatchProxy.isSupport(new Object[]{resourceId, new Integer(status)}, this, changeQuickRedirect, false, 3027,
                new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{resourceId, new Integer(status)}, this, changeQuickRedirect, false,
                    3027, new Class[]{String.class, int.class}, void.class);
            return;
        }
        // resourceMap is null until setResources has run, so calling this first throws
        // NullPointerException.
        if (resourceMap.containsKey(resourceId)) {
            ResourceEntity entity = resourceMap.get(resourceId);
            // Statuses merge as bit flags: an existing 1 with an added 4 gives 5, and adding a bit
            // that is already set changes nothing.
            entity.setStatus(entity.getStatus() | status);
        } else {
            // An unknown id gets a new entity that holds only the status; its item id is not set.
            ResourceEntity entity = new ResourceEntity();
            entity.setStatus(status);
            resourceMap.put(resourceId, entity);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
