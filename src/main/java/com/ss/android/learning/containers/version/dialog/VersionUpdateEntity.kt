/*
 * Holds one update-check result and the action that starts its download.
 */
package com.ss.android.learning.containers.version.dialog

data class VersionUpdateEntity(
    @get:JvmName("isNeedUpdate") val needUpdate: Boolean,
    val version: String?,
    val description: String?,
    val onDownload: () -> Unit
)
