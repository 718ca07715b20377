/*
 * Receives the sign result redirect, sets the outcome on the shared AlipaySignManager's current
 * task and closes right away. Only the task's result code changes here; the callback hears about
 * it when AlipaySignManager.finishSign is called later.
 */
package com.ss.android.learning.containers.payment.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.payment.sign.AlipaySignManager;

@RouteUri
public class AlipayResultActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch is registered in changeRedirect, the call is sent to it and the body below
        // is skipped; the same guard recurs across these files.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect, false, 4075, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect, false, 4075, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A successful trade or a NORMAL status counts as signed, anything else as cancelled

        if ("T".equals(intent.getStringExtra("is_success")) && "TRADE_SUCCESS".equals(intent.getStringExtra("trade_status")) || "NORMAL".equals(intent.getStringExtra("status"))) {
            AlipaySignManager.getInstance().markSignSuccess();
        } else {
            AlipaySignManager.getInstance().markSignCancelled();
        }
        // Finishing at once means this redirect target never stays on screen after recording the
        // result.
        finish();
    }
}
