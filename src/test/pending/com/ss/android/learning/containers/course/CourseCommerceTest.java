package com.ss.android.learning.containers.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.redemption.activities.RedemptionActivity;
import com.ss.android.learning.containers.subscribe.activities.SubscribeTabFragment;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.purchase.PurchaseFreeCourse;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.ResourceHolder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The course page and its commerce jobs, through the app's own screens and data managers, against
 * the backend stand-in (free contents enrol, paid ones answer unpaid, redeem codes are refused).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommerceTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        System.setProperty("app.backend", address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address + ",alert.example=" + address);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", System.getProperty("app.backend")).commit();
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        String mobile = "1380000" + (int) (Math.random() * 9000 + 1000);
        accounts.requestAuthCode(mobile, 0, null).blockingFirst();
        // The SMS the server "sends" is its log line; the test reads the code from its store.
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field codes = store.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        String code = ((Map<String, String>) codes.get(store)).get(mobile);
        accounts.login(mobile, code, 0).blockingFirst();
        assertTrue(accounts.isLogin());
    }

    @Test
    public void paidCoursePageShowsItsInfoAndBuyBarAndBuyingLeavesItLocked() {
        Activity page = openCourse("6002");
        await(() -> findText(page, "投资入门三十课") != null && findText(page, "购买") != null);

        // Buying goes to the payment confirmation page, whose pay bridge answers unpaid here.
        click(findText(page, "购买"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.toUri(0).contains("confirm-payment"));

        // Enrolling the paid goods as if free is refused by the server, and the course stays locked.
        AtomicReference<Throwable> error = new AtomicReference<>();
        new PurchaseFreeCourse(new ResourceHolder()).execute(new PurchaseFreeCourse.PurchaseParams("6002", "7002", "{}"),
                o -> fail("a paid course must not enrol"), error::set);
        await(() -> error.get() != null);
        assertTrue(error.get() instanceof ResponseError);
        CourseInfoEntity course = ServiceManager.getService(CourseDataManager.class)
                .getCourseInfo("6002", 1, 1, 1, null, null).blockingFirst();
        assertEquals(3, course.getUserPermType());
        assertFalse(EntityAccessUtils.isFreeCourse(course));
    }

    @Test
    public void freeEnrolmentFlipsTheBuyBarToTheItemList() {
        Activity page = openCourse("6001");
        await(() -> findText(page, "中国历史二十讲") != null && findText(page, "免费收听") != null);
        click(findText(page, "免费收听"));
        await(() -> findText(page, "第一讲 先秦的格局") != null);
        assertNull(findText(page, "免费收听"));
    }

    @Test
    public void purchasedTabListsTheEnrolledCourse() {
        CourseInfoEntity course = ServiceManager.getService(CourseDataManager.class)
                .getCourseInfo("6006", 1, 1, 1, null, null).blockingFirst();
        new PurchaseFreeCourse(new ResourceHolder()).execute(new PurchaseFreeCourse.PurchaseParams("6006", course.getGoodsId(), "{}"),
                o -> { }, e -> fail(e.toString()));
        AppHost host = Robolectric.buildActivity(AppHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SubscribeTabFragment()).commitNow();
        await(() -> findText(host, "一个人的传记") != null);
    }

    @Test
    public void badRedeemCodeShowsTheServersError() {
        Activity page = Robolectric.buildActivity(RedemptionActivity.class).setup().get();
        ((TextView) page.findViewById(R.id.input_view)).setText("ABCD-EFGH-JKLM");
        ((RedemptionActivity) page).onRedeem(null);
        await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A plain host activity for the purchased tab fragment. */
    public static class AppHost extends androidx.fragment.app.FragmentActivity {
    }

    private static Activity openCourse(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("content_id", contentId);
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void click(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
