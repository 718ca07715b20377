/*
 * A fragment for the video detail screen. It binds lesson and course entities, playback state and
 * comment counts into a data-binding layout, and switches that layout between content, loading,
 * server-error and offline states. Nearly every method first asks Robust's PatchProxy whether a
 * patch replaces it; if one does, the method dispatches to the patch and returns without running
 * its own body. The host VideoActivity supplies the log JSON string and the fullscreen flag. Call
 * setPageType before bindCourseItem, because pageType picks the page_type that bindCourseItem
 * writes into the comment bar's log params.
 */
package com.ss.android.learning.containers.video.views;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.components.commentbar.CommentBarView;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.video.activities.VideoActivity;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.databinding.ActivityVideoDetailBinding;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.StatusBarUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 视频详情页内容视图
 */
public class VideoDetailView extends BaseBindingFragment<ActivityVideoDetailBinding> {
    /**
     * Patch redirect that PatchProxy.isSupport checks in every guarded method of this class; the
     * anonymous share callback declares its own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CourseItemInfoEntity courseItem;
    private CourseInfoEntity courseInfo;
    /**
     * When true, no share icon is set on either title bar. bindCourseItem overwrites it only if
     * the settings service returns a non-null entity; otherwise the value from setWechatPlan, or
     * false, remains.
     */
    private boolean wechatPlan;
    /**
     * Only "type_essence" is compared against; any other value, including this empty default,
     * selects the video_detail page type.
     */
    private String pageType = "";
    /**
     * Measured title height in pixels; it stays 0 until initViews runs, so getTitleBarOffset
     * returns less before then.
     */
    private float titleHeight = 0;
    private UIScrollView scrollView;

    @Override
    public void onInflated() {
        // Robust hot-patch guard: the int is the identifier handed to PatchProxy, and when
        // isSupport reports a patch, accessDispatch runs it and this body is skipped. Every
        // guarded method below follows the same pattern with its own identifier.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5025, new Class[0], Void.TYPE);
            return;
        }
        StatusBarUtil.setStatusBarLightMode(getActivity(), false);
        binding.setVideoDetailView(this);
        // Registering here lets the message bus deliver BridgeCall events to the @Subscriber
        // method onDetailDoCommentSuccess.
        BusProvider.register(this);
        // Load-more starts off; showRefreshHeader and hideRefreshHeader only finish a load-more
        // and never turn it back on.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        LinearLayout title = (LinearLayout) findView(R.id.title_text);
        // An UNSPECIFIED measure spec makes the view report its wanted height before any layout
        // pass has run.
        title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measured before layout, so this is the height the title wants, not its laid-out height.
        titleHeight = title.getMeasuredHeight();
        CommentBarView commentBar = (CommentBarView) findView(R.id.comment_bar);
        commentBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        scrollView = (UIScrollView) findView(R.id.ui_scroll_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The second argument is the screen width divided by 1.78 and truncated; for example, a
        // 1080 px wide screen gives 1080 / 1.78 = 606.7, passed as 606.
        slideBackBinding.a(0, (int)(dm.widthPixels / 1.78));
    }

