/*
 * Lays out the tabs of a SlidingTabLayout while a scroll moves from tab position to position + 1,
 * and computes where the indicator sits. transform scales the current and next title views in
 * opposite directions and packs every later tab against its left neighbour. It then writes the
 * indicator's left and right x into indicatorLeftAndRight. The indicator moves in two halves of
 * the offset: first it stretches toward the next tab, then it settles on that tab's center.
 * computeScale turns the offset into a scale between the selected-to-normal width ratio and 1.
 */
package com.ss.android.learning.components.slidingTabLayout.transformer;

import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout;

public class ScaleTabTransformer implements SlidingTabLayout.TabTransformer {
    /**
     * When PatchProxy.isSupport returns true for a call, accessDispatch handles it and the method
     * body is skipped; in this class only transform is guarded this way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When positive, this caps how far the indicator's right edge may reach past the next tab's
     * left edge; 0 turns the cap off.
     */
    protected int maxIndicatorWidth;

    /**
     * selectedWidth and normalWidth must both be nonzero for computeScale to scale at all; their
     * ratio is the size of a selected title relative to a normal one.
     */
    private int selectedWidth;
    private int normalWidth;

    /**
     * With all three values 0, computeScale always returns 1, so titles never scale and no
     * indicator cap applies.
     */
    public ScaleTabTransformer(){
        this(0,0,0);
    }

    public ScaleTabTransformer(int maxIndicatorWidth,int selectedTabWidth,int normalTabWidth) {

        this.maxIndicatorWidth = maxIndicatorWidth;
        this.selectedWidth = selectedTabWidth;
        this.normalWidth = normalTabWidth;
    }

