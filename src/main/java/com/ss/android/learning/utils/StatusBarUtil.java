/*
 * Switches an activity window's status bar between light and dark icons, and between content drawn
 * under the bar or below it, and also reads the bar's height. Each of the three public switchers
 * walks the same cascade, and the first path that applies wins. The cascade tries the private
 * reflection hook on the window's extra flags, then StatusBarUtils.setStatusBarLightMode, then
 * stock branches picked by API level. setStatusBarLightMode and setStatusBarDarkMode mostly
 * replace the decor view's visibility bits outright. toggleStatusBarLightMode's API 23+ branches
 * edit only the light-icon bit, so the result of a call depends on what earlier calls left set.
 */
package com.ss.android.learning.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
  /**
   * Each method first passes its arguments, a fixed method number and its signature to
   * PatchProxy.isSupport along with this field. When that returns true, PatchProxy.accessDispatch
   * supplies the result and the body is skipped. Booleans travel as a Byte of 1 or 0. Nothing in
   * this class assigns the field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 透明沉浸式状态栏，blackTxt 为 true 时状态栏黑字；不支持时返回 false
   */
  public static boolean setStatusBarLightMode(Activity activity, boolean blackTxt) {
    if (PatchProxy.isSupport(
      new Object[]{activity, new Byte(blackTxt ? (byte) 1 : (byte) 0)},
      null,
      changeQuickRedirect,
      true,
      8708,
      new Class[]{Activity.class, boolean.class},
      boolean.class)) {
      return (Boolean)
        PatchProxy.accessDispatch(
          new Object[]{activity, new Byte(blackTxt ? (byte) 1 : (byte) 0)},
          null,
          changeQuickRedirect,
          true,
          8708,
          new Class[]{Activity.class, boolean.class},
          boolean.class);
    }

    Window window = activity.getWindow();

    // The hook sits inside the condition, so when it succeeds it has already changed the window.
    // On API below 19 the && keeps it from running at all. It returns true only after its
    // reflective call completed, so on systems without it the cascade moves on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && setMiuiStatusBarDarkMode(window, blackTxt)) {
      // Below API 23 there is no stock light-icon flag, so only translucency is set here and the
      // icon colour is whatever the hook applied.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      } else {
        // The translucent flag is cleared and system bar backgrounds enabled so that the
        // setStatusBarColor call further down takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (blackTxt) {
          //状态栏黑字
          window
            .getDecorView()
            .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
          //状态栏恢复默认
          window
            .getDecorView()
            .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Together with LAYOUT_FULLSCREEN above, a transparent bar lets the content show through
        // underneath it.
        window.setStatusBarColor(Color.TRANSPARENT);
      }
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && StatusBarUtils.setStatusBarLightMode(activity, blackTxt)) {
      // StatusBarUtils reported success for blackTxt, so only translucency is added here.
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      //19-20
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // On API 19 and 20 blackTxt has no effect, yet the call still reports true.
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      //21-22
      window
        .getDecorView()
        .setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // API 21 and 22 have no light-icon flag, so blackTxt is ignored and the bar gets black at
      // alpha 0x40 instead of full transparency.
      window.setStatusBarColor(Color.parseColor("#40000000"));
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //安卓6.0以上
      if (blackTxt) {
        window
          .getDecorView()
          .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        window
          .getDecorView()
          .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
      // These are the same window calls the hook branch makes on API 23+, so for a given blackTxt
      // both paths leave the same flags, apart from the vendor extra flag.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      return true;
    }

    // Reached only below API 19, because every level from 19 up is handled by one of the branches
    // above. The window is left untouched.
    return false;
  }

  /**
   * 非沉浸式状态栏，darkmode 为 true 时状态栏黑字；不支持时返回 false
   */
  public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
    if (PatchProxy.isSupport(
      new Object[]{activity, new Byte(darkmode ? (byte) 1 : (byte) 0)},
      null,
      changeQuickRedirect,
      true,
      8709,
      new Class[]{Activity.class, boolean.class},
      boolean.class)) {
      return (Boolean)
        PatchProxy.accessDispatch(
          new Object[]{activity, new Byte(darkmode ? (byte) 1 : (byte) 0)},
          null,
          changeQuickRedirect,
          true,
          8709,
          new Class[]{Activity.class, boolean.class},
          boolean.class);
    }
    Window window = activity.getWindow();
    //适配miui
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && setMiuiStatusBarDarkMode(window,
      darkmode)) {
      // Unlike the light-mode method, content is kept below the bar: translucency is cleared, and
      // on API 23+ the current visibility bits are edited rather than replaced.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int vis = window.getDecorView().getSystemUiVisibility();
        if (darkmode) {
          // LAYOUT_FULLSCREEN is dropped so content moves back below the bar, as in the stock
          // branches; the other flags stay.
          vis = (vis & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
          // Only the light bit is cleared, so LAYOUT_FULLSCREEN stays as it was and content
          // already drawn under the bar stays there.
          vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(vis);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StatusBarUtils.setStatusBarLightMode(
      activity, darkmode)) {
      // After StatusBarUtils succeeds only translucency is cleared; no visibility bits or colour
      // are changed here.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // API 19 and 20: darkmode has no effect.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // Setting LAYOUT_STABLE alone drops LAYOUT_FULLSCREEN and every other visibility bit, so
      // content moves below the bar. darkmode is ignored on API 21 and 22.
      window
        .getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      //需要设置这个flag 才能调用setStatusBarColor 来设置status bar 颜色
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (darkmode) {
        //状态栏黑字
        window
          .getDecorView()
          .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        window
          .getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      // Below API 19 nothing is changed and false is returned.
      return false;
    }
    return true;
  }

  public static boolean toggleStatusBarLightMode(Activity activity, boolean dark) {
    if (PatchProxy.isSupport(
      new Object[]{activity, new Byte(dark ? (byte) 1 : (byte) 0)},
      null,
      changeQuickRedirect,
      true,
      8710,
      new Class[]{Activity.class, boolean.class},
      boolean.class)) {
      return (Boolean)
        PatchProxy.accessDispatch(
          new Object[]{activity, new Byte(dark ? (byte) 1 : (byte) 0)},
          null,
          changeQuickRedirect,
          true,
          8710,
          new Class[]{Activity.class, boolean.class},
          boolean.class);
    }
    Window window = activity.getWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && setMiuiStatusBarDarkMode(window, dark)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Only the light-icon bit changes and the other bits are kept. For example, with
        // LAYOUT_STABLE|LAYOUT_FULLSCREEN set, dark=true adds LIGHT_STATUS_BAR and dark=false
        // removes just that bit.
        int oriFlag = window.getDecorView().getSystemUiVisibility();
        if (dark) {
          int newFlag = oriFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          window.getDecorView().setSystemUiVisibility(newFlag);
        } else {
          int newFlag = oriFlag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
          window.getDecorView().setSystemUiVisibility(newFlag);
        }
      }
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StatusBarUtils.setStatusBarLightMode(
      activity, dark)) {
      // StatusBarUtils handled it, and no window change is made here.
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // On API 21 and 22 dark is ignored, the visibility bits are replaced by LAYOUT_STABLE alone,
      // and the same black tint at alpha 0x40 as the light-mode method is applied.
      window
        .getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.setStatusBarColor(Color.parseColor("#40000000"));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int oriFlag = window.getDecorView().getSystemUiVisibility();
      if (dark) {
        int newFlag = oriFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(newFlag);
      } else {
        int newFlag = oriFlag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(newFlag);
      }
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      // Reached below API 19, and also on API 19 and 20 when the first two paths fail, because no
      // stock branch here covers those levels.
      return false;
    }
    return true;
  }


  /**
   * 是否为小米 MIX 2 设备
   */
  public static boolean isMix2Device() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8711,
      new Class[0], boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
        8711, new Class[0], boolean.class);
    }
    try {
      // True only when both the model and brand strings match exactly, case included. Any
      // exception from the comparison is printed and treated as no match.
      if (Build.MODEL.equals("MIX 2") && Build.BRAND.equals("Xiaomi")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
    if (PatchProxy.isSupport(
      new Object[]{window, new Byte(darkmode ? (byte) 1 : (byte) 0)},
      null,
      changeQuickRedirect,
      true,
      8713,
      new Class[]{Window.class, boolean.class},
      boolean.class)) {
      return (Boolean)
        PatchProxy.accessDispatch(
          new Object[]{window, new Byte(darkmode ? (byte) 1 : (byte) 0)},
          null,
          changeQuickRedirect,
          true,
          8713,
          new Class[]{Window.class, boolean.class},
          boolean.class);
    }
    // A null window returns false before any reflection.
    if (window == null) {
      return false;
    }
    Class<? extends Window> clazz = window.getClass();
    boolean result = false;

    try {
      // The flag value comes from a static field of the named LayoutParams class, so getInt
      // ignores its object argument. setExtraFlags is looked up on the window's runtime class.
      // Where either lookup fails, the exception is printed and false is returned.
      Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
      int darkModeFlag =
        layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
      Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
      if (darkmode) {
        // Both calls pass the flag as the second argument; the first is the flag itself to set it,
        // or 0 to clear it.
        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
      } else {
        extraFlagField.invoke(window, 0, darkModeFlag);
      }

      // result becomes true only after invoke returned without throwing.
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public static int getStatusBarHeight(Context context) {
    if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8714,
      new Class[]{Context.class}, int.class)) {
      return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect,
        true, 8714, new Class[]{Context.class}, int.class);
    }
    Class<?> c = null;
    Object obj = null;
    Field field = null;
    int x = 0;
    int sbar = -1;
    try {
      // The internal dimen class is instantiated and its status_bar_height field read to get a
      // resource id, which getDimensionPixelSize turns into pixels for this context. Any failure,
      // including a null context, leaves sbar at -1, so callers must treat a negative result as
      // unknown.
      c = Class.forName("com.android.internal.R$dimen");
      obj = c.newInstance();
      field = c.getField("status_bar_height");
      x = Integer.parseInt(field.get(obj).toString());
      sbar = context.getResources().getDimensionPixelSize(x);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    return sbar;
  }
}
