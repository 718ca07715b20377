/*
 * Turns durations into clock-style text. The int overloads take seconds, or milliseconds when
 * asked, and print mm:ss, adding hh: once a full hour is reached. The long overload takes
 * milliseconds and prints total minutes:seconds without splitting off hours. Overloads are picked
 * by static type, so an int argument means seconds and a long means milliseconds.
 */
package com.ss.android.learning.utils;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeFormatUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SuppressLint("DefaultLocale")
  public static String formatDuration(int duration, boolean isMillisecond) {
    if (PatchProxy.isSupport(
      new Object[]{new Integer(duration), new Byte(isMillisecond ? (byte) 1 : (byte) 0)},
      null,
      changeQuickRedirect,
      true,
      8727,
      new Class[]{int.class, boolean.class},
      String.class)) {
      return (String)
        PatchProxy.accessDispatch(
          new Object[]{new Integer(duration), new Byte(isMillisecond ? (byte) 1 : (byte) 0)},
          null,
          changeQuickRedirect,
          true,
          8727,
          new Class[]{int.class, boolean.class},
          String.class);
    }
    if (isMillisecond) {
      // Milliseconds are truncated to whole seconds, so 1999 ms counts as 1 s.
      duration /= 1000;
    }
    int minute, hour, second;
    // For 3725 s, minute is 62, hour 1, minute 2 and second 5, giving "01:02:05"; 125 s gives
    // "02:05".
    minute = duration / 60;
    hour = minute / 60;
    minute = minute % 60;
    second = duration % 60;
    if (hour != 0) {
      return String.format("%02d:%02d:%02d", hour, minute, second);
    } else {
      return String.format("%02d:%02d", minute, second);
    }
  }

  public static String formatDuration(int durationSecond) {
    if (PatchProxy.isSupport(new Object[]{new Integer(durationSecond)}, null, changeQuickRedirect,
      true, 8728, new Class[]{int.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Integer(durationSecond)}, null,
        changeQuickRedirect, true, 8728, new Class[]{int.class}, String.class);
    }
    return formatDuration(durationSecond, false);
  }

  public static String formatDuration(long duration) {
    if (PatchProxy.isSupport(new Object[]{new Long(duration)}, null, changeQuickRedirect, true,
      8730, new Class[]{long.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Long(duration)}, null,
        changeQuickRedirect, true, 8730, new Class[]{long.class}, String.class);
    }
    StringBuilder builder = new StringBuilder();
    // Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05". The seconds expression reduces
    // to the seconds within the current minute.
    long minute = (duration / (1000 * 60));
    long second = (duration % (1000 * 60 * 60)) % (1000 * 60) / 1000;
    if (minute >= 10) {
      builder.append(minute);
    } else if (minute > 0) {
      builder.append(0);
      builder.append(minute);
    } else {
      // Zero and negative values both land here, so any negative duration prints "00:00".
      builder.append(0).append(0);
    }
    builder.append(":");
    if (second >= 10) {
      builder.append(second);
    } else if (second > 0) {
      builder.append(0);
      builder.append(second);
    } else {
      builder.append(0).append(0);
    }
    return builder.toString();
  }
}
