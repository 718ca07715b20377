/*
 * Gives a view a numeric id kept in a TagHolder under the bridge tag key. getOrCreateId attaches a
 * holder on first use, while getId only reads it. Both return -1 for a null view, and getId also
 * returns -1 for a view without a holder.
 */
package com.bytedance.hybrid.bridge;

import android.view.View;

public class ViewTags {
    /**
     * Pre-incremented in TagHolder, so the first id is 1 and -1 never matches an assigned id.
     */
    private static int nextId = 0;
    private static final int tagKey = R.id.__bridge_tag__;

    static int getOrCreateId(View view) {
        TagHolder holder = getOrCreateTag(view);
        return holder != null ? holder.id : -1;
    }

    static int getId(View view) {
        TagHolder holder = findTag(view);
        return holder != null ? holder.id : -1;
    }

    private static ViewTags.TagHolder findTag(View view) {
        if (view == null) {
            return null;
        } else {
            Object tag = view.getTag(tagKey);
            // A tag of another type under the same key counts as absent, and getOrCreateTag then
            // replaces it with a new holder.
            return tag == null ? null : (tag instanceof TagHolder ? (TagHolder)tag : null);
        }
    }

    private static ViewTags.TagHolder getOrCreateTag(View view) {
        if (view == null) {
            return null;
        } else {
            ViewTags.TagHolder tag = findTag(view);
            if (tag == null) {
                tag = new TagHolder();
                view.setTag(tagKey, tag);
            }

            return tag;
        }
    }

    private static class TagHolder {
        int id;

        TagHolder() {
            this.id = ++ViewTags.nextId;
        }
    }
}
