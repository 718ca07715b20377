package com.ss.android.learning.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a long text into pieces for a channel that takes at most a given size at once.
 */
public class StringSplitUtils {

    /**
     * Pieces of at most size chars, in order; null for null text, one empty piece for "".
     */
    public static List<String> split(String text, int size) {
        if (text == null) {
            return null;
        }
        List<String> pieces = new ArrayList<>();
        int start = 0;
        do {
            int end = Math.min(text.length(), start + size);
            pieces.add(text.substring(start, end));
            start = end;
        } while (start < text.length());
        return pieces;
    }
}
