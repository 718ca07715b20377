/*
 * Static helpers that turn a bargain item's fields and caller-supplied format strings into display
 * text for the discovery page's bargain column. Each method first lets a hot patch registered in
 * changeQuickRedirect replace it, then builds its string with String.format. None of them keep
 * state between calls.
 */
package com.ss.android.learning.containers.found.helpers;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.found.entities.BargainItem;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.TimeFormatUtils;

/**
 * 发现页展现的数据帮助类
 */
public final class FoundHelpers {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throwing here blocks instantiation, even through reflection with accessibility forced.
     */
    private FoundHelpers() throws IllegalAccessException {
        throw new IllegalAccessException("illegal access constructor");
    }

    /**
     * 获取特惠栏目内老师名或时长
     * @param bargainItem 特惠栏目item
     * @param authorNameFormat 老师名格式
     */
    public static String getAuthorNameOrDuration(BargainItem bargainItem, String authorNameFormat) {
        // When PatchProxy reports a patch for this method, the patch's result is returned and the
        // body below is skipped; every guarded method in these files follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{bargainItem, authorNameFormat}, null, changeQuickRedirect, true, 3466, new Class[]{BargainItem.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bargainItem, authorNameFormat}, null, changeQuickRedirect, true, 3466, new Class[]{BargainItem.class, String.class}, String.class);
        }
        // A non-empty authorName wins; a null or empty one yields the format filled with
        // promiseItemCount rendered by TimeFormatUtils.formatDuration. A null bargainItem throws
        // NullPointerException on the field read.
        return TextUtils.isEmpty(bargainItem.authorName) ? String.format(authorNameFormat, TimeFormatUtils.formatDuration(bargainItem.promiseItemCount)) : bargainItem.authorName;
    }

    /**
     * 获取特惠栏目的副标题
     * @param bargainItem 特惠栏目item
     * @param subTitleFormat 副标题格式
     * @return  副标题
     */
    public static String getBargainSubTitle(BargainItem bargainItem, String subTitleFormat) {
        if (PatchProxy.isSupport(new Object[]{bargainItem, subTitleFormat}, null, changeQuickRedirect, true, 3467, new Class[]{BargainItem.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bargainItem, subTitleFormat}, null, changeQuickRedirect, true, 3467, new Class[]{BargainItem.class, String.class}, String.class);
        }
        // The format receives two arguments in this order: the display type text, then
        // promiseItemCount formatted according to contentType, so its placeholders must match that
        // order.
        return String.format(subTitleFormat, bargainItem.contentFileTypeDisplay,
                CardResourceHelper.formatItemCount(bargainItem.contentType, bargainItem.promiseItemCount));
    }

    /**
     * 获取特惠栏目课程标题
     * @param compName 公司名字
     * @param courseTitle 栏目标题
     * @return 课程标题
     */
    public static String getCourseTitle(String compName, String courseTitle) {
        if (PatchProxy.isSupport(new Object[]{compName, courseTitle}, null, changeQuickRedirect, true, 3468, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{compName, courseTitle}, null, changeQuickRedirect, true, 3468, new Class[]{String.class, String.class}, String.class);
        }
        // A null or empty company name returns the title unchanged; compName "A" with courseTitle
        // "Intro" gives "A:Intro".
        if (TextUtils.isEmpty(compName)) {
            return courseTitle;
        }
        return String.format("%s:%s", compName, courseTitle);
    }
}
