package com.ss.android.learning.containers.audio.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kymjs.themvp.view.AppDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.StickyScrollView;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.textview.AudioOperateView;
import com.ss.android.learning.containers.audio.activities.AudioActivity;
import com.ss.android.learning.containers.audio.adapters.AudioRecommendAdapter;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.AudioStateModel;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;
import com.ss.android.learning.databinding.ActivityDetailAudioBinding;
import com.ss.android.learning.databinding.AudioPopListMoreBinding;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.NotchUtils;
import com.ss.android.learning.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频详情视图类
 */
@Deprecated
public class AudioDetailFragment extends AppDelegate {
    /**
     * Passed to every outer-class PatchProxy check. When PatchProxy.isSupport accepts a call,
     * accessDispatch produces the result and the method's own body does not run.
     */
    public static ChangeQuickRedirect robustRedirect;

    private final static String TAG = "a";

    /**
     * 默认高度(需要根据不同手机转换)
     * */
    private static float barHeight = 240f;

    /**
     * 底部bar
     * */
    private static float bottomBarHeight;

    /**
     * 动画间隔
     * */
    private static int animDuration = 100;

    private static float scrollOffset;

    /**
     * 数据绑定类
     * */
    private ActivityDetailAudioBinding binding;

    /**
     * 播放服务类
     * */
    private AudioService audioService;

    /**
     * 播放数据类
     * */
    private AudioPlayerViewModel audioModel;

    /**
     * 上下文类
     * */
    private AudioActivity activity;

    /**
     * 下载加载图标
     * */
    private ImageView downloadIcon;

    /**
     * 刷新控件
     * */
    private RefreshLayout refreshLayout;

    /**
     * 滚动控件
     * */
    private StickyScrollView scrollView;

    /**
     * 推荐list
     * */
    private RecyclerView recommendList;

    /**
     * 推荐列表适配器
     * */
    private AudioRecommendAdapter recommendAdapter;

    /**
     * 控件
     * */
    private FrameLayout barLayout, shadowView;

    /**
     * The drag handlers and the expand and collapse animators resize this panel's layout height,
     * keeping it between barHeight and listY.
     */
    private LinearLayout mainLayout;

    /**
     * listLayout supplies listY and the vertical origin for touch tests. containerLayout is moved
     * by setY and translationY. commentLayout is hit-tested and handed to the activity's
     * onComment.
     */
    private RelativeLayout listLayout, containerLayout, commentLayout;

    private SimpleDraweeView coverImage;

    /**
     * 更多PopupView
     * */
    private SimplePopup morePopup;

    /**
     * 更多PopupView的数据绑定
     * */
    private AudioPopListMoreBinding moreBinding;

    /**
     * 倍速PopupView
     * */
    private SimplePopup speedPopup;

    /**
     * 定时关闭PopupView
     * */
    private SimplePopup countDownPopup;

    /**
     * listY is zero until the runnable posted by recordListY has run. collapseY is zero until the
     * first collapse animation ends, so earlier drags outside SHOW_CD_STATE grow the panel from 0.
     * When listY equals barHeight, the float divisions by listY - barHeight give infinite or NaN
     * values instead of throwing.
     */
    private float listY, collapseY;
    /**
     * Every call to an animate method stores a new animator in its field and overwrites the
     * reference to the previous one.
     */
    private ValueAnimator expandAnimator, collapseAnimator, barCollapseAnimator, barHideAnimator;
    /**
     * Starts true and is cleared the first time a collapse ends with no positive header offset
     * while an activity is attached. As a result, showLogin is requested at most once per
     * instance.
     */
    private boolean autoOpenPending = true;

    /**
     * No views exist yet. Only the service and the model are captured here. audioService may end
     * up null, and applySpeed and initSpeedList check for that before they use it.
     */
    public AudioDetailFragment() {
        audioService = LearningApplication.resolveChannel();
        audioModel = AudioPlayerViewModel.getInstance();
    }

    /**
     * Routing through inflateBinding ensures the binding and activity fields are assigned whenever
     * the framework creates the view.
     */
    @Override
    public ViewDataBinding create(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return inflateBinding(layoutInflater, viewGroup, bundle);
    }

