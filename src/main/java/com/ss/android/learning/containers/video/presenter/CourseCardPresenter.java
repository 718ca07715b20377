/*
 * Drives a video course card view. It is built with a course, one of its items and a source
 * string, and once the view is bound it fills the card from them. The card's look depends on the
 * course's userPermType and on whether the current user is a VIP. The primary action leads to
 * payment or to login. The secondary action either borrows the course for a VIP through the course
 * data manager or opens a VIP purchase web page. Each action also reports a purchase or become-VIP
 * click event tagged with the source.
 */
package com.ss.android.learning.containers.video.presenter;

import android.content.Intent;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.video.playback.VideoEventReporter;
import com.ss.android.learning.containers.video.views.VideoCourseCardView;
import com.ss.android.learning.databinding.VideoCourseCardBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseCardPresenter extends ActivityDelegate<VideoCourseCardView> {
    private final AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);
    private CourseInfoEntity courseInfo;
    private CourseItemInfoEntity courseItem;
    /**
     * Passed unchanged to payment routing and to every event builder here.
     */
    private String source;

    public CourseCardPresenter(CourseInfoEntity courseInfo, CourseItemInfoEntity courseItem, String source) {
        this.courseInfo = courseInfo;
        this.courseItem = courseItem;
        this.source = source;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();

        // Runs only after the view is bound, because bindCourse reads the delegate's binding.
        bindCourse(courseInfo, courseItem);
    }

    @Override
    public Class getDelegateClass() {
        return VideoCourseCardView.class;
    }

    /**
     * Picks one of four layouts, checked in this order. userPermType 4 or 2 hides progress and
     * divider. userPermType 1 shows progress, marks the card selected and uses the borrow
     * subtitle. Otherwise a VIP on a course whose VIP free flag is 0 gets a buy title with no
     * progress. Anyone else gets progress, a divider, the item's VIP buy text and a buy title. For
     * example, a non-VIP on a course with userPermType 3 falls through to the last branch.
     */
    public void bindCourse(CourseInfoEntity course, CourseItemInfoEntity courseItem) {
        boolean isVIP = false;
        final UserEntity user = accountManager.getCurrentUser();
        VideoCourseCardBinding binding = delegate.getBinding();
        delegate.setCourseInfo(course);
        delegate.setCourseItem(courseItem);
        // With no logged-in user, isVIP stays false and the comment bar visibility is left as it
        // was.
        if (user != null) {
            isVIP = user.isVip;
            delegate.setCommentBarVisible(user.isVip);
        }
        if (course.userPermType == 4 || course.userPermType == 2) {
            binding.setShowProgress(false);
            binding.setShowDivider(false);
        } else if (course.userPermType == 1) {
            binding.setShowDivider(false);
            binding.setShowProgress(true);
            binding.setSelected(true);
            binding.setCardSubtitle(getString2(R.string.container_course_buy_action_bar_borrow));
        } else if (course.getVipFreeFlag() == 0 && isVIP) {
            binding.setShowProgress(false);
            binding.setShowDivider(true);
            binding.setCardTitle(getString2(R.string.container_course_buy_action_bar_buy));
            binding.setPrimaryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBuyClick();
                }
            });
        } else {
            binding.setShowDivider(true);
            binding.setShowProgress(true);
            binding.setCardSubtitle(courseItem.getVipBuyText());
            binding.setCardTitle(getString2(R.string.container_course_buy_action_bar_buy));
        }

        // Both listeners are attached after the branches, so every layout gets the same buy and
        // borrow handlers.
        binding.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBorrowClick();
            }
        });
        binding.setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick();
            }
        });
    }

    /**
     * A logged-in user goes straight to payment confirmation with the item's original JSON. Anyone
     * else gets a purchase login page, started for result with code 20000. The purchase click is
     * reported in both cases.
     */
    public void onBuyClick() {
        if (accountManager.isLogin()) {
            RouterHelper.openConfirmPayment(activityRef.get(), this.courseItem.getOriginalContentJson(), this.source);
        } else {
            Intent intent = RouterHelper.createUserRequestWithPopup(activityRef.get(), "purchase", true).build();
            activityRef.get().startActivityForResult(intent, 20000);
        }
        new VideoEventReporter.VideoEventBuilder(source).clickPurchase("essence_detail",
                false).build();
    }

    public void onBorrowClick() {
        final UserEntity user = accountManager.getCurrentUser();
        // Only a VIP borrows through the server. A missing user or a non-VIP is sent to the VIP
        // purchase page instead.
        if (user != null && user.isVip) {
            CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);
            // The subscription is added to disposables, so it is tracked along with this
            // presenter's other work.
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(courseDataManager.vipBorrow(courseInfo.goodsId), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    onBorrowSuccess(aBoolean);
                }

                public void onBorrowSuccess(Boolean aBoolean) throws Exception {
                    // The boolean result is not inspected, so any emitted value is handled as
                    // success. The handler sets the same value 2 that bindCourse's first branch
                    // checks, posts BorrowGoodsSuccess with the goods id on the bus for its
                    // subscribers, and then shows a fixed toast.
                    CourseCardPresenter.this.courseInfo.setUserPermType(2);
                    JSONObject object = new JSONObject();
                    object.put("goods_id", CourseCardPresenter.this.courseInfo.getGoodsId());
                    BusProvider.post(new BridgeCall("BorrowGoodsSuccess", object));
                    ViewUtils.showToast(CourseCardPresenter.this.activityRef.get(), "订阅成功");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onBorrowError(throwable);
                }

                public void onBorrowError(Throwable throwable) throws Exception {
                    ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), throwable);
                }
            }, disposables);
            // Reported as soon as the borrow request is started, before its outcome is known.
            new VideoEventReporter.VideoEventBuilder(source)
                    .clickPurchase("essence_detail", false)
                    .build();
        } else {
            // This local source shadows the field, which is why the field is written as
            // this.source below.
            JSONObject source = new JSONObject();
            JSONObject params = new JSONObject();
            // Builds, for example, {"params":{"entrance":"content_detail","content_id":<course
            // id>}}. If a put throws, the trace is printed and the page opens with whatever was
            // already added.
            try {
                params.put("entrance", "content_detail");
                params.put("content_id", this.courseInfo.getCourseId());
                source.put("params", params);
            }
            catch (JSONException ex) { ex.printStackTrace(); }
            RouterHelper.openWebWithGdExtDefault(this.activityRef.get(), "vip-buy", null, source.toString(), this.source);
            new VideoEventReporter.VideoEventBuilder(this.source)
                    .clickBecomeVip("essence_detail", false)
                    .build();
        }
    }
}
