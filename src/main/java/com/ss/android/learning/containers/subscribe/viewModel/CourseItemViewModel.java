/*
 * Wraps a course and one of its items for data-bound list rows. getAuthor prefers the course's
 * data and falls back to the item's, and the two static binding adapters let layouts set a float
 * height and load a square thumbnail sized from a dimension resource. Each method guarded by
 * PatchProxy checks the static redirect first; when PatchProxy reports support, the call goes to
 * accessDispatch and the body is skipped.
 */
package com.ss.android.learning.containers.subscribe.viewModel;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public class CourseItemViewModel implements SubscribeItem {
    public static ChangeQuickRedirect redirect;
    public long timestamp;
    public int status;
    public int downloadedCount;
    public int unplayedCount;

    private CourseItemInfoEntity itemInfo;
    private CourseInfoEntity courseInfo;
    public int position;
    public int progress;

    public void setItemInfo(CourseItemInfoEntity itemInfo) {
        this.itemInfo = itemInfo;
    }

    public CourseInfoEntity getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoEntity courseInfo) {
        this.courseInfo = courseInfo;
    }

    public int getContentType() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4723, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4723, new Class[0], Integer.TYPE);
        }
        // Reads courseInfo directly, so setCourseInfo must have been called before this; isTypeTwo
        // builds its answer on this value.
        return courseInfo.getContentType();
    }

    public boolean isTypeTwo() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4724, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4724, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return getContentType() == 2;
    }

    public String getAuthor() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4725, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4725, new Class[0], String.class);
        }
        // A non-empty course author wins, then the item's author, then an empty string. For
        // example, course author "" with item author "X" yields "X", and with neither entity set
        // the result is "".
        if (courseInfo != null && !StringUtils.isEmpty(courseInfo.getAuthorName()))
            return courseInfo.getAuthorName();
        return itemInfo != null ? itemInfo.getAuthorName() : "";
    }

    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(height)}, null, redirect, true, 4727, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(height)}, null, redirect, true, 4727, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates toward zero, so 48.7 becomes 48. The view must already carry layout
        // params, which are changed in place and then set back so the view lays itself out again.
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    @BindingAdapter("thumbUrl")
    public static void setThumbUrl(SimpleDraweeView view, String thumbUrl) {
        if (PatchProxy.isSupport(new Object[]{view, thumbUrl}, null, redirect, true, 4728, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, thumbUrl}, null, redirect, true, 4728, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE);
            return;
        }
        // The same size is passed as both width and height, so the requested thumbnail is always
        // square.
        float size = view.getContext().getResources().getDimension(R.dimen.subscribe_course_thumb_height);
        view.setImageURI(ImageUrlHelper.buildImageUrlDp(thumbUrl, size, size));
    }
}
