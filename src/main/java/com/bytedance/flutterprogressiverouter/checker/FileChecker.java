/*
 * Reports a bundle as present when directory/module/bundle exists on disk.
 */
package com.bytedance.flutterprogressiverouter.checker;

import com.bytedance.flutterprogressiverouter.core.ResourceChecker;

import java.io.File;

public class FileChecker implements ResourceChecker {

    protected String directory;

    public FileChecker(String directory) {
        this.directory = directory;
        // The trailing slash lets exists2 join by plain concatenation: "/data/app_flutter" becomes
        // "/data/app_flutter/", so module "m" and bundle "b" give "/data/app_flutter/m/b".
        if (this.directory != null && !this.directory.isEmpty()
                && this.directory.charAt(this.directory.length() - 1) != '/') {
            this.directory = this.directory + "/";
        }
    }

    @Override
    public boolean exists2(String module, String bundle) {
        // An unset directory reports false rather than resolving module/bundle against the working
        // directory.
        if (directory == null || directory.equals("")) {
            return false;
        }
        File file = new File(directory + module + '/' + bundle);
        return file.exists();
    }
}
