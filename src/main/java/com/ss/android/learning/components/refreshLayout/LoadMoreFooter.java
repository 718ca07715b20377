/*
 * Restyles SmartRefreshLayout's classic load-more footer with a smaller coloured title, no arrow
 * drawable, a custom progress drawable placed to the right of its anchor, and its own texts. The
 * static block replaces the inherited default strings before any instance exists, and each
 * instance copies them into its own text fields. onStateChanged chooses the title text and icon
 * visibility from the new state. onFinish stops the progress indicator and reports how long to
 * hold a failure message. setLoadMoreFinished switches the footer into or out of its no-more-data
 * display. mLoadMoreFinished is the switch these share: while it is true, onStateChanged and
 * onFinish leave the footer untouched.
 */
package com.ss.android.learning.components.refreshLayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DimenUtils;

/**
 * Description: 通用加载更多 footer 组件
 */
public class LoadMoreFooter extends ClassicsFooter {
    /**
     * The same patch hook as in the header: a supported patch for a method id takes over that call
     * and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 覆盖父类的默认文案
    static {
        // The static block runs once, when the class is loaded and before any instance field
        // initializer below, so the text fields copy the replaced strings. Because these fields
        // are static, any other code that reads them afterwards also sees the new texts.
        REFRESH_FOOTER_PULLUP = "上拉加载更多";
        REFRESH_FOOTER_RELEASE = "释放立即加载";
        REFRESH_FOOTER_LOADING = "正在努力加载";
        REFRESH_FOOTER_REFRESHING = "正在刷新...";
        REFRESH_FOOTER_FAILED = "加载失败";
        REFRESH_FOOTER_ALLLOADED = "暂无更多内容";
    }

    private int baseSizeDp = 10 + 15;

    /**
     * Per-instance copies taken at construction, so later changes to the static texts do not reach
     * an existing footer.
     */
    private String pullUpText = REFRESH_FOOTER_PULLUP;       //上拉加载
    private String releaseText = REFRESH_FOOTER_RELEASE;       //释放加载
    private String loadingText = REFRESH_FOOTER_LOADING;       //正在加载
    private String refreshingText = REFRESH_FOOTER_REFRESHING;       //正在刷新

