package com.ss.android.learning.containers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.ss.android.learning.AppStart;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import com.ss.android.learning.containers.found.activities.FoundListFragment;
import com.ss.android.learning.containers.labelcategory.activities.CourseCategoryActivity;
import com.ss.android.learning.containers.main.activities.FeedContentViewAllListActivity;
import com.ss.android.learning.containers.main.fragment.IndexFragment;
import com.ss.android.learning.containers.rank.activities.RankActivity;
import com.ss.android.learning.containers.readingbook.activities.ReadingBookFragment;
import com.ss.android.learning.containers.readingitem.activities.ReadingColumnActivity;
import com.ss.android.learning.containers.readingitem.activities.SubjectListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The catalog screens and tabs, opened as the app opens them, each showing the seed's data from the
 * backend stand-in.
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
    @Config(qualifiers = "h2000dp")
    public void homeTabShowsTheRecommendFeedsCards() {
        await(host(new IndexFragment()), "人文历史", "为你推荐", "中国历史二十讲", "每日免费听", "第一讲 先秦的格局");
    }

    @Test
    public void eBookCategoryPageShowsTheLabelsAndTheirBooks() {
        Activity page = open(EBookCategoryActivity.class, new Intent());
        await(page, "全部", "小说", "传记", "长夜行记", "一个人的传记");
    }

    @Test
    public void rankPageShowsTheCategoryRanking() {
        Activity page = open(RankActivity.class, new Intent().putExtra("category_type", 1));
        await(page, "人文历史畅销榜", "中国历史二十讲", "哲学的邀请");
    }

    @Test
    public void courseCategoryPageListsTheCategories() {
        await(open(CourseCategoryActivity.class, new Intent()), "人文历史", "商业财经", "图书");
    }

    @Test
    public void readingColumnFromTheBookTabShowsTheBookLabelsAndTheLabelsContents() {
        Activity page = open(ReadingColumnActivity.class, new Intent().putExtra("category_type", "31"));
        await(page, "小说", "长夜行记", "声音里的小说");
    }

    @Test
    public void subjectListShowsTheSubjectsOfItsType() {
        await(open(SubjectListActivity.class, new Intent().putExtra("subject_content_type", 2)), "历史入门书单");
    }

    @Test
    public void viewAllListShowsTheCategorysContents() {
        Activity page = open(FeedContentViewAllListActivity.class, new Intent().putExtra("category_id", 2)
                .putExtra("title", "商业财经"));
        await(page, "投资入门三十课", "高效管理实战");
    }

    @Test
    public void discoveryTabShowsItsSections() {
        await(host(new FoundListFragment()), "今日特价", "排行榜", "中国历史二十讲");
    }

    @Test
    public void bookTabShowsItsSections() {
        await(host(new ReadingBookFragment()), "新书上架", "长夜行记", "书单", "猜你喜欢");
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

    private static void await(Activity page, String... texts) {
        long end = System.currentTimeMillis() + 15000;
        BooleanSupplier shown = () -> {
            for (String text : texts) {
                if (findText(page.getWindow().getDecorView(), text) == null) {
                    return false;
                }
            }
            return true;
        };
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                StringBuilder seen = new StringBuilder();
                collectTexts(page.getWindow().getDecorView(), seen);
                fail("not shown: " + String.join(", ", texts) + "; shown:" + seen);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder into) {
        if (view instanceof TextView && view.isShown()) {
            into.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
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
