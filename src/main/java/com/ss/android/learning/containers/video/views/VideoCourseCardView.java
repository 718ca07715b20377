/*
 * Shows a video's course card by binding the course info and the current course item into the card
 * layout. Tapping the detail area passes the course id to the "//course" path. After the binding
 * is created, a one-shot pre-draw listener checks how many lines the description takes once laid
 * out. A long description is cut to two lines with the subtitle shown; a short one stays whole
 * with the subtitle hidden. setCourseInfo, setCourseItem and setCommentBarVisible all write
 * through the binding, so it must be created before any of them is called.
 */
package com.ss.android.learning.containers.video.views;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.containers.video.activities.VideoActivity;
import com.ss.android.learning.databinding.VideoCourseCardBinding;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public class VideoCourseCardView extends BaseBindingMvpView<VideoCourseCardBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read when the detail click fires, not when the listener is made, so a tap uses the course
     * that was set most recently.
     */
    private CourseInfoEntity courseInfo;
    private CourseItemInfoEntity courseItem;

    @Override
    public int getLayoutId() {
        return R.layout.video_course_card;
    }

    @Override
    public void onBindingCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5019, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();

        // Once laid out, long descriptions are cut to two lines and the subtitle view is shown.
        binding.descriptionView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5023, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5023, new Class[0], Boolean.TYPE)).booleanValue();
                }
                // The listener removes itself first, so the check runs on the first draw only.
                // Without this, every later frame would recheck and reset the visibility.
                binding.descriptionView.getViewTreeObserver().removeOnPreDrawListener(this);

                // The lines are counted before maxLines is lowered. Three or more lines are cut to
                // two and the subtitle becomes visible; one or two lines leave the text as it is.
                if (binding.descriptionView.getLineCount() >= 3) {
                    binding.subtitleView.setVisibility(View.VISIBLE);
                    binding.descriptionView.setMaxLines(2);
                } else {
                    binding.subtitleView.setVisibility(View.GONE);
                }
                // Returning true lets this frame draw instead of being cancelled.
                return true;
            }
        });
    }

    public void setCourseInfo(final CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 5020, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 5020, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        this.courseInfo = courseInfo;
        binding.setCourseInfo(courseInfo);
        // Each call replaces the previous click listener.
        binding.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5024, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 5024, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                h.a(getContext(), "//course")
                        .a("content_id", VideoCourseCardView.this.courseInfo.courseId)
                        .a("gd_ext_json", ((VideoActivity) getContext()).getGdExtJson2())
                        .a();
            }
        });
    }

    public void setCourseItem(final CourseItemInfoEntity courseItem) {
        if (PatchProxy.isSupport(new Object[]{courseItem}, this, changeQuickRedirect, false, 5021, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseItem}, this, changeQuickRedirect, false, 5021, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        this.courseItem = courseItem;
        binding.setCourseItemInfo(this.courseItem);
    }

    public void setCommentBarVisible(final boolean visible) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5022, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5022, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The visible flag maps onto the binding's expanded flag, and nothing else in the card
        // changes here.
        binding.setExpanded(visible);
    }
}
