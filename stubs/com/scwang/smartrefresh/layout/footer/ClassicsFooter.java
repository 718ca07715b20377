// Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter (library not served): a text footer with an arrow
// and a progress image left of the text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_ALLLOADED = "全部加载完成";

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected Animatable mProgressDrawable;
    protected int mFinishDuration = 500;
    protected boolean mLoadMoreFinished;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    /**
     * This stub has only the three-argument constructor, unlike the library, which also offers
     * one- and two-argument constructors, the latter being what inflating the footer from layout
     * XML needs.
     */
    public ClassicsFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int dp = DensityUtil.dp2px(1);
        mTitleText = new TextView(context);
        mTitleText.setId(View.generateViewId());
        mTitleText.setText(REFRESH_FOOTER_PULLUP);
        mTitleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);
        // The arrow and progress views start with no image, unlike the library, which gives them a
        // default arrow and spinning progress drawable, so here nothing shows until
        // setArrowDrawable and setProgressDrawable or setProgressResource are called.
        mArrowView = new ImageView(context);
        addView(mArrowView, imageParams(dp));
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, imageParams(dp));
        mPaddingTop = mPaddingBottom = 20 * dp;
    }

    private LayoutParams imageParams(int dp) {
        LayoutParams params = new LayoutParams(20 * dp, 20 * dp);
        params.addRule(CENTER_VERTICAL);
        params.addRule(LEFT_OF, mTitleText.getId());
        params.rightMargin = 20 * dp;
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ClassicsFooter setDrawableMarginRight(float dp) {
        int px = DensityUtil.dp2px(dp);
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = px;
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = px;
        requestLayout();
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float sp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsFooter setArrowDrawable(Drawable drawable) {
        mArrowView.setImageDrawable(drawable);
        return this;
    }

    public ClassicsFooter setProgressResource(int resId) {
        return setProgressDrawable(getResources().getDrawable(resId));
    }

    public ClassicsFooter setProgressDrawable(Drawable drawable) {
        mProgressDrawable = drawable instanceof Animatable ? (Animatable) drawable : null;
        mProgressView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mLoadMoreFinished) {
            return;
        }
        switch (newState) {
            case None:
                mArrowView.setVisibility(VISIBLE);
            case PullToUpLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLUP);
                mArrowView.animate().rotation(180);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                mArrowView.animate().rotation(0);
                break;
            case Loading:
            case LoadReleased:
                mArrowView.setVisibility(GONE);
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                break;
            default:
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (mLoadMoreFinished) {
            return;
        }
        mProgressView.setVisibility(VISIBLE);
        if (mProgressDrawable != null) {
            mProgressDrawable.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mLoadMoreFinished) {
            return 0;
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
        mProgressView.setVisibility(GONE);
        mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return mFinishDuration;
    }

    @Override
    public boolean setLoadMoreFinished(boolean finished) {
        if (mLoadMoreFinished != finished) {
            mLoadMoreFinished = finished;
            mTitleText.setText(finished ? REFRESH_FOOTER_ALLLOADED : REFRESH_FOOTER_PULLUP);
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            }
            mProgressView.setVisibility(GONE);
            mArrowView.setVisibility(finished ? GONE : VISIBLE);
        }
        return true;
    }
}
