/*
 * Stand-in for the network library's stream-to-file saver (obfuscated name parser.c, not served by any
 * registry): writes a response stream into a file, aborting the request when it grows past the limit.
 */
package com.bytedance.frameworks.baselib.network.http.parser;

import com.bytedance.frameworks.baselib.network.http.f;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    private c() {
    }

    /**
     * Saves in to dir/fileName and returns whether all of it was written. maxLength of zero or less sets no
     * limit; otherRoot is not used by this stand-in; progress, when given, hears the bytes saved under
     * progressTag.
     */
    public static Boolean a(InputStream in, long contentLength, f request, int maxLength, String dir, String otherRoot,
                            String fileName, com.bytedance.frameworks.baselib.network.http.util.c<String> progress,
                            String progressTag, Object extra) throws IOException {
        if (maxLength > 0 && contentLength > maxLength) {
            request.b();
            return false;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        File target = new File(folder, fileName);
        File temp = new File(folder, fileName + ".tmp");
        long saved = 0;
        try (OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                saved += n;
                if (maxLength > 0 && saved > maxLength) {
                    request.b();
                    break;
                }
                out.write(buffer, 0, n);
                if (progress != null) {
                    progress.a(progressTag, saved, contentLength);
                }
            }
        }
        if ((maxLength > 0 && saved > maxLength) || !temp.renameTo(target)) {
            temp.delete();
            return false;
        }
        return true;
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