    public int getCommentBottom() {
        // This guard is shared by most methods here. If PatchProxy reports that robustRedirect
        // handles the call, the dispatched result is returned and the rest of the method is
        // skipped. Otherwise the method runs normally.
        if (PatchProxy.isSupport(new Object[0], this, robustRedirect, false, 2601, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, robustRedirect, false, 2601, new Class[0], Integer.TYPE)).intValue();
        }
        // The comment panel is looked up by id on each call. The bottom is measured in its
        // parent's coordinates, so a panel at top 400 with height 300 reports 700.
        final View view = bindView(R.id.list_comment);
        if (view == null) {
            return 0;
        }
        return view.getBottom();
    }

    /**
     * The offset is stored in the binding's playProgress property. getHeaderOffset reads the same
     * property back, and the end of a collapse treats a value above zero as having items.
     */
    public void setHeaderOffset(final int currentVerticalOffset) {
        if (PatchProxy.isSupport(new Object[] { currentVerticalOffset }, this, robustRedirect, false, 2602, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { currentVerticalOffset }, this, robustRedirect, false, 2602, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.binding.setPlayProgress(currentVerticalOffset);
    }

    public int getHeaderOffset() {
        if (PatchProxy.isSupport(new Object[0], this, robustRedirect, false, 2603, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, robustRedirect, false, 2603, new Class[0], Integer.TYPE)).intValue();
        }
        return this.binding.getPlayProgress();
    }

    /**
     * The int is boxed and written to the binding's selectedIndex. applyPalette passes an RGB
     * colour here, and inflateBinding seeds the same property with R.color.a3.
     */
    public void setThemeColor(final int statePlaying) {
        if (PatchProxy.isSupport(new Object[] { statePlaying }, this, robustRedirect, false, 2604, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { statePlaying }, this, robustRedirect, false, 2604, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.binding.setSelectedIndex(Integer.valueOf(statePlaying));
    }

    /**
     * Formats the count into the favorite view's label. bindView must be able to find
     * R.id.favorite_view, or the cast call throws a NullPointerException.
     */
    public void setFavoriteCount(final int count) {
        if (PatchProxy.isSupport(new Object[] { count }, this, robustRedirect, false, 2605, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { count }, this, robustRedirect, false, 2605, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        String text;
        // The test is strictly greater, so exactly 10000 still prints as "10000" and only larger
        // counts are abbreviated.
        if (count > 10000) {
            // Adds 0.5 and divides by 10000 before one-decimal formatting. For example, 12345
            // gives 1.23455, shown as "1.2万", and 15000 gives 1.50005, shown as "1.5万".
            // String.format uses the default locale, so some locales print a comma as the decimal
            // separator.
            text = String.format("%.1f万", (count + 0.5f) / 10000.0f);
        }
        else {
            // Counts of 10000 or less, including zero and negative values, are printed as plain
            // digits, for example "0" or "-5".
            text = "" + count;
        }
        ((AudioOperateView)this.bindView(R.id.favorite_view)).setText(text);
    }

    @Override
    public void initWidget() {
        if (PatchProxy.isSupport(new Object[0], this, robustRedirect, false, 2606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, robustRedirect, false, 2606, new Class[0], Void.TYPE);
            return;
        }
        // The base initWidget runs first. Every bindView lookup below depends on the root view
        // already existing, and this method also writes to binding, so create() must already have
        // run.
        super.initWidget();
        this.downloadIcon = (ImageView)this.bindView(R.id.download_load);

        StatusBarUtil.setStatusBarLightMode(this.getActivity(), true);

        ((TextView)this.bindView(R.id.lesson_title)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // barHeight is reset to 80dp here before the += below, so calling initWidget() again does not
        // stack the addition. Until initWidget() runs, the static default of 240 is used. The fields
        // are static, so every instance shares the last computed value.
        AudioDetailFragment.barHeight = DimenUtils.dpToPx(this.getActivity(), 80.0f);
        // The bottom bar height is converted from 58 dp to pixels. In the shown code, only
        // getAvailableHeight reads it.
        AudioDetailFragment.bottomBarHeight = DimenUtils.dpToPx(this.getActivity(), 58.0f);
        // The notch height is stored on the binding as playbackRate and then read back and added
        // to barHeight. For example, 80 dp at density 3 is 240 px, and a 72 px notch makes
        // barHeight 312.
        this.binding.setPlaybackRate(NotchUtils.getNotchHeight(this.getActivity(), false));
        AudioDetailFragment.barHeight += this.binding.getPlaybackRate();

        this.barLayout = (FrameLayout)this.bindView(R.id.bar);
        this.mainLayout = (LinearLayout)this.bindView(R.id.main);
        this.listLayout = (RelativeLayout)this.bindView(R.id.list);
        this.containerLayout = (RelativeLayout)this.bindView(R.id.container);
        this.commentLayout = (RelativeLayout)this.bindView(R.id.list_comment);

        this.refreshLayout = (RefreshLayout)this.bindView(R.id.audio_refresh_layout);
        // A zero header height leaves pull-to-refresh without a visible header. Load-more
        // listeners are attached later through setRefreshListener.
        this.refreshLayout.setHeaderHeight(0.0f);

        this.coverImage = (SimpleDraweeView)this.bindView(R.id.audio_image);
        this.shadowView = (FrameLayout)this.bindView(R.id.shadow);

        this.scrollView = (StickyScrollView)this.bindView(R.id.ui_scroll_view);
        this.recommendList = (RecyclerView)this.bindView(R.id.recommend_list);
        this.recommendAdapter = new AudioRecommendAdapter(this.getActivity());

        // The list never scrolls vertically on its own, so vertical scrolling is left to the
        // enclosing StickyScrollView. getItemRects pairs adapter position i with child i of this
        // list.
        this.recommendList.setLayoutManager(new LinearLayoutManager(this.getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.recommendList.setAdapter(this.recommendAdapter);

        // Both steps need views found above. The sticky listener needs scrollView, and recordListY
        // posts to listLayout, which would throw if it were still null.
        this.bindStickyListener();
        this.recordListY();
    }

    /**
     * Installs a listener that shows or hides a thin base line under the recommend or comment
     * header as the scroll view sticks and unsticks them. Nothing is installed when the scroll
     * view or either header is missing.
     */
    private void bindStickyListener() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2607, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2607, new Class[0], Void.TYPE);
            return;
        }
        if (this.scrollView == null) {
            return;
        }
        final View recommendHeader = this.bindView(R.id.audio_recommend_header);
        final View commentHeader = this.bindView(R.id.list_comment);
        if (recommendHeader != null) {
            if (commentHeader != null) {
                // The ids are captured once so the callbacks can tell which header stuck without
                // looking the views up again.
                final int recommendHeaderId = recommendHeader.getId();
                final int commentHeaderId = commentHeader.getId();
                this.scrollView.setStickyListener(new StickyScrollView.StickyListener() {
                    // Each anonymous class has its own static changeQuickRedirect, so its
                    // callbacks are checked separately from the outer robustRedirect.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStick(final View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2657, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2657, new Class[] { View.class }, Void.TYPE);
                            return;
                        }
                        // A stick reported while the scroll view sits at scrollY 0 is ignored, so
                        // no base line appears at the very top of the content.
                        if (AudioDetailFragment.this.scrollView.getScrollY() == 0) {
                            return;
                        }
                        AudioDetailFragment.this.setChildVisibility(view, recommendHeaderId, commentHeaderId, View.VISIBLE);
                    }

                    @Override
                    public void onStickSwitch(final View view, final View view2) {
                        if (PatchProxy.isSupport(new Object[] { view, view2 }, this, changeQuickRedirect, false, 2658, new Class[] { View.class, View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view, view2 }, this, changeQuickRedirect, false, 2658, new Class[] { View.class, View.class }, Void.TYPE);
                            return;
                        }
                        // When the stuck header is replaced, the header passed in has its base line
                        // hidden.
                        AudioDetailFragment.this.setChildVisibility(view, recommendHeaderId, commentHeaderId, View.INVISIBLE);
                    }

                    @Override
                    public void onUnstick(final View view) {
                        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2659, new Class[] { View.class }, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2659, new Class[] { View.class }, Void.TYPE);
                            return;
                        }
                        // Unsticking hides the base line only after scrolling back to the top.
                        // Unsticks reported at other scroll positions leave the line as it was.
                        if (AudioDetailFragment.this.scrollView.getScrollY() == 0) {
                            AudioDetailFragment.this.setChildVisibility(view, recommendHeaderId, commentHeaderId, View.INVISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds one impression block per adapter item, using the item's contentId and a fixed percent
     * of 1.0.
     */
    public List<ImpressionTracker.ImpressionBlock> getItemRects(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, this, AudioDetailFragment.robustRedirect, false, 2608, new Class[] { Integer.TYPE }, List.class)) {
            return (List<ImpressionTracker.ImpressionBlock>)PatchProxy.accessDispatch(new Object[] { n }, this, AudioDetailFragment.robustRedirect, false, 2608, new Class[] { Integer.TYPE }, List.class);
        }
        final ArrayList<ImpressionTracker.ImpressionBlock> list = new ArrayList<ImpressionTracker.ImpressionBlock>();
        // Before initWidget() has run, the result is an empty list.
        if (this.recommendList == null) {
            return list;
        }
        // A non-null recommendList implies recommendAdapter is set, because initWidget assigns
        // both together.
        for (int i = 0; i < this.recommendAdapter.getItemCount(); ++i) {
            final ImpressionTracker.ImpressionBlock impressionBlock = new ImpressionTracker.ImpressionBlock();
            impressionBlock.blockId = this.recommendAdapter.getItem(i).contentId;
            impressionBlock.percent = 1.0f;
            // getChildAt returns null for positions without a laid-out child. Such blocks keep
            // their default top and bottom and are still added.
            impressionBlock.view = this.recommendList.getChildAt(i);
            if (impressionBlock.view != null) {
                impressionBlock.top = impressionBlock.view.getTop();
                impressionBlock.bottom = impressionBlock.view.getBottom();
            }
            list.add(impressionBlock);
        }
        return list;
    }

    /**
     * Changes base-line visibility only while the activity is in MERGE_STATE. In any other state,
     * the sticky callbacks have no effect.
     */
    private void setChildVisibility(final View view, final int recommendHeaderId, final int commentHeaderId, final int visibility) {
        if (PatchProxy.isSupport(new Object[] { view, recommendHeaderId, commentHeaderId, visibility }, this, AudioDetailFragment.robustRedirect, false, 2609, new Class[] { View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view, recommendHeaderId, commentHeaderId, visibility }, this, AudioDetailFragment.robustRedirect, false, 2609, new Class[] { View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        if (view == null || !this.isMergeState()) {
            return;
        }
        final View baseLine = this.findBaseLine(view, recommendHeaderId, commentHeaderId);
        if (baseLine == null) {
            return;
        }
        // setVisibility is skipped when the line already has the requested value, which avoids a
        // redundant call on every scroll callback.
        if (baseLine.getVisibility() != visibility) {
            baseLine.setVisibility(visibility);
        }
    }

    /**
     * The activity's current TouchState is compared by identity with the MERGE_STATE constant.
     */
    private boolean isMergeState() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2610, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2610, new Class[0], Boolean.TYPE);
        }
        return this.getTouchState() == AudioActivity.TouchState.MERGE_STATE;
    }

    private AudioActivity.TouchState getTouchState() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2611, new Class[0], AudioActivity.TouchState.class)) {
            return (AudioActivity.TouchState)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2611, new Class[0], AudioActivity.TouchState.class);
        }
        // The host is cast to AudioActivity on each call. A different host type would throw
        // ClassCastException, and a detached fragment would throw NullPointerException.
        return ((AudioActivity)this.getActivity()).getTouchState();
    }

    /**
     * The recommend header id is checked before the comment header id. findViewById searches the
     * view itself and its descendants. Any other view yields null, which callers treat as nothing
     * to change.
     */
    private View findBaseLine(final View view, final int recommendHeaderId, final int commentHeaderId) {
        if (PatchProxy.isSupport(new Object[] { view, recommendHeaderId, commentHeaderId }, this, AudioDetailFragment.robustRedirect, false, 2612, new Class[] { View.class, Integer.TYPE, Integer.TYPE }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { view, recommendHeaderId, commentHeaderId }, this, AudioDetailFragment.robustRedirect, false, 2612, new Class[] { View.class, Integer.TYPE, Integer.TYPE }, View.class);
        }
        if (recommendHeaderId == view.getId()) {
            return view.findViewById(R.id.recommend_header_base_line);
        }
        if (commentHeaderId == view.getId()) {
            return view.findViewById(R.id.comment_header_base_line);
        }
        return null;
    }

    /**
     * Derives a theme colour from the cover bitmap. A null bitmap is ignored and the current
     * colour is kept.
     */
    public void applyPalette(final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[] { bitmap }, this, AudioDetailFragment.robustRedirect, false, 2613, new Class[] { Bitmap.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { bitmap }, this, AudioDetailFragment.robustRedirect, false, 2613, new Class[] { Bitmap.class }, Void.TYPE);
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The one-element array lets the anonymous listener store the swatch, since Java only
        // allows final locals to be captured.
        final Palette.Swatch[] array = new Palette.Swatch[1];
        // Palette.generate with a listener runs the extraction in the background and delivers
        // onGenerated on the main thread, so setThemeColor runs on the UI thread.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGenerated(@NonNull final Palette palette) {
                if (PatchProxy.isSupport(new Object[] { palette }, this, changeQuickRedirect, false, 2660, new Class[] { Palette.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { palette }, this, changeQuickRedirect, false, 2660, new Class[] { Palette.class }, Void.TYPE);
                    return;
                }
                if (palette == null) {
                    return;
                }
                // The muted swatch is preferred. When the image yields none, the colour falls back
                // to the same R.color.a3 resource that inflateBinding seeds.
                array[0] = palette.getMutedSwatch();
                if (array[0] == null) {
                    AudioDetailFragment.this.setThemeColor(AudioDetailFragment.this.getActivity().getResources().getColor(R.color.a3));
                    return;
                }
                AudioDetailFragment.this.setThemeColor(array[0].getRgb());
            }
        });
    }

    public void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2614, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2614, new Class[0], Void.TYPE);
            return;
        }
        // Before initWidget() has found the icon, calls do nothing.
        if (this.downloadIcon == null) {
            return;
        }
        // Spins one full turn every 500 ms around the icon's centre. It restarts and repeats
        // without end until stopLoading clears it.
        final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.downloadIcon.startAnimation(rotateAnimation);
    }

    /**
     * Removes the rotation started by startLoading, and the icon returns to its unrotated pose.
     * Before initWidget this call does nothing.
     */
    public void stopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2615, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2615, new Class[0], Void.TYPE);
            return;
        }
        if (this.downloadIcon == null) {
            return;
        }
        this.downloadIcon.clearAnimation();
    }

    /**
     * Creates the binding and attaches the host activity as both audio info and audio player, plus
     * the view model.
     */
    public ActivityDetailAudioBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { layoutInflater, viewGroup, bundle }, this, AudioDetailFragment.robustRedirect, false, 2616, new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class }, ActivityDetailAudioBinding.class)) {
            return (ActivityDetailAudioBinding)PatchProxy.accessDispatch(new Object[] { layoutInflater, viewGroup, bundle }, this, AudioDetailFragment.robustRedirect, false, 2616, new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class }, ActivityDetailAudioBinding.class);
        }
        // The field is assigned here. Every later binding access depends on this method having run
        // through create().
        this.binding = (ActivityDetailAudioBinding)super.create(layoutInflater, viewGroup, bundle);
        // The binding is seeded with the R.color.a3 fallback colour so the theme has a value
        // before applyPalette finishes.
        this.binding.setSelectedIndex(Integer.valueOf(this.getActivity().getResources().getColor(R.color.a3)));
        // The cast is done before the null check. A null host passes through and only skips the
        // bindings, but a host of another type throws ClassCastException.
        this.activity = (AudioActivity)this.getActivity();
        if (this.activity != null) {
            this.binding.setAudioInfo(this.activity);
            this.binding.setAudioPlayer(this.activity);
            this.binding.setAudioModel(this.audioModel);
        }
        return this.binding;
    }

    /**
     * Inflates the more-menu layout with the activity as presenter and the view model as its item,
     * then builds the popup and shows it at the bottom.
     */
    public SimplePopup createMorePopup() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2617, new Class[0], SimplePopup.class)) {
            return (SimplePopup)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2617, new Class[0], SimplePopup.class);
        }
        this.moreBinding = (AudioPopListMoreBinding)DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.audio_pop_list_more, null, false);
        this.moreBinding.setPresenter((AudioActivity)this.getActivity());
        this.moreBinding.setAudioItem(this.audioModel);

        // Every call inflates a new binding and popup and replaces the fields. The popup is shown
        // at the bottom.
        this.morePopup = new SimplePopup.Builder(this.getActivity()).setContentView(this.moreBinding.getRoot()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).setTouchable(true).setDimAlpha(0.4f).setDimBackground(true).build().showAtLocation(this.getRootView(), Gravity.BOTTOM, 0, 0);
        return this.morePopup;
    }

    /**
     * Uses the same audio_pop_list layout as the speed popup. The popup is shown first and the
     * list is filled afterwards by initCountDownList.
     */
    public SimplePopup createCountDownPopup() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2618, new Class[0], SimplePopup.class)) {
            return (SimplePopup)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2618, new Class[0], SimplePopup.class);
        }
        final View inflate = LayoutInflater.from(this.getActivity()).inflate(R.layout.audio_pop_list, null);
        this.countDownPopup = new SimplePopup.Builder(this.getActivity()).setContentView(inflate).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).setTouchable(true).setDimAlpha(0.4f).setDimBackground(true).build().showAtLocation(this.getRootView(), Gravity.BOTTOM, 0, 0);
        // This runs after countDownPopup is assigned, so the click and cancel handlers it installs
        // can dismiss the popup that is now showing.
        this.initCountDownList(inflate);
        return this.countDownPopup;
    }

    /**
     * Wires the countdown adapter into the popup's list. Picking an item applies it and closes the
     * popup, and Cancel only closes it.
     */
    private void initCountDownList(final View view) {
        if (PatchProxy.isSupport(new Object[] { view }, this, AudioDetailFragment.robustRedirect, false, 2619, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, AudioDetailFragment.robustRedirect, false, 2619, new Class[] { View.class }, Void.TYPE);
            return;
        }
        final AudioCountDownAdapter audioCountDownAdapter = new AudioCountDownAdapter();
        audioCountDownAdapter.setListener(new AudioCountDownAdapter.OnCountDownItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(final View view, final AudioStateModel audioStateModel) {
                if (PatchProxy.isSupport(new Object[] { view, audioStateModel }, this, changeQuickRedirect, false, 2661, new Class[] { View.class, AudioStateModel.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { view, audioStateModel }, this, changeQuickRedirect, false, 2661, new Class[] { View.class, AudioStateModel.class }, Void.TYPE);
                    return;
                }
                // The choice is applied before the dismiss, so the label and timer are updated
                // even if the popup is already gone.
                AudioDetailFragment.this.applyCountDown(audioStateModel);
                if (AudioDetailFragment.this.countDownPopup != null) {
                    AudioDetailFragment.this.countDownPopup.dismiss();
                }
            }
        });
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.speed_item);
        recyclerView.addItemDecoration(new RecycleViewDivider(this.getActivity(), 1));
        ((Button)view.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View view) {
                if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2662, new Class[] { View.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2662, new Class[] { View.class }, Void.TYPE);
                    return;
                }
                if (AudioDetailFragment.this.countDownPopup != null) {
                    AudioDetailFragment.this.countDownPopup.dismiss();
                }
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(audioCountDownAdapter);
        // The notify follows setAdapter so the list binds whatever items the new adapter holds.
        audioCountDownAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the chosen state to the activity's timer and rewrites the view model's timerText
     * label.
     */
    private void applyCountDown(final AudioStateModel audioStateModel) {
        if (PatchProxy.isSupport(new Object[] { audioStateModel }, this, AudioDetailFragment.robustRedirect, false, 2620, new Class[] { AudioStateModel.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { audioStateModel }, this, AudioDetailFragment.robustRedirect, false, 2620, new Class[] { AudioStateModel.class }, Void.TYPE);
            return;
        }
        // activity is assigned in inflateBinding. If the host was null then, this line throws
        // NullPointerException.
        this.activity.setTimerOff(audioStateModel.state.get());
        final int intValue = audioStateModel.state.get();
        String text;
        // Label mapping: 0 gives "播完", -1 gives "定时", and any other value n gives "n:00". For
        // example, 15 gives "15:00" and 30 gives "30:00".
        if (intValue == 0) {
            text = "播完";
        }
        else if (intValue == -1) {
            text = "定时";
        }
        else {
            text = intValue + ":00";
        }
        this.audioModel.timerText.set(text);
    }

    /**
     * Shows the bottom list popup first and fills it in initSpeedList afterwards. That order lets
     * the item handlers dismiss the assigned speedPopup.
     */
    public SimplePopup createSpeedPopup() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2621, new Class[0], SimplePopup.class)) {
            return (SimplePopup)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2621, new Class[0], SimplePopup.class);
        }
        final View inflate = LayoutInflater.from(this.getActivity()).inflate(R.layout.audio_pop_list, null);
        this.speedPopup = new SimplePopup.Builder(this.getActivity()).setContentView(inflate).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).setTouchable(true).setDimAlpha(0.4f).setDimBackground(true).build().showAtLocation(this.getRootView(), Gravity.BOTTOM, 0, 0);
        this.initSpeedList(inflate);
        return this.speedPopup;
    }

    /**
     * Makes selectedItem the single selected row across all speed adapters, because
     * AudioSpeedListAdapter.selectedItem is static. It also updates the speed label and pushes the
     * rate to the service. Without a service, nothing changes, including the selection.
     */
    public void applySpeed(final PlaybackSpeedModel selectedItem) {
        if (PatchProxy.isSupport(new Object[] { selectedItem }, this, AudioDetailFragment.robustRedirect, false, 2622, new Class[] { PlaybackSpeedModel.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { selectedItem }, this, AudioDetailFragment.robustRedirect, false, 2622, new Class[] { PlaybackSpeedModel.class }, Void.TYPE);
            return;
        }
        if (this.audioService == null) {
            return;
        }
        // The old row is deselected before the new one is stored, so two rows are never flagged at
        // once.
        if (AudioSpeedListAdapter.selectedItem != null) {
            AudioSpeedListAdapter.selectedItem.selected.set(false);
        }
        AudioSpeedListAdapter.selectedItem = selectedItem;
        float speed;
        // A null selection keeps the service's current speed but still refreshes the label and
        // re-sends the speed.
        if (selectedItem == null) {
            speed = this.audioService.getSpeed();
        }
        else {
            speed = selectedItem.getSpeed();
            selectedItem.selected.set(true);
        }
        // A negative speed is treated as normal speed. For example, a service that reports -1 ends
        // up at 1.0 with the label "倍速".
        if (speed < 0.0f) {
            speed = 1.0f;
        }
        // The exact comparison works because 1.0f is exactly representable. Speeds such as 1.5 get
        // PlaybackSpeedModel.formatSpeed followed by "X".
        if (speed == 1.0f) {
            this.audioModel.speedText.set("倍速");
        }
        else {
            this.audioModel.speedText.set(PlaybackSpeedModel.formatSpeed(speed) + "X");
        }
        this.audioService.setSpeed(speed);
    }

    /**
     * Fills the speed list from the service's current speed. Without a service the method returns
     * before any wiring, so the popup shows no list items and its Cancel button has no handler.
     */
    private void initSpeedList(final View view) {
        if (PatchProxy.isSupport(new Object[] { view }, this, AudioDetailFragment.robustRedirect, false, 2623, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, AudioDetailFragment.robustRedirect, false, 2623, new Class[] { View.class }, Void.TYPE);
            return;
        }
        if (this.audioService == null) {
            return;
        }
        // The adapter receives the current speed, so the list can mark the rate already in use.
        final AudioSpeedListAdapter audioSpeedListAdapter = new AudioSpeedListAdapter(this.activity, this.audioService.getSpeed());
        audioSpeedListAdapter.setListener(new AudioSpeedListAdapter.OnSpeedItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(final View view, final PlaybackSpeedModel playbackSpeedModel) {
                if (PatchProxy.isSupport(new Object[] { view, playbackSpeedModel }, this, changeQuickRedirect, false, 2663, new Class[] { View.class, PlaybackSpeedModel.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { view, playbackSpeedModel }, this, changeQuickRedirect, false, 2663, new Class[] { View.class, PlaybackSpeedModel.class }, Void.TYPE);
                    return;
                }
                AudioDetailFragment.this.applySpeed(playbackSpeedModel);
                if (AudioDetailFragment.this.speedPopup != null) {
                    AudioDetailFragment.this.speedPopup.dismiss();
                }
            }
        });
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.speed_item);
        recyclerView.addItemDecoration(new RecycleViewDivider(this.getActivity(), 1));
        ((Button)view.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View view) {
                if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 2664, new Class[] { View.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, 2664, new Class[] { View.class }, Void.TYPE);
                    return;
                }
                if (AudioDetailFragment.this.speedPopup != null) {
                    AudioDetailFragment.this.speedPopup.dismiss();
                }
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(audioSpeedListAdapter);
        audioSpeedListAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards the load-more listener to the refresh layout. initWidget must have run first, or
     * refreshLayout is null.
     */
    public void setRefreshListener(final com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        if (PatchProxy.isSupport(new Object[] { listener }, this, AudioDetailFragment.robustRedirect, false, 2624, new Class[] { com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { listener }, this, AudioDetailFragment.robustRedirect, false, 2624, new Class[] { com.scwang.smartrefresh.layout.listener.OnLoadMoreListener.class }, Void.TYPE);
            return;
        }
        this.refreshLayout.setOnLoadMoreListener(listener);
    }

    /**
     * b2 turns pull-to-refresh on or off. The negation of b is passed to setLoadMoreFinished.
     * finishLoadMore(0) then ends any load-more in progress with no delay.
     */
    public void updateRefreshState(final boolean b, final boolean b2) {
        if (PatchProxy.isSupport(new Object[] { new Byte(b ? (byte) 1 : (byte) 0), new Byte(b2 ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2625, new Class[] { Boolean.TYPE, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(b ? (byte) 1 : (byte) 0), new Byte(b2 ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2625, new Class[] { Boolean.TYPE, Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.refreshLayout.setEnableRefresh(b2);
        this.refreshLayout.setLoadMoreFinished(!b);
        this.refreshLayout.finishLoadMore(0);
    }

    /**
     * canScrollVertically with a negative direction is true while the scroll view has content
     * above its current position, so it is false at scrollY 0.
     */
    public boolean canScrollUp() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2626, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2626, new Class[0], Boolean.TYPE);
        }
        return this.bindView(R.id.ui_scroll_view).canScrollVertically(-1);
    }

    /**
     * Records where the list sits after layout so it can serve as the main panel's expanded
     * height.
     */
    public void recordListY() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2627, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2627, new Class[0], Void.TYPE);
            return;
        }
        // Posting defers the read until the view has been laid out. Reading getY right away in
        // initWidget could return 0 before the first layout pass.
        this.listLayout.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], Void.TYPE);
                    return;
                }
                AudioDetailFragment.this.listY = AudioDetailFragment.this.listLayout.getY();
            }
        });
    }

    /**
     * Collapses the panel without asking the activity to open the comment view.
     */
    public void collapseComment() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2628, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2628, new Class[0], Void.TYPE);
            return;
        }
        this.setCommentExpanded(false);
    }

    /**
     * The bar animation and the panel animation start together and both last animDuration ms. The
     * flag only decides whether onComment runs once the panel has collapsed.
     */
    public void setCommentExpanded(final boolean b) {
        if (PatchProxy.isSupport(new Object[] { new Byte(b ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2629, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(b ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2629, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        this.animateBarCollapse();
        this.animateCommentPanel(b);
    }

    /**
     * The same distance feeds three independent updates, and each reads listY and barHeight. In
     * SHOW_CD_STATE negative distances shrink the panel from listY. In the other state positive
     * distances grow it from collapseY.
     */
    public void onDrag(final float distance, final AudioActivity.TouchState touchState) {
        if (PatchProxy.isSupport(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2630, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2630, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE);
            return;
        }
        this.updateMainHeight(distance, touchState);
        this.updateBarHeight(distance, touchState);
        this.updateShadowAlpha(distance, touchState);
    }

    /**
     * The shadow is made visible on every drag. The fraction is not clamped, so a drag beyond the
     * listY - barHeight travel gives a fraction outside 0 to 1.
     */
    private void updateShadowAlpha(final float distance, final AudioActivity.TouchState touchState) {
        if (PatchProxy.isSupport(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2631, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2631, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE);
            return;
        }
        final float absDistance = Math.abs(distance);
        float fraction;
        if (touchState == AudioActivity.TouchState.SHOW_CD_STATE) {
            // The shadow's opacity follows the drag as a fraction of the travel listY - barHeight,
            // and its peak is 0.4. For example, with listY 800, barHeight 300 and distance -100,
            // the fraction is 0.2. That gives alpha 0.08 in SHOW_CD_STATE and (1 - 0.2) * 0.4 =
            // 0.32 otherwise.
            fraction = absDistance / (this.listY - AudioDetailFragment.barHeight);
        }
        else {
            fraction = 1.0f - absDistance / (this.listY - AudioDetailFragment.barHeight);
        }
        this.shadowView.setAlpha(fraction * 0.4f);
        this.shadowView.setVisibility(View.VISIBLE);
    }

    /**
     * Expands the main panel to listY while the bar shrinks to 0, with both animations running at
     * the same time.
     */
    public void animateMainPanel() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2632, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2632, new Class[0], Void.TYPE);
            return;
        }
        this.animateMainExpand();
        this.animateBarHide();
    }

    /**
     * Animates the bar from the height stored in its layout params, not its measured height, to
     * barHeight over animDuration ms.
     */
    public void animateBarCollapse() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2633, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2633, new Class[0], Void.TYPE);
            return;
        }
        this.barCollapseAnimator = ValueAnimator.ofInt(((RelativeLayout.LayoutParams)this.barLayout.getLayoutParams()).height, (int)AudioDetailFragment.barHeight);
        this.barCollapseAnimator.setDuration((long)AudioDetailFragment.animDuration);
        this.barCollapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.barCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                if (PatchProxy.isSupport(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2666, new Class[] { ValueAnimator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2666, new Class[] { ValueAnimator.class }, Void.TYPE);
                    return;
                }
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)AudioDetailFragment.this.barLayout.getLayoutParams();
                final int intValue = (int)valueAnimator.getAnimatedValue();
                // Frames are capped at barHeight. For example, from 100 to 312 every frame is used
                // as is, while a start above barHeight is clamped to barHeight from the first
                // frame.
                if (intValue < AudioDetailFragment.barHeight) {
                    layoutParams.height = intValue;
                }
                else {
                    layoutParams.height = (int)AudioDetailFragment.barHeight;
                }
                AudioDetailFragment.this.barLayout.setLayoutParams(layoutParams);
            }
        });
        this.barCollapseAnimator.start();
    }

    public void updateBarHeight(final float distance, final AudioActivity.TouchState touchState) {
        if (PatchProxy.isSupport(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2634, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2634, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE);
            return;
        }
        // Bar height follows the drag in proportion to the main panel's travel.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.barLayout.getLayoutParams();
        int height;
        if (touchState == AudioActivity.TouchState.SHOW_CD_STATE) {
            // In SHOW_CD_STATE the drag distance maps linearly onto 0..barHeight over the travel
            // listY - barHeight. For example, with barHeight 300, listY 800 and distance -250, the
            // height is 250 * 300 / 500 = 150. In the other state the bar shrinks from barHeight by
            // the same ratio, so distance 250 also gives 150.
            height = (int)(-distance * AudioDetailFragment.barHeight / (this.listY - AudioDetailFragment.barHeight));
        }
        else {
            // The proportional term is truncated to int before it is subtracted. For example,
            // distance 251 with barHeight 300 and listY 800 gives 150.6, truncated to 150, so the
            // height is 300 - 150 = 150.
            height = (int)(AudioDetailFragment.barHeight - (int)(distance * AudioDetailFragment.barHeight / (this.listY - AudioDetailFragment.barHeight)));
        }
        // SHOW_CD_STATE is capped only from above at barHeight, and the other state is floored
        // only at 0. A drag in the opposite direction can therefore go past the other bound.
        if (touchState == AudioActivity.TouchState.SHOW_CD_STATE) {
            if (height < AudioDetailFragment.barHeight) {
                layoutParams.height = height;
            }
            else {
                layoutParams.height = (int)AudioDetailFragment.barHeight;
            }
        }
        else if (height > 0) {
            layoutParams.height = height;
        }
        else {
            layoutParams.height = 0;
        }
        this.barLayout.setLayoutParams(layoutParams);
    }

    /**
     * Animates the bar from its measured height to 0 over animDuration ms while fading the shadow
     * in step.
     */
    public void animateBarHide() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2635, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2635, new Class[0], Void.TYPE);
            return;
        }
        this.barHideAnimator = ValueAnimator.ofInt(this.barLayout.getHeight(), 0);
        this.barHideAnimator.setDuration((long)AudioDetailFragment.animDuration);
        this.barHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.barHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                if (PatchProxy.isSupport(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2652, new Class[] { ValueAnimator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2652, new Class[] { ValueAnimator.class }, Void.TYPE);
                    return;
                }
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)AudioDetailFragment.this.barLayout.getLayoutParams();
                final int intValue = (int)valueAnimator.getAnimatedValue();
                if (intValue < AudioDetailFragment.barHeight) {
                    layoutParams.height = intValue;
                }
                else {
                    layoutParams.height = (int)AudioDetailFragment.barHeight;
                }
                AudioDetailFragment.this.barLayout.setLayoutParams(layoutParams);
                // The shadow alpha tracks the bar's share of barHeight. For example, a frame at
                // 150 with barHeight 300 gives 0.5, so the alpha is 0.2.
                final float n = intValue / AudioDetailFragment.barHeight;
                AudioDetailFragment.this.shadowView.setAlpha(n * 0.4f);
                AudioDetailFragment.this.shadowView.setVisibility(View.VISIBLE);
            }
        });
        this.barHideAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(final Animator animator) {
                if (PatchProxy.isSupport(new Object[] { animator }, this, changeQuickRedirect, false, 2653, new Class[] { Animator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { animator }, this, changeQuickRedirect, false, 2653, new Class[] { Animator.class }, Void.TYPE);
                    return;
                }
                super.onAnimationEnd(animator);
                // At the end the shadow is cleared and set GONE, so it no longer takes part in
                // layout.
                AudioDetailFragment.this.shadowView.setAlpha(0.0f);
                AudioDetailFragment.this.shadowView.setVisibility(View.GONE);
            }
        });
        this.barHideAnimator.start();
    }

    /**
     * Shrinks the main panel from its current bottom edge to barHeight. The bottom edge matches
     * the height while the panel's top sits at 0.
     */
    public void animateCommentPanel(final boolean b) {
        if (PatchProxy.isSupport(new Object[] { new Byte(b ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2636, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(b ? (byte) 1 : (byte) 0) }, this, AudioDetailFragment.robustRedirect, false, 2636, new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        (this.collapseAnimator = ValueAnimator.ofInt(this.mainLayout.getBottom(), (int)AudioDetailFragment.barHeight)).setDuration((long)AudioDetailFragment.animDuration);
        this.collapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                if (PatchProxy.isSupport(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2654, new Class[] { ValueAnimator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2654, new Class[] { ValueAnimator.class }, Void.TYPE);
                    return;
                }
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)AudioDetailFragment.this.mainLayout.getLayoutParams();
                layoutParams.height = (int)valueAnimator.getAnimatedValue();
                AudioDetailFragment.this.mainLayout.setLayoutParams(layoutParams);
                // The alpha rises as the panel shrinks. With listY 800 and barHeight 300, a frame
                // at 550 gives 1 - 250 / 500 = 0.5, so the alpha is 0.2, and the last frame at 300
                // gives 0.4.
                final float n = AudioDetailFragment.this.listY - AudioDetailFragment.barHeight;
                final float n2 = 1.0f - ((int)valueAnimator.getAnimatedValue() - AudioDetailFragment.barHeight) / n;
                AudioDetailFragment.this.shadowView.setAlpha(n2 * 0.4f);
            }
        });
        this.collapseAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(final Animator animator) {
                if (PatchProxy.isSupport(new Object[] { animator }, this, changeQuickRedirect, false, 2655, new Class[] { Animator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { animator }, this, changeQuickRedirect, false, 2655, new Class[] { Animator.class }, Void.TYPE);
                    return;
                }
                super.onAnimationEnd(animator);
                // From now on, drags outside SHOW_CD_STATE start from the collapsed height instead
                // of 0. The shadow stays at its full 0.4.
                AudioDetailFragment.this.collapseY = AudioDetailFragment.barHeight;
                AudioDetailFragment.this.shadowView.setAlpha(0.4f);
                if (b) {
                    AudioDetailFragment.this.activity.onComment(AudioDetailFragment.this.commentLayout);
                }
                // A header offset of zero or less counts as no items. In that case, with the
                // pending flag still set and an activity present, showLogin is requested once.
                final boolean hasItems = AudioDetailFragment.this.getHeaderOffset() > 0;
                final AudioActivity audioActivity = (AudioActivity)AudioDetailFragment.this.getActivity();
                if (!hasItems && AudioDetailFragment.this.autoOpenPending && audioActivity != null) {
                    AudioDetailFragment.this.autoOpenPending = false;
                    audioActivity.showLogin();
                }
            }
        });
        this.collapseAnimator.start();
    }

    /**
     * Sets the main panel height from the drag. For example, in SHOW_CD_STATE with listY 800,
     * distance -250 gives 550, and -600 gives 200, which is raised to barHeight. In the other
     * state with collapseY 300, distance 250 gives 550, and 600 gives 900, which is capped at
     * listY 800.
     */
    private void updateMainHeight(final float distance, final AudioActivity.TouchState touchState) {
        if (PatchProxy.isSupport(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2637, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { distance, touchState }, this, AudioDetailFragment.robustRedirect, false, 2637, new Class[] { Float.TYPE, AudioActivity.TouchState.class }, Void.TYPE);
            return;
        }
        float height;
        if (touchState == AudioActivity.TouchState.SHOW_CD_STATE) {
            height = this.listY + distance;
        }
        else {
            height = this.collapseY + distance;
        }
        if (touchState == AudioActivity.TouchState.SHOW_CD_STATE) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.mainLayout.getLayoutParams();
            if (height >= AudioDetailFragment.barHeight) {
                layoutParams.height = (int)height;
            }
            else {
                layoutParams.height = (int)AudioDetailFragment.barHeight;
            }
            this.mainLayout.setLayoutParams(layoutParams);
        }
        else {
            final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)this.mainLayout.getLayoutParams();
            if (height < this.listY) {
                layoutParams2.height = (int)height;
            }
            else {
                layoutParams2.height = (int)this.listY;
            }
            this.mainLayout.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Animates the main panel from its bottom edge to listY over animDuration ms. If listY has not
     * been recorded yet, the target is 0.
     */
    public void animateMainExpand() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2638, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2638, new Class[0], Void.TYPE);
            return;
        }
        (this.expandAnimator = ValueAnimator.ofInt(this.mainLayout.getBottom(), (int)this.listY)).setDuration((long)AudioDetailFragment.animDuration);
        this.expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                if (PatchProxy.isSupport(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2656, new Class[] { ValueAnimator.class }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { valueAnimator }, this, changeQuickRedirect, false, 2656, new Class[] { ValueAnimator.class }, Void.TYPE);
                    return;
                }
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)AudioDetailFragment.this.mainLayout.getLayoutParams();
                layoutParams.height = (int)valueAnimator.getAnimatedValue();
                AudioDetailFragment.this.mainLayout.setLayoutParams(layoutParams);
            }
        });
        this.expandAnimator.start();
    }

    public void animateContainerIn() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2639, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2639, new Class[0], Void.TYPE);
            return;
        }
        // With a single value, ObjectAnimator reads the current translationY as the start, so the
        // container slides from wherever it is back to 0.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.containerLayout, "translationY", 0.0f);
        ofFloat.setDuration((long)AudioDetailFragment.animDuration);
        ofFloat.start();
    }

    public void resetContainerY() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2640, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2640, new Class[0], Void.TYPE);
            return;
        }
        // setY adjusts translationY so the container's top lands at 0 in its parent, which cancels
        // any offset from setContainerY at once, without animation.
        this.containerLayout.setY(0.0f);
    }

    public void setContainerY(final float y) {
        if (PatchProxy.isSupport(new Object[] { y }, this, AudioDetailFragment.robustRedirect, false, 2642, new Class[] { Float.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { y }, this, AudioDetailFragment.robustRedirect, false, 2642, new Class[] { Float.TYPE }, Void.TYPE);
            return;
        }
        this.containerLayout.setY(y);
    }

    /**
     * Returns the display height minus the bottom bar and barHeight. For example, 2340 - 174 - 312
     * = 1854 px. Before initWidget the static defaults apply, so 2340 - 0 - 240 = 2100.
     */
    public int getAvailableHeight() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2644, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2644, new Class[0], Integer.TYPE)).intValue();
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int)(displayMetrics.heightPixels - AudioDetailFragment.bottomBarHeight - AudioDetailFragment.barHeight);
    }

    /**
     * Replays the event through the main panel's own dispatch and returns whether something in
     * that subtree handled it.
     */
    public boolean dispatchMainTouch(final MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2646, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2646, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        return this.mainLayout.dispatchTouchEvent(motionEvent);
    }

    /**
     * True when the touch is strictly below the list's top edge. The event's y must be in the same
     * coordinates as the list's parent for the test to be meaningful.
     */
    public boolean isBelowList(final MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2647, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2647, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        return motionEvent.getY() > this.listLayout.getTop();
    }

    /**
     * The horizontal test uses the panel's own left and right without adding the list's left, so
     * it matches only while the list starts at x 0.
     */
    public boolean isCommentTapped(final MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2648, new Class[] { MotionEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { motionEvent }, this, AudioDetailFragment.robustRedirect, false, 2648, new Class[] { MotionEvent.class }, Boolean.TYPE);
        }
        // The comment panel's top and bottom are offset by the list's top, which places them in
        // the same coordinates as the event. All edges are exclusive. Only a finger lift inside the
        // panel counts.
        return motionEvent.getX() > this.commentLayout.getLeft() && motionEvent.getX() < this.commentLayout.getRight() && motionEvent.getY() > this.listLayout.getTop() + this.commentLayout.getTop() && motionEvent.getY() < this.listLayout.getTop() + this.commentLayout.getBottom() && motionEvent.getAction() == MotionEvent.ACTION_UP;
    }

    /**
     * Returns the sticky scroll view, typed as its UIScrollView parent. Before initWidget the
     * result is null.
     */
    public UIScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Jumps without animation to the comment panel's top, which is measured relative to the
     * panel's own parent.
     */
    public void scrollToComment() {
        if (PatchProxy.isSupport(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, AudioDetailFragment.robustRedirect, false, 2649, new Class[0], Void.TYPE);
            return;
        }
        this.scrollView.scrollTo(0, this.commentLayout.getTop());
    }

    /**
     * Layout resource reported to the AppDelegate base for this screen.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_detail_audio;
    }
}
