/*
 * Maps keys to weakly held values. Each value sits in an Entry, a WeakReference that also holds
 * its key. Once the value is collected, the entry is queued and later dropped from the map.
 * Cleanup happens only inside get and put, and there is no locking.
 */
package com.bytedance.article.common.impression;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 该类用于替换WeakHashMap，WeakHashMap以key作为引用键，因此
 * 如果使用new Object()会被立即回收掉，而该类则是用value作为引用句柄，这样就可以任意
 * 定义和保存key。
 * 该类参考WeakHashMap实现，但是使用值作为弱引用，因此不能为null，不能并发修改。同时，
 * 该类仅仅实现了get和put等基本方法。
 */
public class WeakValueCache<K,V> {
    /**
     *弱引用对象映射。
     */
    private final HashMap<K,Entry<K,V>> map;
    /**引用队列。*/
    private final ReferenceQueue<V> queue;


    public WeakValueCache() {
        this.map = new HashMap<>();
        this.queue = new ReferenceQueue<>();
    }

    private void expungeStaleEntries(){
        for (Object x; (x = queue.poll()) != null; ) {
            Entry<K,V> entry = (Entry<K,V>)x;
            // The key may have been put again since this entry was made, so the entry is removed
            // only if the map still holds it.
            if(map.get(entry.key) == entry){
                map.remove(entry.key);
            }
        }
    }

    /**
     * 获取一个弱引用，如果存在可能返回一个空引用
     * @param key 标识
     * @return key对应的弱引用对应的对象，允许为null
     * */
    public V get(K key){
        expungeStaleEntries();
        if(key == null){
            return null;
        }
        Entry<K,V> entry = map.get(key);
        // An entry whose value was collected but not yet queued returns null.
        return entry != null ? entry.get():null;
    }

    /**
     * 存一个key-->value键值对
     * @param key 标识对象，不允许为null
     * @param value 值对象，不允许为null
     *
     * */
    public void put(K key,V value){
        if(key == null || value == null){
            return;
        }
        // Removing first means the old entry no longer matches the map when it is queued.
        map.remove(key);
        expungeStaleEntries();
        Entry<K,V> entry = new Entry<>(key,value,queue);
        map.put(key, entry);
    }

    static final class Entry<K,V> extends WeakReference<V>{
        final K key;

        public Entry(K key,V value,ReferenceQueue<V> queue){
            super(value,queue);
            this.key = key;
        }
    }
}
