/*
 * Builds toasts from a custom layout that carries a text view and an optional icon. create
 * inflates component_custom_toast, hides the icon, and sets the text and duration. setIcon later
 * fills in and reveals the icon, and setGravityNoOffset places the toast without offsets.
 */
package com.ss.android.learning.components.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class CustomToast extends Toast {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Make a new CustomToast that shows the given text, with its icon hidden.
     *
     * @param context   The context to use.
     * @param text      The text to show.  Can be formatted text.
     * @param duration  How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                  {@link #LENGTH_LONG}
     */
    public static CustomToast create(Context context, CharSequence text, int duration) {
        // This is a static method, so the guard passes null as the instance and true as the static
        // flag.
        if (PatchProxy.isSupport(new Object[]{context, text, new Integer(duration)}, null, changeQuickRedirect, true, 963, new Class[]{Context.class, CharSequence.class, Integer.TYPE}, CustomToast.class)) {
            return (CustomToast) PatchProxy.accessDispatch(new Object[]{context, text, new Integer(duration)}, null, changeQuickRedirect, true, 963, new Class[]{Context.class, CharSequence.class, Integer.TYPE}, CustomToast.class);
        }

        // The plain constructor sets no view, so only toasts made by create are fit for setIcon.
        CustomToast result = new CustomToast(context);
        View v = View.inflate(context, R.layout.component_custom_toast, null);
        v.setBackgroundResource(R.drawable.component_custom_toast_bg);
        // The icon starts hidden, as GONE, so it takes no space until setIcon supplies a drawable.
        v.findViewById(R.id.icon).setVisibility(View.GONE);
        result.setView(v);
        TextView tv = v.findViewById(R.id.text);
        tv.setText(text);

        result.setDuration(duration);

        return result;
    }

    public void setIcon(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 966, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 966, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }

        View view = getView();
        // Throws RuntimeException when no view was set, as with a toast from the plain
        // constructor, or when the view has no icon child.
        if (null == view) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        ImageView v = view.findViewById(R.id.icon);
        if (null == v) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        v.setImageDrawable(drawable);
        // A null drawable hides the icon again; any other drawable makes it visible.
        v.setVisibility(null == drawable ? View.GONE : View.VISIBLE);

    }


    public void setGravityNoOffset(int gravity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, false, 967, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(gravity)}, this, changeQuickRedirect, false, 967, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both offsets are 0, so the toast sits exactly at the gravity position with no x or y
        // shift.
        super.setGravity(gravity, 0, 0);
    }


}
