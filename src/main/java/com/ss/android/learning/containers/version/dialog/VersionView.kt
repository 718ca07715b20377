/*
 * Fragment view for the version screen. It owns one VersionInfoModel and hands it out through
 * getViewModel. After inflation it sets light status-bar mode and binds the model to the layout.
 * setActionHandlers writes the callbacks into the same binding.
 */
package com.ss.android.learning.containers.version.dialog

import com.ss.android.learning.R
import com.ss.android.learning.common.mvp.BaseBindingFragment
import com.ss.android.learning.containers.version.model.VersionInfoModel
import com.ss.android.learning.containers.version.callback.VersionViewCallback
import com.ss.android.learning.databinding.ActivityVersionBinding
import com.ss.android.learning.utils.StatusBarUtil

class VersionView : BaseBindingFragment<ActivityVersionBinding>() {

    /**
     * Created with the fragment, so it exists before the layout is inflated.
     */
    private val viewModel: VersionInfoModel = VersionInfoModel()

    fun getViewModel(): VersionInfoModel {
        return viewModel
    }

    override fun onInflated() {
        super.onInflated()
        StatusBarUtil.setStatusBarLightMode(activity, true)
        binding.versionInfo = viewModel
    }

    fun setActionHandlers(actionHandlers: VersionViewCallback) {
        binding.versionPresenter = actionHandlers
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_version
    }

}
