/*
 * Builds and drives the audio detail screen's view layer: it inflates a data binding, wires the
 * presenter into it, and sets up the recommendation list, sticky section headers, timer and speed
 * popups, and pull-to-refresh. Most of the code resizes three stacked regions as vertical drags
 * arrive through onDrag. These are the main content block between topOffset and collapsedHeight, a
 * top bar between 0 and collapsedHeight, and a shadow overlay whose alpha follows the same
 * fraction. onDrag moves them live, while collapseAll and restoreLayout animate them to one end
 * state over 100 ms. initWidget must run first, since every resize reads fields it assigns.
 */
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
import androidx.databinding.ViewDataBinding;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.themvp.view.MvpViewBase;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.StickyScrollView;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.textview.AudioOperateView;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.adapters.AudioRecommendAdapter;
import com.ss.android.learning.containers.audio.detail.AudioDetailPresenter;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.AudioStateModel;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;
import com.ss.android.learning.databinding.ActivityDetailAudioBinding;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.models.audio.models.AudioRecommend;
import com.ss.android.learning.models.audio.models.AudioRecommendItem;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.NotchUtils;
import com.ss.android.learning.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on MvpViewBase for createBinding, the get(id) view lookup, getActivity and getRootView,
 * all used throughout.
 */
public class AudioDetailFragment2 extends MvpViewBase {

    /**
     * Static, so it is shared by all instances. The starting 240 is replaced in initViews by 80dp
     * plus the notch height. It serves both as the bar's full height and as the content block's
     * collapsed height.
     */
    private static float collapsedHeight = 240;
    /**
     * 58dp in pixels, set in initViews; only computeScrollHeight subtracts it.
     */
    private static float bottomBarHeight;
    private LinearLayout mainLayout;
    private RelativeLayout listLayout;
    private FrameLayout barLayout;

    private ValueAnimator contentExpandAnimator;
    private ValueAnimator contentCollapseAnimator;

    private ValueAnimator barExpandAnimator;
    private ValueAnimator barCollapseAnimator;
    /**
     * Y of listLayout after layout, captured by recordBarOffset and used as the content block's
     * expanded height; it is 0 until that posted task runs.
     */
    private float topOffset;
    /**
     * Starting height for drags outside SHOW_CD_STATE; it stays 0 until a collapse animation ends
     * and sets it to collapsedHeight.
     */
    private float lastOffset;

    private StickyScrollView scrollView;
    private RelativeLayout containerLayout;
    private RefreshLayout refreshLayout;
    private RelativeLayout commentLayout;
    private FrameLayout shadowLayout;

    private RecyclerView recommendList;
    private AudioRecommendAdapter recommendAdapter;
    private AudioDetailPresenter detailListener;
    /**
     * Assigned in inflateBinding; every setter below writes through it, so none may run before the
     * binding exists.
     */
    private ActivityDetailAudioBinding binding;

    private SimplePopup menuPopup;
    private SimplePopup timerPopup;
    private SimplePopup speedPopup;
    private ImageView loadingImage;
    /**
     * Fetched once at construction; when it is null the speed methods return early.
     */
    private AudioService audioService = LearningApplication.getAudioService();
    /**
     * Shared singleton view model that is bound into the layout and receives the timer and speed
     * labels.
     */
    private AudioPlayerViewModel viewModel = AudioPlayerViewModel.getInstance();
    /**
     * Lets sendCommentImpressions fire at most once per fragment instance.
     */
    private boolean firstCommentLoad = true;

