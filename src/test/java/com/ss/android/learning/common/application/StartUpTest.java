package com.ss.android.learning.common.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application class runs the main-process set-up when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void appStartsThroughMainProcessSetUp() {
        LearningApplication app = (LearningApplication) RuntimeEnvironment.getApplication();
        assertSame(app, LearningApplication.getInstance());
        assertEquals("local", app.getChannel());
        assertTrue(ApplicationRegistry.getCallback() instanceof LearningAppInitializer);
        assertNotNull(ServiceManager.getService(AccountDataManager.class));
        SharedPreferences local = app.getSharedPreferences("localSetting", 0);
        assertFalse(local.getBoolean("isFirstLaunch", true));
        assertTrue(ServiceLocator.getInstance().getService(LocalSettingDataManager.class).get("nativePushTime", 0L, Long.class) > System.currentTimeMillis());
    }
}
