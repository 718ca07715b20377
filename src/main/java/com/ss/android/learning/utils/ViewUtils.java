/*
 * Small view helpers: a centred custom toast, the screen size of an activity, and a larger tap
 * area for a view. The showToast overloads funnel into the four-argument one, which records the
 * latest CustomToast in the static toastInstance. It cancels the previous one on the calling
 * thread, then builds and shows the new one on the main thread. expandTouchArea installs a
 * TouchDelegate on the view's parent.
 */
package com.ss.android.learning.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.toast.CustomToast;

public class ViewUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the toast most recently built by showToast, which is created from the application
   * context.
   */
  @SuppressLint("StaticFieldLeak")
  private static CustomToast toastInstance;

  public static void showToast(
    final Context context,
    final String message,
    final Drawable icon,
    final int duration) {
    if (PatchProxy.isSupport(
      new Object[]{context, message, icon, new Integer(duration)},
      null,
      changeQuickRedirect,
      true,
      8731,
      new Class[]{Context.class, String.class, Drawable.class, int.class},
      void.class)) {
      PatchProxy.accessDispatch(
        new Object[]{context, message, icon, new Integer(duration)},
        null,
        changeQuickRedirect,
        true,
        8731,
        new Class[]{Context.class, String.class, Drawable.class, int.class},
        void.class);
      return;
    }
    // A null context does nothing.
    if (context == null) {
      return;
    }

    // The posted task captures appContext rather than the caller's context.
    final Context appContext = context.getApplicationContext();
    if (toastInstance != null) {
      // The previous toast is cancelled right away, before the new one is built.
      toastInstance.cancel();
    }
    // Posting to the main looper lets showToast be called from any thread. The toast is created
    // and shown there, after this method has returned.
    new Handler(Looper.getMainLooper())
      .post(
        new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void run() {
            if (PatchProxy.isSupport(
              new Object[0], this, changeQuickRedirect, false, 8738, new Class[0], void.class)) {
              PatchProxy.accessDispatch(
                new Object[0], this, changeQuickRedirect, false, 8738, new Class[0], void.class);
              return;
            }
            toastInstance = CustomToast.create(appContext, message, duration);
            toastInstance.setGravityNoOffset(Gravity.CENTER);
            // A null icon leaves the toast's icon unset.
            if (icon != null) {
              toastInstance.setIcon(icon);
            }
            toastInstance.show();
          }
        });
  }

  public static void showToast(Context context, String message, int duration) {
    if (PatchProxy.isSupport(
      new Object[]{context, message, new Integer(duration)},
      null,
      changeQuickRedirect,
      true,
      8732,
      new Class[]{Context.class, String.class, int.class},
      void.class)) {
      PatchProxy.accessDispatch(
        new Object[]{context, message, new Integer(duration)},
        null,
        changeQuickRedirect,
        true,
        8732,
        new Class[]{Context.class, String.class, int.class},
        void.class);
      return;
    }
    showToast(context, message, null, duration);
  }

  public static void showToast(Context context, String message) {
    if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, 8733,
      new Class[]{Context.class, String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true,
        8733, new Class[]{Context.class, String.class}, void.class);
      return;
    }
    // Uses the platform's short toast length and no icon.
    showToast(context, message, null, Toast.LENGTH_SHORT);
  }

  public static Point getScreenSize(Activity activity) {
    if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 8735,
      new Class[]{Activity.class}, Point.class)) {
      return (Point) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect,
        true, 8735, new Class[]{Activity.class}, Point.class);
    }
    Point size = new Point();
    // Fills x with the width and y with the height of the default display, in pixels, read through
    // the activity's window manager.
    activity.getWindowManager().getDefaultDisplay().getSize(size);
    return size;
  }

  /**
   * Each value moves the matching edge of the hit rectangle outward, in the parent's coordinates.
   * Call after layout, since the rectangle is empty before. The delegate replaces any the parent
   * already had.
   */
  public static void expandTouchArea(View item, int left, int top, int right, int bottom) {
    if (PatchProxy.isSupport(
      new Object[]{item, new Integer(left), new Integer(top), new Integer(right),
        new Integer(bottom)},
      null,
      changeQuickRedirect,
      true,
      8737,
      new Class[]{View.class, int.class, int.class, int.class, int.class},
      void.class)) {
      PatchProxy.accessDispatch(
        new Object[]{item, new Integer(left), new Integer(top), new Integer(right),
          new Integer(bottom)},
        null,
        changeQuickRedirect,
        true,
        8737,
        new Class[]{View.class, int.class, int.class, int.class, int.class},
        void.class);
      return;
    }
    Rect rect = new Rect();
    item.getHitRect(rect);
    // For example, a hit rectangle of (10,10,50,50) with 5 on each side becomes (5,5,55,55).
    rect.left -= left;
    rect.top -= top;
    rect.bottom += bottom;
    rect.right += right;
    TouchDelegate touchDelegate = new TouchDelegate(rect, item);
    // The delegate is set only when the parent is a View; otherwise the call does nothing.
    if (View.class.isInstance(item.getParent())) {
      ((View) item.getParent()).setTouchDelegate(touchDelegate);
    }
  }
}
