/*
 * Wraps an inflated splash-ad video layout: it finds the skip button, logo, Wi-Fi-preloaded icon,
 * loading views and video surface, applies custom resources from SplashAdConfig, and sizes the
 * container from the video's aspect ratio. Surface lifecycle events come from the
 * VideoSurfaceView. They are kept only when they concern that view's own holder, then passed to a
 * single VideoStateListener, along with skip clicks and touch-down events. Callers should call
 * setVideoSize before updateSize, because the height is derived from it. attachTo moves the view
 * into a new parent, and reset hides the overlays again so the container can be reused.
 */
package com.ss.android.ad.splash.core.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ad.splash.R;
import com.ss.android.ad.splash.core.SplashAdConfig;
import com.ss.android.ad.splash.utils.UiUtils;

/**
 * 开屏广告视频容器，控制宽高切换，容器实现、控制逻辑
 * ViewTree:
 * viewGroup
 * -> videoContainer
 * -> videoSurfaceView
 * -> video loading progress
 * -> jump button
 * -> logo
 */
public class SplashVideoContainer implements SurfaceCallbacks {

    /**
     * Receives every event the container relays; each surface and touch callback also passes the
     * container itself, so one listener can tell which container fired.
     */
    interface VideoStateListener {
        void onSkipClicked();

        void onSurfaceCreated(SplashVideoContainer container, SurfaceHolder holder);

        void onSurfaceChanged(SplashVideoContainer container, SurfaceHolder holder, int format,
                              int width, int height);

        void onSurfaceDestroyed(SplashVideoContainer container, SurfaceHolder holder);

        void onTouch2(SplashVideoContainer container, View v, MotionEvent event);
    }

    private View containerView;
    private FrameLayout ignoreLayout;
    private TextView jumpButton;
    private VideoSurfaceView videoSurface;
    private ImageView wifiLoadedIcon;
    private ImageView logoView;
    private ImageView loadingIcon;
    private View loadingProgress;
    private Context context;

    /**
     * Last width applied by updateSize and the height calculateHeight derived from it.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Source video dimensions from setVideoSize; both must be positive for calculateHeight to
     * produce a height.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * True from onSurfaceCreated until onSurfaceDestroyed, counting only events for this
     * container's own surface holder.
     */
    private boolean surfaceReady;
    private int cornerRadius;

    private VideoStateListener listener;

    /**
     * The view passed in must contain every id looked up in initViews, or the casts and setter
     * calls there fail; a null view skips both the lookups and the touch listener.
     */
    public SplashVideoContainer(Context context, View containerView) {
        setCornerRadius(8);
        this.context = context;
        initViews(containerView);
        this.containerView = containerView;
        // 接管容器的触摸事件
        if (this.containerView != null) {
            this.containerView.setOnTouchListener(touchListener);
        }
    }

    public void setListener(VideoStateListener listener) {
        this.listener = listener;
    }

