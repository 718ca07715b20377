/*
 * Maps the source that opened the login page to the title text shown there, falling back to a
 * default title for any source not in the table.
 */
package com.ss.android.learning.containers.account;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginTitles {
    public static ChangeQuickRedirect patchRedirect;

    // login source -> title string shown on the login page
    private static final Map<String, Integer> titleIds;

    static {
        titleIds = new HashMap<>();
        titleIds.put("purchase", R.string.login_title_from_purchase);
        titleIds.put("comment", R.string.login_title_from_digg_or_comment);
        titleIds.put("digg", R.string.login_title_from_digg_or_comment);
        titleIds.put("feed_coupon", R.string.login_title_from_receive_coupon);
        titleIds.put("detail_coupon", R.string.login_title_from_receive_coupon);
    }

    /**
     * Looks the source up in titleIds and resolves the id through ResourcesHelper's resources; an
     * unknown source, or null (no null key is ever put), gets login_title_default. Example: "digg"
     * and "comment" give the same title, "feed_coupon" gives the coupon title, "share" gives the
     * default.
     */
    public static String getTitle(String loginFrom) {
        if (PatchProxy.isSupport(new Object[]{loginFrom}, null, patchRedirect, true, 1931, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{loginFrom}, null, patchRedirect, true, 1931, new Class[]{String.class}, String.class);
        } else {
            Integer result = titleIds.get(loginFrom);
            result = result == null ? R.string.login_title_default : result;
            return ResourcesHelper.getResources().getString(result);
        }
    }
}
