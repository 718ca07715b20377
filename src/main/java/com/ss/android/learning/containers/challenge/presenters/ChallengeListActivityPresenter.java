/*
 * Fragment presenter whose only behaviour of its own is supplying the challenge list activity
 * layout for its typed data binding.
 */
package com.ss.android.learning.containers.challenge.presenters;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.databinding.ActivityChallengeListBinding;

public class ChallengeListActivityPresenter extends BaseBindingFragment<ActivityChallengeListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_list;
    }

}
