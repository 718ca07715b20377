/*
 * Reports which content blocks in a UIScrollView have come into view, so that each block's show
 * event is sent once for each time it appears. A bind method adds a touch listener that feeds a
 * shared VelocityTracker. It also registers one scroll listener, configured with the block list,
 * the viewport height and the callback. On each scroll change, the listener measures each block's
 * overlap with the viewport through isBlockImpressed and reports newly visible blocks in one
 * batch. It forgets blocks that left the view, or that were passed during a fast scroll, so they
 * can be reported again. release frees the velocity tracker once tracking ends.
 */
package com.ss.android.learning.helpers;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.scrollview.UIScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听滚动，控制每一个模块的show事件发送
 */
public class ImpressionTracker {
    /**
     * Hot-patch hook: each method first asks PatchProxy whether a patch is installed for its id
     * and, if so, returns the patched result instead of running its own body; the nested classes
     * carry the same hook.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One tracker per instance, shared by the touch listener that fills it and the scroll listener
     * that reads its Y velocity.
     */
    private final VelocityTracker velocityTracker;
    /**
     * The same listener object is configured by every bind call, so the latest call's blocks,
     * height and callback apply to every view it was added to.
     */
    private final ImpressionScrollListener scrollListener;

    public ImpressionTracker() {
        velocityTracker = VelocityTracker.obtain();
        scrollListener = new ImpressionScrollListener();
    }

