/*
 * Fills the bottom guide bar of a course page through data binding. Each show method pushes one
 * value into the binding and does nothing until the binding exists. A click on the tip view checks
 * the course's VIP-free flag and calls either onShow or onHide on the listener.
 */
package com.ss.android.learning.containers.course.views;

import android.view.View;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.databinding.CourseBottomGuideBinding;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

public class CourseBottomGuideView extends BaseBindingMvpView<CourseBottomGuideBinding> {

    private CourseActionListener listener;

    public void setListener(CourseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_bottom_guide;
    }

    public void showVipInfo(VipListInfoEntity vipInfo) {
        if(binding == null){
            return ;
        }
        binding.setVipInfo(vipInfo);
    }

    public void showCourseInfo(final CourseInfoEntity courseInfo) {
        if(binding == null){
            return ;
        }
        binding.setCourseInfo(courseInfo);
        // Each call replaces the click listener, so a click uses the course passed most recently.
        binding.tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleVipFree(courseInfo);
            }
        });
    }

    public void showTab(int tab){
        if(binding == null){
            return ;
        }
        binding.setPosition(tab);
    }

    public void showCourseItem(CourseItemInfoEntity itemEntity) {
        if(binding == null){
            return ;
        }
        binding.setCourseItem(itemEntity);
    }

    // vipFreeFlag == 1 marks a course that is free for VIP members
    private void handleVipFree(CourseInfoEntity courseInfo){
        // Clicks are ignored until a listener is set.
        if(listener == null){
            return ;
        }
        // Any other value, including 0, calls onHide.
        if(courseInfo.vipFreeFlag == 1){
            listener.onShow();
        }else{
            listener.onHide();
        }
    }

}
