/*
 * Runs the version screen. onCreate writes the installed version name into the view's
 * VersionInfoModel, subscribes to UpdateDataManager for the newer version and the update flag, and
 * then wires the view's three callbacks. The model comes lazily from the view delegate, so it is
 * first read in bindVersion, after super.onCreate. The latest update entity is cached so that the
 * secondary button can start its download. The primary button counts taps toward a debug dialog
 * listing the device, user, version, gecko packages and channel.
 */
package com.ss.android.learning.containers.version.activities

import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.service.ServiceLocator
import com.bytedance.router.RouteBuilder
import com.bytedance.router.annotation.RouteUri
import com.ss.android.common.applog.AppLog
import com.ss.android.learning.R
import com.ss.android.learning.common.activities.CommonActivity
import com.ss.android.learning.common.application.LearningApplication
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog
import com.ss.android.learning.components.webview.GeckoAdapter
import com.ss.android.learning.containers.version.model.VersionInfoModel
import com.ss.android.learning.containers.version.callback.VersionViewCallback
import com.ss.android.learning.containers.version.dialog.VersionUpdateEntity
import com.ss.android.learning.containers.version.dialog.VersionView
import com.ss.android.learning.extensions.subscribeWithPool
import com.ss.android.learning.helpers.LocalEnvHelper
import com.ss.android.learning.models.account.AccountDataManager
import com.ss.android.learning.models.update.UpdateDataManager

@RouteUri("//version")
class VersionActivity : CommonActivity<VersionView>() {

    /**
     * Counts primary-button taps since the last debug dialog and goes back to 0 each time it
     * reaches 5.
     */
    private var clickCount = 0
    private val updateDataManager =  ServiceLocator.get(UpdateDataManager::class.java)

    private val mModel: VersionInfoModel by lazy {
        viewDelegate.getViewModel()
    }

    /**
     * Stays null until the first emission from versionUpdateInfo, and each later emission replaces
     * it.
     */
    private var updateInfo: VersionUpdateEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindVersion()
        observeUpdateInfo()
        initListeners()
    }

    override fun getViewClass(): Class<VersionView> {
        return VersionView::class.java
    }

    private fun initListeners() {
        viewDelegate.setActionHandlers(object : VersionViewCallback {
            override fun onPrimaryClick(view: View) {
                countClick()
            }

            override fun onSecondaryClick(view: View) {
                // Does nothing until an update entity has arrived.
                updateInfo?.onDownload?.invoke()
            }

            override fun onTertiaryClick(view: View) {
                finish()
            }
        })
    }

    private fun bindVersion() {
        mModel.version.set(LearningApplication.getInst().versionName)
    }


    private fun observeUpdateInfo() {
        updateDataManager.versionUpdateInfo
            .subscribeWithPool({ entity ->
                updateInfo = entity
                // The version may be null, because the entity declares it as String?.
                mModel.newVersion.set(entity.version)
                mModel.newUpdate.set(entity.needUpdate)
            }, resourceHolder)
    }

    // Five clicks outside the local environment open the debug info dialog
    private fun countClick() {
        if (LocalEnvHelper.isLocalEnv()) return
        clickCount++
        if (clickCount >= 5) {
            // The counter resets before the dialog opens, so taps 1 to 4 only count and tap 5
            // opens it; the next dialog needs five more taps.
            clickCount = 0
            showDebugInfo()
        }
    }

    private fun showDebugInfo() {
        val sb = StringBuilder()
        sb.append("device id: ").append(AppLog.getDeviceId())
        val accountDataManager = ServiceLocator.get(AccountDataManager::class.java)
        // The user id line is added only when the user is logged in and currentUser is non-null;
        // otherwise it is left out.
        if (accountDataManager.isLogin && accountDataManager.currentUser != null) {
            sb.append("\r\nuser id: ").append(accountDataManager.currentUser.userId)
        }
        sb.append("\r\nversion: ").append(LearningApplication.getInst().versionName)
        sb.append("\r\n预置 gecko version:")
        sb.append(4075127)

        // Each local gecko package adds one channel/version line after the preset version value.
        for (geckoPackageInfo in GeckoAdapter.getLocalPackages()) {
            val info = String.format("\r\ngecko channel: %s, version: %s", geckoPackageInfo.channel, geckoPackageInfo.version)
            sb.append(info)
        }


        sb.append("\r\nchannel name: ").append(LearningApplication.getInst().channel).append("\r\n")
        val dialog = CommonAlertDialog(this)
        dialog.setMessage("调试信息")
        dialog.setDetail(sb.toString())
        dialog.setMessageVisible(true)
        // Besides showing the text, the dialog offers a route to the plugin info screen.
        dialog.setPositiveButton("插件信息") { RouteBuilder.buildRoute(this, "//debug/plugininfo").open() }
        dialog.setNegativeButton(R.string.ok)
        dialog.show()
    }
}
