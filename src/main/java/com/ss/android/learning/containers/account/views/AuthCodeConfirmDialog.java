/*
 * Shows a dialog with an image-based auth code, decoded from Base64 text, and collects the user's
 * typed answer through a BindableStringViewModel. The data-binding layout is inflated in the
 * constructor. It is attached as content, and the view model is created, only in onCreate, which
 * Dialog runs on first show. Before that, getInput returns null and clearInput does nothing.
 * Callers supply click handlers through the setters, which pass them straight to the binding, and
 * supply the image text through setAuthCode.
 */
package com.ss.android.learning.containers.account.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.databinding.ContainerAccountLoginAuthCodeConfirmDialogBinding;

public class AuthCodeConfirmDialog extends Dialog {

    /**
     * Consulted at the top of every method: when PatchProxy.isSupport reports a redirect, the call
     * is handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    /**
     * Theme used by the one-argument constructor; it is assigned once in the static block below.
     */
    private static int defaultTheme;
    private ContainerAccountLoginAuthCodeConfirmDialogBinding binding;
    protected BindableStringViewModel viewModel;

    static{
        defaultTheme = R.style.common_alert_dialog;
    }

    public AuthCodeConfirmDialog(Context context) {
        this(context, defaultTheme);
    }

    public AuthCodeConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflated with a null parent and no attach, so the binding exists before show() and
        // setters can run early; its root only becomes the dialog content in onCreate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.container_account_login_auth_code_confirm_dialog, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 2129, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 2129, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs on first show, so anything set through setNegativeListener before show() is
        // replaced here by the dismissing listener; custom negative handlers must be set after the
        // dialog is shown.
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setNegativeListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2137, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, 2137, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dismiss();// 默认取消按钮响应释放Dialog
            }
        });
        // A fresh view model is created and bound each time onCreate runs; input typed into the
        // layout lands in it and is read back by getInput.
        viewModel = new BindableStringViewModel();
        binding.setViewModel(viewModel);
    }

    /**
     * Hands the listener to the binding's confirm-click variable; later calls overwrite earlier
     * ones.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 2130, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 2130, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            binding.setConfirmClickListener(listener);
        }
    }

    /**
     * Hands the listener to the binding's resend-click variable.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 2131, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 2131, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            binding.setResendClickListener(listener);
        }
    }

    /**
     * Static data-binding adapter for the "authCode" attribute. It decodes the string to a bitmap
     * and sizes the view to a fixed width while keeping the bitmap's aspect ratio.
     */
    @BindingAdapter(value = {"authCode"})
    public static void loadAuthCodeImage(ImageView imageView, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageView, imageUrl}, null, patchRedirect, true, 2132, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageView, imageUrl}, null, patchRedirect, true, 2132, new Class[]{ImageView.class, String.class}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        try {
            // Decoded with NO_PADDING; text that is not valid Base64 throws and lands in the catch
            // below.
            byte[] decode = Base64.decode(imageUrl, Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            imageView.setImageBitmap(bitmap);
            // Bytes that do not form an image give a null bitmap, so getWidth throws and the catch
            // sets the height to 0. An empty bitmap also collapses the height to 0.
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                lp.width = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.container_account_auth_code_confirm_image_width);
                // Integer arithmetic keeps the aspect ratio. For example, a 300 px dimension and a
                // 200x80 bitmap give 300 * 80 / 200 = 120 px of height.
                lp.height = lp.width * bitmap.getHeight() / bitmap.getWidth();
            } else {
                lp.height = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            lp.height = 0;
        }
    }

    public void setAuthCode(String authCode) {
        if (PatchProxy.isSupport(new Object[]{authCode}, this, patchRedirect, false, 2133, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{authCode}, this, patchRedirect, false, 2133, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Stores the text in the binding's imageUrl variable; the layout decides where it is
        // rendered.
        binding.setImageUrl(authCode);
    }

    public void setCloseListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 2134, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 2134, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // Hands the listener to the binding's cancel-click variable.
            binding.setCancelClickListener(listener);
        }
    }

    public void clearInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2135, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2135, new Class[0], Void.TYPE);
            return;
        }
        // The view model is null until onCreate has run, so this is a no-op on a dialog that has
        // never been shown.
        if(viewModel != null) {
            viewModel.setValue("");
        }
    }

    /**
     * Returns null before the first show, otherwise whatever the view model currently holds.
     */
    public String getInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2136, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2136, new Class[0], String.class);
        }
        if(viewModel != null) {
            return viewModel.getValue();
        }
        return null;
    }
}
