/*
 * Maps an integer resource type, keys 0 to 4, to dimension, string and boolean resources for card
 * layouts, and loads those resources through ResourcesHelper. Each SparseArray table is a static
 * lookup keyed by type and shared by every caller, so a put() on a public table changes the
 * lookups everywhere. getDimensionForType and getStringForType read a table and fall back to its
 * key-0 entry when the type has no entry. formatAuthor and formatItemCount build display text on
 * top of those lookups, and getCoverUri picks a square or vertical image URI by the same type
 * values. Every method except getCoverUri first checks PatchProxy and, when it applies, returns
 * the dispatched result instead of running its own body.
 */
package com.ss.android.learning.utils;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public class CardResourceHelper {

    /**
     * Static redirect handle passed to each PatchProxy.isSupport check below; as a static
     * reference it is null until something assigns it, and this class never assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Dimension resource per type for card images; all five keys point at
     * found_rank_card_item_image_size, so every type, listed or not, yields the same size.
     */
    public static final SparseArray<Integer> cardImageSizes = new SparseArray<Integer>() {
        {

            put(1, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(3, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(4, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(0, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
        }
    };

    /**
     * Like cardImageSizes, except that types 2, 3 and 4 and the key-0 default use the large height
     * and only type 1 keeps the regular size; an unlisted type such as 7 therefore also gets the
     * large height through the key-0 fallback.
     */
    public static final SparseArray<Integer> cardImageSizesLarge = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(3, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(4, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(0, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
        }
    };

    /**
     * Holds the same entries as cardImageSizes.
     */
    public static final SparseArray<Integer> cardImageSizesAlt = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(3, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(4, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(0, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
        }
    };

    /**
     * Types 2 to 4 get the large height, while type 1 and the key-0 default get the regular size,
     * so an unlisted type falls back to the regular size here, unlike in cardImageSizesLarge.
     */
    public static final SparseArray<Integer> rankImageSizes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(3, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(4, Integer.valueOf(R.dimen.found_rank_card_item_image_height_large));
            put(0, Integer.valueOf(R.dimen.found_rank_card_item_image_size));
        }
    };

    /**
     * Shadow dimension per type: types 1 and 3 and the default use the course shadow, and types 2
     * and 4 use the book shadow.
     */
    public static final SparseArray<Integer> rankShadowSizes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.found_rank_shadow_course));
            put(2, Integer.valueOf(R.dimen.found_rank_shadow_book));
            put(3, Integer.valueOf(R.dimen.found_rank_shadow_course));
            put(4, Integer.valueOf(R.dimen.found_rank_shadow_book));
            put(0, Integer.valueOf(R.dimen.found_rank_shadow_course));
        }
    };

    /**
     * Has no key 4, so getDimensionForType(feedImageSizes, 4) falls back to key 0 and returns the
     * regular feed image size; only type 2 gets the large height.
     */
    @Deprecated
    public static final SparseArray<Integer> feedImageSizes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.feed_common_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.feed_common_card_item_image_height_large));
            put(3, Integer.valueOf(R.dimen.feed_common_card_item_image_size));
            put(0, Integer.valueOf(R.dimen.feed_common_card_item_image_size));
        }
    };

    /**
     * Comment share cover width: type 1 and the default use the course width, and types 2 to 4 use
     * the book width.
     */
    public static final SparseArray<Integer> commentCoverWidths = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.comment_share_cover_course_width));
            put(2, Integer.valueOf(R.dimen.comment_share_cover_book_width));
            put(3, Integer.valueOf(R.dimen.comment_share_cover_book_width));
            put(4, Integer.valueOf(R.dimen.comment_share_cover_book_width));
            put(0, Integer.valueOf(R.dimen.comment_share_cover_course_width));
        }
    };

    /**
     * Thumbnail height per type, split the same way as rankShadowSizes: types 1 and 3 and the
     * default use the course height, and types 2 and 4 use the book height.
     */
    public static final SparseArray<Integer> subscribeThumbHeights = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.subscribe_course_thumb_height));
            put(2, Integer.valueOf(R.dimen.subscribe_book_thumb_height));
            put(3, Integer.valueOf(R.dimen.subscribe_course_thumb_height));
            put(4, Integer.valueOf(R.dimen.subscribe_book_thumb_height));
            put(0, Integer.valueOf(R.dimen.subscribe_course_thumb_height));
        }
    };

    /**
     * Play history image size: type 1 and the default keep the regular size, and types 2 to 4 use
     * the large height.
     */
    public static final SparseArray<Integer> playHistoryImageSizes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.play_history_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.play_history_card_item_image_height_large));
            put(3, Integer.valueOf(R.dimen.play_history_card_item_image_height_large));
            put(4, Integer.valueOf(R.dimen.play_history_card_item_image_height_large));
            put(0, Integer.valueOf(R.dimen.play_history_card_item_image_size));
        }
    };

    /**
     * Same key layout as playHistoryImageSizes, but with the found common card dimensions.
     */
    public static final SparseArray<Integer> foundImageSizes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.dimen.found_common_card_item_image_size));
            put(2, Integer.valueOf(R.dimen.found_common_card_item_image_height_large));
            put(3, Integer.valueOf(R.dimen.found_common_card_item_image_height_large));
            put(4, Integer.valueOf(R.dimen.found_common_card_item_image_height_large));
            put(0, Integer.valueOf(R.dimen.found_common_card_item_image_size));
        }
    };

    /**
     * True only for types 2 and 4. The Boolean tables can't go through the two lookup methods,
     * which take SparseArray<Integer>, and a plain get() of an unlisted type returns null rather
     * than the key-0 value.
     */
    public static final SparseArray<Boolean> squareFlags = new SparseArray<Boolean>() {
        {
            put(1, Boolean.valueOf(false));
            put(2, Boolean.valueOf(true));
            put(3, Boolean.valueOf(false));
            put(4, Boolean.valueOf(true));
            put(0, Boolean.valueOf(false));
        }
    };

    /**
     * True for types 1 and 3 and false for 2, 4 and the default; it is not the inverse of
     * squareFlags, since key 0 is false in both tables.
     */
    public static final SparseArray<Boolean> verticalFlags = new SparseArray<Boolean>() {
        {
            put(1, Boolean.valueOf(true));
            put(2, Boolean.valueOf(false));
            put(3, Boolean.valueOf(true));
            put(4, Boolean.valueOf(false));
            put(0, Boolean.valueOf(false));
        }
    };

    /**
     * Prefix string resource per type, read only by formatAuthor; types 3 and 4 have no entry and
     * take the default prefix stored at key 0.
     */
    private static final SparseArray<Integer> authorPrefixes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.string.course_author_prefix));
            put(2, Integer.valueOf(R.string.book_author_prefix));
            put(0, Integer.valueOf(R.string.default_author_prefix));
        }
    };

    /**
     * Item count suffix per type: type 1 and the default share the course suffix and type 4 uses
     * the ebook suffix, so types 2 and 3 also get the course suffix.
     */
    public static final SparseArray<Integer> itemCountPostfixes = new SparseArray<Integer>() {
        {
            put(1, Integer.valueOf(R.string.course_item_count_postfix));
            put(4, Integer.valueOf(R.string.ebook_item_count_postfix));
            put(0, Integer.valueOf(R.string.course_item_count_postfix));
        }
    };

    /**
     * Returns the dimension for the table entry at pResourceType, or for the key-0 entry when that
     * type is absent, in pixels, since Resources.getDimension scales the value by the display
     * metrics.
     */
    public static float getDimensionForType(SparseArray<Integer> pContainer, int pResourceType) {
        if (PatchProxy.isSupport(new Object[]{pContainer, new Integer(pResourceType)}, null, patchRedirect, true, 8426, new Class[]{SparseArray.class, Integer.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{pContainer, new Integer(pResourceType)}, null, patchRedirect, true, 8426, new Class[]{SparseArray.class, Integer.TYPE}, Float.TYPE)).floatValue();
        }
        // The null check makes key 0 the default; every table in this class defines key 0, and a
        // table passed in without it would throw on intValue() for an unlisted type.
        int resId = (pContainer.get(pResourceType) == null ? pContainer.get(0) : pContainer.get(pResourceType)).intValue();
        return ResourcesHelper.getResources().getDimension(resId);
    }

    /**
     * Same lookup as getDimensionForType, but it loads a string resource; a stored id of 0 returns
     * the empty string without touching Resources.
     */
    public static String getStringForType(SparseArray<Integer> pContainer, int pResourceType) {
        if (PatchProxy.isSupport(new Object[]{pContainer, new Integer(pResourceType)}, null, patchRedirect, true, 8427, new Class[]{SparseArray.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pContainer, new Integer(pResourceType)}, null, patchRedirect, true, 8427, new Class[]{SparseArray.class, Integer.TYPE}, String.class);
        }
        int resId = (pContainer.get(pResourceType) == null ? pContainer.get(0) : pContainer.get(pResourceType)).intValue();
        // A resource id of 0 never names a real resource, so a table entry of 0 acts as a "no
        // text" marker.
        if (resId == 0) {
            return "";
        }
        return ResourcesHelper.getResources().getString(resId);
    }

    /**
     * Builds the prefix, a full-width colon and the author; for example, type 3 has no prefix
     * entry, so it gets the default prefix. A null pAuthor is formatted by %s as the text null.
     */
    public static String formatAuthor(String pAuthor, int pResourceType) {
        if (PatchProxy.isSupport(new Object[]{pAuthor, new Integer(pResourceType)}, null, patchRedirect, true, 8429, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pAuthor, new Integer(pResourceType)}, null, patchRedirect, true, 8429, new Class[]{String.class, Integer.TYPE}, String.class);
        }
        String prefix = ResourcesHelper.getResources().getString(authorPrefixes.get(pResourceType) == null ? authorPrefixes.get(0).intValue() : authorPrefixes.get(pResourceType).intValue());
        String text = String.format("%s：%s", prefix, pAuthor);
        return text;
    }

    /**
     * Fills the item_count_format resource with pItemNum and then the suffix for the type, in that
     * argument order; for example, type 2 has no suffix entry and gets the course suffix through
     * the key-0 fallback.
     */
    public static String formatItemCount(int pResourceType, int pItemNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pResourceType), new Integer(pItemNum)}, null, patchRedirect, true, 8430, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(pResourceType), new Integer(pItemNum)}, null, patchRedirect, true, 8430, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        String postfix = getStringForType(itemCountPostfixes, pResourceType);
        String text = String.format(ResourcesHelper.getResources().getString(R.string.item_count_format), pItemNum, postfix);
        return text;
    }

    /**
     * Type 1 and any unlisted type, including 0, take the square URI, and types 2 to 4 take the
     * vertical URI; a null entity gives the empty string, and this method makes no PatchProxy
     * check.
     */
    public static String getCoverUri(UriMapEntity pImageMapEntity, int pResourceType) {
        if (pImageMapEntity == null) {
            return "";
        }
        switch (pResourceType) {
            case 1:
                return pImageMapEntity.square;
            case 2:
            case 3:
            case 4:
                return pImageMapEntity.vertical;
            default:
                return pImageMapEntity.square;
        }
    }
}
