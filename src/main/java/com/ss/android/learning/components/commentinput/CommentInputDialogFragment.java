/*
 * Shows a bottom-anchored, undimmed comment dialog whose layout binds to a CommentInputData and
 * whose click handler calls submit. onCreateView configures the window first, then inflates the
 * binding. onShow focuses the edit text and starts watching the activity's layout passes, and
 * onDismiss hides the keyboard, reports a cancel and stops watching. onGlobalLayout treats the
 * dialog root as keyboard-raised while its top sits more than 500 px above the display bottom, and
 * it dismisses the dialog once the keyboard drops after having been seen up. submit only validates
 * the trimmed text and hands it to the CommentListener; it never dismisses the dialog itself.
 */
package com.ss.android.learning.components.commentinput;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.CommentInputDialogBinding;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.ViewUtils;

import java.lang.ref.WeakReference;

public class CommentInputDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Robust patch hook: each method first asks PatchProxy whether a replacement is registered for
     * its index. If one is, the call is dispatched to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must be supplied through setInputData before the view is created, because onCreateView binds
     * it and submit reads its text.
     */
    private CommentInputData inputData;

    /**
     * Null until onCreateView runs; onShow, onDismiss and onGlobalLayout all dereference it.
     */
    private CommentInputDialogBinding binding;

    private CommentListener listener;

    /**
     * Latches true once the keyboard has been seen open, so layout passes that happen before the
     * keyboard rises do not dismiss the dialog.
     */
    private boolean keyboardVisible = false;

    /**
     * @brief 对Dialog进行窗口设置
     */
    private void configureWindow() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 945, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 945, new Class[0], Void.TYPE);
            return;
        }
        Dialog dialog = getDialog();
        // A tap outside the dialog closes it, which ends in onDismiss and a cancel report.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.ShareDialogAnimStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        // requestFeature only works before the dialog's content is set. Running from onCreateView,
        // before DialogFragment attaches the returned view, keeps this call valid.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Asks for the soft keyboard to be shown when the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Clearing the dim flag and setting zero dim leaves the page behind the dialog undarkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.0f);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom at full width, so the input sits directly above the
        // keyboard.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Registers onShow, which focuses the field and starts keyboard tracking.
        dialog.setOnShowListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 946, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 946, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The window is configured before inflation so the feature request above happens before
        // any content exists.
        configureWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.comment_input_dialog, container, false);
        // The click handler reaches the fragment only through this weak reference, and it does
        // nothing once the fragment has been collected.
        WeakReference<CommentInputDialogFragment> fragmentRef = new WeakReference<>(CommentInputDialogFragment.this);
        binding.setCommentInputViewModel(inputData);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 952, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 952, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (fragmentRef.get() != null) {
                    fragmentRef.get().submit();
                }
            }
        });
        return binding.getRoot();
    }

    public void setInputData(CommentInputData inputData) {
        if(PatchProxy.isSupport(new Object[]{inputData}, this, changeQuickRedirect, false, 947, new Class[]{CommentInputData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputData}, this, changeQuickRedirect, false, 947, new Class[]{CommentInputData.class}, Void.TYPE);
            return;
        }
        this.inputData = inputData;
        // If the view already exists, it is rebound at once; otherwise onCreateView binds the new
        // data later.
        if (binding != null) {
            binding.setCommentInputViewModel(this.inputData);
        }
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public void submit() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 948, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 948, new Class[0], Void.TYPE);
            return;
        }
        // Example: "   " trims to "" and returns silently. A 2001-character text after trimming
        // shows the limit toast with 2000 filled into comment_limit. Leading and trailing spaces
        // never count toward the limit.
        if (TextUtils.isEmpty(inputData.text.get().trim())) {
            return;
        }
        if (inputData.text.get().trim().length() > 2000) {
            ViewUtils.showToast(getActivity(), String.format(getResources().getString(R.string.comment_limit), 2000), Toast.LENGTH_SHORT);
            return;
        }
        // On valid input the dialog stays open; the listener decides what happens next.
        if (listener != null) {
            listener.onCommentSubmit(inputData);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if(PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 949, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 949, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Focus goes to the field and the cursor moves after any text already held in the bound
        // data, so an earlier draft can be continued.
        binding.editText.requestFocus();
        binding.editText.setSelection(binding.editText.getText().length());
        // Layout passes of the activity's decor view drive onGlobalLayout. The listener is added
        // on each show and removed in onDismiss.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 950, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 950, new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Clears focus and hides the keyboard through the edit text's window token before the
        // window goes away.
        binding.editText.clearFocus();
        KeyboardUtils.hideSoftInputFromBinder(getActivity(), binding.editText.getWindowToken());
        // A cancel is reported on every dismissal, including one that follows a successful post.
        if (listener != null) {
            listener.onCommentCancel(inputData);
        }
        Activity activity = getActivity();
        if (activity != null) {
            // Removing this fragment from the activity's observer stops layout callbacks into a
            // dismissed dialog.
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The base DialogFragment teardown runs last, after this fragment's own cleanup.
        super.onDismiss(dialog);
    }

    @Override
    public void onGlobalLayout() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Full display height in pixels, compared below with the root view's on-screen top.
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        View collectView = binding.getRoot();
        int[] location = new int[2];
        collectView.getLocationOnScreen(location);
        // Example: with a display height of 2000, a root top at 1200 gives 800 > 500, so the
        // keyboard counts as visible; a root top at 1700 gives 300, so it does not. The threshold
        // is a fixed 500 px at every screen density.
        boolean visible = (screenHeight - location[1]) > 500;
        if (visible) {
            keyboardVisible = true;
        } else if (keyboardVisible) {
            keyboardVisible = false;
            // dismiss can throw, for example after the fragment's state has been saved; the
            // exception is only printed.
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onCommentSubmit receives the data only after the text passes validation, and onCommentCancel
     * is called on every dismissal.
     */
    public interface CommentListener {
        void onCommentSubmit(CommentInputData data);

        void onCommentCancel(CommentInputData data);
    }
}
