package com.bytedance.frankie.core.model;

/**
 * One entry of a stored patch list; PatchUtils joins entries with their text and splits the text
 * back into entries.
 */
public class PatchItem {
    private final String value;

    public PatchItem(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
