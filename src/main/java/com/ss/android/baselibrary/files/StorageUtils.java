package com.ss.android.baselibrary.files;

import android.content.Context;
import android.os.Environment;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.io.FileUtils;
import com.ss.android.common.util.StoragePathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper methods to work with android's external storage.
 */
public class StorageUtils {

    /**
     * Get the external app's cache directory of application. If the external
     * storage is not mounted, caller cannot use this directory, otherwise,
     * normally, it returns directory like this:
     * <p/>
     * <pre>
     * /mnt/sdcard/Android/data/[app_package_name]/cache/
     * </pre>
     *
     * @param context Context object to use.
     * @return The absolute path of cache directory.
     */
    public static String getExternalCachePath(Context context) {
        // The path is built as text from the storage root and the package name, so nothing is
        // created or checked. For example, root "/mnt/sdcard" and package "a.b" give
        // "/mnt/sdcard/Android/data/a.b/cache/", with a trailing slash.
        String cacheDir = Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + context.getPackageName()
                + "/cache/";
        return cacheDir;
    }

    /**
     * Get the external app's file directory of application. If the external
     * storage is not mounted, caller cannot use this directory, otherwise,
     * normally, it returns directory like this:
     * <p/>
     * <pre>
     * /mnt/sdcard/Android/data/[app_package_name]/files/
     * </pre>
     *
     * @param context Context object to use.
     * @return The absolute path of files directory.
     */
    public static String getExternalFilesPath(Context context) {
        String fileDir = Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/" + context.getPackageName()
                + "/files/";
        return fileDir;
    }

    /**
     * A folder of this name at the root of the external storage, created when missing.
     *
     * @return The absolute path of the folder.
     */
    public static String ensureFolder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Checks if external storage is available via mounted API for read and
     * write.
     *
     * @return True if external storage volume is mounted for read and write,
     * false otherwise.
     */
    public static boolean isExternalStorageMounted() {
        // Starts empty so that if the state query throws, the value cannot equal MEDIA_MOUNTED and
        // the method returns false.
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            if (Logger.debug()) {
                e.printStackTrace();
            }
        }
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Create directory, if it is not exist but can be created.
     *
     * @param dirPath Absolute path of directory.
     * @return True, if directory exists or it is created successfully. False,
     * if it has not exists and cannot be created.
     */
    public static boolean ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        // mkdirs also creates any missing parent directories and returns false if creation fails.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Create directory, if external storage has mounted and it is not exist, but
     * can be created.
     *
     * @param dirPath Absolute path of directory.
     */
    public static void createDirectoryIfMounted(String dirPath) {
        if (isExternalStorageMounted()) {
            ensureDirectory(dirPath);
        }
    }

    public static String getDiskCacheDir(Context context) {
        return StoragePathUtils.getCacheDirPath(context);
    }

    public static Boolean deleteFile(String aFilePath) {
        return FileUtils.deleteFile(aFilePath);
    }

    /**
     * Recursively copies all files and sub-directories to another location.
     *
     * @param source      The original location as File object.
     * @param destination The destination location as File object.
     * @throws IOException if a directory cannot be created or copying fails.
     */
    public static void copyFileOrDir(File source, File destination) throws IOException {
        // Directories are copied entry by entry through recursion. For a file, its parent
        // directories are created first.
        if (source.isDirectory()) {
            // An existing destination directory is reused, so the copied entries merge into
            // whatever it already holds.
            if (!destination.exists()) {
                if (!destination.mkdirs()) {
                    throw new IOException("Cannot create dir " + destination.getAbsolutePath());
                }
            }

            String files[] = source.list();
            for (int i = 0; i < files.length; i++) {
                File src1 = new File(source, files[i]);
                File dest1 = new File(destination, files[i]);
                copyFileOrDir(src1, dest1);
            }
        } else {
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    throw new IOException("Cannot create dir " + parent.getAbsolutePath());
                }
            }
            InputStream in = new FileInputStream(source);
            try {
                // FileOutputStream truncates an existing destination file, so that file is overwritten
                // rather than appended to.
                OutputStream out = new FileOutputStream(destination);
                try {
                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // The file is copied in 1 KB chunks until read reports end of stream.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
