package com.ss.android.learning.containers.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.course.adapters.ContentsAdapter;
import com.ss.android.learning.containers.redemption.activities.RedemptionActivity;
import com.ss.android.learning.containers.subscribe.activities.SubscribeTabFragment;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.purchase.PurchaseFreeCourse;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.ServiceLocator;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The course page and its commerce jobs, through the app's own screens and data managers, against
 * the backend stand-in (free contents enrol, paid ones answer unpaid, redeem codes are refused).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommerceTest {
    private BackendServer server;
    /** Screens this test started: destroyed after each test, so they leave the app's message bus. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Throwable {
        server = BackendServer.start(0);
        String address = "127.0.0.1:" + server.port();
        ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setTestDomainName(address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address);
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        String mobile = "13800003333";
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            await(accounts.requestAuthCode(mobile, ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null));
        } finally {
            System.setOut(stdout);
        }
        // The SMS the server "sends" is its printed line.
        Matcher sms = Pattern.compile("SMS to " + mobile + ": your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        await(accounts.login(mobile, sms.group(1), TTAccountService.LOGIN_TYPE_AUTH_CODE));
        assertTrue(accounts.isLogin());
    }

    @After
    public void stopServer() {
        for (ActivityController<?> screen : screens) {
            resetContents(screen.get().getWindow().getDecorView());
            screen.pause().stop().destroy();
        }
        // Tests of other classes run in this process after this one: they start signed out.
        ServiceManager.getService(AccountDataManager.class).logoutWithoutRequest();
        System.clearProperty("stub.hosts");
        server.stop();
    }

    @Test
    public void paidCoursePageShowsItsInfoAndBuyBarAndBuyingLeavesItLocked() throws Throwable {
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
        CourseInfoEntity course = await(ServiceManager.getService(CourseDataManager.class)
                .getCourseInfo("6002", 1, 1, 1, null, new ValueHolder<>()));
        assertEquals(3, course.getUserPermType());
        assertFalse(EntityAccessUtils.isFreeCourse(course));
    }

    @Test
    public void freeEnrolmentOpensTheItemList() {
        Activity page = openCourse("6001");
        await(() -> findText(page, "中国历史二十讲") != null && findText(page, "免费收听") != null);
        // Before enrolling the page shows the buy bar, not the item list.
        assertNull(findText(page, "第一讲 先秦的格局"));
        click(findText(page, "免费收听"));
        await(() -> findText(page, "第一讲 先秦的格局") != null);
    }

    @Test
    public void purchasedTabListsTheEnrolledCourse() throws Throwable {
        CourseInfoEntity course = await(ServiceManager.getService(CourseDataManager.class)
                .getCourseInfo("6006", 1, 1, 1, null, new ValueHolder<>()));
        new PurchaseFreeCourse(new ResourceHolder()).execute(new PurchaseFreeCourse.PurchaseParams("6006", course.getGoodsId(), "{}"),
                o -> { }, e -> fail(e.toString()));
        AppHost host = start(Robolectric.buildActivity(AppHost.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SubscribeTabFragment()).commitNow();
        await(() -> findText(host, "一个人的传记") != null);
    }

    @Test
    public void badRedeemCodeShowsTheServersError() {
        Activity page = start(Robolectric.buildActivity(RedemptionActivity.class));
        ((TextView) page.findViewById(R.id.input_view)).setText("ABCD-EFGH-JKLM");
        ((RedemptionActivity) page).onRedeem(null);
        // The app's toast is a custom view toast: its text is in its view.
        await(() -> ShadowToast.getLatestToast() != null);
        TextView text = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).findViewById(R.id.text);
        assertEquals("兑换码无效", text.getText().toString());
    }

    /** A plain host activity for the purchased tab fragment. */
    public static class AppHost extends androidx.fragment.app.FragmentActivity {
    }

    private Activity openCourse(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("content_id", contentId);
        return start(Robolectric.buildActivity(CourseActivity.class, intent));
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** Waits for the first value, running the main looper, where the calls deliver; an error is thrown. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw (Throwable) result.get();
        }
        return (T) result.get();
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

    /** The course page's contents list stays on the bus until reset (CourseItemView.clearViews does it on resume). */
    private static void resetContents(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ContentsAdapter) {
            ((ContentsAdapter) ((RecyclerView) view).getAdapter()).onReset();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            resetContents(((ViewGroup) view).getChildAt(i));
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
