/*
 * Holds the rank screen's constants. Three RankStyle entries are picked by rank number. A lazily
 * created placeholder CourseInfoEntity uses its course id to mark the VIP row, and isVipCourse
 * recognises it. RankAdapter uses that test to give the placeholder its own row type.
 */
package com.ss.android.learning.containers.rank.sort;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;

/**
 * 排行相关参数
 *
 */
public final class RankConfig {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * All three styles share color a4 and differ only in their drawable and the two string
     * resources.
     */
    private static final RankStyle bookRankStyle = RankStyle.create(R.color.a4,
            R.drawable.hot_sale_book_rank_title,
            R.string.hot_sale_book_rank_subtitle,
            R.string.hot_sale_book);
    private static final RankStyle hotCourseRankStyle = RankStyle.create(R.color.a4,
            R.drawable.hot_sale_course_rank_title,
            R.string.hot_sale_course_rank_subtitle,
            R.string.hot_sale_course);
    private static final RankStyle newBookRankStyle = RankStyle.create(R.color.a4,
            R.drawable.new_book_rank_title,
            R.string.new_book_rank_subtitle,
            R.string.new_book_rank);

    /**
     * The array order fixes the mapping in styleOf: book first, hot course second, new book third.
     */
    private static final RankStyle[] rankStyles = {
            bookRankStyle, hotCourseRankStyle, newBookRankStyle
    };

    private static CourseInfoEntity vipCourse;

    public static RankStyle styleOf(int rank) {
        // One-based and cycling: rank 1 gives the book style, rank 3 the new-book style, and rank
        // 4 wraps back to book. Rank 0 gives index -1, and the array access throws.
        return rankStyles[(rank-1) % 3];
    }

    public static CourseInfoEntity getVipCourse(String extJson) {
        if (PatchProxy.isSupport(new Object[]{extJson}, null, patchRedirect, true, 4146, new Class[]{String.class}, CourseInfoEntity.class)) {
            return (CourseInfoEntity) PatchProxy.accessDispatch(new Object[]{extJson}, null, patchRedirect, true, 4146, new Class[]{String.class}, CourseInfoEntity.class);
        }
        // Created once and cached, so the extJson from the first call is kept and later arguments
        // are ignored. Example: getVipCourse("a") and then getVipCourse("b") both return the
        // entity holding "a".
        if (vipCourse == null) {
            CourseInfoEntity entity = new CourseInfoEntity();
            entity.setCourseId("vip_mock");
            entity.extJson = extJson;
            vipCourse = entity;
        }
        return vipCourse;
    }

    public static boolean isVipCourse(CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, patchRedirect, true, 4147, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{course}, null, patchRedirect, true, 4147, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)).booleanValue();
        }
        if (course == null) {
            return false;
        }
        // Matching uses only the "vip_mock" course id, so any entity carrying that id counts as
        // the VIP row.
        return course.getCourseId() != null && course.getCourseId().equals("vip_mock");
    }

    public static boolean isValidRank(int rank){
        // Accepts 1 to 3 inclusive.
        return rank<=3 && rank >=1;
    }
}
