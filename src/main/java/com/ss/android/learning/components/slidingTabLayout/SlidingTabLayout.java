/*
 * Builds one tab per ViewPager page and draws a sliding indicator bar under them. setViewPager
 * creates the tabs and registers this view as the pager's listener. Paging callbacks then store
 * the current page and offset in currentTab and currentOffset, scroll the strip to keep the moving
 * tab centred, and invalidate. onDraw reads those two fields to place the indicator, either
 * sliding it between tab centres or through a TabTransformer. onPageSelected marks one tab
 * selected, which switches its title colour.
 */
package com.ss.android.learning.components.slidingTabLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 跟随 ViewPager 的标签栏：每页一个标签（页标题），下方的指示条随翻页滑动。
 * A TabTransformer, when set, lays out the tabs and the indicator span itself while paging.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Only the left and right written into the indicator rect are drawn; the bar's top and bottom
     * always come from this view's height.
     */
    public interface TabTransformer {
        /**
         * Called on every draw with the page being left and the paging offset; writes the indicator's
         * left and right into indicatorLeftAndRight.
         */
        void transform(SlidingTabLayout tabLayout, int position, float positionOffset, Rect indicatorLeftAndRight, Rect tabLeft);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws; only its left and right are set, either by onDraw or by the
     * transformer.
     */
    private final Rect indicatorRect = new Rect();
    private final Rect tabRect = new Rect();
    private final float indicatorWidth;
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private TabTransformer tabTransformer;
    private boolean snapOnTabClick;
    /**
     * Page being left and the fraction from 0 to 1 towards the next page, as last set by
     * onPageScrolled or reset in setViewPager.
     */
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // Without this the framework skips onDraw for this ViewGroup, and the indicator would
        // never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // Sizes are in dp; at density 3 the indicator is 60 px wide and 9 px tall, and each tab
        // gets 36 px of side padding.
        float density = getResources().getDisplayMetrics().density;
        indicatorWidth = 20 * density;
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (12 * density);
        indicatorPaint.setColor(0xFFF85959);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager first keeps its page changes from moving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The selected state gives dark text and every other state grey; the empty state set
            // matches anything, so it must stay last.
            title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF222222, 0xFF999999}));
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            // The bottom padding equals the indicator height, so the title stays clear of the bar.
            tab.setPadding(tabPadding, 0, tabPadding, indicatorHeight);
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = tabsContainer.indexOfChild(v);
                    // The index is looked up at click time; tapping the current page does nothing,
                    // and other taps page smoothly unless snapOnTabClick is set.
                    if (position >= 0 && viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position, !snapOnTabClick);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = pager.getCurrentItem();
        // The offset is reset so the indicator sits exactly under the pager's current page until
        // the next scroll callback.
        currentOffset = 0;
        updateSelection(currentTab);
    }

    /**
     * True switches pages without the paging animation when a tab is tapped.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setIndicatorRectHandler(TabTransformer tabTransformer) {
        this.tabTransformer = tabTransformer;
        invalidate();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Null for a position without a tab.
     */
    public View getTabView(int position) {
        return tabsContainer.getChildAt(position);
    }

    public TextView getTitleView(int position) {
        return findTitleView(getTabView(position));
    }

    public TextView findTitleView(View tab) {
        return tab == null ? null : (TextView) ((ViewGroup) tab).getChildAt(0);
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = getTabView(position);
        if (tab != null) {
            View next = getTabView(position + 1);
            // Slides the left edge towards the next tab's: with this tab at 600 px, the next at
            // 800 px and offset 0.5, left is 700. A 200 px tab in a 1080 px view then scrolls to
            // 700 - 440 = 260, which HorizontalScrollView clamps to its range. The last tab has no
            // next tab and stays put.
            int left = tab.getLeft() + (int) (positionOffset * (next == null ? 0 : next.getLeft() - tab.getLeft()));
            scrollTo(left - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            getTabView(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No tab exists before setViewPager or with an empty adapter, and then nothing is drawn.
        View tab = getTabView(currentTab);
        if (tab == null) {
            return;
        }
        if (tabTransformer != null) {
            tabTransformer.transform(this, currentTab, currentOffset, indicatorRect, tabRect);
        } else {
            // the indicator keeps its width and slides from this tab's centre to the next one's
            View next = getTabView(currentTab + 1);
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            if (next != null) {
                // Example: centres at 100 and 300 with offset 0.25 give 150, so a 60 px indicator
                // spans 120 to 180.
                center += currentOffset * ((next.getLeft() + next.getRight()) / 2f - center);
            }
            indicatorRect.left = (int) (center - indicatorWidth / 2);
            indicatorRect.right = (int) (center + indicatorWidth / 2);
        }
        canvas.drawRect(indicatorRect.left, getHeight() - indicatorHeight, indicatorRect.right, getHeight(), indicatorPaint);
    }
}
