/*
 * A loading indicator that cannot be cancelled: a ProgressDialog with the LoadingDialogTheme style
 * whose content is replaced by the dialog_loading layout when it is created, so only a dismiss()
 * call from code closes it.
 */
package com.ss.android.learning.components.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class LoadingDialog extends ProgressDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 986, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 986, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the custom layout replaces whatever content the
        // ProgressDialog setup installed.
        setupViews();
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], Void.TYPE);
            return;
        }
        // The back key and outside touches are both disabled, so the caller must dismiss the
        // dialog itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
    }
}
