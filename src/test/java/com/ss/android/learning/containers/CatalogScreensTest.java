package com.ss.android.learning.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.bytedance.router.h;
import com.ss.android.learning.AppStart;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.main.component.ViewPager;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.containers.readingbook.activities.ReadingBookFragment;
import com.ss.android.learning.containers.readingitem.activities.ReadingColumnActivity;

import host.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The catalog screens and tabs, opened as the app opens them (their routes, as links and the app's
 * callers open them), each showing the seed's data from the backend stand-in, driven by taps on
 * their texts.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("app.backend", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("app.backend");
    }

    @Before
    public void pointAppAtBackend() {
        AppStart.pointAppAtBackend(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eBookCategoryTabShowsItsLabelsBooks() {
        Activity page = route("//eBookCategory");
        User.await("全部", "小说", "传记", "长夜行记");
        User.tap("传记");
        assertEquals(2, ((ViewPager) page.findViewById(R.id.ebook_tab_index_pager)).getCurrentItem());
        User.await("一个人的传记");
    }

    @Test
    public void rankLinkListsItsCategoryOrTheLatestAndOpensACourse() {
        route("//rank?category_type=1");
        User.await("人文历史畅销榜", "中国历史二十讲", "哲学的邀请");
        assertNull(User.find("投资入门三十课"));
        User.tap("哲学的邀请");
        assertEquals("6004", started(CourseActivity.class).getStringExtra("content_id"));

        route("//rank?category_type=1&is_latest=true");
        User.await("最新上架", "长夜行记");
    }

    @Test
    public void courseCategoryTapOpensTheColumnOfThatCategorysCourses() {
        route("//courseCategory");
        User.await("人文历史", "商业财经", "图书");
        User.tap("人文历史");
        show(started(ReadingColumnActivity.class));
        User.await("历史", "哲学", "中国历史二十讲");
        User.tap("哲学");
        User.await("哲学的邀请");
        assertNull(User.find("中国历史二十讲"));
    }

    @Test
    public void readingColumnMenuTapChangesTheList() {
        route("//readingColumn?category_type=32");
        User.await("小说", "传记", "一个人的传记");
        User.tap("小说");
        User.await("长夜行记");
        assertNull(User.find("一个人的传记"));
    }

    @Test
    public void readingColumnLinkShowsTheMenuItNames() {
        route("//readingColumn?menu_category_type=1&header_title=人文历史");
        User.await("历史", "哲学", "中国历史二十讲");
    }

    @Test
    public void subjectListLinkShowsTheSubjectsOfItsType() {
        route("//subjectList?subject_content_type=2&title=书单");
        User.await("历史入门书单");
        assertNull(User.find("通勤路上听"));
    }

    @Test
    public void viewAllLinkListsTheCategorysContentsOnlyAndOpensOne() {
        route("//contentList?category_id=11&title=历史");
        User.await("历史", "中国历史二十讲");
        assertNull(User.find("长夜行记"));
        User.tap("中国历史二十讲");
        assertEquals("6001", started(CourseActivity.class).getStringExtra("content_id"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void bookTabShowsItsSectionsAndOpensTheNewBooks() {
        Activity tab = host(new ReadingBookFragment());
        User.await("新书上架", "长夜行记", "书单", "猜你喜欢");
        assertNotEquals(View.VISIBLE, tab.findViewById(R.id.loading_view).getVisibility());
        User.tap("查看全部");
        show(started(RankActivity.class));
        User.await("最新上架");
    }

    /** A plain host activity for the tab fragments. */
    public static class TabHost extends FragmentActivity {
    }

    private static Activity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    private static <T extends Activity> Activity open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** For the tab and screen tests that still start their screen directly. */
    private static void await(Activity page, String... texts) {
        User.await(texts);
    }

    /** Opens the route through the app's router, as its callers and links do, and brings up the screen it starts. */
    private static Activity route(String url) {
        h.a(RuntimeEnvironment.getApplication(), url).a();
        return show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen that the app started last, which must be this one. */
    private static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Brings up a started screen, as the system would. */
    private static Activity show(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
