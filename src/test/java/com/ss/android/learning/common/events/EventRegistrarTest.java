package com.ss.android.learning.common.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account manager posts its change event on the message bus; the handlers EventRegistrar
 * registers receive it, and the account handler hands the user to AppLog.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRegistrarTest {
    private AccountDataManager accounts;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        new EventRegistrar(app);
        accounts = new AccountDataManager(app);
    }

    private static UserEntity user(long id, String sessionKey) {
        UserEntity user = new UserEntity();
        user.id = id;
        user.sessionKey = sessionKey;
        return user;
    }

    @Test
    public void accountChangeReachesTheRegisteredHandler() {
        accounts.setCurrentUser(user(42, "key-42"));

        assertEquals("42", AppLog.k());
        assertEquals("key-42", AppLog.i());
    }

    @Test
    public void eventPostedOffTheMainThreadIsDeliveredOnIt() throws Exception {
        accounts.setCurrentUser(user(1, "key-1"));
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                accounts.setCurrentUser(user(7, "key-7"));
            }
        });
        worker.start();
        worker.join();

        assertEquals("1", AppLog.k());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", AppLog.k());
    }
}
