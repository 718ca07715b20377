/*
 * Byte-stream helpers that buffer a whole image in memory and read its leading bytes as hex for
 * file-type checks. The methods are static and share no state, and readHeaderHex builds on toHex.
 */
package com.ss.android.learning.containers.gallery.io;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * Writes two lowercase hex digits per byte, zero-padded; for example {0x0A, 0xFF} gives "0aff".
   */
  public static String toHex(byte[] bytes) {
    if (PatchProxy.isSupport(new Object[]{bytes}, null, quickRedirect, true, 3550, new Class[]{byte[].class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, quickRedirect, true, 3550, new Class[]{byte[].class}, String.class);
    }

    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      // Masking turns a negative byte such as -1 into 255, so toHexString yields "ff" instead of a
      // sign-extended int.
      int v = bytes[i] & 0xFF;
      String hv = Integer.toHexString(v);
      if (hv.length() < 2) {
        stringBuilder.append(0);
      }
      stringBuilder.append(hv);
    }
    return stringBuilder.toString();
  }

  public static ByteArrayOutputStream readStream(InputStream inputStream) {
    if (PatchProxy.isSupport(new Object[]{inputStream}, null, quickRedirect, true, 3551, new Class[]{InputStream.class}, ByteArrayOutputStream.class)) {
      return (ByteArrayOutputStream) PatchProxy.accessDispatch(new Object[]{inputStream}, null, quickRedirect, true, 3551, new Class[]{InputStream.class}, ByteArrayOutputStream.class);
    }

    ByteArrayOutputStream bops = new ByteArrayOutputStream();
    int i = 0;
    byte[] bytes = new byte[1024];
    try {
      // read returns -1 at end of stream. On an IOException the bytes read so far are still
      // returned.
      while ((i = inputStream.read(bytes)) > -1) {
        bops.write(bytes, 0, i);
      }
      bops.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bops;
  }

  public static String readHeaderHex(InputStream is) {
    if (PatchProxy.isSupport(new Object[]{is}, null, quickRedirect, true, 3552, new Class[]{InputStream.class}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{is}, null, quickRedirect, true, 3552, new Class[]{InputStream.class}, String.class);
    }

    try {
      byte[] bytes = new byte[4];
      // Reads at most four bytes, which toHex turns into eight hex digits. Any slot the read does
      // not fill stays 0 and appears as "00".
      is.read(bytes, 0, bytes.length);
      String filetype = StreamUtils.toHex(bytes).toUpperCase();
      return filetype;
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Reached only after an IOException.
    return "";
  }

}
