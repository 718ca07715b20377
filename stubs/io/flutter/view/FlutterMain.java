// Stand-in for Flutter's v1 embedding (io.flutter.view.FlutterMain). The Flutter engine is not
// here, so there is nothing to load; extra assets are copied where the engine would read them.
package io.flutter.view;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FlutterMain {
    public static void startInitialization(Context context) {
        Log.i("FlutterMain", "no Flutter engine to load");
    }

    /** Copies the file at path into the app's extra Flutter asset directory. */
    public static boolean copyToExtraFlutterAsset(Context context, String path) {
        File source = new File(path);
        File dir = new File(context.getFilesDir(), "flutter_extra_assets");
        if (!source.isFile() || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.w("FlutterMain", "copy failed: " + path, e);
            return false;
        }
    }
}
