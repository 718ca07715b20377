/*
 * Robolectric tests that open catalog screens by route through the Screens rule and drive them
 * with User helpers, checking which titles from the seeded data appear or stay absent and which
 * screen a tap opens, often by the content_id extra it carries. Most tests go through the rule
 * alone. One builds its activity directly so it can recreate it. Another adds contents to the
 * rule's server store by reflection and points the backend at a dead address, so that one page
 * load fails before the next one succeeds.
 */
package com.ss.android.learning.containers;

import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.course.activities.CourseActivity;
import com.ss.android.learning.containers.main.component.ViewPager;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.containers.readingitem.activities.ReadingColumnActivity;

import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** The catalog screens and tabs, opened by their routes, show the seed's data and open what is tapped. */
@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void eBookCategoryTabShowsItsLabelsBooks() {
        // The typed open returns the activity itself, so its pager can be looked up by id.
        Activity page = screens.open("//eBookCategory", EBookCategoryActivity.class);
        User.await("全部", "小说", "长夜行记");
        User.tap("传记");
        // Index 2 is zero-based, so the tap on 传记 moved the pager to its third page.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.ebook_tab_index_pager)).getCurrentItem());
        User.await("一个人的传记");
    }

    @Test
    public void eBookCategoryPagesShowTheirBooksAgainAfterTheScreenTurns() {
        // Built outside the rule, this controller's lifecycle belongs to the test, which pauses,
        // stops and destroys it by hand at the end.
        ActivityController<EBookCategoryActivity> page = Robolectric.buildActivity(EBookCategoryActivity.class).setup();
        // The search is given this activity's decor view, since the activity was not opened
        // through the rule.
        User.await(page.get().getWindow().getDecorView(), "全部", "长夜行记");
        // Turned, the screen is made anew and its pager takes back the pages it had.
        page.recreate();
        // Recreating replaces page.get() with a new activity, so the view is fetched again rather
        // than reused.
        User.await(page.get().getWindow().getDecorView(), "全部", "长夜行记");
        page.pause().stop().destroy();
    }

    @Test
    public void rankLinkListsItsCategoryOrTheLatestAndOpensACourse() {
        screens.open("//rank?category_type=1");
        User.await("人文历史畅销榜", "中国历史二十讲", "哲学的邀请");
        // The investment course is outside category_type=1, so the category's rank leaves it out.
        assertNull(User.find("投资入门三十课"));
        User.tap("哲学的邀请");
        assertEquals("6004", screens.screen(CourseActivity.class).getIntent().getStringExtra("content_id"));

        // With is_latest the same link shows the newest arrivals instead of the category's best
        // sellers.
        screens.open("//rank?category_type=1&is_latest=true");
        User.await("最新上架", "长夜行记");

        // A type that is no number: the rank of all contents.
        screens.open("//rank?category_type=abc");
        User.await("全部畅销榜");
    }

    @Test
    public void courseCategoryTapOpensTheColumnWhoseMenuChangesTheList() {
        screens.open("//courseCategory");
        User.await("商业财经", "图书");
        User.tap("人文历史");
        screens.screen(ReadingColumnActivity.class);
        User.await("历史", "中国历史二十讲");
        User.tap("哲学");
        User.await("哲学的邀请");
        // The menu's choice replaces the list rather than adding to it.
        assertNull(User.find("中国历史二十讲"));

        // The book labels count books.
        screens.back();
        User.tap("图书");
        screens.screen(ReadingColumnActivity.class);
        User.await("小说", "2本书", "1本书");
    }

    @Test
    public void columnListLoadsItsNextPageOnAScrollAfterAFailedLoad() {
        // Eleven more history courses: the label's list has a second page.
        Object store = ReflectionHelpers.getField(ReflectionHelpers.getField(screens, "server"), "store");
        Map<String, JsonObject> contents = ReflectionHelpers.getField(store, "contents");
        for (int i = 1; i <= 11; i++) {
            // Each copy is deep, so the properties set below leave the seeded 6001 entry
            // untouched.
            JsonObject course = contents.get("6001").deepCopy();
            // "70" + i gives ids 701 to 709, then 7010 and 7011.
            course.addProperty("content_id", "70" + i);
            course.addProperty("title", "历史专题第" + i + "讲");
            // Each copy is one second older than the one before: i=1 gives 1699999999 and i=11
            // gives 1699999989.
            course.addProperty("behot_time", 1700000000 - i);
            contents.put("70" + i, course);
        }
        screens.open("//courseCategory");
        User.tap("人文历史");
        View list = screens.screen(ReadingColumnActivity.class).findViewById(R.id.list);
        User.await("中国历史二十讲");

        // The network is gone as the first page's end is reached: loading the next one fails.
        String backend = System.getProperty("app.backend");
        // Nothing listens on port 1 of the loopback address, so the next-page request fails.
        Screens.point("127.0.0.1:1");
        User.scrollTo(list, "历史专题第9讲");
        View loading = User.near(list, R.id.list_loading_view);
        // The end-of-list loading view hides once the failed load has settled.
        User.await(() -> loading.getVisibility() != View.VISIBLE, "the failed load's end");

        Screens.point(backend);
        // Reaching the eleventh copy shows that the second page loads after the backend is back,
        // even though the earlier attempt failed.
        User.scrollTo(list, "历史专题第11讲");
    }

    @Test
    public void subjectListLinkShowsTheSubjectsOfItsType() {
        screens.open("//subjectList?subject_content_type=2&title=书单");
        User.await("历史入门书单");
        // That title has another subject_content_type, so the filter drops it.
        assertNull(User.find("通勤路上听"));
    }

    @Test
    public void viewAllLinkListsTheCategorysContentsOnlyAndOpensOne() {
        screens.open("//contentList?category_id=11&title=历史");
        User.await("历史", "中国历史二十讲");
        // The novel is outside category 11, so the list holds only that category's contents.
        assertNull(User.find("长夜行记"));
        User.tap("中国历史二十讲");
        assertEquals("6001", screens.screen(CourseActivity.class).getIntent().getStringExtra("content_id"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void bookTabShowsItsSectionsAndOpensTheNewBooks() {
        Activity main = screens.open("//main", MainActivity.class);
        // The search starts from book_button, so the 电子书 tab is tapped and not some other view
        // with the same text.
        User.tap(User.find(main.findViewById(R.id.book_button), "电子书"));
        User.await("新书上架", "长夜行记", "书单", "猜你喜欢");
        // The loading view nearest the section header is no longer visible once the section has
        // loaded.
        assertNotEquals(View.VISIBLE, User.near(User.find("新书上架"), R.id.loading_view).getVisibility());
        User.tap("查看全部");
        screens.screen(RankActivity.class);
        User.await("最新上架");
    }
}
