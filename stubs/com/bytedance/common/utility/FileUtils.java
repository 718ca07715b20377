/*
 * Stand-in for the vendor file utility (com.bytedance.common.utility.FileUtils, not served):
 * readString(file) reads a whole UTF-8 file, null when it cannot be read.
 */
package com.bytedance.common.utility;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public static String readString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
