/*
 * Action bar for the course purchase page; it supplies its layout id and on binding creation does
 * only what the base class does.
 */
package com.ss.android.learning.containers.course.views;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.databinding.ContainerCourseBuyActionBarBinding;

public class CourseBuyActionBarView extends BaseBindingMvpView<ContainerCourseBuyActionBarBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.container_course_buy_action_bar;
    }

    @Override
    public void onBindingCreated() {
        super.onBindingCreated();
    }
}
