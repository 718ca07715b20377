/*
 * Stand-in for the vendor weak container under its obfuscated name
 * (com.bytedance.common.utility.collection.c, not served): iterates the elements still alive;
 * b() tells whether none is, a() empties it.
 */
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class c<T> implements Iterable<T> {
    private final Map<T, Boolean> items = new WeakHashMap<>();

    public boolean b() {
        return items.isEmpty();
    }

    public void a() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        List<T> alive = new ArrayList<>(items.keySet());
        return alive.iterator();
    }
}