    /**
     * Does nothing if any argument is null or blocks is empty. deviceHeight is used as the height
     * of the visible window, and block top and bottom are compared directly with the scroll Y, so
     * they must be in the scroll content's coordinates.
     */
    public void bindScrollView(UIScrollView scrollView,final List<ImpressionBlock> blocks,int deviceHeight, ImpressionCallback callback){
        if (PatchProxy.isSupport(new Object[]{scrollView, blocks, new Integer(deviceHeight), callback}, this, patchRedirect, false, 7443, new Class[]{UIScrollView.class, List.class, Integer.TYPE, ImpressionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, blocks, new Integer(deviceHeight), callback}, this, patchRedirect, false, 7443, new Class[]{UIScrollView.class, List.class, Integer.TYPE, ImpressionCallback.class}, Void.TYPE);
            return;
        }
        if (scrollView == null || blocks == null||callback==null||blocks.size()==0){
            return;
        }
        // setOnTouchListener replaces any touch listener already set on this view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, 7447, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, 7447, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                velocityTracker.addMovement(event);
                // Units of 1000 give velocity in pixels per second, the unit of the 5000 threshold
                // checked on scroll.
                velocityTracker.computeCurrentVelocity(1000);
                // Returning false leaves the event unconsumed so the scroll view still scrolls.
                return false;
            }
        });
        // setup runs before addScrollListener so the first scroll callback already has blocks and
        // a callback.
        scrollListener.setup(deviceHeight, blocks, velocityTracker, callback);
        scrollView.addScrollListener(scrollListener);
    }

    /**
     * Does the same as bindScrollView, with the same argument checks.
     */
    public void bindNestedScrollView(UIScrollView scrollView,final List<ImpressionBlock> blocks,int deviceHeight, ImpressionCallback callback){
        if (PatchProxy.isSupport(new Object[]{scrollView, blocks, new Integer(deviceHeight), callback}, this, patchRedirect, false, 7444, new Class[]{UIScrollView.class, List.class, Integer.TYPE, ImpressionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView, blocks, new Integer(deviceHeight), callback}, this, patchRedirect, false, 7444, new Class[]{UIScrollView.class, List.class, Integer.TYPE, ImpressionCallback.class}, Void.TYPE);
            return;
        }
        if (scrollView == null || blocks == null||callback==null||blocks.size()==0){
            return;
        }
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, 7448, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, 7448, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                return false;
            }
        });
        scrollListener.setup(deviceHeight, blocks, velocityTracker, callback);
        scrollView.addScrollListener(scrollListener);
    }

    public void release(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7445, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7445, new Class[0], Void.TYPE);
            return;
        }
        // release does not remove the touch or scroll listeners added by the bind methods.
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
    }

    /**
     * One tracked region of the scroll content; blockId identifies it when checking whether it is
     * already counted as visible.
     */
    public static class ImpressionBlock {
        public int top;
        public int bottom;
        public View view;
        /**
         * Fraction of the block's height, such as 0.5, that must be inside the viewport for it to
         * count as shown; 0 accepts any overlap.
         */
        public float percent;
        public String blockId;
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7449, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7449, new Class[0], String.class);
            }
            return "ImpressionBlock{" +
                    "top=" + top +
                    ", bottom=" + bottom +
                    ", id=" + blockId +
                    ", percent=" + percent +
                    '}';
        }
    }


    /**
     * 滑动监听
     */
    private static class ImpressionScrollListener implements UIScrollView.ScrollListener  {

        /**
         * Holds the viewport height that bind passes as deviceHeight, not a scroll position.
         */
        private int scrollY;
        private VelocityTracker velocityTracker;
        private List<ImpressionBlock> blocks;
        private ImpressionCallback callback;
        /**
         * Blocks currently counted as shown, matched by blockId; a block is reported only when it
         * joins this list.
         */
        private List<ImpressionBlock> visibleBlocks = new ArrayList<>();
        /**
         * Newly shown blocks gathered during one scroll callback and sent together.
         */
        private List<ImpressionBlock> pendingBlocks = new ArrayList<>();
        private boolean hasPending = false;
        /**
         * Scratch flag for the blockId search, reset after each block.
         */
        private boolean wasFound = false;
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Replaces the configuration and empties the visible list, so blocks already reported
         * count as new again.
         */
        public void setup(int scrollY, List<ImpressionBlock> blocks, VelocityTracker velocityTracker, ImpressionCallback callback){
            if (PatchProxy.isSupport(new Object[]{new Integer(scrollY), blocks, velocityTracker, callback}, this, patchRedirect, false, 7450, new Class[]{Integer.TYPE, List.class, VelocityTracker.class, ImpressionCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(scrollY), blocks, velocityTracker, callback}, this, patchRedirect, false, 7450, new Class[]{Integer.TYPE, List.class, VelocityTracker.class, ImpressionCallback.class}, Void.TYPE);
                return;
            }
            this.scrollY = scrollY;
            this.blocks = blocks;
            this.velocityTracker = velocityTracker;
            this.callback = callback;
            visibleBlocks = new ArrayList<>();
        }
        @Override
        public void onScrollChanged(int oldX, int oldY, int x, int y) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldX), new Integer(oldY), new Integer(x), new Integer(y)}, this, patchRedirect, false, 7451, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(oldX), new Integer(oldY), new Integer(x), new Integer(y)}, this, patchRedirect, false, 7451, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // 滑动速度较慢或滑动距离较短时才统计展现
            if((velocityTracker.getYVelocity()<5000&&velocityTracker.getYVelocity()>-5000)||Math.abs(oldY-y)<300){
                // Counting branch, for example: at 4000 px/s any step counts; at 6000 px/s a 250
                // px step still counts through the distance test, but a 400 px step does not.
                for (int i = 0; i < blocks.size(); i++) {
                    // The window checked runs from oldY to oldY plus the viewport height, the
                    // position before this scroll step.
                    if (isBlockImpressed(oldY, oldY + scrollY, blocks.get(i))) {
                        // With nothing visible yet, no duplicate search is needed.
                        if(visibleBlocks.size()==0){
                            visibleBlocks.add(blocks.get(i));
                            pendingBlocks.add(blocks.get(i));
                            hasPending = true;
                        }else{
                            // Linear search by blockId, so blocks sharing an id are reported only
                            // once while any of them stays visible.
                            for(int j =0;j<visibleBlocks.size();j++){
                                if(TextUtils.equals(visibleBlocks.get(j).blockId,blocks.get(i).blockId)){ //判断当前展现的是否已经添加
                                    wasFound = true;
                                 }
                            }
                            if(!wasFound){
                                visibleBlocks.add(blocks.get(i));
                                pendingBlocks.add(blocks.get(i));
                                hasPending = true;
                            }
                            wasFound = false;
                        }
                    }else{
                        // A block that has left the window is dropped from visibleBlocks, so it is
                        // reported again when it next comes into view.
                        for(int j =0;j<visibleBlocks.size();j++){
                            if(TextUtils.equals(visibleBlocks.get(j).blockId,blocks.get(i).blockId)){ //判断当前展现的是否已经添加
                                visibleBlocks.remove(j);
                            }
                        }
                    }
                }
                if (hasPending) {
                    hasPending = false;
                    // The callback gets a copy because pendingBlocks is cleared right after.
                    callback.onBlocksVisible(new ArrayList<>(pendingBlocks));
                    pendingBlocks.clear();
                }
            }else{
                // A fast scroll forgets every visible block, so blocks still on screen when
                // scrolling slows are reported again.
                visibleBlocks.clear();
            }
        }

        @Override
        public void onOverScrolled(int x, int y, boolean z, boolean w) {

        }
    }

    /**
     * Receives each non-empty batch of newly shown blocks, at most once per scroll callback.
     */
    public interface ImpressionCallback {
        void onBlocksVisible(List<ImpressionBlock> blocks);
    }

    /**
     * Tests whether block overlaps the window from scrollY to bottom by at least percent of its
     * own height. Example: a block from 100 to 300 with percent 0.5 needs 100 px; a window
     * starting at 250 overlaps 50 px and fails, while one starting at 150 overlaps 150 px and
     * passes.
     */
    private static boolean isBlockImpressed(int scrollY, int bottom, ImpressionBlock block) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY), new Integer(bottom), block}, null, patchRedirect, true, 7446, new Class[]{Integer.TYPE, Integer.TYPE, ImpressionBlock.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(scrollY), new Integer(bottom), block}, null, patchRedirect, true, 7446, new Class[]{Integer.TYPE, Integer.TYPE, ImpressionBlock.class}, Boolean.TYPE)).booleanValue();
        }
        boolean isShowed = false;
        // The strict comparisons reject blocks that only touch an edge before percent is applied.
        if (block.top < bottom && block.bottom > scrollY) {
            int overlapStart = Math.max(scrollY, block.top);
            int overlapEnd = Math.min(bottom, block.bottom);

            // A block taller than the window fails whenever percent exceeds the window height
            // divided by the block height.
            isShowed = overlapEnd - overlapStart >= (block.bottom - block.top) * block.percent;
        }
        return isShowed;
    }
}
