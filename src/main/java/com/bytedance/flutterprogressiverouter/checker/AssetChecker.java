/*
 * Reports a bundle as present when an entry of exactly that name sits at the root of the app's
 * assets.
 */
package com.bytedance.flutterprogressiverouter.checker;

import android.content.res.AssetManager;

import com.bytedance.flutterprogressiverouter.core.ResourceChecker;

import java.io.IOException;
import java.util.Arrays;

public class AssetChecker implements ResourceChecker {

    private AssetManager assets;

    public AssetChecker(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public boolean exists2(String module, String bundle) {
        // The module argument is ignored; a null AssetManager, an empty listing or an IOException
        // each report false.
        if (assets == null) {
            return false;
        }
        try {
            String[] list = assets.list("");
            if (list == null || list.length == 0) return false;
            return Arrays.asList(list).contains(bundle);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
