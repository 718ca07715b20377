package com.ss.android.learning.containers.payment.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.learning.containers.payment.sign.AlipaySignManager;
import com.ss.android.learning.containers.payment.sign.SignTask;

/**
 * Entry of the Alipay sign step opened by SignTask.openAlipayEntry: it would hand the current task's
 * order to the Alipay app, which comes back through AlipayResultActivity. The Alipay app is a device
 * service that is not here, so this plain stand-in signs nothing: the task ends as cancelled (not
 * paid) and its callback hears so.
 */
public class AlipayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlipaySignManager manager = AlipaySignManager.getInstance();
        SignTask task = manager.getCurrentTask();
        if (task != null) {
            task.setFinished(true);
        }
        manager.markSignCancelled();
        manager.finishSign();
        finish();
    }
}
