/*
 * Dialog that shows an update description and starts the download on click. The entity passed in
 * at construction supplies two things: the title text, which falls back to a default string when
 * the description is null or empty, and the download callback, which runs before the dialog
 * dismisses itself.
 */
package com.ss.android.learning.containers.version.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.VersionUpdateDialogBinding;

public class UpdateDialog extends Dialog {
    private VersionUpdateEntity updateInfo;
    /**
     * Uses the transparent-background dialog style; updateInfo must be non-null because onCreate
     * reads it.
     */
    public UpdateDialog(@NonNull Context context, VersionUpdateEntity updateInfo) {
        this(context, R.style.TransparentBackgroundDialog, updateInfo);
    }

    public UpdateDialog(@NonNull Context context, int themeResId, VersionUpdateEntity updateInfo) {
        super(context, themeResId);
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4852, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4852, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent because the setContentView call below attaches the root.
        VersionUpdateDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.version_update_dialog, null, false);
        String title = updateInfo.getDescription();
        binding.setTitle(TextUtils.isEmpty(title) ? getContext().getResources().getString(R.string.version_update_dialog_default_description) : title);
        setContentView(binding.getRoot());

        // The binding's layout decides which views use this listener; it is set after the content
        // view is in place.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4853, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4853, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                updateInfo.getOnDownload().invoke();
                UpdateDialog.this.dismiss();
            }

            public static ChangeQuickRedirect patchRedirect;
        });

    }

    /**
     * Static redirect that PatchProxy checks for this class's methods.
     */
    public static ChangeQuickRedirect patchRedirect;
}