    private String failText = REFRESH_FOOTER_FAILED;        // 加载失败
    private String allLoadedText = REFRESH_FOOTER_ALLLOADED; // 全部加载完毕，暂无更多数据


    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is the same 25 dp that baseSizeDp holds. mPaddingBottom and mPaddingTop get the same
        // pixel value.
        mPaddingBottom = mPaddingTop = DimenUtils.dp2px(context, 10 + 15);
        // Runs after super, so the styling applied here replaces what the parent set up.
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1257, new Class[0], Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1257, new Class[0], Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if mProgressView's params are not RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        //lastpullUpRule: LEFT_OF 规则的锚点 id，改为放在锚点右侧
        int lastpullUpRule = layoutParams.getRules()[RelativeLayout.LEFT_OF];
        // The anchor id has to be read before removeRule, which resets that slot to 0. The same id
        // is then used for RIGHT_OF, so the progress view moves from the left of that sibling to
        // its right, 4 dp away.
        layoutParams.removeRule(RelativeLayout.LEFT_OF);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, lastpullUpRule);
        layoutParams.leftMargin = DimenUtils.dp2px(getContext(), 4.0F);
        // Setting the params again makes the view lay out with the changed rules.
        mProgressView.setLayoutParams(layoutParams);
        Resources res = getResources();
        // Title drops to 12 sp in colour a3. With no arrow drawable and zero drawable margin, the
        // loadmore drawable is the only icon beside it.
        mTitleText.setTextSize(12);
        mTitleText.setTextColor(res.getColor(R.color.a3));
        setDrawableMarginRight(0.0F);
        setTextSizeTitle(12.0F);
        setArrowDrawable(null);
        setProgressResource(R.drawable.loadmore);
        setProgressDrawable(res.getDrawable(R.drawable.loadmore));
        // Background comes from colour a7; RefreshLayout.setFooterBackground can replace it later.
        setBackgroundColor(res.getColor(R.color.a7));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1259, new Class[]{int.class, int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1259, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Measuring is left entirely to ClassicsFooter; this override only adds the patch hook.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * RefreshLayout here is the library interface from the import, not this package's class.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState1) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, refreshState, refreshState1}, this, changeQuickRedirect, false, 1260, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{refreshLayout, refreshState, refreshState1}, this, changeQuickRedirect, false, 1260, new Class[]{RefreshLayout.class, RefreshState.class, RefreshState.class}, Void.TYPE);
            return;
        }
        // While mLoadMoreFinished is true, state changes leave the text and icons as they are.
        // setLoadMoreFinished(boolean) sets mLoadMoreFinished.
        if (mLoadMoreFinished) {
            return;
        }
        // Branches follow the ordinal of the new state in RefreshState's declaration order, so
        // reordering that enum changes which branch runs. Ordinals not listed leave the footer as
        // it is.
        switch (refreshState1.ordinal()) {
            case 1:
                // Only this branch makes the arrow visible again before turning it 180 degrees.
                // The next branch updates text and rotation but leaves visibility as it was.
                mArrowView.setVisibility(VISIBLE);
                mTitleText.setText(pullUpText);
                mArrowView.animate().rotation(180);
                break;
            case 2:
                mTitleText.setText(pullUpText);
                mArrowView.animate().rotation(180);
                break;
            case 4:
                mTitleText.setText(releaseText);
                // The release text comes with the arrow turned back to rotation 0.
                mArrowView.animate().rotation(0);
                break;
            case 5:
                // Hides both the progress view and the arrow, so only the refreshing text remains.
                mTitleText.setText(refreshingText);
                mProgressView.setVisibility(View.GONE);
                mArrowView.setVisibility(View.GONE);
                break;
            case 3:
            // These two ordinals share one branch: the arrow is hidden and the loading text shown,
            // while the progress view keeps whatever visibility it had.
            case 8:
                mArrowView.setVisibility(View.GONE);
                mTitleText.setText(loadingText);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1261, new Class[]{RefreshLayout.class, boolean.class}, Integer.TYPE) ) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1261, new Class[]{RefreshLayout.class, boolean.class}, Integer.TYPE)).intValue();
        }
        // When mLoadMoreFinished is true, nothing is reset and 0 is returned.
        if (!mLoadMoreFinished) {
            // With a progress drawable set, its animation is stopped; without one, the view's
            // rotation eases back to 0 over 300 ms.
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300L);
            }
            mProgressView.setVisibility(View.GONE);
            // Success returns 0. Failure shows failText and returns mFinishDuration.
            if (success) {
                return 0;
            } else {
                mTitleText.setText(this.failText);
                return mFinishDuration;
            }
        }
        return 0;
    }

    @Override
    public boolean setLoadMoreFinished(boolean noMoreData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(noMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1262, new Class[]{boolean.class}, Boolean.TYPE) ) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(noMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1262, new Class[]{boolean.class}, Boolean.TYPE)).booleanValue();
        }
        // Only a real change acts, so repeated calls with the same value do not reset the text.
        // The method returns true on every path, including when nothing changes.
        if (mLoadMoreFinished != noMoreData) {
            mLoadMoreFinished = noMoreData;
            if (noMoreData) {
                mTitleText.setText(allLoadedText);
            } else {
                // Leaving the finished state restores the pull-up text, while the arrow stays
                // hidden until the first branch of onStateChanged shows it again.
                mTitleText.setText(pullUpText);
            }
            // Progress is stopped and hidden on both paths, the same way onFinish does it.
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300L);
            }
            mProgressView.setVisibility(View.GONE);
            mArrowView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Description: 修改默认的 AllLoadedText，在构造方法之后调用修改才能生效
     */
    public void setAllLoadedText(String allLoadedText) {
        // This only stores the text. mTitleText shows it the next time setLoadMoreFinished(boolean) switches
        // mLoadMoreFinished from false to true.
        this.allLoadedText = allLoadedText;
    }

}
