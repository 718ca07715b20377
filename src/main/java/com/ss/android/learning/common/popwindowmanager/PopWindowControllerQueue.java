/*
 * Single shared queue that lets at most one pop-up window show at a time. Windows are ordered by
 * priority number, lowest first; handleItemsChange shows a ready window with the lowest number and
 * sets mIsShowing, which blocks further selection until onWindowClose clears it and picks again.
 */
package com.ss.android.learning.common.popwindowmanager;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.Logger;

import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

public class PopWindowControllerQueue {

    private boolean mIsShowing = false;

    private PopWindow mCurrentWindow;

    /**
     * Lower numbers sort to the head, so USER_PRIVACY_ALERT (0) comes before NOTIFICATION_POP
     * (20).
     */
    private PriorityQueue<PopWindow> mQueue =
            new PriorityQueue<>(11, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return comparePriority((PopWindow) o1, (PopWindow) o2);
                }

                public int comparePriority(PopWindow w1, PopWindow w2) {
                    if (w1 == null && w2 == null) return 0;
                    if (w1 == null) return -1;
                    if (w2 == null) return 1;
                    return w1.getPriority() - w2.getPriority();
                }
            });

    public static PopWindowControllerQueue getInstance() {
        return PopWindowControllerQueue.SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final PopWindowControllerQueue INSTANCE = new PopWindowControllerQueue();
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    @Nullable
    public PopWindow getCurrentWindow() {
        return mCurrentWindow;
    }

    /**
     * Removing first keeps the same window in the queue at most once when it is attached again.
     */
    public void enqueue(PopWindow popWindow) {
        Logger.d("PopWindowControllerQueue", "enqueue(): " + popWindow);
        if (mQueue.contains(popWindow)) {
            mQueue.remove(popWindow);
        }
        mQueue.offer(popWindow);
    }

    public void onWindowClose(PopWindow popWindow) {
        Logger.d("PopWindowControllerQueue", "handleWindowClose()");
        mIsShowing = false;
        mQueue.remove(popWindow);
        handleItemsChange();
        // handleItemsChange may already have replaced mCurrentWindow with the next window, so it
        // is cleared only if it still points at the closed one.
        if (popWindow == mCurrentWindow) {
            mCurrentWindow = null;
        }
    }

    public void handleItemsChange() {
        if (mIsShowing) {
            Logger.w("PopWindowControllerQueue", "handleItemsChange(): mIsShowing, return");
            return;
        }

        if (mQueue.isEmpty()) {
            // 队列为空，不需要处理
            Logger.w("PopWindowControllerQueue", "handleItemsChange(): mQueue.isEmpty()");
            return;
        }

        // 当前弹窗优先级，大于此优先级的弹窗不需要处理
        int handlePriority = mQueue.peek().getPriority();
        // PriorityQueue's iterator has no set order, so among ready windows of equal priority any
        // one may be picked.
        Iterator<PopWindow> iterator = mQueue.iterator();

        Logger.d("PopWindowControllerQueue", "handleItemsChange(): handlePriority:" + handlePriority + " mQueue size: " + mQueue.size());
        while (iterator.hasNext()) {
            PopWindow pw = iterator.next();
            // Only windows sharing the head's number get past here. Example: a privacy alert (0,
            // not ready) and a version update (7, ready) show nothing until the alert is ready or
            // cancelled.
            if (pw.getPriority() > handlePriority) {
                continue;
            }
            if (pw.isReady()) {
                mIsShowing = true;
                pw.show();
                mCurrentWindow = pw;
                break;
            }
        }
    }

    public void removeWindow(PopWindow popWindow) {
        Logger.d("PopWindowControllerQueue", "remove(): " + popWindow);
        mQueue.remove(popWindow);
    }
}
