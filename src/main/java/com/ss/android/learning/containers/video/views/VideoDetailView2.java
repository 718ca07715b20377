/*
 * Drives the view layer of a video player screen. It binds two observable state holders,
 * PlaybackProgress and PlaybackControlState, into the VideoPlayerBinding layout, and it forwards
 * button clicks to a VideoControlListener supplied from outside. Most interface setters write
 * straight into those holders or into binding variables, which the layout then renders.
 * showCourseItem and bindDiscountInfo choose button labels, click handlers and price text from a
 * course item's price, VIP and discount fields. pause and play share the shadow ImageView: pause
 * copies the current surface frame into it, and play hides it again. onBindingCreated must run
 * first, because it looks up the replay view that several setters use.
 */
package com.ss.android.learning.containers.video.views;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.components.replaymessageview.ReplayMessageView;
import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.databinding.VideoPlayerBinding;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.PriceFormatter;
import com.ss.android.messagebus.BusProvider;

public class VideoDetailView2 extends BaseBindingMvpView<VideoPlayerBinding> implements VideoPlayerView {
    /**
     * Read by PatchProxy.isSupport at the top of the patchable methods to decide whether a
     * registered patch replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only by setPlaybackListener and read inside the click handlers at click time, so it has
     * to be set before any of those buttons can be tapped.
     */
    private VideoControlListener videoListener;
    /**
     * Bound as the layout's viewModel and shared with the timeline; setViewMode, setPlayState and
     * setVolume write their values into this one instance.
     */
    private PlaybackProgress playState = new PlaybackProgress();
    private ReplayMessageView replayMessageView;
    /**
     * Bound as the layout's videoInfo; setLocked writes its isFullscreen flag.
     */
    private PlaybackControlState displayState = new PlaybackControlState();
    /**
     * Passed to PixelCopy in pause so the copy-finished callback runs on the UI thread, where the
     * shadow view may be changed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onBindingCreated() {
        // When a patch is registered for this method id, PatchProxy runs the patch and the method
        // returns without running its own body; the other methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5052, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5052, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();
        // The fullscreen flag is bound only when the setting data exists; otherwise the binding
        // keeps its default value.
        WechatPlanSettingEntity data = ServiceManager.getService(SettingDataManager.class).getSettingWechatPlanData();
        if (data != null) {
            binding.setFullscreen(data.isWechatPlan());
        }
        BusProvider.register(this);
        // The binding keeps references to these same instances, so later writes from the setters
        // reach the layout without any rebinding.
        binding.setVideoInfo(displayState);
        binding.setViewModel(playState);
        binding.timeline.setPlaybackProgress(playState);
        // The lookup has to happen before setControlsVisible(false) below, because that call
        // invokes hide() on this view.
        replayMessageView = rootView.findViewById(R.id.menu_view);
        setControlsVisible(false);
        replayMessageView.setListener(new ReplayMessageView.OnReplayClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onReplayClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5069, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5069, new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on replay is reported through onShareClick and passes on the clicked
                    // view.
                    videoListener.onShareClick(v);
                }
            }
        });
    }

    public PlaybackControlState getDisplayState() {
        return displayState;
    }

    @Override
    public void setPlaybackListener(VideoControlListener playbackListener) {
        if (PatchProxy.isSupport(new Object[]{playbackListener}, this, patchRedirect, false, 5053, new Class[]{VideoControlListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playbackListener}, this, patchRedirect, false, 5053, new Class[]{VideoControlListener.class}, Void.TYPE);
            return;
        }
        this.videoListener = playbackListener;
        // The same listener is also bound into the layout as the seek listener.
        binding.setSeekListener(videoListener);
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5054, new Class[0], SurfaceHolder.class)) {
            return (SurfaceHolder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5054, new Class[0], SurfaceHolder.class);
        }
        return binding.surfaceView.getHolder();
    }

    @Override
    public void setViewMode(int viewMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewMode)}, this, patchRedirect, false, 5055, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewMode)}, this, patchRedirect, false, 5055, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The incoming value is stored as the duration of playState; getCurrentPosition reads
            // that same field back.
            playState.setDuration(viewMode);
        }
    }

    @Override
    public int getCurrentPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5056, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5056, new Class[0], Integer.TYPE)).intValue();
        }
        // Returns the duration field of playState, which setViewMode last wrote.
        return playState.getDuration();
    }

    @Override
    public void setControlsVisible(boolean controlsVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(controlsVisible ? (byte) 1 : 0)}, this, patchRedirect, false, 5057, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(controlsVisible ? (byte) 1 : 0)}, this, patchRedirect, false, 5057, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // true shows the replay view and false hides it; the layout itself is not touched.
        if (controlsVisible) {
            replayMessageView.show();
        } else {
            replayMessageView.hide();
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMuted ? (byte) 1 : 0)}, this, patchRedirect, false, 5058, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMuted ? (byte) 1 : 0)}, this, patchRedirect, false, 5058, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isMuted) {
            replayMessageView.resume();
        } else {
            replayMessageView.pause();
        }
    }

    @Override
    public void setPlayState(int playState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(playState)}, this, patchRedirect, false, 5059, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(playState)}, this, patchRedirect, false, 5059, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The int parameter shadows the field of the same name, so this. is needed to reach the
        // PlaybackProgress object.
        this.playState.setCurrentPosition(playState);
    }

    @Override
    public int getBufferedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5060, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5060, new Class[0], Integer.TYPE)).intValue();
        }
        // Reads the observable percent value from playState and unboxes it to an int.
        return playState.progressPercent.get().intValue();
    }

    @Override
    public void setVolume(int bufferedPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bufferedPosition)}, this, patchRedirect, false, 5061, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(bufferedPosition)}, this, patchRedirect, false, 5061, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The argument becomes the timeline's secondary progress value.
        this.playState.setSecondaryProgress(bufferedPosition);
    }

    @Override
    public void showCourseItem(CourseItemInfoEntity data, boolean shouldBorrowVideo) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(shouldBorrowVideo ? (byte) 1 : 0)}, this, patchRedirect, false, 5062, new Class[]{CourseItemInfoEntity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(shouldBorrowVideo ? (byte) 1 : 0)}, this, patchRedirect, false, 5062, new Class[]{CourseItemInfoEntity.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // data and data.content are dereferenced without checks, so both must be non-null.
        binding.setCourseItem(data);
        // The button branches are checked in order: zero price first, then VIP-free flag 1, then
        // the default buy case. A zero-priced item with flag 1 therefore takes the free branch.
        if (CourseHelper.isZeroValue(data.content.price)) {
            binding.retryButton.setText(getResources().getText(R.string.buy_free_video_course));
            binding.retryButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5070, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5070, new Class[]{View.class}, Void.TYPE);
                    } else {
                        videoListener.onPlayClick();
                    }
                }
            });
        } else {
            // For VIP-free items the label comes from data.vipBuyText, and the click goes to
            // onBackClick instead of onPlayClick.
            if (data.content.getVipFreeFlag() == 1) {
                binding.retryButton.setText(data.vipBuyText);
                binding.retryButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5071, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5071, new Class[]{View.class}, Void.TYPE);
                        } else {
                            videoListener.onBackClick();
                        }
                    }
                });
            } else {
                // This default branch uses a fixed label and is the only branch that also swaps
                // the button background drawable.
                binding.retryButton.setText("立即购买");
                binding.retryButton.setBackground(getResources().getDrawable(R.drawable.video_buy_button));
                binding.retryButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 5072, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 5072, new Class[]{View.class}, Void.TYPE);
                        } else {
                            videoListener.onPlayClick();
                        }
                    }
                });
            }
        }
        // Discount text is bound only when discount info is present; otherwise the price views
        // keep whatever they showed before.
        if (data.content.discountInfo != null) {
            bindDiscountInfo(data.content.discountInfo, shouldBorrowVideo);
        }
        // The subtitle format string is filled with the promised item count of the course.
        binding.durationText.setText(String.format(getResources().getString(R.string.container_course_video_subtitle_format),
                data.content.promiseItemCount));
        binding.titleText.setText(data.content.title);
    }

    @Override
    public void setLocked(boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : 0)}, this, patchRedirect, false, 5063, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : 0)}, this, patchRedirect, false, 5063, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The cast requires the replay view to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) replayMessageView.getLayoutParams();
        // Locked gives a 40 dp bottom margin and unlocked 20 dp, converted to pixels for the
        // current display before being set.
        int margin = value ? 40 : 20;
        params.bottomMargin = DimenUtils.dpToPx(getContext(), margin);
        replayMessageView.setLayoutParams(params);
        // The fullscreen flag in displayState mirrors the locked value, so the layout reacts to
        // it.
        displayState.isFullscreen.set(value);
    }

    /**
     * Maps discount fields to the action button text, the current and total time texts and the
     * playing flag, which the layout uses here to show price state. Each branch sets only some of
     * the views, so views not written keep their earlier contents.
     */
    private void bindDiscountInfo(DiscountInfoEntity value, boolean shouldBorrowVideo) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(shouldBorrowVideo ? (byte) 1 : 0)}, this, patchRedirect, false, 5064, new Class[]{DiscountInfoEntity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value, new Byte(shouldBorrowVideo ? (byte) 1 : 0)}, this, patchRedirect, false, 5064, new Class[]{DiscountInfoEntity.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With no discount, the action button is hidden and the current text is cleared.
        if (value == null) {
            binding.actionButton.setVisibility(View.GONE);
            binding.currentTimeText.setText("");
        } else if (CourseHelper.isZeroValue(value.discountPrice)) {
            binding.actionButton.setVisibility(View.GONE);
            binding.currentTimeText.setText(getResources().getString(R.string.price_free));
        } else if (value.vipFreeFlag == 1) {
            binding.actionButton.setText(getResources().getString(R.string.current_price, PriceFormatter.formatPrice(value.displayPrice)));
            binding.setPlaying(false);
        } else {
            // An actual markdown shows both prices. For example, display 199 and discount 99 puts
            // formatted 199 on the action button and 99 in the highlighted current text, then
            // returns early.
            if (value.displayPrice > value.discountPrice) {
                binding.actionButton.setText(PriceFormatter.formatPrice(value.displayPrice));
                binding.currentTimeText.setText(PriceFormatter.formatPrice(value.discountPrice));
                binding.currentTimeText.setTextColor(getResources().getColor(R.color.a7));
                binding.setPlaying(true);
                binding.totalTimeText.setText(getResources().getString(R.string.price_dot));
                return;
            }
            // An unchanged price with a lower VIP price, for example display 199, discount 199 and
            // VIP 149, shows 199 on the button and 149 with one decimal in the VIP-price string.
            if (value.displayPrice == value.discountPrice && value.vipDiscountPrice < value.discountPrice) {
                binding.totalTimeText.setText(getResources().getString(R.string.price_dot));
                binding.currentTimeText.setTextColor(getResources().getColor(R.color.a7));
                binding.actionButton.setText(PriceFormatter.formatPrice(value.displayPrice));
                binding.currentTimeText.setText(getResources().getString(R.string.price_vip_price, PriceFormatter.formatPriceOneDecimal(value.vipDiscountPrice)));
                // In this case only, the playing flag follows shouldBorrowVideo.
                if (shouldBorrowVideo) {
                    binding.setPlaying(true);
                } else {
                    binding.setPlaying(false);
                }

            } else {
                // Any other case, such as a discount price above the display price, shows only the
                // display price in the current-price string.
                binding.actionButton.setText(getResources().getString(R.string.current_price, PriceFormatter.formatPrice(value.displayPrice)));
                binding.setPlaying(false);
            }
        }
    }


    @Override
    public void seekTo(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, patchRedirect, false, 5065, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(progress)}, this, patchRedirect, false, 5065, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The progress value is handed to the binding variable as is, and the layout renders
            // it.
            binding.setProgress(progress);
        }
    }

    @Override
    public void setFullscreen(boolean loading) {

        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : 0)}, this, patchRedirect, false, 5066, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : 0)}, this, patchRedirect, false, 5066, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (loading) {
            // The boolean argument drives the binding's loading flag in both branches.
            binding.setLoading(true);
        } else {
            binding.setLoading(false);
        }
    }

    @Override
    public void play() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5067, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5067, new Class[0], Void.TYPE);
            return;
        }
        // Returns quietly if the shadow view is absent from the layout.
        ImageView imageView = (ImageView) findView(R.id.video_play_shadow);
        if (imageView == null) {
            return;
        }
        // Clears the background and hides the shadow, so the live surface is visible again after
        // pause showed a frozen frame.
        imageView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        imageView.setVisibility(View.GONE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void pause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5068, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5068, new Class[0], Void.TYPE);
            return;
        }
        // The surface view and the shadow are looked up at each call rather than cached.
        SurfaceView surfaceView = (SurfaceView) findView(R.id.video_play_holder);
        final ImageView shadow = (ImageView) findView(R.id.video_play_shadow);

        // A missing or zero-sized surface gives nothing to copy, and createBitmap requires
        // positive width and height.
        if (surfaceView == null || surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            return;
        }
        final Bitmap bitmap;
        try {
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 608 surface needs about 2.6 MB; a
            // failed allocation is logged and the snapshot is skipped.
            bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            AppLogger.warn("VideoPlayerDelegate#addShadowBitmap", e.getMessage());
            return;
        }
        // The copy is skipped when the surface view is activated or its surface is no longer
        // valid, since PixelCopy needs a live surface.
        if (bitmap == null || surfaceView.isActivated() || !surfaceView.getHolder().getSurface().isValid()) {
            return;
        }
        // PixelCopy works asynchronously, and the final bitmap and shadow are captured for use in
        // the callback on mainHandler.
        PixelCopy.request(surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onPixelCopyFinished(int copyResult) {
                if (PatchProxy.isSupport(new Object[]{new Integer(copyResult)}, this, changeRedirect, false, 5073, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(copyResult)}, this, changeRedirect, false, 5073, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (copyResult == PixelCopy.SUCCESS && shadow != null && shadow.isAttachedToWindow()) {
                    shadow.setImageBitmap(bitmap);
                    shadow.setVisibility(View.VISIBLE);
                }
            }
        }, mainHandler);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class, which creates the VideoPlayerBinding used throughout.
        return R.layout.video_player;
    }
}
