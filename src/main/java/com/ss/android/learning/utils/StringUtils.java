/*
 * Static string helpers for date text, phone number checks, random ids, byte-size and megabyte
 * labels, and percent-encoding of URL text. The static block fills SAFE_CHARS with the ASCII
 * letters, digits and - _ . ~, the only characters encodeUrl copies unchanged, and sets
 * CHARSET_NAME to UTF-8 for the one-argument encodeUrl. formatFileSize scales bytes against the
 * shared 1024-based BigDecimal constants. Apart from these shared tables the methods are
 * independent, and each first offers the call to PatchProxy.
 */
package com.ss.android.learning.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These are binary units of 1024, 1,048,576 and 1,073,741,824 bytes. Being powers of two, they
   * divide any BigDecimal exactly, which lets formatFileSize call divide without a rounding mode.
   */
  public static final BigDecimal BYTES_PER_KB = BigDecimal.valueOf(1024);
  public static final BigDecimal BYTES_PER_MB = BYTES_PER_KB.multiply(BYTES_PER_KB);
  public static final BigDecimal BYTES_PER_GB = BYTES_PER_KB.multiply(BYTES_PER_MB);

  static String CHARSET_NAME = null;
  /**
   * Indexed by char value. BitSet.get returns false past the set bits, so every char above 126
   * counts as unsafe.
   */
  static BitSet SAFE_CHARS = new BitSet(256);

  static {
    for (int i = 97; i <= 122; ++i) {
      SAFE_CHARS.set(i);
    }

    for (int i = 65; i <= 90; ++i) {
      SAFE_CHARS.set(i);
    }

    for (int i = 48; i <= 57; ++i) {
      SAFE_CHARS.set(i);
    }

    SAFE_CHARS.set(45); // -
    SAFE_CHARS.set(95); // _
    SAFE_CHARS.set(46); // .
    SAFE_CHARS.set(126); // ~
    CHARSET_NAME = "UTF-8";
  }

  public static String formatDate(long timeMillis, String splitChar) {
    if (PatchProxy.isSupport(
      new Object[]{new Long(timeMillis), splitChar},
      null,
      changeQuickRedirect,
      true,
      8716,
      new Class[]{long.class, String.class},
      String.class)) {
      return (String)
        PatchProxy.accessDispatch(
          new Object[]{new Long(timeMillis), splitChar},
          null,
          changeQuickRedirect,
          true,
          8716,
          new Class[]{long.class, String.class},
          String.class);
    }
    // splitChar goes into the pattern unquoted, so "/" gives yyyy/MM/dd, while letters in it would
    // be read as pattern fields. The default time zone applies.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
      String.format("yyyy%sMM%sdd", splitChar, splitChar));
    return simpleDateFormat.format(new Date(timeMillis));
  }


  public static boolean isPhoneNumber(CharSequence phoneNumber) {
    if (PatchProxy.isSupport(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 8719,
      new Class[]{CharSequence.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{phoneNumber}, null,
        changeQuickRedirect, true, 8719, new Class[]{CharSequence.class}, boolean.class);
    }
    if (TextUtils.isEmpty(phoneNumber)) {
      return false;
    }
    // Accepts an optional +86 or 86 prefix followed by exactly 11 digits starting with 1.
    // "+8613812345678" and "13812345678" match; "23812345678" does not.
    String pattern = "^((\\+86)|(86))?(1\\d{10})$";
    return Pattern.compile(pattern).matcher(phoneNumber).matches();
  }

  public static String generateRandomString(int length) {
    if (PatchProxy.isSupport(new Object[]{new Integer(length)}, null, changeQuickRedirect, true,
      8720, new Class[]{int.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Integer(length)}, null,
        changeQuickRedirect, true, 8720, new Class[]{int.class}, String.class);
    }
    // Each character is drawn uniformly from the 36 digits and lowercase letters. Length 0 gives
    // "", and a negative length makes the StringBuilder constructor throw.
    Random random = new Random();
    String keyString = "0123456789qwertyuiopasdfghjklzxcvbnm";
    StringBuilder stringBuilder = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      int number = random.nextInt(36);
      stringBuilder.append(keyString.charAt(number));
    }
    return stringBuilder.toString();
  }

  public static String formatFileSize(long bytes) {
    if (PatchProxy.isSupport(new Object[]{new Long(bytes)}, null, changeQuickRedirect, true, 8721,
      new Class[]{long.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Long(bytes)}, null,
        changeQuickRedirect, true, 8721, new Class[]{long.class}, String.class);
    }
    // Two fraction digits by default.
    return formatFileSize(bytes, 2);
  }

  public static String formatFileSize(long bytes, int decimalPoints) {
    if (PatchProxy.isSupport(
      new Object[]{new Long(bytes), new Integer(decimalPoints)},
      null,
      changeQuickRedirect,
      true,
      8722,
      new Class[]{long.class, int.class},
      String.class)) {
      return (String)
        PatchProxy.accessDispatch(
          new Object[]{new Long(bytes), new Integer(decimalPoints)},
          null,
          changeQuickRedirect,
          true,
          8722,
          new Class[]{long.class, int.class},
          String.class);
    }
    BigDecimal cur = BigDecimal.valueOf(bytes);
    cur.setScale(2, BigDecimal.ROUND_HALF_UP);
    DecimalFormat decimalFormat = new DecimalFormat();
    // At most decimalPoints fraction digits with trailing zeros dropped, so 2.00 prints "2". The
    // separator follows the default locale.
    decimalFormat.setMaximumFractionDigits(decimalPoints);
    decimalFormat.setMinimumFractionDigits(0);
    decimalFormat.setGroupingUsed(false);

    // Units are tried from largest down, and a unit is used once the integral quotient reaches 1.
    // For 1536, the GB and MB quotients are 0 and the KB quotient is 1, so 1536/1024 = 1.5 prints
    // "1.5KB". Values below 1024, and any negative value, fall through to the bytes branch, e.g.
    // "1023bytes".
    String decimalFormatStr = null;

    // format to GB
    if (cur.divideToIntegralValue(BYTES_PER_GB).compareTo(BigDecimal.ZERO) > 0) {
      decimalFormatStr = decimalFormat.format(cur.divide(BYTES_PER_GB));
      return decimalFormatStr + "GB";
    }
    // format to MB
    if (cur.divideToIntegralValue(BYTES_PER_MB).compareTo(BigDecimal.ZERO) > 0) {
      decimalFormatStr = decimalFormat.format(cur.divide(BYTES_PER_MB));
      return decimalFormatStr + "MB";
    }
    // format to kB
    if (cur.divideToIntegralValue(BYTES_PER_KB).compareTo(BigDecimal.ZERO) > 0) {
      decimalFormatStr = decimalFormat.format(cur.divide(BYTES_PER_KB));
      return decimalFormatStr + "KB";
    } else {
      // The number comes from BigDecimal.toString here, so no grouping or locale applies.
      return cur + "bytes";
    }
  }

  public static String encodeUrl(String source) {
    if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, 8723,
      new Class[]{String.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect,
        true, 8723, new Class[]{String.class}, String.class);
    }

    String result = null;
    try {
      result = encodeUrl(source, CHARSET_NAME);
    } catch (UnsupportedEncodingException uee) {
      // Ignore. This exception will never be thrown, because the charset set
      // here must be valid with Java.
    }
    return result;
  }

  public static String encodeUrl(String source, String charsetName)
    throws UnsupportedEncodingException {
    if (PatchProxy.isSupport(
      new Object[]{source, charsetName},
      null,
      changeQuickRedirect,
      true,
      8724,
      new Class[]{String.class, String.class},
      String.class)) {
      return (String)
        PatchProxy.accessDispatch(
          new Object[]{source, charsetName},
          null,
          changeQuickRedirect,
          true,
          8724,
          new Class[]{String.class, String.class},
          String.class);
    }

    // Characters in SAFE_CHARS are copied as they are. Each maximal run of other characters is
    // collected, converted to bytes in the given charset and written as %XX with uppercase hex.
    // For example "a b" becomes "a%20b", and "é" under UTF-8 becomes "%C3%A9".
    StringBuffer encoded = new StringBuffer(source.length());
    final boolean DEFAULT_ALLOW_NON_SAFE = false;
    boolean allowNonSafe = DEFAULT_ALLOW_NON_SAFE;
    CharArrayWriter charArrayWriter = new CharArrayWriter();
    // A null charset name throws before any output. A name the JVM rejects or doesn't support is
    // reported as UnsupportedEncodingException.
    if (charsetName == null) throw new NullPointerException("charsetName");
    Charset charset;
    try {
      charset = Charset.forName(charsetName);
    } catch (IllegalCharsetNameException icne) {
      throw new UnsupportedEncodingException(charsetName);
    } catch (UnsupportedCharsetException uce) {
      throw new UnsupportedEncodingException(charsetName);
    }

    for (int i = 0; i < source.length(); ) {
      char c = source.charAt(i);
      if (SAFE_CHARS.get(c)) {
        if (c == ' ') {
          c = '+';
          allowNonSafe = true;
        }
        encoded.append(c);
        ++i;
      } else {
        do {
          charArrayWriter.write(c);
          // A high surrogate followed by a low one is written as a pair so getBytes sees one whole
          // code point; an unpaired surrogate is written alone.
          if (c >= 0xD800 && c <= 0xDBFF) {
            if ((i + 1) < source.length()) {
              char d = source.charAt(i + 1);
              if (d >= 0xDC00 && d <= 0xDFFF) {
                charArrayWriter.write(d);
                ++i;
              }
            }
          }
          ++i;
          if (i >= source.length()) {
            break;
          }
          c = source.charAt(i);
        } while (!SAFE_CHARS.get(c));

        charArrayWriter.flush();
        String str = new String(charArrayWriter.toCharArray());
        byte[] ba = str.getBytes(charset);
        for (int j = 0; j < ba.length; j++) {
          encoded.append('%');
          // The mask after the shift removes the sign extension of negative bytes, leaving the
          // high nibble. forDigit yields lowercase a-f, and subtracting 32 turns them into A-F.
          char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);
          if (Character.isLetter(ch)) {
            ch -= 32;
          }
          encoded.append(ch);
          ch = Character.forDigit(ba[j] & 0xF, 16);
          if (Character.isLetter(ch)) {
            ch -= 32;
          }
          encoded.append(ch);
        }
        // Emptying the buffer makes the next unsafe run start fresh.
        charArrayWriter.reset();
        allowNonSafe = true;
      }
    }

    // When nothing was encoded, the original source object is returned rather than the built copy.
    return allowNonSafe ? encoded.toString() : source;
  }

  public static String formatMegabytes(int value) {
    if (PatchProxy.isSupport(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
      8726, new Class[]{int.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Integer(value)}, null,
        changeQuickRedirect, true, 8726, new Class[]{int.class}, String.class);
    }
    // Divides by 1024 twice in float, so 1048576 gives "1.00MB" and 1572864 gives "1.50MB". The
    // decimal separator follows the default locale.
    float result = value * 1.0f / 1024 / 1024;
    return String.format("%.2fMB", result);
  }
}
