/*
 * A themed text-entry dialog built on a data-bound layout that is inflated once in the
 * constructor, so its setters can run before show() and onCreate only attaches that root. Integer
 * string ids go through resolveString to the String setters, which write into binding variables,
 * and getInput reads back the typed text. Each method opens with a PatchProxy guard: when
 * isSupport is true, accessDispatch handles the call and the body is skipped.
 */
package com.ss.android.learning.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.CommonInputAlertDialogBinding;

public class InputAlertDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default theme for the one-argument constructor; it is static and so shared by all instances.
     */
    private static int themeResId = R.style.common_alert_dialog;
    private CommonInputAlertDialogBinding binding;
    private Context context;

    public InputAlertDialog(Context context) {
        this(context, themeResId);
    }

    public InputAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflating here keeps binding non-null from construction on; no parent is passed because
        // setContentView attaches the root in onCreate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.common_input_alert_dialog, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 971, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 971, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Touches outside the window do not dismiss the dialog; back-key cancelling is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 972, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 972, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The resolved text is routed through setMessage, so it becomes the input hint rather than
        // a separate title.
        setMessage(resolveString(titleId));
    }

    public void setMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 973, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 973, new Class[]{String.class}, Void.TYPE);
            return;
        }
        binding.setInputHint(message);
    }


    public void setPositiveButton(String titleId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 977, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 977, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The label goes to the binding's cancel-text variable and the listener to its
        // confirm-click variable; the layout's expressions decide which views use them.
        binding.setCancelText(titleId);
        binding.setConfirmClickListener(listener);
    }

    public void setNegativeButton(String titleId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 981, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 981, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The label goes to the binding's title variable and the listener to its cancel-click
        // variable.
        binding.setTitle(titleId);
        binding.setCancelClickListener(listener);
    }

    public String resolveString(int stringId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 982, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 982, new Class[]{Integer.TYPE}, String.class);
        }
        // An id that is not a string resource makes getString throw Resources.NotFoundException.
        return getContext().getResources().getString(stringId);
    }

    public String getInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], String.class);
        }
        // The field is looked up on each call, so this returns its current text whether or not the
        // dialog is showing.
        EditText editText = binding.getRoot().findViewById(R.id.edit_view);
        return editText.getText().toString();
    }
}
