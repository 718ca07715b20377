/*
 * Builds file paths for images keyed by a hash under a hashedimages directory. Each path is the
 * base directory from PathUtils, then the sub path PathUtils.hashedSubPath derives from the hash,
 * then the hash plus ".dat". getImagePath takes its base from resolvePath. getExistingImagePath
 * goes through findImageFile and resolveExistingPath and returns null when those give an empty
 * result.
 */
package com.ss.android.learning.common.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.PathUtils;

public class HashedImagePaths {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Hash "abc" gives "abc.dat"; a null hash gives "null.dat" through string concatenation.
     */
    public static String getDataFileName(String imageUrlHash) {
        if (PatchProxy.isSupport(new Object[]{imageUrlHash}, null, quickRedirect, true, 206, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{imageUrlHash}, null, quickRedirect, true, 206, new Class[]{String.class}, String.class);
        }
        return imageUrlHash + ".dat";
    }

    public static String getImageDirectory(String imageUrlHash) {
        if (PatchProxy.isSupport(new Object[]{imageUrlHash}, null, quickRedirect, true, 207, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{imageUrlHash}, null, quickRedirect, true, 207, new Class[]{String.class}, String.class);
        }
        // The base and the sub path are joined without an added separator.
        return PathUtils.resolvePath("hashedimages/") + PathUtils.hashedSubPath(imageUrlHash);
    }

    public static String getImagePath(String imageUrlHash) {
        if (PatchProxy.isSupport(new Object[]{imageUrlHash}, null, quickRedirect, true, 208, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{imageUrlHash}, null, quickRedirect, true, 208, new Class[]{String.class}, String.class);
        }
        // For hash "abc" the result is getImageDirectory("abc") + "/abc.dat".
        return getImageDirectory(imageUrlHash) + "/" +
                getDataFileName(imageUrlHash);
    }

    public static String findImageFile(String imageUrlHash) {
        if (PatchProxy.isSupport(new Object[]{imageUrlHash}, null, quickRedirect, true, 209, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{imageUrlHash}, null, quickRedirect, true, 209, new Class[]{String.class}, String.class);
        }
        String files = PathUtils.resolveExistingPath("hashedimages/");
        // Returns null when StringUtils.isEmpty(files) holds for the resolved path.
        if (!com.bytedance.article.common.utility.StringUtils.isEmpty(files))
            return files + PathUtils.hashedSubPath(imageUrlHash);
        return null;
    }

    public static String getExistingImagePath(String imageUrlHash) {
        if (PatchProxy.isSupport(new Object[]{imageUrlHash}, null, quickRedirect, true, 210, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{imageUrlHash}, null, quickRedirect, true, 210, new Class[]{String.class}, String.class);
        }
        // Same layout as getImagePath but based on the existing directory; null when StringUtils.isEmpty holds for
        // what findImageFile returns.
        String file = HashedImagePaths.findImageFile(imageUrlHash);
        if (com.bytedance.article.common.utility.StringUtils.isEmpty(file)) {
            return null;
        }

        return file + "/" + getDataFileName(imageUrlHash);
    }
}
