/*
 * Fragment whose only behaviour is naming container_downloaded as the layout for its base class to
 * inflate.
 */
package com.ss.android.learning.containers.subscribe.views;

import com.ss.android.learning.R;
import com.ss.android.learning.components.base.BaseBindingFragment;

public class DownloadedContainerFragment extends BaseBindingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.container_downloaded;
    }
}
