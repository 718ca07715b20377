package com.ss.android.learning.models.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.containers.version.dialog.VersionUpdateEntity;

import io.reactivex.functions.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update service answers that no update is available, so no update dialog comes up. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDataManagerTest {
    @Test
    public void noUpdateIsOfferedAndNoDialogShows() {
        UpdateDataManager manager = ServiceManager.getService(UpdateDataManager.class);
        final VersionUpdateEntity[] info = new VersionUpdateEntity[1];
        manager.getVersionUpdateInfo().subscribe(new Consumer<VersionUpdateEntity>() {
            @Override
            public void accept(VersionUpdateEntity entity) {
                info[0] = entity;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info[0].isNeedUpdate());
        assertNull(info[0].getVersion());

        manager.checkUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
