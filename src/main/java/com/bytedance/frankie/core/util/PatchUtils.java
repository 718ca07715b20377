/*
 * Converts between a list of PatchItem and one delimited string, and reads a file's text in
 * lowercase. join and split work as rough counterparts: join writes each non-null item's toString
 * with the separator between them, and split builds one PatchItem per non-empty piece, so empty
 * segments from doubled separators are dropped.
 */
package com.bytedance.frankie.core.util;

import android.text.TextUtils;

import com.bytedance.common.utility.FileUtils;
import com.bytedance.frankie.core.model.PatchItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatchUtils {
    /**
     * Null entries are skipped without leaving an empty slot, so items A, null, B with sep ","
     * give "A,B". An empty separator returns "" even when items exist.
     */
    public static String join(List<PatchItem> patchs, String sep) {
        if (patchs == null || patchs.isEmpty() || TextUtils.isEmpty(sep)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int count = patchs.size();
        // Counts only non-null items, so a leading null adds no stray separator.
        boolean first = true;
        for (int i = 0; i < count; i++) {
            PatchItem s = patchs.get(i);
            if (s != null) {
                if (!first) {
                    sb.append(sep);
                }
                first = false;
                sb.append(s.toString());
            }
        }
        return sb.toString();
    }

    public static List<PatchItem> split(String data, String pattern) {
        List<PatchItem> result = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        // pattern is a regular expression, so characters such as "|" or "." must be escaped to
        // split on them literally.
        String[] ss = data.split(pattern);
        if (ss != null) {
            for (String s : ss) {
                if (!TextUtils.isEmpty(s)) {
                    result.add(new PatchItem(s));
                }
            }
        }
        return result;
    }

    /**
     * Returns null for an empty path, a missing path, a directory or empty content.
     */
    public static String readFileLowerCase(String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        File f = new File(file);
        if (!f.exists() || !f.isFile()) {
            return null;
        }
        String content = FileUtils.readString(f);
        if (!TextUtils.isEmpty(content)) {
            return content.toLowerCase();
        }
        return null;
    }
}