    @Override
    public void transform(SlidingTabLayout tabLayout, int position, float positionOffset, Rect indicatorLeftAndRight, Rect tabLeft) {
        if (PatchProxy.isSupport(new Object[]{tabLayout, new Integer(position), new Float(positionOffset), indicatorLeftAndRight, tabLeft}, this, changeQuickRedirect, false, 1446, new Class[]{SlidingTabLayout.class, Integer.TYPE, Float.TYPE, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabLayout, new Integer(position), new Float(positionOffset), indicatorLeftAndRight, tabLeft}, this, changeQuickRedirect, false, 1446, new Class[]{SlidingTabLayout.class, Integer.TYPE, Float.TYPE, Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        int rightPosition = position + 1;
        // With no tabs there are no views to move, so the indicator rect keeps its previous
        // values.
        if (tabLayout.getTabCount() == 0){
            return;
        }
        View currentTab = tabLayout.getTabView(position);
        View currentTabText = tabLayout.getTitleView(position);
        // The current title is at full selected size at offset 0. The next title uses 1 - offset,
        // so it reaches full size at offset 1. For the last tab the same offset is used for both.
        // Example: widths 60 and 40 give a ratio of 1.5; at offset 0.25 the current scale is 1 +
        // 0.5 * 0.75 = 1.375 and the next is 1 + 0.5 * 0.25 = 1.125.
        float currrentScale = computeScale(positionOffset);
        float rightScale = computeScale(position == tabLayout.getTabCount() - 1 ? positionOffset : 1 - positionOffset);

        // 当前tab的宽度
        currentTabText.setPivotY(currentTabText.getHeight());
        // A bottom-left pivot keeps the text's left edge and bottom fixed, so the growth or shrink
        // shows only to the right and above.
        currentTabText.setPivotX(0);
        currentTabText.setScaleX(currrentScale);
        currentTabText.setScaleY(currrentScale);
        // When there is no view at rightPosition, the current tab stands in, so the indicator math
        // below targets the current tab.
        View rightTab = tabLayout.getTabView(rightPosition);
        if (rightTab == null) {
            rightTab = currentTab;
        }
        View rightTabText = tabLayout.findTitleView(rightTab);
        int indicatorWidth = (int)tabLayout.getIndicatorWidth();
        if (currentTab == null || rightTabText == null){
            return;
        }
        // From index 2 on, a tab is butted against the right edge of the tab before it; tabs 0 and
        // 1 keep the left edge they were laid out with.
        if (position > 1){
            currentTab.setLeft(tabLayout.getTabView(position - 1).getRight());
        }
        // setScaleX does not change a view's own width, so the tab's right edge is rebuilt from
        // its padding plus the scaled text width.
        currentTab.setRight(currentTab.getLeft() + currentTab.getPaddingStart() + currentTab.getPaddingEnd() +
                (int)(currentTabText.getWidth() * currrentScale));

        // A real next tab starts right after the current one and gets the complementary scale.
        if (position < tabLayout.getTabCount() - 1){
            // 右边tab的下一个宽度
            rightTab.setLeft(currentTab.getRight());

            rightTabText.setPivotY(rightTabText.getHeight());
            rightTabText.setPivotX(0);
            rightTabText.setScaleX(rightScale);
            rightTabText.setScaleY(rightScale);
            rightTab.setRight(rightTab.getLeft() + rightTab.getPaddingStart() + rightTab.getPaddingEnd() +
                    (int)(rightTabText.getWidth() * rightScale));
        }

        // Every tab after the next one is packed left to right at its unscaled text width, so the
        // row stays contiguous as the two scaled tabs change size.
        for (int i = position + 2; i < tabLayout.getTabCount(); i ++){
            View nextTab = tabLayout.getTabView(i);
            View preTab = tabLayout.getTabView(i - 1);
            if (nextTab ==null || preTab == null){
                continue;
            }
            nextTab.setLeft(preTab.getRight());
            nextTab.setRight(nextTab.getLeft() + nextTab.getPaddingStart() + nextTab.getPaddingEnd() + tabLayout.getTitleView(i).getWidth());
        }


        // This is the center of the current tab's content area, (left + paddingStart + right -
        // paddingEnd) / 2; an indicatorWidth-wide span is centered on it.
        int currentCenter = (currentTab.getLeft() + currentTab.getRight() - currentTab.getPaddingEnd() + currentTab.getPaddingStart()) / 2;
        int currentIndcatorLeftX = currentCenter - indicatorWidth / 2;
        int currentIndcatorRightX = currentCenter + indicatorWidth / 2;
        int rightIndcatorLeftX = rightTab.getLeft();
        int rightTextWidth;
        // rightTextWidth holds an x coordinate: the next tab's left edge plus its title's right
        // edge inside the tab.
        rightTextWidth = rightTabText.getRight() + rightIndcatorLeftX;
        if (maxIndicatorWidth > 0 && rightTextWidth - rightIndcatorLeftX > maxIndicatorWidth) {
            // 不能超过某个最大值maxIndicatorWidth
            rightTextWidth = rightIndcatorLeftX + maxIndicatorWidth;
        }
        // The next tab's center comes from its outer edges, so padding is not taken out here.
        int rightCenter = (rightTab.getRight() + rightIndcatorLeftX) / 2;
        int rightCenterLeftX = rightCenter - indicatorWidth / 2;
        int rightCenterRightX = rightCenter + indicatorWidth / 2;

        int currentX_left;
        int currentX_right;
        // 进度小于0.5移动的是左右边，进度大于0.5的移动是左右中
        if (positionOffset < 0.5) {
            double ratio = positionOffset > 0 ? ((double) positionOffset / 0.5) : 0.0;
            // 同理，右边也是
            currentX_left = (int) (currentIndcatorLeftX + ratio * (rightIndcatorLeftX - currentIndcatorLeftX));
            currentX_right = (int) (currentIndcatorRightX + ratio * (rightTextWidth - currentIndcatorRightX));
        } else {
            // Second half: both edges move from that stretched span to an indicatorWidth span
            // centered on the next tab. Offset 0.75 gives a ratio of 0.5, and at offset 1 the
            // indicator is fully centered on the next tab.
            double ratio = (positionOffset - 0.5) / 0.5;
            currentX_left = (int) (rightIndcatorLeftX + ratio * (rightCenterLeftX - rightIndcatorLeftX));
            currentX_right = (int) (rightTextWidth + ratio * (rightCenterRightX - rightTextWidth));
        }

        indicatorLeftAndRight.left = currentX_left;
        indicatorLeftAndRight.right = currentX_right;
    }

    // 按偏移在选中宽度与普通宽度的比例和1之间插值
    public float computeScale(float value){
       // Value 0 gives selectedWidth / normalWidth and value 1 gives 1. For example, widths 60 and
       // 40 at value 0.5 give 1 + 0.5 * 0.5 = 1.25.
       if (normalWidth != 0 &&  selectedWidth != 0){
           return (1.0f + ((float) selectedWidth / normalWidth - 1.0f) * (1 - value));
       }else {
           return 1.0f;
       }
    }

}
