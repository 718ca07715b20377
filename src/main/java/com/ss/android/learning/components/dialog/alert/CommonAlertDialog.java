/*
 * A themed two-button alert dialog backed by a data-bound layout that is inflated in the
 * constructor and attached as content in onCreate, so every setter may be called before show().
 * Setters taking integer string ids resolve them via resolveString and then delegate to the String
 * overloads, which alone write the binding's variables. The Dismiss variants and the one-argument
 * button setters supply a listener that only dismisses the dialog. Every method opens with a
 * PatchProxy guard that, when isSupport is true, hands the call to accessDispatch and skips the
 * body.
 */
package com.ss.android.learning.components.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.CommonAlertDialogBinding;

public class CommonAlertDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default theme for the one-argument constructor, shared statically by all instances.
     */
    private static int themeResId = R.style.common_alert_dialog;
    private CommonAlertDialogBinding binding;
    private Context context;

    public CommonAlertDialog(Context context) {
        this(context, themeResId);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflating eagerly keeps binding non-null for the dialog's lifetime; no parent is passed,
        // since the root is attached later by setContentView in onCreate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.common_alert_dialog, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 990, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 990, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Outside touches do not dismiss the dialog; back-key cancelling is not changed here.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 991, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 991, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The resolved text goes through setMessage, so it ends up in the binding's title
        // variable.
        setMessage(resolveString(titleId));
    }

    public void setMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 992, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 992, new Class[]{String.class}, Void.TYPE);
            return;
        }
        binding.setTitle(message);
    }

    public void setDetail(String detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 994, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 994, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Detail text is held in the binding's content variable, separate from the title set by
        // setMessage.
        binding.setContent(detail);
    }

    public void setPositiveButton(int titleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 995, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 995, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: setPositiveButton(id) resolves id to its label, then setPositiveButtonDismiss
        // pairs that label with a dismiss-only listener and passes both to
        // setPositiveButton(String, listener).
        setPositiveButtonDismiss(resolveString(titleId));
    }

    public void setPositiveButtonDismiss(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 996, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 996, new Class[]{String.class}, Void.TYPE);
            return;
        }
        setPositiveButton(title, new View.OnClickListener() {
            // This anonymous class has its own static redirect field, and inside onClick the
            // PatchProxy guard passes the listener, not the dialog, as the instance.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1005, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1005, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Qualified with CommonAlertDialog.this because the listener has no dismiss() of
                // its own.
                CommonAlertDialog.this.dismiss();
            }
        });
    }

    /**
     * Unlike setPositiveButton(int), this overload keeps the caller's listener instead of
     * supplying a dismiss-only one.
     */
    public void setPositiveButton(int titleId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId), listener}, this, changeQuickRedirect, false, 997, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId), listener}, this, changeQuickRedirect, false, 997, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        setPositiveButton(resolveString(titleId), listener);
    }

    public void setPositiveButton(String titleId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 998, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleId, listener}, this, changeQuickRedirect, false, 998, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The positive setters write the binding's negative-text and negative-click variables; the
        // layout's expressions decide which button shows them.
        binding.setNegativeText(titleId);
        binding.setNegativeClickListener(listener);
    }

    public void setNegativeButton(int stringId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 999, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 999, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mirrors setPositiveButton(int): resolve the id, pair it with a dismiss-only listener,
        // then reach the String overload.
        setNegativeButtonDismiss(resolveString(stringId));
    }

    public void setNegativeButtonDismiss(String stringId) {
        if (PatchProxy.isSupport(new Object[]{stringId}, this, changeQuickRedirect, false, 1000, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringId}, this, changeQuickRedirect, false, 1000, new Class[]{String.class}, Void.TYPE);
            return;
        }
        setNegativeButton(stringId, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1006, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1006, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same dismiss-only behaviour as the listener built for the positive button.
                CommonAlertDialog.this.dismiss();
            }
        });
    }

    public void setNegativeButton(int stringId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId), listener}, this, changeQuickRedirect, false, 1001, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringId), listener}, this, changeQuickRedirect, false, 1001, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Resolves the id first so that every label write funnels through the String overload
        // below.
        setNegativeButton(resolveString(stringId), listener);
    }

    public void setNegativeButton(String stringId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{stringId, listener}, this, changeQuickRedirect, false, 1002, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringId, listener}, this, changeQuickRedirect, false, 1002, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The negative setters write the binding's positive-text and positive-click variables, the
        // reverse of the positive setters.
        binding.setPositiveText(stringId);
        binding.setPositiveClickListener(listener);
    }

    public String resolveString(int stringId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 1003, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 1003, new Class[]{Integer.TYPE}, String.class);
        }
        // Uses the dialog context's resources; a missing string id makes getString throw
        // Resources.NotFoundException.
        return getContext().getResources().getString(stringId);
    }

    public void setMessageVisible(boolean visible) {
        // the patch dispatcher receives the flag boxed as a Byte (1 or 0)
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1004, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1004, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored in the binding's contentSelectable variable; how it affects the
        // detail text depends on the layout's expressions.
        binding.setContentSelectable(visible);
    }
}
