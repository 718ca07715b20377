package com.ss.android.learning.containers.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.RouteBuilder;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.utils.JsonUtils;

import host.Screens;
import host.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Comments as a user meets them, against the backend stand-in: a comment's page with its replies (or its empty
 * text), a reply and a digg on it, its share card, and a comment posted on a lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentsTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void replyPostedOnACommentShows() {
        screens.signIn();
        View page = openComment("6002", null, "3003");
        User.await("复利那课值得反复听。", "已加入书签。");
        assertNull(User.find("暂无回复"));

        User.tap("写回复…");
        type("同意");
        User.tap("发布");
        User.await(page, "同意"); // in the list, not the input
    }

    @Test
    public void commentWithoutRepliesShowsItsEmptyText() {
        openComment("6001", "8001", "3002");
        User.await("先秦这一讲信息量很大。", "暂无回复");
    }

    @Test
    public void shareCardShowsTheCourseAuthorAndTheScoreAndSavesToTheAlbum() {
        // As a rated comment's card opens it (the discovery tab's comment cards).
        RouterHelper.openCommentShare(screens.app, "3003", null, 1, null);
        screens.follow();
        User.await("讲师：陈思", "5.0", "复利那课值得反复听。", "保存到相册");
        // The share sheet it opens with gives each item room for its words on one line (a character is one text size wide).
        TextView save = (TextView) User.find("保存到相册");
        assertTrue(((View) save.getParent()).getWidth() >= save.length() * save.getTextSize());
        // Its items take a tap: the card goes into the device's album.
        User.tap(save);
        screens.follow(); // the write permission it asks for is allowed
        User.await(() -> "已保存到相册".equals(User.toast()), "已保存到相册");
    }

    @Test
    public void shareCardOfAMissingCommentShowsOnlyTheToast() {
        RouterHelper.openCommentShare(screens.app, "9999", null, 1, null);
        screens.follow();
        User.await(() -> "评论不存在".equals(User.toast()), "the toast");
        assertNull(User.find("好好学习"));
    }

    @Test
    public void commentPostedOnALessonShowsAndTakesADigg() {
        screens.signIn();
        RouterHelper.openItemAnimated(screens.app, "8031", 4, null);
        View page = screens.follow().getWindow().getDecorView();
        User.tap("写评论…");
        type("问题一讲得很透");
        User.tap("发布");
        User.await(page, "问题一讲得很透");

        TextView digg = diggOf(page, "问题一讲得很透");
        assertEquals("", digg.getText().toString());
        User.tap(digg);
        User.await(() -> "1".contentEquals(digg.getText()), "the digg counted");
    }

    /** Opens a comment's page as a comment list does on a tap: the comment as loaded, through its route. */
    private View openComment(String contentId, String itemId, String commentId) {
        AtomicReference<CommentEntity> comment = new AtomicReference<>();
        ServiceManager.getService(CommentDataManager.class).getComments(contentId, itemId, itemId == null ? "content" : "item", 0, 20)
                .subscribe(list -> {
                    for (CommentEntity c : list.comments) {
                        if (commentId.equals(c.id)) comment.set(c);
                    }
                }, e -> { });
        User.await(() -> comment.get() != null, "comment " + commentId);
        return screens.open(RouteBuilder.create(screens.app, "//commentDetail").put("content_id", contentId).put("item_id", itemId)
                .put("page_type", "comment").put("position", 0).put("comment", JsonUtils.toJson(comment.get())).build())
                .getWindow().getDecorView();
    }

    /** The digg count of the comment that shows this text: in its item's action row (time, diggs, replies, 更多). */
    private static TextView diggOf(View page, String text) {
        ViewGroup item = (ViewGroup) User.find(page, text).getParent();
        return (TextView) ((ViewGroup) item.getChildAt(2)).getChildAt(1);
    }

    /** Types into the comment input that shows on top. */
    private static void type(String text) {
        List<View> windows = User.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            EditText input = windows.get(i).findViewById(R.id.edit_text);
            if (input != null && input.isShown()) {
                input.setText(text);
                User.idle(); // the screen updates before a tap: the typed text enables 发布
                return;
            }
        }
        throw new AssertionError("no comment input shows");
    }
}
