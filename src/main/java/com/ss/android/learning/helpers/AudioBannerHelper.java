/*
 * Delegates the banner decision to AudioPlayHelper.hasCurrentAudio and keeps no state.
 */
package com.ss.android.learning.helpers;

/**
 * 底部迷你播放条的开关：只有播放服务里有当前音频时才显示
 */
public class AudioBannerHelper {

    public static boolean isBannerEnabled() {
        return AudioPlayHelper.hasCurrentAudio();
    }
}
