/*
 * Sets up customer service, which is either built into the app or delivered as a plugin. tryInit
 * initialises it at once when it is available. If not, tryInit registers an install-result
 * listener that initialises it after this package installs successfully. isAvailable performs the
 * same check for callers; when no plugin package exists, it starts an install through
 * installPlugin and reports false for now. pluginLoading and stateListenerRegistered make
 * installPlugin start one install at a time and add its state listener only once. The constructor
 * is private, and the only object is reached through getInstance.
 */
package com.ss.android.learning.utils.customerservice

import android.app.Application
import com.bytedance.common.utility.Logger
import com.bytedance.learning.customerservicesdk.CustomerServiceProxy
import com.bytedance.frameworks.plugin.e_2
import com.bytedance.morpheus.c
import com.bytedance.morpheus.core.b
import com.bytedance.news.common.service.manager.ServiceManager
import com.ss.android.baselibrary.files.logging.AppLogger
import com.ss.android.learning.common.application.LearningApplication
import com.ss.android.learning.plugin.PluginManager

class CustomerServicePluginHelper private constructor() {
    /**
     * Kept until a successful install result for this package arrives, then cleared.
     */
    private var pluginInstallListener: e_2? = null
    /**
     * Written inside the synchronized installPlugin and also from the state listener callback,
     * which runs outside that lock.
     */
    @Volatile
    private var pluginLoading = false
    private var stateListenerRegistered = false

    fun tryInit() {
        try {
            val packageName = "com.ss.android.learning.plugin.customerservice"
            // If customer service is built in or its plugin is already installed, initialisation
            // runs now; otherwise it waits for the install-result listener.
            if (isBuiltIn || PluginManager.ensurePluginInstalled(packageName)) {
                initCustomerService2()
            } else {
                instance.registerPluginListener()
            }
        } catch (e: Throwable) {
            AppLogger.errorWithThrowable("CustomerServicePluginHelper", "[tryInit] load customer service plugin exception: ", e)
        }
    }

    /** Customer service built into the app: its proxy is registered without a plugin. */
    private val isBuiltIn: Boolean
        get() = ServiceManager.getService(CustomerServiceProxy::class.java) != null

    val isAvailable: Boolean
        get() {
            if (isBuiltIn) {
                return true
            }
            // Returns false even when an install is started here, so callers must ask again later.
            if (!PluginManager.ensurePluginInstalled("com.ss.android.learning.plugin.customerservice")) {
                // 尝试安装该插件
                if (!PluginManager.hasPluginPackage("com.ss.android.learning.plugin.customerservice")) {
                    // An install starts only when hasPluginPackage reports no package; an existing
                    // but uninstalled package starts nothing.
                    installPlugin()
                }
                return false
            }
            return true
        }

    @Synchronized
    private fun installPlugin() {
        // Further calls return here until the state listener below clears the flag.
        if (pluginLoading) {
            return
        }
        pluginLoading = true
        c.a("com.ss.android.learning.plugin.customerservice")
        // The state listener is registered once and serves every later install attempt.
        if (stateListenerRegistered) {
            return
        }
        stateListenerRegistered = true
        c.a(object : b {
            override fun a(state: com.bytedance.morpheus.core.a_2) {
                when (state.b()) {
                    // When state.b() is 5 or 6, the flag is cleared so a later installPlugin call
                    // can start again; any other value leaves it set.
                    5 -> run {
                        pluginLoading = false
                        return
                    }
                    6 -> run {
                        pluginLoading = false
                        return
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initCustomerService2() {
        Logger.d("CustomerServicePluginHelper", "initCustomerService()")
        CustomerServiceInitHelper.init(LearningApplication.initVersionAndChannel() as Application?)
    }

    private fun registerPluginListener() {
        pluginInstallListener = object : e_2 {
            override fun a(pkgName: String, isSuccessful: Boolean) {
                Logger.d("CustomerServicePluginHelper", "onPluginInstallResult: " + pkgName + ", is success: " + isSuccessful)
                // Results for other packages and failed installs are ignored, and the listener
                // stays set.
                if ("com.ss.android.learning.plugin.customerservice" == pkgName && isSuccessful) {
                    pluginInstallListener = null
                    // The listener is already cleared, so if this re-check fails, nothing
                    // initialises customer service from this listener again.
                    if (PluginManager.ensurePluginInstalled(pkgName)) {
                        initCustomerService2()
                    }
                }
            }

            override fun a(pkgName: String) {
                Logger.d("CustomerServicePluginHelper", "onPluginLoaded: $pkgName")
            }
        }
        com.bytedance.a.a_2.a(pluginInstallListener)
    }

    companion object {
        /**
         * Created eagerly when the companion loads; getInstance always returns this same object.
         */
        private var instance = CustomerServicePluginHelper()

        @JvmStatic
        fun getInstance(): CustomerServicePluginHelper {
            return instance
        }
    }
}
