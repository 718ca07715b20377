/*
 * Extends SmartRefreshLayout so that styled attributes decide whether a CommonRefreshHeader is
 * installed, and whether a LoadMoreFooter is installed with optional no-more-data text.
 * Construction reads the attributes into three fields and then builds the header and footer from
 * them, so attribute parsing must come first. The remaining methods act on the installed header or
 * footer, either recolouring its background or replacing the footer with a new LoadMoreFooter that
 * carries different text.
 */
package com.ss.android.learning.components.refreshLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.ss.android.learning.R;

/**
 * Description: SmartRefreshLayout 二次封装
 */
public class RefreshLayout extends SmartRefreshLayout {
    /**
     * The same patch hook as in the header and footer classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the attribute is absent. Read by initFooter, overwritten by
     * setFooterAllLoadedText.
     */
    protected String allLoadedText;
    /**
     * False unless the attribute turns it on, in which case initFooter installs a
     * CommonRefreshHeader.
     */
    protected boolean customHeader = false;
    protected boolean defaultFooter = true;//是否使用默认的footer

    /**
     * With no single-argument constructor, this view is always built from an AttributeSet.
     */
    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run right after super returned, so attribute values
        // replace the defaults. initFooter must come after this call because it reads all three
        // fields.
        loadAttributes(context, attrs, defStyleAttr);
        initFooter(context);
    }

    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, 1267, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, 1267, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
            return;
        }
        // Passing defStyleAttr lets a theme style supply values the attributes leave out; the
        // array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout, defStyleAttr, 0);
        // Indices are positions in R.styleable.RefreshLayout. A missing boolean keeps the current
        // field value, and a missing string gives null.
        customHeader = typedArray.getBoolean(2, customHeader);
        defaultFooter = typedArray.getBoolean(1, defaultFooter);
        allLoadedText = typedArray.getString(0);
        typedArray.recycle();
    }

    public void initHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1268, new Class[0], Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1268, new Class[0], Void.TYPE);
            return;
        }
        // Replaces any current header with a new CommonRefreshHeader built from this view's
        // context.
        setRefreshHeader(new CommonRefreshHeader(getContext()));
    }

    public void initFooter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1269, new Class[]{Context.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1269, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Although the method is named for the footer, it also installs the header when
        // customHeader is true. This check comes before the footer check, so it still happens when
        // defaultFooter is false.
        if (customHeader) {
            initHeader();
        }
        //使用默认loadmore footer
        if (!defaultFooter) {
            return;
        }
        LoadMoreFooter loadMoreHeader = new LoadMoreFooter(context);
        // isEmpty covers both null and "", so the footer keeps its built-in no-more-data text
        // unless real text was given. The text is set before setRefreshFooter, so it is in place
        // before the footer can receive any setLoadMoreFinished call.
        if (!TextUtils.isEmpty(allLoadedText)) {
            loadMoreHeader.setAllLoadedText(allLoadedText);
        }
        setRefreshFooter(loadMoreHeader);
    }

    /**
     * Description: 设置 header 的背景颜色
     */
    public void setHeaderBackground(@ColorRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 1270, new Class[]{int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 1270, new Class[]{int.class}, Void.TYPE);
            return;
        }
        RefreshHeader refreshHeader = getRefreshHeader();
        // Without an installed header, the call does nothing.
        if (refreshHeader == null) {
            return;
        }
        // The id is a colour resource, resolved here to its colour value and applied to the
        // header's own view.
        refreshHeader.getView().setBackgroundColor(getResources().getColor(id));
    }

    /**
     * Description: 设置 footer 的背景颜色
     */
    public void setFooterBackground(@ColorRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 1271, new Class[]{int.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 1271, new Class[]{int.class}, Void.TYPE);
            return;
        }
        RefreshFooter refreshHeader = getRefreshFooter();
        // As with the header: when no footer is installed, nothing changes.
        if (refreshHeader == null) {
            return;
        }
        refreshHeader.getView().setBackgroundColor(getResources().getColor(id));
    }

    /**
     * Description: 修改默认的 AllLoadedText，在构造方法之后调用修改才能生效
     */
    public void setFooterAllLoadedText(String allLoadedText) {
        if (PatchProxy.isSupport(new Object[]{allLoadedText}, this, changeQuickRedirect, false, 1272, new Class[]{String.class}, Void.TYPE) ) {
            PatchProxy.accessDispatch(new Object[]{allLoadedText}, this, changeQuickRedirect, false, 1272, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The field is updated, but the visible effect comes from building a fresh LoadMoreFooter
        // and installing it in place of the current footer, whatever defaultFooter says. A null or
        // empty text is passed on unchanged.
        this.allLoadedText = allLoadedText;
        LoadMoreFooter loadMoreHeader = new LoadMoreFooter(getContext());
        loadMoreHeader.setAllLoadedText(this.allLoadedText);
        setRefreshFooter(loadMoreHeader);
    }
}
