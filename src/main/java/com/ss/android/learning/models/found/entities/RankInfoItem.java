/*
 * Describes one ranking card parsed from JSON: its title and styling, category type, tracking JSON
 * and a list of CourseInfoEntity. Most accessors derive from that list. The cover, content type
 * and book flag all come from its first course through getFirstCourse, which returns null for a
 * missing or empty list, so each caller substitutes its own default. getTheme maps categoryType to
 * a RankStyle through RankConfig. equals compares category, title and background color, then the
 * course ids built by getContentIds.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.rank.sort.RankConfig;
import com.ss.android.learning.containers.rank.sort.RankStyle;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

public class RankInfoItem {

    @SerializedName("title")
    private String title;

    @SerializedName("title_background_color")
    private String titleBackgroundColor;

    @SerializedName("category_type")
    private int categoryType;

    @SerializedName("card_id")
    public String cardId;

    @SerializedName("title_image_uri")
    private String titleBackgroundUri;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    /**
     * May be null when the key is absent, and every accessor below checks for that before reading
     * it.
     */
    @SerializedName("content")
    private List<CourseInfoEntity> content;

    public String getTitleBackgroundColor(){
        return titleBackgroundColor;
    }

    public String getTitleBackgroundUri() {
        return titleBackgroundUri;
    }

    /**
     * Builds a new list on each call, one title per course in content order; null content gives an
     * empty list.
     */
    public List<String> getRankNames(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7923, new Class[0], List.class)) {
            return (List<String>)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7923, new Class[0], List.class);
        }
        List<String> names = new ArrayList<>();
        if(content == null){
            return names;
        }
        for(CourseInfoEntity entity:content){
            names.add(entity.getTitle());
        }
        return names;
    }

    /**
     * Returns null, not an empty entity, when content is null or empty; the three getters below
     * rely on that to choose their defaults.
     */
    public CourseInfoEntity getFirstCourse(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7924, new Class[0], CourseInfoEntity.class)) {
            return (CourseInfoEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7924, new Class[0], CourseInfoEntity.class);
        }
        CourseInfoEntity firstCourse = null;
        if(content != null && content.size() > 0){
            firstCourse = content.get(0);
        }
        return firstCourse;
    }

    /**
     * Returns a boxed Integer, but with no first course it yields 0 rather than null; otherwise it
     * gives the first course's content type.
     */
    public Integer getContentType(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0], Integer.class)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0], Integer.class);
        }
        CourseInfoEntity firstCourse = getFirstCourse();
        return firstCourse == null ? 0 : firstCourse.getContentType();
    }

    /**
     * Returns an empty string when there is no first course; otherwise the card's cover is its top
     * entry's thumb URI.
     */
    public String getThumbUri(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7926, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7926, new Class[0], String.class);
        }
        CourseInfoEntity firstCourse = getFirstCourse();
        return firstCourse == null ? "":firstCourse.getThumbUri();
    }

    /**
     * Defaults to true when there is no first course. For example, a card with null content
     * reports isBook true, getContentType 0 and an empty thumb URI.
     */
    public boolean isBook(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7927, new Class[0], Boolean.TYPE));
        }
        CourseInfoEntity firstCourse = getFirstCourse();
        return firstCourse == null ? true:firstCourse.isBook();
    }

    /**
     * Returns categoryType, the same field that equals and getTheme key on.
     */
    public int getType(){
        return categoryType;
    }

    /**
     * Resolved from categoryType through RankConfig on every call; nothing is cached.
     */
    public RankStyle getTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7928, new Class[0], RankStyle.class)) {
            return (RankStyle)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7928, new Class[0], RankStyle.class);
        }
        return RankConfig.styleOf(categoryType);
    }

    /**
     * Collects getCourseId of each course in content order; null content gives an empty list.
     * equals compares the lists built here.
     */
    public List<String> getContentIds(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7929, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7929, new Class[0], List.class);
        }
        List<String> ids = new ArrayList<>();
        if(content == null){
            return ids;
        }
        for(CourseInfoEntity entity:content){
            ids.add(entity.getCourseId());
        }
        return ids;
    }


    /**
     * Checks categoryType first, then title and titleBackgroundColor with null matching null, then
     * the course id lists: sizes first, then ListUtils.listsEqual with the comparator below.
     * titleBackgroundUri, gdExtJson, cardId and course fields other than the id take no part.
     */
    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7930, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7930, new Class[]{Object.class}, Boolean.TYPE));
        }
        if(object == null || !(object instanceof RankInfoItem)){
            return false;
        }
        RankInfoItem anotherItem = (RankInfoItem)object;
        if(this.categoryType != anotherItem.categoryType){
            return false;
        }

        if(this.title == null ? anotherItem.title != null : !this.title.equals(anotherItem.title)){
            return false;
        }

        if(this.titleBackgroundColor == null ? anotherItem.titleBackgroundColor != null : !this.titleBackgroundColor.equals(anotherItem.titleBackgroundColor)){
            return false;
        }

        List<String> idsOf1 = this.getContentIds();
        List<String> idsOf2 = anotherItem.getContentIds();
        // Size check short-circuits before the comparator runs; for example, ids [a, b] against
        // [a] return false here.
        if(idsOf1.size() != idsOf2.size()){
            return false;
        }

        if(!ListUtils.listsEqual(idsOf1, idsOf2, new RxSubscribeUtil.ThrowingBiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String lhs, String rhs) throws Exception {
                if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 7931, new Class[]{String.class, String.class}, Boolean.class)) {
                    return (Boolean)PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 7931, new Class[]{String.class, String.class}, Boolean.class);
                }
                // A null id on either side counts as a mismatch, so two null ids are unequal,
                // unlike the null handling for title and color above.
                if(lhs == null || rhs == null){
                    return false;
                }
                return lhs.equals(rhs);
            }
        })){
            return false;
        }
        return true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
