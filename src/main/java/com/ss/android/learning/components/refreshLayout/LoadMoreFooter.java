package com.ss.android.learning.components.refreshLayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DimenUtils;

/**
 * Description: 通用加载更多 footer 组件
 */
public class LoadMoreFooter extends ClassicsFooter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 覆盖父类的默认文案
    static {
        // This runs once when the class loads, before any instance exists, so the field
        // initializers below copy these strings. The fields are not declared here, so they belong
        // to the superclass, and the new values apply there too.
        a = "上拉加载更多";
        b_3 = "释放立即加载";
        c = "正在努力加载";
        d = "正在刷新...";
        f = "加载失败";
        g = "暂无更多内容";
    }

    private int baseSizeDp = 10 + 15;

    private String pullUpText = a;       //上拉加载
    private String releaseText = b_3;       //释放加载
    private String loadingText = c;       //正在加载
    private String refreshingText = d;       //正在刷新

    private String failText = f;        // 加载失败
    private String allLoadedText = g; // 全部加载完毕，暂无更多数据


    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is the same 25 dp that baseSizeDp holds. s and r get the same pixel value.
        s = r = DimenUtils.dp2px(context, 10 + 15);
        initViews();
    }

    private void initViews() {
        // When PatchProxy reports support, the call goes to accessDispatch and the body is
        // skipped. Every guarded method here works this way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1257, new Class[0], Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1257, new Class[0], Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if j's params are not RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) j.getLayoutParams();
        //lastpullUpRule: LEFT_OF 规则的锚点 id，改为放在锚点右侧
        int lastpullUpRule = layoutParams.getRules()[RelativeLayout.LEFT_OF];
        // getRules() holds 0 when LEFT_OF is unset. Adding RIGHT_OF with 0 then leaves RIGHT_OF
        // unset as well.
        layoutParams.removeRule(RelativeLayout.LEFT_OF);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, lastpullUpRule);
        layoutParams.leftMargin = DimenUtils.dp2px(getContext(), 4.0F);
        // Assigning the params again makes the rule and margin changes take effect.
        j.setLayoutParams(layoutParams);
        Resources res = getResources();
        h.setTextSize(12);
        h.setTextColor(res.getColor(R.color.a3));
        a(0.0F);
        b(12.0F);
        b(null);
        a(R.drawable.loadmore);
        a(res.getDrawable(R.drawable.loadmore));
        setBackgroundColor(res.getColor(R.color.a7));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1259, new Class[]{int.class, int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1259, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void a(h refreshLayout, RefreshState refreshState, RefreshState refreshState1) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, refreshState, refreshState1}, this, changeQuickRedirect, false, 1260, new Class[]{h.class, RefreshState.class, RefreshState.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{refreshLayout, refreshState, refreshState1}, this, changeQuickRedirect, false, 1260, new Class[]{h.class, RefreshState.class, RefreshState.class}, Void.TYPE);
            return;
        }
        // While q is true, state changes leave the text and icons as they are. a(boolean) sets q.
        if (q) {
            return;
        }
        // The cases match enum ordinals, so they depend on the declaration order of RefreshState.
        // Any other ordinal leaves the views unchanged.
        switch (refreshState1.ordinal()) {
            case 1:
                i.setVisibility(VISIBLE);
                h.setText(pullUpText);
                i.animate().rotation(180);
                break;
            case 2:
                h.setText(pullUpText);
                i.animate().rotation(180);
                break;
            case 4:
                h.setText(releaseText);
                i.animate().rotation(0);
                break;
            case 5:
                h.setText(refreshingText);
                j.setVisibility(View.GONE);
                i.setVisibility(View.GONE);
                break;
            case 3:
            case 8:
                i.setVisibility(View.GONE);
                h.setText(loadingText);
        }
    }

    @Override
    public int a(h refreshLayout, boolean success) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1261, new Class[]{h.class, boolean.class}, Integer.TYPE) ) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refreshLayout, new Byte(success ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1261, new Class[]{h.class, boolean.class}, Integer.TYPE)).intValue();
        }
        // When q is true, nothing is reset and 0 is returned.
        if (!q) {
            if (l != null) {
                l.stop();
            } else {
                j.animate().rotation(0).setDuration(300L);
            }
            j.setVisibility(View.GONE);
            // Success returns 0. Failure shows failText and returns o.
            if (success) {
                return 0;
            } else {
                h.setText(this.failText);
                return o;
            }
        }
        return 0;
    }

    @Override
    public boolean a(boolean noMoreData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(noMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1262, new Class[]{boolean.class}, Boolean.TYPE) ) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(noMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 1262, new Class[]{boolean.class}, Boolean.TYPE)).booleanValue();
        }
        // Only a change of value updates the views, so repeated calls with the same flag do
        // nothing. The result is true either way.
        if (q != noMoreData) {
            q = noMoreData;
            if (noMoreData) {
                h.setText(allLoadedText);
            } else {
                h.setText(pullUpText);
            }
            if (l != null) {
                l.stop();
            } else {
                j.animate().rotation(0).setDuration(300L);
            }
            j.setVisibility(View.GONE);
            i.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Description: 修改默认的 AllLoadedText，在构造方法之后调用修改才能生效
     */
    public void setAllLoadedText(String allLoadedText) {
        // This only stores the text. h shows it the next time a(boolean) switches q from false to
        // true.
        this.allLoadedText = allLoadedText;
    }

}
