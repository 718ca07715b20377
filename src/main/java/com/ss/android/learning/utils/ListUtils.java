/*
 * Null-tolerant list helpers: converting boxed longs to a primitive array, mapping, filtering and
 * element-wise comparison using RxSubscribeUtil.ThrowingBiFunction callbacks. The callback-based
 * methods catch any exception the callback throws, print its stack trace and return a fallback
 * instead of a partial result: null for map and filter, false for listsEqual. Elements are read by
 * index with get(i), so these helpers are cheapest on random-access lists.
 */
package com.ss.android.learning.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static ChangeQuickRedirect redirector;

    public static long[] toLongArray(List<Long> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, redirector, true, 8369, new Class[]{List.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{list}, null, redirector, true, 8369, new Class[]{List.class}, long[].class);
        }
        // A null list gives an empty array rather than null; a null element fails while unboxing.
        if (list == null) {
            return new long[0];
        }
        int size = list.size();
        long[] jArr = new long[size];
        for (int i = 0; i < size; i++) {
            jArr[i] = list.get(i).longValue();
        }
        return jArr;
    }

    /**
     * The function receives each element with its index. Example: map(["a","b"], (s, i) -> s + i)
     * gives ["a0","b1"]. A null list gives null.
     */
    public static <T, R> List<T> map(List<R> list, RxSubscribeUtil.ThrowingBiFunction<R, Integer, T> biFunction) {
        if (PatchProxy.isSupport(new Object[]{list, biFunction}, null, redirector, true, 8370, new Class[]{List.class, RxSubscribeUtil.ThrowingBiFunction.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, biFunction}, null, redirector, true, 8370, new Class[]{List.class, RxSubscribeUtil.ThrowingBiFunction.class}, List.class);
        } else if (list == null) {
            return null;
        } else {
            try {
                ArrayList result = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    result.add(biFunction.apply(list.get(i), Integer.valueOf(i)));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static <T> boolean listsEqual(List<T> list, List<T> otherList, RxSubscribeUtil.ThrowingBiFunction<T, T, Boolean> biFunction) {
        if (PatchProxy.isSupport(new Object[]{list, otherList, biFunction}, null, redirector, true, 8375, new Class[]{List.class, List.class, RxSubscribeUtil.ThrowingBiFunction.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, otherList, biFunction}, null, redirector, true, 8375, new Class[]{List.class, List.class, RxSubscribeUtil.ThrowingBiFunction.class}, Boolean.TYPE)).booleanValue();
        }
        // Stays true when both lists are empty, since the loop never runs.
        boolean equal = true;
        // Two nulls count as equal; exactly one null does not.
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null) {
            return false;
        }
        int size = list.size();
        // Lists of different sizes fail before the comparator is ever called.
        if (size != otherList.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            T other = otherList.get(i);
            try {
                // A null Boolean from the comparator throws while unboxing and is handled like any
                // other exception, giving false.
                equal = biFunction.apply(item, other).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (!equal) {
                return false;
            }
        }
        return equal;
    }

    /**
     * Keeps the elements the function accepts (it gets each element with its index). Like map, a
     * null list or an exception from the function gives null.
     */
    public static <T> List<T> filter(List<T> list, RxSubscribeUtil.ThrowingBiFunction<T, Integer, Boolean> biFunction) {
        // Example: filter([5,6,7], (v, i) -> i % 2 == 0) keeps [5,7]. A function that returns null
        // fails while unboxing, so the result is null.
        if (list == null) {
            return null;
        }
        try {
            List<T> out = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (biFunction.apply(list.get(i), i)) {
                    out.add(list.get(i));
                }
            }
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
