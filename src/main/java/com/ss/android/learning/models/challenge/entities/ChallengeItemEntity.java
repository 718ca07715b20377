/*
 * Gson-mapped model of one challenge from the challenge list, plus derived state for display.
 * Server start and end times are multiplied by 1000 before being compared with the device clock in
 * milliseconds. challengeStartDateCountdown feeds both userCannotParticipate and getTitleIndent,
 * which use it with isChallengeFinished and isUserParticipated to pick one of four title indents.
 * Every derived method first asks PatchProxy whether a hot patch replaces it, and otherwise runs
 * its own logic.
 */
package com.ss.android.learning.models.challenge.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;

import java.util.Calendar;

public class ChallengeItemEntity {

    /**
     * Values of userParticipated as sent by the server. isUserParticipated treats only 1 as
     * participating, so any other value counts as not participating.
     */
    public static final int USER_PARTICIPATED = 1;
    public static final int USER_NOT_PARTICIPATED = 0;
    @SerializedName("challenge_id")
    private String challengeId;

    @SerializedName("content_id")
    private String contentId;

    @SerializedName("title")
    private String title;

    @SerializedName("short_title")
    private String shortTitle;

    @SerializedName("abstract")
    private String description;
    @SerializedName("create_time")
    private long createTime;

    /**
     * endTime and startTime are in seconds, because the derived methods multiply them by 1000 to
     * compare with millisecond clocks. A missing key leaves 0, which makes isChallengeFinished
     * true.
     */
    @SerializedName("end_time")
    private long endTime;

    @SerializedName("start_time")
    private long startTime;

    @SerializedName("creator")
    private String creator;

    @SerializedName("awards")
    private String awards;

    @SerializedName("condition")
    private int condition;

    @SerializedName("category")
    private int category;

    @SerializedName("cell_type")
    private int cellType;

    @SerializedName("user_paticipated")
    private int userParticipated;

    @SerializedName("thumb_uri")
    private String thumbUri;

    @SerializedName("participate_count")
    private int participateCount;

    @SerializedName("share_info")
    private String shareInfo;

    @SerializedName("gd_ext_json")
    private String gdExtJson;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getUserParticipated() {
        return userParticipated;
    }

    public void setUserParticipated(int userParticipated) {
        this.userParticipated = userParticipated;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(int participateCount) {
        this.participateCount = participateCount;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getGdExtJson() {
        return gdExtJson;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public boolean isUserParticipated() {
        // Robust hot-patch hook: when a patch is registered for this method's id, the patched
        // result is returned instead of the comparison below.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7632, new Class[0], Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7632, new Class[0], Boolean.TYPE)).booleanValue();
        }else {
            return getUserParticipated() == USER_PARTICIPATED;
        }
    }

    public boolean isChallengeFinished(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], Boolean.TYPE)).booleanValue();
        }else {
            // The challenge is finished only strictly after the end instant. For example, endTime
            // 100 becomes 100000 ms, so at exactly 100000 ms the challenge still counts as
            // running.
            return System.currentTimeMillis() > getEndTime() * 1000;
        }
    }

    public int challengeStartDateCountdown(){

        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Integer.TYPE)).intValue();
        }else {
            long curTimeInMills = Calendar.getInstance().getTimeInMillis();
            // Days until start, rounded up. A start 36 hours ahead gives ceil(1.5) = 2, and a
            // start 12 hours ago gives ceil(-0.5) = 0. Only a start at least 24 hours in the past
            // yields -1 or less.
            return (int) Math.ceil(((double)(getStartTime() * 1000 - curTimeInMills)) * 1.0 / 24 / 3600 / 1000);
        }
    }

    public boolean userCannotParticipate(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7635, new Class[0], Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7635, new Class[0], Boolean.TYPE)).booleanValue();
        }else {
            // True only for a challenge that started, is unfinished and that the user has not
            // joined. Because the countdown stays 0 for the first 24 hours after start, this
            // returns false during that window.
            return !isUserParticipated() && challengeStartDateCountdown() < 0 && !isChallengeFinished();
        }
    }

    public int getCellType() {
        return cellType;
    }

    public int getTitleIndent() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Integer.TYPE)).intValue();
        }else {

            // Branch order matters: a future start wins over every other state, finished comes
            // next, and the remaining challenges split on userCannotParticipate. A countdown of 0
            // (less than a day after start) falls through to those later checks. getDimension
            // returns pixels as a float, which the cast truncates.
            if(challengeStartDateCountdown() > 0){
                return (int) ResourcesHelper.getResources().getDimension(R.dimen.challenge_item_first_line_indent_1);
            }else if(isChallengeFinished()){
                return (int) ResourcesHelper.getResources().getDimension(R.dimen.challenge_item_first_line_indent_4);
            }else if(!userCannotParticipate()){
                return (int) ResourcesHelper.getResources().getDimension(R.dimen.challenge_item_first_line_indent_2);
            }else if(userCannotParticipate()){
                return (int) ResourcesHelper.getResources().getDimension(R.dimen.challenge_item_first_line_indent_3);
            }else {
                return 0;
            }
        }
    }

    /**
     * Static hook shared by all instances. Every PatchProxy call in this class passes it, together
     * with that method's own constant id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
