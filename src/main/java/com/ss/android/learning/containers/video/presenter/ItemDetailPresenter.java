/*
 * Backs a video item's operate buttons. Once the view is bound, it hands itself to the binding as
 * the video model and binds the comment bar to the shared bar view model. Article and learn taps
 * open from the host VideoActivity and pass along its gd ext JSON. Digg taps need a logged-in
 * user; without one a login page is opened for result, and a successful return retries the digg.
 * Digg state is applied to the bar model before the server answers and undone if the request
 * fails. More taps go to an optional outside listener, and share taps open a share panel that
 * reports an event on each result.
 */
package com.ss.android.learning.containers.video.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.components.commentbar.ComponentBarViewModel;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.video.activities.VideoActivity;
import com.ss.android.learning.containers.video.callbacks.ActionClickListener;
import com.ss.android.learning.containers.video.playback.VideoEventReporter;
import com.ss.android.learning.containers.video.views.VideoOperateButtonView;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.functions.Consumer;

public class ItemDetailPresenter extends ActivityDelegate<VideoOperateButtonView> implements ActionClickListener {

    private CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);

    private CourseInfoEntity courseInfo;
    private CourseItemInfoEntity courseItem;
    private ComponentBarViewModel barViewModel;
    private String source;
    /**
     * Set from outside through setClickListener. While it is null, more taps do nothing.
     */
    private View.OnClickListener clickListener;

    public ItemDetailPresenter(CourseInfoEntity courseInfo, CourseItemInfoEntity courseItem, ComponentBarViewModel barViewModel, String source) {
        this.courseInfo = courseInfo;
        this.courseItem = courseItem;
        this.barViewModel = barViewModel;
        this.source = source;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        // Gives the binding this presenter as its video model, so the layout's bindings can reach
        // the ActionClickListener methods.
        delegate.getBinding().setVideoModel(this);
        delegate.bindCommentBar(barViewModel);
    }

    @Override
    public Class getDelegateClass() {
        return VideoOperateButtonView.class;
    }

    @Override
    public void onArticleClick(View view) {
        int itemType = courseItem.getItemType();
        CourseInfoEntity courseInfo = this.courseInfo;
        // Analytics are logged before the type check, so items with a type below 4 are counted
        // even though they only get a no-article toast.
        ContentDetailAnalytics.logManuscriptButtonClick(courseInfo.getCourseId(), courseItem.itemId);
        if (itemType < 4) {
            ViewUtils.showToast(delegate.getHostActivity(), getResources2().getString(R.string.item_has_not_article));
            return;
        }
        // Requires the host activity to be a VideoActivity, or the cast fails. Items of type 4 and
        // above pass the item id and gd_ext_json along with the //article path.
        h.a(delegate.getHostActivity(), "//article")
                .a("item_id", courseItem.getItemId())
                .a("gd_ext_json", ((VideoActivity) delegate.getHostActivity()).getGdExtJson2())
                .a();
    }

    @Override
    public void onLearnClick(View view) {
        // Opens the whole course by id and content type rather than this single item, and needs
        // the same VideoActivity host.
        RouterHelper.openContent(delegate.getHostActivity(), courseInfo.courseId, courseInfo.contentType, ((VideoActivity) delegate.getHostActivity()).getGdExtJson2());
    }

    @Override
    public void onDiggClick(View view) {
        // Request code 4097 ties this login page to onActivityResult, which retries the digg when
        // the login returns OK.
        if (ServiceManager.getService(AccountDataManager.class).getCurrentUser() == null) {
            RouterHelper.openUserPageWithCode(delegate.getHostActivity(), "digg", 4097);
            return;
        }

        diggOrBury();
    }

    /**
     * Toggles the state: a digged item sends undigg with false, otherwise digg with true. A null
     * bar model leaves nothing to toggle, so the tap is ignored.
     */
    private void diggOrBury() {
        if (barViewModel == null) {
            return;
        }
        if (barViewModel.isDigged()) {
            sendDiggBury(false, "undigg");
        } else {
            sendDiggBury(true, "digg");
        }
    }

    private void sendDiggBury(final boolean isDigg, String eventName) {
        // Optimistic update, so the new state shows at once. For example, undigging applies false
        // now, and a response without success, or an error, applies true again.
        barViewModel.applyDiggState(isDigg);
        courseDataManager.diggBury(courseItem.itemId, null, eventName)
            .subscribe(new Consumer<SsResponse<BaseResponse<Boolean>>>() {
                @Override
                public void accept(SsResponse<BaseResponse<Boolean>> baseResponseSsResponse) throws Exception {
                    onDiggResponse(baseResponseSsResponse);
                }

                public void onDiggResponse(SsResponse<BaseResponse<Boolean>> baseResponseSsResponse) throws Exception {
                    if (baseResponseSsResponse.body().isSuccess()) {
                        // the digg state was already applied before the request
                    } else {
                        barViewModel.applyDiggState(!isDigg);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onDiggError(throwable);
                }

                public void onDiggError(Throwable throwable) throws Exception {
                    barViewModel.applyDiggState(!isDigg);
                }
            });
        // The like event is reported right after the request is sent, whatever its outcome, keyed
        // by the host's gd ext JSON and the item id.
        String gdExtJson2 = ((VideoActivity) delegate.getHostActivity()).getGdExtJson2();
        VideoEventReporter.VideoEventBuilder builder = new VideoEventReporter.VideoEventBuilder(gdExtJson2);
        builder.like(courseItem.getItemId())
                .build();
    }

    @Override
    public void onMoreClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onShareClick(View view) {
        ShareFactory.createShareHandler(delegate.getHostActivity())
                .setChannel(courseItem).setListener(new ShareCallback() {
            @Override
            public void onResult(boolean success, String shareType) {
                // Built on every result, success or not, with shareType as the platform and
                // video_detail as the fixed third argument.
                new ShareEvent.ShareEventBuilder(
                        ((VideoActivity) delegate.getHostActivity()).getGdExtJson2(),
                        courseItem.getItemId(),
                        "video_detail"
                )
                        .setPlatform(shareType)
                        .build();
            }
        }).show();

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // retry the digg once the login page returns successfully
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            diggOrBury();
        }
    }
}
