/*
 * Implements forceExitApp by finishing every activity through ActivityStack and then ending the
 * process with exit status 0.
 */
package com.ss.android.learning.models.update

import android.content.Context
import androidx.annotation.NonNull
import com.ss.android.learning.common.activity.ActivityStack
import com.ss.android.update.e

class UpdateForceExitImpl : e {
    override fun forceExitApp(@NonNull context: Context) {
        ActivityStack.finishAll()
        // Activities are finished first because System.exit does not return.
        System.exit(0)
    }
}
