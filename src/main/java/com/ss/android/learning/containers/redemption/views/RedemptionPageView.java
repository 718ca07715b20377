/*
 * View side of the redemption page, bound to the activity_redemption layout. It exposes the
 * hyphen-free code from the input view and the binding's submitEnabled flag. It also drives the
 * binding's inputText, used as an error line that holds either the incorrect-character alert or
 * empty text. After inflation it listens to the input view, so invalid characters show the alert
 * as they are typed and valid text clears it.
 */
package com.ss.android.learning.containers.redemption.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.databinding.ActivityRedemptionBinding;

public class RedemptionPageView extends BaseBindingFragment<ActivityRedemptionBinding> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4391, new Class[0], Void.TYPE);
            return;
        }
        super.onInflated();

        // The submit flag starts false; the activity sets it true only while a request runs.
        this.binding.setSubmitEnabled(false);

        // Attached in onInflated because inputView is reached through the inflated binding.
        this.binding.inputView.setOnInputListener(new RedemptionInputView.OnInputListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onValidityChanged(boolean valid) {
                if (PatchProxy.isSupport(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4397, new Class[]{boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4397, new Class[]{boolean.class}, Void.TYPE);
                    return;
                }
                // Called on every formatted edit, so a valid edit also clears the short-code alert
                // the activity shows.
                if (valid) {
                    clearError();
                } else {
                    showIncorrectCharacterAlert();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redemption;
    }

    public String getRedemptionCode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4392, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4392, new Class[0], String.class);
        }

        // Hyphens are already stripped by the input view.
        return this.binding.inputView.getRedemptionCode();
    }

    public void clearInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4393, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4393, new Class[0], Void.TYPE);
            return;
        }

        // clearError runs here so the error line is empty whatever the input's text watcher does
        // with this change.
        this.binding.inputView.setText("");
        clearError();
    }

    public void setSubmitEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4394, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4394, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        this.binding.setSubmitEnabled(enabled);
    }

    public void showIncorrectCharacterAlert() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4395, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4395, new Class[0], Void.TYPE);
            return;
        }

        // The alert is the binding's inputText value; clearError resets it to empty.
        this.binding.setInputText(getViewResources().getString(R.string.container_redemption_incorrect_character_alert));
    }

    private void clearError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4396, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4396, new Class[0], Void.TYPE);
            return;
        }

        this.binding.setInputText("");
    }
}