    @Override public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, savedInstanceState);
    }

    public void setDetailListener(AudioDetailPresenter listener) {
        detailListener = listener;
    }

    /**
     * setDetailListener must be called before the binding is created, or the audio variables stay
     * unset. The presenter fills both the audioInfo and the audioPlayer slots. The starting theme
     * color is resource a3, the same fallback that applyPalette uses.
     */
    public ActivityDetailAudioBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ActivityDetailAudioBinding) super.createBinding(inflater, container, savedInstanceState);
        binding.setSelectedIndex(getActivity().getResources().getColor(R.color.a3));
        if (detailListener != null) {
            binding.setAudioInfo(detailListener);
            binding.setAudioPlayer(detailListener);
            binding.setAudioModel(viewModel);
        }
        return binding;
    }

    /**
     * Order matters: initViews assigns the layouts and scroll view that initStickyHeader and
     * recordBarOffset read.
     */
    @Override public void initWidget() {
        super.initWidget();
        initViews();
        initRecommendList();
        initStickyHeader();
        recordBarOffset();
    }

    /**
     * Returns 0 when the comment list view cannot be found.
     */
    public int getCommentListBottom() {
        View commentList = get(R.id.list_comment);
        if (commentList == null) {
            return 0;
        } else {
            return commentList.getBottom();
        }
    }

    /**
     * The height is stored in the binding's playProgress variable and read back by
     * getContentHeight. collapseToComment treats a value above 0 as still scrolling.
     */
    public void setContentHeight(int height) {
        binding.setPlayProgress(height);
    }

    public int getContentHeight() {
        return binding.getPlayProgress();
    }

    /**
     * Writes the binding's selectedIndex variable, which inflateBinding and applyPalette also use
     * for the theme color.
     */
    public void setThemeColor(int themeColor) {
        binding.setSelectedIndex(themeColor);
    }

    /**
     * Stored in the binding's playing variable.
     */
    public void setFavoriteEnabled(boolean enabled) {
        binding.setPlaying(enabled);
    }

    /**
     * 设置收藏次数
     */
    public void setFavoriteCount(int count) {
        // Counts above 10000 are shown in units of ten thousand with one decimal. For 12345,
        // (12345 + 0.5) / 10000 = 1.23455, printed as 1.2 followed by the unit character. Exactly
        // 10000 is not above the limit and prints as 10000.
        String countStr = count > 10000 ? String.format("%.1f万", (count + 0.5f) / 10000) : count + "";
        AudioOperateView favoriteView = (AudioOperateView) get(R.id.favorite_view);
        favoriteView.setText(countStr);
    }

    /**
     * Builds one block per adapter item, pairing item i with the list's i-th child view, with
     * percent fixed at 1.0 rather than measured. When no child exists at that index, the block is
     * still added with a null view and top and bottom left unset.
     */
    public List<ImpressionTracker.ImpressionBlock> getRecommendPositions(int percent) {
        List<ImpressionTracker.ImpressionBlock> results = new ArrayList<>();
        if (recommendList == null) return results;
        for (int i = 0; i < recommendAdapter.getItemCount(); i++) {
            ImpressionTracker.ImpressionBlock value = new ImpressionTracker.ImpressionBlock();
            value.blockId = recommendAdapter.getItem(i).contentId;
            value.percent = 1.0f;
            value.view = recommendList.getChildAt(i);
            if(value.view != null){
                value.top = value.view.getTop();
                value.bottom = value.view.getBottom();
            }
            results.add(value);
        }
        return results;
    }

    public RecyclerView getRecommendList() {
        return recommendList;
    }

    private void initViews() {
        loadingImage = (ImageView) get(R.id.download_load);
        StatusBarUtil.setStatusBarLightMode(getActivity(), true);

        TextView titleView = (TextView) get(R.id.lesson_title);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // Converted at the current density, so 80dp at density 3 is 240px. The notch height is
        // kept in the binding's playbackRate variable and then added. collapsedHeight is
        // reassigned here rather than incremented, so repeated calls do not accumulate.
        collapsedHeight = DimenUtils.dp2px(getActivity(), 80f);
        bottomBarHeight = DimenUtils.dp2px(getActivity(), 58f);
        //for status notch
        binding.setPlaybackRate(NotchUtils.getNotchHeight(getActivity(), false));
        //for status bar
        collapsedHeight += binding.getPlaybackRate();

        barLayout = (FrameLayout) get(R.id.bar);
        mainLayout = (LinearLayout) get(R.id.main);
        listLayout = (RelativeLayout) get(R.id.list);
        containerLayout = (RelativeLayout) get(R.id.container);
        commentLayout = (RelativeLayout) get(R.id.list_comment);
        refreshLayout = (RefreshLayout) get(R.id.audio_refresh_layout);
        refreshLayout.setHeaderHeight(0f);
        shadowLayout = (FrameLayout) get(R.id.shadow);
        scrollView = (StickyScrollView) get(R.id.ui_scroll_view);
    }

    private void initRecommendList() {
        recommendAdapter = new AudioRecommendAdapter(getActivity());
        recommendList = (RecyclerView) get(R.id.recommend_list);
        // canScrollVertically returns false, so the recommendation list itself never scrolls
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        recommendList.setLayoutManager(layoutManager);
        recommendList.setAdapter(recommendAdapter);
    }

    /**
     * Does nothing if the scroll view or either header is missing. The listener toggles each
     * header's base line. When a header sticks after the page has scrolled away from the top, its
     * line shows. When the stuck header switches, the newly shown header's line hides. When a
     * header unsticks at scroll position 0, its line hides.
     */
    private void initStickyHeader() {
        if (scrollView == null) return;
        View recommendHeader = get(R.id.audio_recommend_header);
        View commentHeader = get(R.id.list_comment);
        if (recommendHeader == null || commentHeader == null) return;
        // Ids are captured as finals so the anonymous listener can compare against them.
        final int recommendId = recommendHeader.getId();
        final int commentId = commentHeader.getId();
        scrollView.setStickyListener(new StickyScrollView.StickyListener() {
            @Override
            public void onStick(View view) {
                // Ignored at scroll position 0, so no line appears while the page sits at its top.
                if (scrollView.getScrollY() == 0) return;
                setHeaderVisibility(view, recommendId, commentId, View.VISIBLE);
            }

            @Override
            public void onStickSwitch(View showView, View hideView) {
                setHeaderVisibility(showView, recommendId, commentId, View.INVISIBLE);
            }

            @Override
            public void onUnstick(View view) {
                if (scrollView.getScrollY() == 0) setHeaderVisibility(view, recommendId, commentId, View.INVISIBLE);
            }
        });
    }

    /**
     * Acts only while the activity is in MERGE_STATE, and writes visibility only when it differs
     * from the current value.
     */
    private void setHeaderVisibility(View view, int recommendId, int commentId, int visibility) {
        if (view == null || !isMerged()) { return; }
        View baseLine = findHeaderBaseLine(view, recommendId, commentId);
        if (baseLine != null && baseLine.getVisibility() != visibility) {
            baseLine.setVisibility(visibility);
        }
    }

    private boolean isMerged() {
        return getTouchState() == AudioDetailActivity.TouchState.MERGE_STATE;
    }

    /**
     * Casts the host activity, so this view must be hosted by AudioDetailActivity.
     */
    public AudioDetailActivity.TouchState getTouchState(){
        return ((AudioDetailActivity)getActivity()).getTouchState();
    }

    /**
     * Maps a header to its own base line by id; any other view yields null, which
     * setHeaderVisibility skips.
     */
    private View findHeaderBaseLine(View view, int recommendId, int commentId) {
        if (recommendId == view.getId()) {
            return view.findViewById(R.id.recommend_header_base_line);
        } else if (commentId == view.getId()) {
            return view.findViewById(R.id.comment_header_base_line);
        }
        return null;
    }

    /**
     * Extracts colors in the background with Palette's async generate. The callback sets the muted
     * swatch's RGB as the theme color, or resource a3 when the bitmap has no muted swatch. A null
     * bitmap leaves the theme color unchanged.
     */
    public void applyPalette(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // A one-element array lets the anonymous callback store the swatch into a local.
        final Palette.Swatch[] swatchHolder = new Palette.Swatch[1];
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override public void onGenerated(@NonNull Palette p) {
                if (p != null) {
                    swatchHolder[0] = p.getMutedSwatch();
                    if (swatchHolder[0] == null) {
                        setThemeColor(getActivity().getResources().getColor(R.color.a3));
                    } else {
                        setThemeColor(swatchHolder[0].getRgb());
                    }
                }
            }
        });
    }

    public void startLoadingAnimation() {
        if (loadingImage == null) return;
        // Spins about its own center, one full turn every 500 ms, repeating until
        // stopLoadingAnimation clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingImage.startAnimation(rotateAnimation);
    }

    public void stopLoadingAnimation() {
        if (loadingImage == null) return;
        loadingImage.clearAnimation();
    }

    public void dismissMenuPopup() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * Shows the popup first and then fills its list. The stored timerPopup is what the item and
     * cancel handlers dismiss.
     */
    public void showTimerPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_pop_list, null, false);
        timerPopup = new SimplePopup.Builder(getActivity())
                .setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimBackground(true)
                .setDimAlpha(0.4f)
                .setOutsideTouchable(true)
                .build()
                .showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        setupTimerList(view);
    }

    private void setupTimerList(View view) {
        AudioCountDownAdapter timerAdapter = new AudioCountDownAdapter();
        timerAdapter.setListener(new AudioCountDownAdapter.OnCountDownItemClickListener() {
            @Override public void onItemClick(View view, AudioStateModel data) {
                onTimerSelected(data);
                if (timerPopup != null) {
                    timerPopup.dismiss();
                }
            }
        });
        RecyclerView timerList = view.findViewById(R.id.speed_item);
        timerList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        Button cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (timerPopup != null) {
                    timerPopup.dismiss();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timerList.setLayoutManager(layoutManager);
        timerList.setAdapter(timerAdapter);
        timerAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the timer with the chosen state value and then sets the label. The values 0 and -1
     * get fixed labels; any other value n is shown as n followed by :00, so 30 becomes 30:00.
     */
    private void onTimerSelected(AudioStateModel model) {
        detailListener.startTimer(model.state.get());
        int type = model.state.get();
        String timerText;
        if (type == 0) {
            timerText = "播完";
        } else if (type == -1) {
            timerText = "定时";
        } else {
            timerText = type + ":00";
        }
        viewModel.timerText.set(timerText);
    }

    /**
     * Uses the same popup layout as the timer popup and returns the shown popup so the caller can
     * hold it.
     */
    public SimplePopup showSpeedPopup() {
        //通过LayoutInflater的inflate()方法获得PopupWindow布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_pop_list, null, false);
        speedPopup = new SimplePopup.Builder(getActivity())
                .setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimBackground(true)
                .setDimAlpha(0.4f)
                .setOutsideTouchable(true)
                .build()
                .showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        setupSpeedList(view);
        return speedPopup;
    }

    /**
     * Keeps a single selection in AudioSpeedListAdapter's static selectedItem by clearing the
     * previous item's flag before marking the new one. A null item re-applies the service's
     * current speed. A speed below 0 falls back to 1. Speed 1 shows the fixed label; any other
     * speed shows its formatted value with an X suffix. Returns at once when the audio service is
     * absent.
     */
    public void onSpeedSelected(PlaybackSpeedModel item) {
        if (audioService == null) return;
        if (AudioSpeedListAdapter.selectedItem != null) {
            AudioSpeedListAdapter.selectedItem.selected.set(false);
        }
        AudioSpeedListAdapter.selectedItem = item;
        float speed = -1;
        if (item == null) {
            speed = audioService.getSpeed();
        } else {
            speed = item.getSpeed();
            item.selected.set(true);
        }
        if (speed < 0) speed = 1f;
        if (speed == 1) {
            viewModel.speedText.set("倍速");
        } else {
            viewModel.speedText.set(PlaybackSpeedModel.formatSpeed(speed) + "X");
        }
        audioService.setSpeed(speed);
    }

    private void setupSpeedList(View view) {
        if (audioService == null) return;
        // Seeds the adapter with the service's current speed.
        AudioSpeedListAdapter speedAdapter = new AudioSpeedListAdapter(getActivity(), audioService.getSpeed());
        speedAdapter.setListener(new AudioSpeedListAdapter.OnSpeedItemClickListener() {
            @Override public void onItemClick(View view, PlaybackSpeedModel item) {
                onSpeedSelected(item);
                if (speedPopup != null) {
                    speedPopup.dismiss();
                }
            }
        });
        RecyclerView speedList = view.findViewById(R.id.speed_item);
        speedList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        Button cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (speedPopup != null) {
                    speedPopup.dismiss();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        speedList.setLayoutManager(layoutManager);
        speedList.setAdapter(speedAdapter);
        speedAdapter.notifyDataSetChanged();
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void updateRefreshLayout(boolean loading, boolean enabled) {
        // Turns pull-to-refresh on or off before ending the current refresh.
        refreshLayout.setEnableRefresh(enabled);
        refreshLayout.finishRefresh(!loading);
        refreshLayout.finishRefresh(0);
    }

    /**
     * True when the scroll view is not at its top, since -1 asks about scrolling upward.
     */
    public boolean canScrollUp() {
        return get(R.id.ui_scroll_view).canScrollVertically(-1);
    }

    private void recordBarOffset() {
        // Posted to the view's queue so that listLayout has been laid out before its Y is read.
        listLayout.post(new Runnable() {
            @Override public void run() {
                topOffset = listLayout.getY();
            }
        });
    }

    public void collapse() {
        collapseAll(false);
    }

    /**
     * Animates the bar up to collapsedHeight and the content down to collapsedHeight together,
     * each over 100 ms. focusOnComment is passed on so that comments open when the content
     * animation ends.
     */
    public void collapseAll(boolean focusOnComment) {
        expandBar();
        collapseToComment(focusOnComment);
    }


    /**
     * Applies one drag offset to the content height, the bar height and the shadow alpha, all
     * measured against the same range, topOffset - collapsedHeight.
     */
    public void onDrag(float offsetY, AudioDetailActivity.TouchState dragState) {
        moveContent(offsetY, dragState);
        adjustBarHeight(offsetY, dragState);
        updateShadow(offsetY, dragState);
    }

    /**
     * Drag distance over the range gives the shadow strength, scaled to at most 0.4 within range.
     * Take topOffset 600 and collapsedHeight 240 (range 360). In SHOW_CD_STATE an offset of -180
     * gives alpha 0.5, so the shadow is 0.2. In the other state an offset of 90 gives 1 - 0.25 =
     * 0.75, so the shadow is 0.3.
     */
    private void updateShadow(float offsetY, AudioDetailActivity.TouchState dragState) {
        offsetY = Math.abs(offsetY);
        float alpha;
        if (dragState == AudioDetailActivity.TouchState.SHOW_CD_STATE) {
            //如果是展开状态（显示封面）
            alpha = offsetY / (topOffset - collapsedHeight);
        } else {
            //如果是折叠状态（不显示封面）
            alpha = 1 - offsetY / (topOffset - collapsedHeight);
        }
        shadowLayout.setAlpha(alpha * 0.4f);
        shadowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of collapseAll: grows the content back to topOffset and shrinks the bar to 0 while
     * the shadow fades out.
     */
    public void restoreLayout() {
        expandContent();
        hideBar();
    }

    public void expandBar() {
        // Animates from the bar's current layout height to collapsedHeight, capping each value at
        // collapsedHeight.
        barExpandAnimator = ValueAnimator.ofInt(((RelativeLayout.LayoutParams) barLayout.getLayoutParams()).height, (int)collapsedHeight);
        barExpandAnimator.setDuration(100);
        barExpandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        barExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barLayout.getLayoutParams();
                int currentHeight = (int) animation.getAnimatedValue();
                if (currentHeight < collapsedHeight) {
                    layoutParams.height = currentHeight;
                } else {
                    layoutParams.height = (int)collapsedHeight;
                }
                barLayout.setLayoutParams(layoutParams);
            }
        });
        barExpandAnimator.start();
    }

    /**
     * In SHOW_CD_STATE the bar grows as the offset goes negative, reaches collapsedHeight after
     * one full range and is capped there. Otherwise it shrinks from collapsedHeight as the offset
     * grows and is floored at 0. With collapsedHeight 240 and range 360, an offset of -180 in
     * SHOW_CD_STATE gives 120px, and an offset of 90 otherwise gives 240 - 60 = 180px.
     */
    public void adjustBarHeight(float offsetY, AudioDetailActivity.TouchState dragState) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barLayout.getLayoutParams();
        int targetHeight;
        if (dragState == AudioDetailActivity.TouchState.SHOW_CD_STATE) {
            //如果是展开状态（显示封面）
            targetHeight = (int) (-offsetY * collapsedHeight / (topOffset - collapsedHeight));
        } else {
            //如果是折叠状态（不显示封面）
            targetHeight = (int) (collapsedHeight - (int) (collapsedHeight * offsetY / (topOffset - collapsedHeight)));
        }
        //滑动过程中barLayout的高度
        if (dragState == AudioDetailActivity.TouchState.SHOW_CD_STATE) {
            //如果是展开状态（显示封面）
            if (targetHeight < collapsedHeight) {
                layoutParams.height = targetHeight;
            } else {
                layoutParams.height = (int)collapsedHeight;
            }
        } else {
            //如果是折叠状态（不显示封面）
            if (targetHeight > 0) {
                layoutParams.height = targetHeight;
            } else {
                layoutParams.height = 0;
            }
        }
        barLayout.setLayoutParams(layoutParams);
    }

    public void hideBar() {
        // Animates the bar from its measured height to 0 while the shadow follows height /
        // collapsedHeight times 0.4. At the end the shadow is zeroed and set GONE, so it is not
        // drawn.
        barCollapseAnimator = ValueAnimator.ofInt(barLayout.getHeight(), 0);
        barCollapseAnimator.setDuration(100);
        barCollapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        barCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barLayout.getLayoutParams();
                final int height = (int) animation.getAnimatedValue();
                if (height < collapsedHeight) {
                    layoutParams.height = height;
                } else {
                    layoutParams.height = (int)collapsedHeight;
                }
                barLayout.setLayoutParams(layoutParams);
                float alpha = height / collapsedHeight;
                shadowLayout.setAlpha(alpha * 0.4f);
                shadowLayout.setVisibility(View.VISIBLE);
            }
        });
        barCollapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shadowLayout.setAlpha(0);
                shadowLayout.setVisibility(View.GONE);
            }
        });
        barCollapseAnimator.start();
    }

    public void collapseToComment(boolean toComment) {
        // Shrinks mainLayout from its current bottom to collapsedHeight. The shadow alpha is 1 -
        // (value - collapsedHeight) / (topOffset - collapsedHeight). With topOffset 600 and
        // collapsedHeight 240, a value of 420 gives 0.5 and a shadow of 0.2, and the shadow
        // reaches 0.4 at the end.
        contentCollapseAnimator = ValueAnimator.ofInt(mainLayout.getBottom(), (int)collapsedHeight);
        contentCollapseAnimator.setDuration(100);
        contentCollapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        contentCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                mainLayout.setLayoutParams(layoutParams);

                final float h = topOffset - collapsedHeight;
                final float currentH = (int) animation.getAnimatedValue() - collapsedHeight;
                final float alpha = 1 - currentH / h;
                shadowLayout.setAlpha(alpha * 0.4f);
            }
        });
        // On finish, records collapsedHeight as the base for later drags outside SHOW_CD_STATE
        // and, if asked, hands the comment layout to the presenter. It also sends comment
        // impressions once, and only while the stored content height is 0.
        contentCollapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lastOffset = collapsedHeight;
                shadowLayout.setAlpha(0.4f);

                if(toComment){
                    detailListener.onComment(commentLayout);
                }

                boolean scrolling = getContentHeight() > 0;
                if(!scrolling && firstCommentLoad){
                    if(detailListener != null){
                        firstCommentLoad = false;
                        detailListener.sendCommentImpressions();
                    }
                }
            }
        });
        contentCollapseAnimator.start();
    }

    /**
     * SHOW_CD_STATE drags start from topOffset and cannot go below collapsedHeight; other drags
     * start from lastOffset and cannot exceed topOffset. For example, topOffset 600 with offset
     * -180 gives 420. With lastOffset 240, an offset of 500 gives 740, capped to 600.
     */
    public void moveContent(float offsetY, AudioDetailActivity.TouchState dragState) {
        float toHeight;
        if (dragState == AudioDetailActivity.TouchState.SHOW_CD_STATE) {
            toHeight = topOffset + offsetY;
        } else {
            toHeight = lastOffset + offsetY;
        }
        if (dragState == AudioDetailActivity.TouchState.SHOW_CD_STATE) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            if (toHeight >= collapsedHeight) {
                layoutParams.height = (int) toHeight;
            } else {
                layoutParams.height = (int)collapsedHeight;
            }
            mainLayout.setLayoutParams(layoutParams);
        } else {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            if (toHeight < topOffset) {
                layoutParams.height = (int) toHeight;
            } else {
                layoutParams.height = (int) topOffset;
            }
            mainLayout.setLayoutParams(layoutParams);

        }
    }

    public void expandContent() {
        // Animates mainLayout from its current bottom back to topOffset over 100 ms.
        contentExpandAnimator = ValueAnimator.ofInt(mainLayout.getBottom(), (int) topOffset);
        contentExpandAnimator.setDuration(100);
        contentExpandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        contentExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                mainLayout.setLayoutParams(layoutParams);
            }
        });
        contentExpandAnimator.start();
    }

    public void resetContainerTranslation() {
        // Animates translationY back to 0 over 100 ms, undoing any offset applied through
        // setContainerY.
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerLayout, "translationY", 0f);
        animator.setDuration(100);
        animator.start();
    }

    public void resetContainerY() {
        // Sets Y at once, without animation; on Android setY works by changing translationY
        // relative to the layout position.
        containerLayout.setY(0);
    }

    public void setContainerY(float dy) {
        containerLayout.setY(dy);
    }

    /**
     * Screen height minus the bottom bar and the collapsed top area. For example, at density 3
     * with no notch, 2000 - 174 - 240 = 1586.
     */
    public int computeScrollHeight() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        return (int) (screenHeight - bottomBarHeight - collapsedHeight);
    }

    /**
     * Forwards the event into mainLayout's own dispatch and returns whether it was handled.
     */
    public boolean dispatchMainTouch(MotionEvent event) {
        return mainLayout.dispatchTouchEvent(event);
    }

    /**
     * Compares the event's Y with listLayout's top, so the event coordinates must be in the same
     * frame as listLayout's parent.
     */
    public boolean isTouchBelowBar(MotionEvent root) {
        return root.getY() > listLayout.getTop();
    }

    /**
     * Counts only a release (ACTION_UP) inside the comment layout. Its vertical bounds are shifted
     * by listLayout's top, while its horizontal bounds are used as they are.
     */
    public boolean isTouchOnComment(MotionEvent event) {
        return event.getX() > commentLayout.getLeft()
                && event.getX() < commentLayout.getRight()
                && event.getY() > listLayout.getTop() + commentLayout.getTop()
                && event.getY() < listLayout.getTop() + commentLayout.getBottom()
                && event.getAction() == MotionEvent.ACTION_UP;
    }

    public UIScrollView getScrollView() {
        return scrollView;
    }

    public void scrollToComment() {
        // Scrolls at once, without animation, to the comment layout's top offset.
        scrollView.scrollTo(0, commentLayout.getTop());
    }

    @Override public int getRootLayoutId() {
        return R.layout.activity_detail_audio;
    }

    /**
     * Returns early for a null recommendation or a call before initWidget. An empty item list
     * hides the header and list, but the items are still passed to the adapter with gdExtJson as
     * the source, and the presenter is then asked to observe the comment layout.
     */
    public void setRecommend(AudioRecommend recommend) {
        if (recommendAdapter == null || recommend == null) {
            return;
        }
        List<AudioRecommendItem> items = recommend.getItems();
        if(items.isEmpty()){
            setRecommendVisible(false);
        }else{
            setRecommendVisible(true);
        }
        recommendAdapter.setSource(recommend.gdExtJson);
        recommendAdapter.setItems(items);
        if(detailListener != null){
            detailListener.observeCommentLayout();
        }
    }

    /**
     * Returns without change when the header view is missing; the list view is shown or hidden
     * together with the header.
     */
    public void setRecommendVisible(boolean visible){
        View view = get(R.id.audio_recommend_header);
        View list = get(R.id.recommend_list);
        if(view == null){
            return;
        }
        if(visible){
            view.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }
    }
}
