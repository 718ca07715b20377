package com.ss.android.learning.components.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 可拦截的开关：用户拨动前先问 OnCheckStateChangeListener，返回 false 时开关保持原状。
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public interface OnCheckStateChangeListener extends CompoundButton.OnCheckedChangeListener {
        /**
         * Asked before a toggle by the user; false keeps the current state and no change is reported.
         */
        boolean shouldCheckedChange(SwitchButton buttonView, boolean isChecked);
    }

    private OnCheckStateChangeListener checkStateChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        checkStateChangeListener = listener;
        setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // taps and drags end here; setCheckedImmediately(NoEvent) from code does not ask
        if (checkStateChangeListener != null && checked != isChecked()
                && !checkStateChangeListener.shouldCheckedChange(this, checked)) {
            setCheckedImmediately(isChecked());
            return;
        }
        super.setChecked(checked);
    }
}
