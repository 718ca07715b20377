/*
 * Extends EditText so that a release of the back key is reported to an optional KeyDownListener.
 * onKeyPreIme receives keys before the soft keyboard handles them. The listener is only notified,
 * and the key still goes to the superclass, so default back handling continues.
 */
package com.ss.android.learning.containers.account.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginEditText extends EditText {

    public static ChangeQuickRedirect patchRedirect;

    private KeyDownListener keyDownListener;

    public LoginEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyDownListener(KeyDownListener keyDownListener){
        this.keyDownListener = keyDownListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 2172, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 2172, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Only ACTION_UP is reported, so one press calls onBackPressed once instead of for both
        // down and up.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if (keyDownListener != null) {
                keyDownListener.onBackPressed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyDownListener{
        void onBackPressed();
    }
}