    private void initViews(View containerView) {
        if (containerView == null) {
            return;
        }
        // Each configurable resource below treats 0 as "not set" and falls back to a library
        // default; the logo alone has no fallback and keeps whatever image the layout declares.
        jumpButton = (TextView) containerView.findViewById(R.id.ad_splash_jump_btn);

        //支持自定义跳过文案
        if (SplashAdConfig.getSkipTextResId() != 0) {
            jumpButton.setText(SplashAdConfig.getSkipTextResId());
        } else {
            jumpButton.setText(R.string.splash_ad_ignore);
        }

        ignoreLayout = (FrameLayout) containerView.findViewById(R.id.ad_splash_ignore);
        wifiLoadedIcon = (ImageView) containerView.findViewById(R.id.ad_splash_has_wifi_loaded);

        //支持自定义wifi已预加载的图标
        if (SplashAdConfig.getWifiLoadedIconResId() != 0) {
            wifiLoadedIcon.setImageDrawable(context.getResources().getDrawable(
                    SplashAdConfig.getWifiLoadedIconResId()));
        } else {
            wifiLoadedIcon.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.splash_ad_wifi_loaded));
        }

        logoView = (ImageView) containerView.findViewById(R.id.ad_splash_logo);

        if (SplashAdConfig.getLogoResId() != 0) {
            logoView.setImageResource(SplashAdConfig.getLogoResId());
        }

        loadingIcon = (ImageView) containerView.findViewById(R.id.ad_splash_skip_loading);

        // 支持自定义跳转前的loading动画
        if (SplashAdConfig.getSkipLoadingIconResId() != 0) {
            loadingIcon.setImageResource(SplashAdConfig.getSkipLoadingIconResId());
        } else {
            loadingIcon.setImageResource(R.drawable.splash_ad_loading);
        }

        videoSurface = (VideoSurfaceView) containerView.findViewById(R.id.video_surface);
        // Registers this container for the surface callbacks handled in onSurfaceCreated,
        // onSurfaceChanged and onSurfaceDestroyed.
        videoSurface.setSurfaceCallbacks(this);
        loadingProgress = containerView.findViewById(R.id.video_loading_progress);

        // ViewGroups skip onDraw by default; clearing this flag lets the skip area draw itself.
        ignoreLayout.setWillNotDraw(false);

        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is swapped for a loading icon that spins around its center once every
                // 800 ms, repeated 10 more times (about 8.8 s in all), and only then is the
                // listener told.
                v.setVisibility(View.INVISIBLE);
                loadingIcon.setVisibility(View.VISIBLE);
                RotateAnimation rotateAnim = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setDuration(800);
                rotateAnim.setRepeatCount(10);
                rotateAnim.setRepeatMode(Animation.RESTART);
                rotateAnim.setInterpolator(new LinearInterpolator());
                loadingIcon.startAnimation(rotateAnim);
                if (hasListener()) {
                    listener.onSkipClicked();
                }
            }
        });
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    /**
     * A View can have only one parent, so it is removed from its current parent first; addView
     * would otherwise throw. Once attached, the corner radius is set to 0.
     */
    public void attachTo(ViewGroup parent) {
        if (containerView.getParent() != null) {
            ((ViewGroup) (containerView.getParent())).removeView(containerView);
        }
        parent.addView(containerView);
        setCornerRadius(0);
    }

    public FrameLayout.LayoutParams getContainerLayoutParams() {
        // Returns null when the params are missing or belong to another layout type.
        return containerView.getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) containerView
                .getLayoutParams() : null;
    }

    /**
     * MATCH_PARENT is replaced by the screen width; any other non-positive value, such as
     * WRAP_CONTENT, leaves the size unchanged.
     */
    public void updateSize(int targetWidth, int targetHeight) {
        if (targetWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            targetWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (targetWidth <= 0) {
            return;
        }
        containerWidth = targetWidth;
        containerHeight = calculateHeight(containerWidth);
        setLayoutSize(containerWidth, containerHeight);
    }

    /**
     * Only MATCH_PARENT, WRAP_CONTENT or a positive size is written, so a 0 height from
     * calculateHeight leaves the current height as it is.
     */
    public void setLayoutSize(int w, int h) {
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        if (w == ViewGroup.LayoutParams.MATCH_PARENT || w == ViewGroup.LayoutParams.WRAP_CONTENT
                || w > 0) {
            params.width = w;
        }
        if (h == ViewGroup.LayoutParams.MATCH_PARENT || h == ViewGroup.LayoutParams.WRAP_CONTENT
                || h > 0) {
            params.height = h;
        }
        containerView.setLayoutParams(params);
    }

    // 按视频宽高比计算容器高度，并限制在最大/最小高度之间
    private int calculateHeight(int targetWidth) {
        // An unknown video size returns 0, which setLayoutSize then ignores.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return 0;
        }
        int containerMaxHeight = context.getResources().getDimensionPixelSize(
                R.dimen.splash_ad_video_container_maxheight);
        int containerMinHeight = context.getResources().getDimensionPixelSize(
                R.dimen.splash_ad_video_container_minheight);
        // Example: a width of 1080 with a 1280x720 video gives a ratio of 0.84375 and a height of
        // 607 (607.5 truncated), which is then clamped to the min/max dimension range.
        float ratio = targetWidth * 1.0f / videoWidth;
        int containerHeightMeasure = (int) (videoHeight * ratio);

        if (containerHeightMeasure > containerMaxHeight) {
            containerHeightMeasure = containerMaxHeight;
        } else if (containerHeightMeasure < containerMinHeight) {
            containerHeightMeasure = containerMinHeight;
        }
        return containerHeightMeasure;
    }

    /**
     * Only shows views: nothing here hides the logo, Wi-Fi icon or skip button again, which is
     * left to reset. The Wi-Fi icon appears only together with the logo, and only when the config
     * enables it.
     */
    public void updateVisibility(boolean showLogo, boolean showSkipButton) {
        loadingProgress.setVisibility(View.GONE);
        if (showLogo) {
            logoView.setVisibility(View.VISIBLE);
            if (SplashAdConfig.isShowWifiLoadedIcon()) {
                wifiLoadedIcon.setVisibility(View.VISIBLE);
            }
        }
        if (showSkipButton) {
            ignoreLayout.setVisibility(View.VISIBLE);
            jumpButton.setVisibility(View.VISIBLE);
        }

        // Skip position 1 moves the skip area to the bottom-right corner (10dp right margin, 10dp
        // bottom padding) and the Wi-Fi icon to the top-right corner; these RelativeLayout params
        // take effect only while the parent is a RelativeLayout.
        if (showLogo && SplashAdConfig.getSkipButtonPosition() == 1) {
            RelativeLayout.LayoutParams richTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            richTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            richTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            richTextParams.setMargins(0, 0, (int) UiUtils.dip2Px(context, 10), 0);
            ignoreLayout.setLayoutParams(richTextParams);
            ignoreLayout.setPadding(0, 0, 0, (int) UiUtils.dip2Px(context, 10));

            RelativeLayout.LayoutParams wifiParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            wifiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            wifiParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            wifiParams.setMargins(0, (int) UiUtils.dip2Px(context, 14), (int) UiUtils.dip2Px(context, 9), 0);
            wifiLoadedIcon.setLayoutParams(wifiParams);
        }
    }

    public void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
    }

    public void setContainerLayoutParams(FrameLayout.LayoutParams lp) {
        containerView.setLayoutParams(lp);
    }

    /**
     * 容器本身保持可见，仅设置视频 Surface 的 visibility
     */
    public void setContainerVisibility(int v) {
        // The container is forced visible whatever the argument; v affects only the surface.
        containerView.setVisibility(View.VISIBLE);
        if (videoSurface != null) {
            videoSurface.setVisibility(v);
        }
    }

    /**
     * 在view 第一次attach 到parentView 之前调用，以减少一次view 的绘制
     */
    public void setCornerRadius(int radius) {
        // The value is stored and passed to UiUtils on every call, including the 8 set by the
        // constructor and by reset, and the 0 set by attachTo.
        cornerRadius = radius;
        UiUtils.setViewVisibility(containerView, cornerRadius);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        // Events for any other holder are ignored, so only this container's own surface changes
        // surfaceReady and reaches the listener.
        if (holder != videoSurface.getHolder()) {
            return;
        }
        surfaceReady = true;

        if (hasListener()) {
            listener.onSurfaceCreated(this, holder);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder != videoSurface.getHolder()) {
            return;
        }

        if (hasListener()) {
            listener.onSurfaceChanged(this, holder, format, width, height);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        if (holder != videoSurface.getHolder()) {
            return;
        }
        surfaceReady = false;

        if (hasListener()) {
            listener.onSurfaceDestroyed(this, holder);
        }
    }

    public boolean hasListener() {
        return listener != null;
    }

    /**
     * Lets a caller check whether the surface already exists, since onSurfaceCreated may have
     * fired before any listener was set.
     */
    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    /**
     * Restores the pre-display overlay state: radius 8, skip button INVISIBLE (it keeps its
     * space), skip area, Wi-Fi icon and logo GONE, and loading icon hidden. The loading progress
     * view is left as it is.
     */
    public void reset() {
        setCornerRadius(8);
        jumpButton.setVisibility(View.INVISIBLE);
        ignoreLayout.setVisibility(View.GONE);
        wifiLoadedIcon.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Returning true for every action consumes the whole gesture, so the container keeps receiving
     * events after ACTION_DOWN, while only the down event is sent to the listener.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //只处理action down事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dispatchTouch(v, event);
            }
            return true;
        }
    };

    private void dispatchTouch(View v, MotionEvent event) {
        if (hasListener()) {
            listener.onTouch2(this, v, event);
        }
    }

}