    public void updateSystemUi(PlaybackControlState state) {
        if (PatchProxy.isSupport(new Object[] { state }, this, changeQuickRedirect, false, 5027, new Class[] { PlaybackControlState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { state }, this, changeQuickRedirect, false, 5027, new Class[] { PlaybackControlState.class }, Void.TYPE);
            return;
        }
        // On API level 18 and below the method returns without changing any system UI flags.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        // Devices that StatusBarUtil identifies as Mix2 keep whatever flags they already have.
        if (!StatusBarUtil.isMix2Device()) {
            // A null state counts as not fullscreen and gets the normal flags.
            if (state != null && state.isFullscreen.get()) {
                binding.getRoot().setSystemUiVisibility(getFullscreenUiFlags());
            } else {
                binding.getRoot().setSystemUiVisibility(getNormalUiFlags());
            }
        }
    }

    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE);
            return;
        }
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Stores the lesson, pushes it to the layout and comment bar, sets title-bar icons, and then
     * builds the comment bar's log params from it.
     */
    public void bindCourseItem(CourseItemInfoEntity courseItem) {
        if (PatchProxy.isSupport(new Object[] { courseItem }, this, changeQuickRedirect, false, 5029, new Class[] { CourseItemInfoEntity.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { courseItem }, this, changeQuickRedirect, false, 5029, new Class[] { CourseItemInfoEntity.class }, Void.TYPE);
            return;
        }
        this.courseItem = courseItem;
        binding.setCourseItem(courseItem);
        binding.commentBar.setItem(courseItem);
        binding.secondaryTitleBar.setLeftIcon(R.drawable.titlebar_back_white);
        // The setting can override a wechatPlan value set earlier through setWechatPlan, but only
        // when the entity is non-null.
        WechatPlanSettingEntity wechatPlan = ServiceManager.getService(SettingDataManager.class).getSettingWechatPlanData();
        if (wechatPlan != null) {
            this.wechatPlan = wechatPlan.isWechatPlan();
        }
        if (!this.wechatPlan) {
            binding.secondaryTitleBar.setRightIcon(R.drawable.titlebar_share_white);
        }
        binding.titleBar.setLeftIcon(R.drawable.titlebar_back_white);
        if (!this.wechatPlan) {
            binding.titleBar.setRightIcon(R.drawable.titlebar_share_white);
        }
        binding.shareTitleBar.setLeftIcon(R.drawable.video_back);
        binding.shareTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // This must come after the assignment above, because setupLogParams reads courseItem's
        // item id.
        setupLogParams();
    }

    public void updateCommentNumber(int number) {
        if (PatchProxy.isSupport(new Object[] { new Integer(number) }, this, changeQuickRedirect, false, 5030, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(number) }, this, changeQuickRedirect, false, 5030, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        // The layout's pageIndex variable holds the comment count, and onDetailDoCommentSuccess
        // increments it together with the comment bar's number.
        binding.setPageIndex(number);
        binding.commentBar.setCommentNumber(number);
    }

    private void setupLogParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5031, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5031, new Class[0], Void.TYPE);
            return;
        }
        // Throws ClassCastException if the host is not a VideoActivity. A null JSON string leaves
        // the comment bar's ext json and log params untouched.
        String gdExtJson = ((VideoActivity)getActivity()).getGdExtJson2();
        if (gdExtJson == null) {
            return;
        }
        try {
            JSONObject gdExt = new JSONObject(gdExtJson);
            // Example: with pageType "type_essence", the parsed object gains group_id set to the
            // item id and page_type set to "essence_detail"; with any other pageType it gets
            // "video_detail".
            gdExt.put("group_id", courseItem.getItemId());
            if (TextUtils.equals(pageType, "type_essence")) {
                gdExt.put("page_type", "essence_detail");
                binding.commentBar.setPageType("essence_detail");
            } else {
                gdExt.put("page_type", "video_detail");
                binding.commentBar.setPageType("video_detail");
            }
            // The comment bar receives the raw string as ext json but the augmented object as log
            // params, so only the object carries group_id and page_type.
            binding.commentBar.setExtJson(gdExtJson);
            binding.commentBar.setLogParams(gdExt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void bindVideoState(PlaybackControlState state) {
        if (PatchProxy.isSupport(new Object[] { state }, this, changeQuickRedirect, false, 5032, new Class[] { PlaybackControlState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { state }, this, changeQuickRedirect, false, 5032, new Class[] { PlaybackControlState.class }, Void.TYPE);
            return;
        }
        binding.setVideoDetailPresenter(state);
    }

    public void bindCourseInfo(CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[] { courseInfo }, this, changeQuickRedirect, false, 5033, new Class[] { CourseInfoEntity.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { courseInfo }, this, changeQuickRedirect, false, 5033, new Class[] { CourseInfoEntity.class }, Void.TYPE);
            return;
        }
        this.courseInfo = courseInfo;
        binding.setCourseInfo(courseInfo);
    }

    public void setWechatPlan(boolean wechatPlan) {
        this.wechatPlan = wechatPlan;
    }

    /**
     * The listener is attached even though onInflated disabled load-more, so it fires only if
     * load-more is enabled elsewhere.
     */
    public void setRefreshListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        if (PatchProxy.isSupport(new Object[] { listener }, this, changeQuickRedirect, false, 5034, new Class[] { com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { listener }, this, changeQuickRedirect, false, 5034, new Class[] { com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class }, Void.TYPE);
            return;
        }
        binding.refreshLayout.setOnLoadMoreListener(listener);
    }

    public void setCommentInputListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[] { onClickListener }, this, changeQuickRedirect, false, 5035, new Class[] { View.OnClickListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { onClickListener }, this, changeQuickRedirect, false, 5035, new Class[] { View.OnClickListener.class }, Void.TYPE);
            return;
        }
        binding.commentBar.setCommentInputClick(onClickListener);
    }

    public void setCommentButtonListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[] { onClickListener }, this, changeQuickRedirect, false, 5036, new Class[] { View.OnClickListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { onClickListener }, this, changeQuickRedirect, false, 5036, new Class[] { View.OnClickListener.class }, Void.TYPE);
            return;
        }
        binding.commentBar.setCommentBtnClick(onClickListener);
    }

    public void disableRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5037, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5037, new Class[0], Void.TYPE);
            return;
        }
        binding.refreshLayout.setEnableRefresh(false);
    }

    public void showRefreshHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5038, new Class[0], Void.TYPE);
            return;
        }
        // Marks load-more as finished and then closes the current load-more with zero delay.
        binding.refreshLayout.setLoadMoreFinished(true);
        binding.refreshLayout.finishLoadMore(0);
    }

    public void hideRefreshHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5039, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5039, new Class[0], Void.TYPE);
            return;
        }
        // Closes the current load-more with zero delay without marking it finished.
        binding.refreshLayout.finishLoadMore(0);
    }

    public void onShareClick(View view) {
        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 5040, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 5040, new Class[] { View.class }, Void.TYPE);
            return;
        }
        // Builds a share handler for the current lesson and shows it. This requires bindCourseItem
        // to have run, because the callback reads courseItem's item id.
        ShareFactory.createShareHandler(getActivity()).setChannel(courseItem).setListener(new ShareCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean success, String platform) {

                // The success flag is passed only to the patch guard; the share event built below
                // records only the platform.
                if (PatchProxy.isSupport(new Object[] { new Byte(success ? (byte)1 : (byte)0), platform }, this, changeQuickRedirect, false, 5051, new Class[] { Boolean.TYPE, String.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { new Byte(success ? (byte)1 : (byte)0), platform }, this, changeQuickRedirect, false, 5051, new Class[] { Boolean.TYPE, String.class }, Void.TYPE);
                    return;
                }
                // Chooses the page type the same way setupLogParams does, so log params and share
                // events agree for the same pageType.
                if (TextUtils.equals(pageType, "type_essence")) {
                    new ShareEvent.ShareEventBuilder(((VideoActivity)getActivity()).getGdExtJson2(), courseItem.getItemId(), "essence_detail").setPlatform(platform).build();
                } else {
                    new ShareEvent.ShareEventBuilder(((VideoActivity)getActivity()).getGdExtJson2(), courseItem.getItemId(), "video_detail").setPlatform(platform).build();
                }
            }
        }).show();
    }

    @Subscriber
    public void onDetailDoCommentSuccess(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[] { call }, this, changeQuickRedirect, false, 5042, new Class[] { BridgeCall.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { call }, this, changeQuickRedirect, false, 5042, new Class[] { BridgeCall.class }, Void.TYPE);
            return;
        }
        // The bus delivers every BridgeCall, so only calls named DetailDoCommentSuccess are
        // handled.
        if (TextUtils.equals("DetailDoCommentSuccess", call.getName())) {
            String itemId = call.getParams().optString("item_id");
            // Comments on other items are ignored; the comparison needs courseItem to be bound
            // already.
            if (TextUtils.equals(courseItem.getItemId(), itemId)) {
                // Increments both counters by one from their current values instead of refetching,
                // keeping pageIndex and the comment bar's number in step.
                binding.setPageIndex(binding.getPageIndex() + 1);
                binding.setCourseItem(courseItem);
                RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.comment_list_recycler);
                binding.commentBar.setCommentNumber(binding.commentBar.getCommentNumber() + 1);
            }
        }
    }

    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE);
            return;
        }
        // Calls show on loadingView and hides the footer and placeholder, so any placeholder left
        // by an error or offline state disappears.
        binding.loadingView.show();
        binding.footerLayout.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE);
            return;
        }
        // Calls hide on loadingView and makes the footer visible; the placeholder is left as it
        // is.
        binding.loadingView.hide();
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    public void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5045, new Class[0], Void.TYPE);
            return;
        }
        // The right title-bar action is disabled and the placeholder shows the 404 image and the
        // server-error string.
        binding.placeholderView.setImageResource(R.drawable.empty_404);
        binding.secondaryTitleBar.setRightDisabled(true);
        binding.secondaryTitleBar.setTheme(1);
        binding.placeholderView.setTitle(getResources().getString(R.string.placeholder_server_error));
        binding.placeholderView.setVisibility(View.VISIBLE);
        binding.loadingView.hide();
    }

    public void showOfflineCourse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Void.TYPE);
            return;
        }
        binding.loadingView.hide();
        binding.footerLayout.setVisibility(View.GONE);
        // Restyles the share title bar as an opaque bar titled with the lesson. courseItem must be
        // bound, or reading its title throws.
        binding.shareTitleBar.setTheme(1);
        binding.shareTitleBar.setRightIcon(-1);
        binding.shareTitleBar.setLeftIcon(R.drawable.titlebar_back_black);
        binding.shareTitleBar.setBackgroundColor(getResources().getColor(R.color.a7));
        binding.shareTitleBar.setVisibility(View.VISIBLE);
        binding.shareTitleBar.setIsOverStatusBar(true);
        binding.shareTitleBar.setTitle(courseItem.title);
        binding.placeholderView.setImageResource(R.drawable.offline_course);
        binding.placeholderView.setTitle(getResources().getString(R.string.course_offline_tip));
        binding.placeholderView.setVisibility(View.VISIBLE);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears any immersive or fullscreen flags set by
        // updateSystemUi.
        binding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        StatusBarUtil.toggleStatusBarLightMode(getActivity(), true);
    }

    public void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE);
            return;
        }
        // A short toast is the only effect; loading and placeholder views are not changed.
        Toast.makeText(getContext(), getContext().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    public int getNormalUiFlags() {
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN | IMMERSIVE_STICKY
        return 5376;
    }

    public int getFullscreenUiFlags() {
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN | LAYOUT_HIDE_NAVIGATION | FULLSCREEN | HIDE_NAVIGATION | IMMERSIVE_STICKY
        return 5894;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getTitleBarOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5048, new Class[0], Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5048, new Class[0], Integer.TYPE);
        }
        // Sum of 112 dp in pixels, one extra pixel and the measured title height. For example, if
        // dp2px returns 336 and titleHeight is 48, the offset is 336 + 1 + 48 = 385.
        return DimenUtils.dp2px(getActivity(), 112.0F) + 1 + (int)titleHeight;
    }

    public UIScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public boolean isSlideBackEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Boolean.TYPE);
        }
        // Returns false both when the fragment is detached (no activity) and when the activity
        // reports fullscreen.
        VideoActivity activity = (VideoActivity)getActivity();
        if (activity == null) {
            return false;
        }
        return !activity.isFullscreen();
    }

    public void setSlideBackLocked(boolean locked) {
        if (PatchProxy.isSupport(new Object[] { new Byte(locked ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 5050, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(locked ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 5050, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        // Passes the negation of locked to slideBackBinding.a, so true becomes false and false
        // becomes true.
        if (locked) {
            slideBackBinding.a(false);
        } else {
            slideBackBinding.a(true);
        }
    }
}
