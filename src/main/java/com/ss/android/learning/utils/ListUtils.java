package com.ss.android.learning.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static ChangeQuickRedirect redirector;

    /**
     * A null list gives an empty array. A null element throws NullPointerException on unboxing.
     */
    public static long[] toLongArray(List<Long> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, redirector, true, 8369, new Class[]{List.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{list}, null, redirector, true, 8369, new Class[]{List.class}, long[].class);
        }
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
     * Passes each element together with its index. A null list returns null. Any exception from
     * the function discards the partial result and also returns null, so callers cannot tell the
     * two cases apart.
     */
    public static <T, R> List<T> map(List<R> list, RxSubscribeUtil.ThrowingBiFunction<R, Integer, T> biFunction) {
        if (PatchProxy.isSupport(new Object[]{list, biFunction}, null, redirector, true, 8370, new Class[]{List.class, RxSubscribeUtil.ThrowingBiFunction.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, biFunction}, null, redirector, true, 8370, new Class[]{List.class, RxSubscribeUtil.ThrowingBiFunction.class}, List.class);
        } else if (list == null) {
            return null;
        } else {
            try {
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(biFunction.apply(list.get(i), Integer.valueOf(i)));
                }
                return arrayList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Compares pairs in order and stops at the first false. Two nulls are equal, one null is not,
     * and two empty lists are equal. An exception from the function, including unboxing a null
     * result, counts as unequal.
     */
    public static <T> boolean listsEqual(List<T> list, List<T> list2, RxSubscribeUtil.ThrowingBiFunction<T, T, Boolean> biFunction) {
        if (PatchProxy.isSupport(new Object[]{list, list2, biFunction}, null, redirector, true, 8375, new Class[]{List.class, List.class, RxSubscribeUtil.ThrowingBiFunction.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list, list2, biFunction}, null, redirector, true, 8375, new Class[]{List.class, List.class, RxSubscribeUtil.ThrowingBiFunction.class}, Boolean.TYPE)).booleanValue();
        }
        boolean z = true;
        if (list == null && list2 == null) {
            return true;
        }
        if (list == null || list2 == null) {
            return false;
        }
        int size = list.size();
        if (size != list2.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            T other = list2.get(i);
            try {
                z = biFunction.apply(item, other).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (!z) {
                return false;
            }
        }
        return z;
    }

    /**
     * Keeps the elements the function accepts (it gets each element with its index). Like map, a
     * null list or an exception from the function gives null.
     */
    public static <T> List<T> filter(List<T> list, RxSubscribeUtil.ThrowingBiFunction<T, Integer, Boolean> biFunction) {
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
