/*
 * Implements AppCommonContext by forwarding each getter to one property of the LearningApplication
 * returned by LearningApplication.initVersionAndChannel(). The wrapper keeps no state of its own.
 * Every call fetches the application afresh through the `application` getter, so values reflect
 * whatever that object holds at call time.
 */
package com.ss.android.learning.common.application

import android.content.Context
import com.bytedance.services.app.common.context.api.AppCommonContext

class AppCommonContextWrapper : AppCommonContext {

    /**
     * Custom getter with no backing field, so initVersionAndChannel() runs again on every access,
     * once per call of any method below.
     */
    private val application: LearningApplication
        get() =
            LearningApplication.initVersionAndChannel()

    override fun getContext(): Context {
        return application.appContext
    }

    override fun getAppName(): String? {
        return application.appName
    }

    /**
     * Returns the display name, which is a different property from the appName returned by
     * getAppName.
     */
    override fun getStringAppName(): String? {
        return application.appDisplayName
    }

    override fun getVersion(): String? {
        return application.versionName
    }

    override fun getFeedbackAppKey(): String? {
        return application.appKey
    }

    override fun getChannel(): String? {
        return application.channel
    }

    override fun getTweakedChannel(): String? {
        return application.tweakedChannel
    }

    override fun getVersionCode(): Int {
        return application.versionCode
    }

    override fun getDeviceId(): String? {
        return application.appDeviceId
    }

    override fun getUpdateVersionCode(): Int {
        return application.updateVersionCode
    }

    override fun getManifestVersionCode(): Int {
        return application.manifestVersionCode
    }

    /**
     * Reads versionNameValue rather than the versionName that getVersion returns.
     */
    override fun getManifestVersion(): String? {
        return application.versionNameValue
    }

    override fun getAid(): Int {
        return application.aid
    }

    /**
     * The SDK app id is the application's package value, not its aid.
     */
    override fun getSdkAppId(): String? {
        return application.appPackage
    }

    override fun getAbClient(): String? {
        return application.abClient
    }

    override fun getAbFlag(): Long {
        return application.abFlag
    }

    override fun getAbVersion(): String? {
        return application.abVersion
    }

    override fun getAbGroup(): String? {
        return application.abGroup
    }

    override fun getAbFeature(): String? {
        return application.abFeature
    }
}
