package com.ss.android.learning.containers.challenge.list;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.databinding.ActivityChallengeListBinding;

/**
 * BaseBindingFragment whose only addition is binding to the activity_challenge_list layout.
 */
public class ChallengeListActivity extends BaseBindingFragment<ActivityChallengeListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_list;
    }

}
