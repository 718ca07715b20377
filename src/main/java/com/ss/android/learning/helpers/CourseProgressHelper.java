/*
 * Computes per-resource learning progress as a percentage (0–100) for audio, video and article
 * content, and turns it into display text, status flags and formatted deadlines. getMaxProgress
 * takes the audio, video and article values and compares them with a value cached in
 * SharedPreferences under the item id, so the progress it reports for an item never drops across
 * calls. getLearnedText then maps such a percentage to a string resource. Played and status flags
 * are single bits read from integer fields on ResourceEntity. Every method except divideSafely
 * first asks PatchProxy whether changeQuickRedirect redirects it, and if so returns the redirected
 * result instead of running its own body.
 */
package com.ss.android.learning.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CourseProgressHelper {
    /**
     * Static redirect holder handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取已学习文本
     */
    public static String getLearnedText(int step) {
        // When PatchProxy reports a redirect, the boxed step is dispatched through it and that
        // string is returned; the else branch runs only otherwise.
        if (PatchProxy.isSupport(new Object[]{new Integer(step)}, null, changeQuickRedirect, true, 7347, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(step)}, null, changeQuickRedirect, true, 7347, new Class[]{Integer.TYPE}, String.class);
        } else {
            // Zero or negative progress returns an empty string without touching Resources.
            if (step <= 0) {
                return "";
            }
            String learnedText;
            Resources resources = LearningApplication.initVersionAndChannel().getResources();
            // Values 1 to 99 are formatted into course_item_has_learn with the number as its
            // argument, so step 37 passes 37. 100 and anything above it use the fixed finished
            // string instead.
            if (step < 100) {
                learnedText = resources.getString(R.string.course_item_has_learn, step);
            } else {
                learnedText = resources.getString(R.string.course_item_has_learn_finish);
            }
            return learnedText;
        }
    }

    /**
     * Audio progress is 0 for a null resource and 100 once the audio played bit is set. Otherwise
     * it is watched / (10 × duration) with integer division: watched 45000 and duration 90 give
     * 45000 / 900 = 50. A duration of 0 or less yields 0 through divideSafely.
     */
    public static int getAudioProgress(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7348, new Class[]{ResourceEntity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7348, new Class[]{ResourceEntity.class}, Integer.TYPE);
        } else if (resource == null) {
            return 0;
        } else if (isAudioPlayed(resource)) {
            return 100;
        } else {
            return divideSafely(resource.getAudioWatchedDuration(), 10 * resource.getAudioDuration());
        }
    }

    /**
     * Same scheme as getAudioProgress, over the video fields, with the video played bit forcing
     * 100. For example, watched 30000 of duration 120 gives 30000 / 1200 = 25.
     */
    public static int getVideoProgress(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7349, new Class[]{ResourceEntity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7349, new Class[]{ResourceEntity.class}, Integer.TYPE);
        } else if (resource == null) {
            return 0;
        } else if (isVideoPlayed(resource)) {
            return 100;
        } else {
            return divideSafely(resource.getVideoWatchedDuration(), 10 * resource.getVideoDuration());
        }
    }

    /**
     * Article progress comes from scroll heights rather than time, and it is private because only
     * getMaxProgress combines it with the other values.
     */
    private static int getArticleProgress(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7350, new Class[]{ResourceEntity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7350, new Class[]{ResourceEntity.class}, Integer.TYPE);
        } else if (resource == null) {
            return 0;
        } else {
            int totalHeight = resource.getArticleTotalHeight();
            // A total height of 0 returns 0 before any division is attempted.
            if (totalHeight == 0) {
                return 0;
            }
            // A read height at or past the total returns exactly 100.
            if (resource.getArticleReadHeight() >= resource.getArticleTotalHeight()) {
                return 100;
            } else {
                // Float division before scaling keeps the fraction, and the int cast truncates it:
                // read 250 of total 1000 gives 0.25 × 100 = 25, and read 999 of 1000 gives 99.9,
                // which becomes 99.
                return (int) (resource.getArticleReadHeight() * 1.f / resource.getArticleTotalHeight() * 100);
            }
        }
    }

    /**
     * 获取最大进度
     */
    public static int getMaxProgress(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7351, new Class[]{ResourceEntity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7351, new Class[]{ResourceEntity.class}, Integer.TYPE);
        } else {
            // The result is the largest of the video, audio and article percentages and the cached
            // value. Unlike the getters, this method dereferences resource for getItemId, so
            // resource must be non-null.
            final int videoProgress = getVideoProgress(resource);
            final int audioProgress = getAudioProgress(resource);
            final int articleProgress = getArticleProgress(resource);

            // The cache file courseItemMaxProgress is private to the app and keyed by item id; a
            // missing key reads as 0.
            SharedPreferences sharedPreferences = LearningApplication.initVersionAndChannel().getSharedPreferences("courseItemMaxProgress", Context.MODE_PRIVATE);
            int cacheProgress = sharedPreferences.getInt(resource.getItemId(), 0);

            // Starting from the cached value keeps the result from falling below what was stored
            // before: cache 60 with fresh values 20, 0 and 0 still returns 60.
            int maxProgress = cacheProgress;
            if (videoProgress > maxProgress) {
                maxProgress = videoProgress;
            }
            if (audioProgress > maxProgress) {
                maxProgress = audioProgress;
            }
            if (articleProgress > maxProgress) {
                maxProgress = articleProgress;
            }

            // It writes only when the value grew, so an equal or lower reading causes no write.
            // apply() queues the commit and returns without waiting for it.
            if (maxProgress > cacheProgress) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt(resource.getItemId(), maxProgress);
                edit.apply();
            }
            return maxProgress;
        }
    }

    /**
     * Tests bit 0 of getStatus(), and a null resource gives false. For example, status 5 (binary
     * 101) has bits 0 and 2 set but not bit 1.
     */
    public static boolean isStatusBit0Set(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7352, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7352, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            return resource == null ? false : ((resource.getStatus() & 1) == 1);
        }
    }

    public static boolean isStatusBit1Set(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7353, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7353, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            // Shifting right by one and masking with 1 isolates bit 1, so status 2 or 3 returns
            // true.
            return resource == null ? false : (((resource.getStatus() >> 1) & 1) == 1);
        }
    }

    public static boolean isStatusBit2Set(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7354, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7354, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            // Bit 2 is tested the same way, so status 4 or 5 returns true.
            return resource == null ? false : (((resource.getStatus() >> 2) & 1) == 1);
        }
    }
    /**
     * 是否听过
     */
    public static boolean isAudioPlayed(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7355, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7355, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            // Bit 0 of getPlayedStatus marks the audio as played, and getAudioProgress treats that
            // as 100.
            return resource == null ? false : (resource.getPlayedStatus() & 1) == 1;
        }
    }
    /**
     * 是否看过
     */
    public static boolean isVideoPlayed(ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, null, changeQuickRedirect, true, 7356, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resource}, null, changeQuickRedirect, true, 7356, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            // Bit 1 of the played status marks the video as played. A played status of 3 sets both
            // audio and video; 2 sets only video.
            return resource == null ? false : ((resource.getPlayedStatus() >> 1) & 1) == 1;
        }
    }

    /**
     * 安全除法，除数不大于 0 时返回 0
     */
    public static int divideSafely(int step, int all) {
        // Guards zero and negative divisors, which audio and video progress pass when a duration
        // is 0. The division truncates toward zero, so 199 / 200 gives 0.
        if (all <= 0) {
            return 0;
        }
        return step / all;
    }

    /**
     * 获取条目详细信息
     */
    public static ResourceEntity getResourceEntity(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, 7357, new Class[]{String.class}, ResourceEntity.class)) {
            return (ResourceEntity) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, 7357, new Class[]{String.class}, ResourceEntity.class);
        } else {
            // Looks the entity up through the ResourceDataManager obtained from ServiceManager on
            // each call; this helper keeps no copy of it.
            return ServiceManager.getService(ResourceDataManager.class).getResource(id);
        }
    }

    /**
     * 格式化时间（秒），已过去的时间返回"待定"
     */
    public static String formatDeadline(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 7358, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 7358, new Class[]{Long.TYPE}, String.class);
        } else {
            // The argument is in seconds and is scaled to milliseconds for the comparison with
            // System.currentTimeMillis and for the Date, so 1 becomes 1000.
            time = time * 1000;
            // A deadline strictly before now returns the fixed placeholder; one equal to the
            // current millisecond is still formatted.
            if (time < System.currentTimeMillis()) {
                return "待定";
            } else {
                Date date = new Date(time);
                // A new SimpleDateFormat per call means no formatter instance is shared between
                // threads. It formats with the device's default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return simpleDateFormat.format(date);
            }
        }
    }
    /**
     * 是否接近看完（剩余不超过 6 秒）
     */
    public static boolean isVideoNearlyDone(ResourceEntity resourceEntity) {
        if (PatchProxy.isSupport(new Object[]{resourceEntity}, null, changeQuickRedirect, true, 7359, new Class[]{ResourceEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{resourceEntity}, null, changeQuickRedirect, true, 7359, new Class[]{ResourceEntity.class}, Boolean.TYPE);
        } else {
            // Duration is multiplied by 1000 to match the scale of the watched value, and the
            // comparison uses double arithmetic. Duration 120 and watched 115000 leave 5000, which
            // is at most 6000, so the result is true. There is no null check here, so the caller
            // must pass a non-null entity.
            return resourceEntity.getVideoDuration() * 1000. - resourceEntity
                    .getVideoWatchedDuration() <= 6000.;
        }
    }
}
