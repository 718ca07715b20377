// Stand-in for SmartRefreshLayout 1.0.4's ClassicsFooter (library not served): a text footer with an arrow
// and a progress image left of the text. Fields and members under the names the app's LoadMoreFooter uses:
// a..g the texts, h title, i arrow, j progress, l progress animation, o finish duration, q no-more-data flag,
// r and s the top and bottom padding.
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

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends RelativeLayout implements com.scwang.smartrefresh.layout.a.d {
    public static String a = "上拉加载更多";
    public static String b_3 = "释放立即加载";
    public static String c = "正在加载...";
    public static String d = "正在刷新...";
    public static String e = "加载完成";
    public static String f = "加载失败";
    public static String g = "全部加载完成";

    protected TextView h;
    protected ImageView i;
    protected ImageView j;
    protected Animatable l;
    protected int o = 500;
    protected boolean q;
    protected int r;
    protected int s;

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int dp = DensityUtil.dp2px(1);
        h = new TextView(context);
        h.setId(View.generateViewId());
        h.setText(a);
        h.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(h, titleParams);
        i = new ImageView(context);
        addView(i, imageParams(dp));
        j = new ImageView(context);
        j.setVisibility(GONE);
        addView(j, imageParams(dp));
        r = s = 20 * dp;
    }

    private LayoutParams imageParams(int dp) {
        LayoutParams params = new LayoutParams(20 * dp, 20 * dp);
        params.addRule(CENTER_VERTICAL);
        params.addRule(LEFT_OF, h.getId());
        params.rightMargin = 20 * dp;
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), r, getPaddingRight(), s);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** setDrawableMarginRight in dp */
    public ClassicsFooter a(float dp) {
        int px = DensityUtil.dp2px(dp);
        ((LayoutParams) i.getLayoutParams()).rightMargin = px;
        ((LayoutParams) j.getLayoutParams()).rightMargin = px;
        requestLayout();
        return this;
    }

    /** setTextSizeTitle in sp */
    public ClassicsFooter b(float sp) {
        h.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** setArrowDrawable */
    public ClassicsFooter b(Drawable drawable) {
        i.setImageDrawable(drawable);
        return this;
    }

    /** setProgressResource */
    public ClassicsFooter a(int resId) {
        return a(getResources().getDrawable(resId));
    }

    /** setProgressDrawable */
    public ClassicsFooter a(Drawable drawable) {
        l = drawable instanceof Animatable ? (Animatable) drawable : null;
        j.setImageDrawable(drawable);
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
            h.setTextColor(colors[1]);
        }
    }

    @Override
    public void a(g kernel, int height, int extendHeight) {
    }

    @Override
    public void a(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void b(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void a(h layout, RefreshState oldState, RefreshState newState) {
        if (q) {
            return;
        }
        switch (newState) {
            case None:
                i.setVisibility(VISIBLE);
            case PullToUpLoad:
                h.setText(a);
                i.animate().rotation(180);
                break;
            case ReleaseToLoad:
                h.setText(b_3);
                i.animate().rotation(0);
                break;
            case Loading:
            case LoadReleased:
                i.setVisibility(GONE);
                h.setText(c);
                break;
            case Refreshing:
                h.setText(d);
                i.setVisibility(GONE);
                j.setVisibility(GONE);
                break;
            default:
        }
    }

    @Override
    public void a(h layout, int height, int extendHeight) {
        if (q) {
            return;
        }
        j.setVisibility(VISIBLE);
        if (l != null) {
            l.start();
        }
    }

    @Override
    public int a(h layout, boolean success) {
        if (q) {
            return 0;
        }
        if (l != null) {
            l.stop();
        }
        j.setVisibility(GONE);
        h.setText(success ? e : f);
        return o;
    }

    @Override
    public boolean a(boolean finished) {
        if (q != finished) {
            q = finished;
            h.setText(finished ? g : a);
            if (l != null) {
                l.stop();
            }
            j.setVisibility(GONE);
            i.setVisibility(finished ? GONE : VISIBLE);
        }
        return true;
    }
}
