/*
 * String constants naming the events exchanged with the H5 page: borrow, purchase, comment and
 * reply successes, user info updates, sharing, page visibility and player state changes.
 */
package com.ss.android.learning.components.webview.bridge;

/**
 * Every member is a static final String compile-time constant, so callers inline the values and
 * changing one requires recompiling them.
 */
public class BridgeEventType {
    /**
     * 借课成功事件
     */
    public static final String BORROW_GOODS_SUCCESS = "BorrowGoodsSuccess";
    /**
     * 购买成功事件
     */
    public static final String PURCHASE_GOODS_SUCCESS = "PurchaseGoodsSuccess";
    /**
     * 资料评价成功
     */
    public static final String ITEM_COMMENT_SUCCESS = "DetailDoCommentSuccess";
    /**
     * 课程评价成功
     */
    public static final String COURSE_COMMENT_SUCCESS = "CourseDoCommentSuccess";
    /**
     * 评论回复成功
     */
    public static final String COMMENT_REPLY_SUCCESS = "CommentDoReplySuccess";
    /**
     * 用户信息被更新
     */
    public static final String USER_INFO_UPDATED = "userInfoUpdated";
    /**
     * 分享成功
     */
    public static final String SHARE_SUCCESS = "shareSuccess";
    /**
     * h5运行中
     */
    public static final String PAGE_SHOW = "pageShow";
    /**
     * h5进入后台或置灰
     */
    public static final String PAGE_HIDDEN = "pageHidden";
    /**
     * h5内播放器播放状态变化
     */
    public static final String PLAY_STATE_CHANGE = "playstateChange";
}
