/*
 * Holds two lists of channel names, core and lazy, and merges them into one set of distinct names
 * when asked.
 */
package com.ss.android.learning.components.webview.models;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeckoChannelInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> core = new ArrayList<>();

    public List<String> lazy = new ArrayList<>();

    /**
     * Builds a new HashSet on each call, so duplicates collapse and order is lost; core [a, b]
     * with lazy [b, c] gives {a, b, c}.
     */
    public Set<String> getAllChannels() {
        // When PatchProxy reports a replacement for this method, the call is forwarded to it and
        // the code below is skipped; the same guard opens the other methods below that use
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1929, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1929, new Class[0], Set.class);
        }
        Set<String> channels = new HashSet<>();
        channels.addAll(this.core);
        channels.addAll(this.lazy);
        return channels;
    }
}
