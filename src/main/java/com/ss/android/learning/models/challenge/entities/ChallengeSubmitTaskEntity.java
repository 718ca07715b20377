/*
 * Gson-mapped result of submitting a challenge task, carrying the user's day counts, completion
 * flags, awards and sharing data returned by the submit endpoint. It has no logic of its own; the
 * getters and setters only expose the fields. Any key missing from the JSON leaves the Java
 * default (0, false or null), because the class has only the implicit no-argument constructor.
 */
package com.ss.android.learning.models.challenge.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ChallengeSubmitTaskEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Counts are kept as sent. This class does not relate achieveTaskDays to achieveTaskOnTimeDays
     * or to totalChallengeDays, so any consistency between them comes from the server.
     */
    @SerializedName("achieve_task_days")
    private int achieveTaskDays;

    @SerializedName("achieve_task_on_time_days")
    private int achieveTaskOnTimeDays;


    /**
     * Maps expected_achieve_task_days. The similarly named expectOnTimeDays reads a different key,
     * expect_on_time_days, so the two are not interchangeable.
     */
    @SerializedName("expected_achieve_task_days")
    private int expectedAchieveTaskDays;


    @SerializedName("total_challenge_days")
    private int totalChallengeDays;

    /**
     * The JSON key is is_complete_challenge whatever the field is called. Its accessors are
     * isCompleteChallenge and setCompleteChallenge.
     */
    @SerializedName("is_complete_challenge")
    private boolean isCompleteChallenge;

    @SerializedName("awards")
    private String awards;

    /**
     * Kept as an int exactly as received; this class applies no range or unit to it.
     */
    @SerializedName("beat")
    private int beat;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("challenge_progress")
    private int challengeProgress;

    @SerializedName("encourage_word")
    private String encourageWord;

    @SerializedName("expect_on_time_days")
    private int expectOnTimeDays;

    @SerializedName("title")
    private String title;

    /**
     * Stored separately from isCompleteChallenge, so the server sets the completion-card flag
     * independently and the two flags can differ.
     */
    @SerializedName("show_complete_challenge_card")
    private boolean showCompleteChallengeCard;

    /**
     * Has no SerializedName, so Gson binds it to a JSON key spelled exactly "ranking".
     */
    private int ranking;

    @SerializedName("participate_count")
    private int participateCount;

    public int getBeat() {
        return beat;
    }

    public void setBeat(int beat) {
        this.beat = beat;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getChallengeProgress() {
        return challengeProgress;
    }

    public void setChallengeProgress(int challengeProgress) {
        this.challengeProgress = challengeProgress;
    }

    public String getEncourageWord() {
        return encourageWord;
    }

    public void setEncourageWord(String encourageWord) {
        this.encourageWord = encourageWord;
    }

    public int getExpectOnTimeDays() {
        return expectOnTimeDays;
    }

    public void setExpectOnTimeDays(int expectOnTimeDays) {
        this.expectOnTimeDays = expectOnTimeDays;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowCompleteChallengeCard() {
        return showCompleteChallengeCard;
    }

    public void setShowCompleteChallengeCard(boolean showCompleteChallengeCard) {
        this.showCompleteChallengeCard = showCompleteChallengeCard;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(int participateCount) {
        this.participateCount = participateCount;
    }

    public int getAchieveTaskDays() {
        return achieveTaskDays;
    }

    public void setAchieveTaskDays(int achieveTaskDays) {
        this.achieveTaskDays = achieveTaskDays;
    }

    public int getAchieveTaskOnTimeDays() {
        return achieveTaskOnTimeDays;
    }

    public void setAchieveTaskOnTimeDays(int achieveTaskOnTimeDays) {
        this.achieveTaskOnTimeDays = achieveTaskOnTimeDays;
    }

    public int getExpectedAchieveTaskDays() {
        return expectedAchieveTaskDays;
    }

    public void setExpectedAchieveTaskDays(int expectedAchieveTaskDays) {
        this.expectedAchieveTaskDays = expectedAchieveTaskDays;
    }

    public int getTotalChallengeDays() {
        return totalChallengeDays;
    }

    public void setTotalChallengeDays(int totalChallengeDays) {
        this.totalChallengeDays = totalChallengeDays;
    }

    public boolean isCompleteChallenge() {
        return isCompleteChallenge;
    }

    public void setCompleteChallenge(boolean completeChallenge) {
        isCompleteChallenge = completeChallenge;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }
}
